/*
 * Lets the user configure commute traffic alerts through a master switch, home and work favorite
 * locations, an arrival time and a set of weekdays. onCreate binds the views, picking the
 * Sunday-first or Monday-first day row from the locale, and initViews wires the listeners. Each
 * onResume fetches the points of interest and the user settings; the fetched settings fill the UI
 * only while addressChanged is false. Every user edit goes through markChanged, which enables the
 * confirm button, and confirming checks the favorites and days before saving and finishing.
 * onPause drops the pending subscriptions.
 */
package com.ixtatia.mm.android.location;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.poi.PoiRepository;
import com.ixtatia.mm.android.poi.PointOfInterest;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.settings.json.CommuteAlertSettings;
import com.ixtatia.mm.android.settings.json.CommuteAlertSettings.LegacyDayOfWeek;
import com.ixtatia.mm.android.settings.json.UserSettings;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.TimeUtil;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommuteAlertsActivity extends BaseAuthenticatedActivity implements TimePicker.OnTimeChangedListener {
    /**
     * Holds the seven day toggles; onCreate binds it to only one of the two day layouts, so its
     * fields point at whichever row stays visible and are null until that bind.
     */
    static class Week {
        @BindView(R.id.monday)
        ToggleButton monday;
        @BindView(R.id.tuesday)
        ToggleButton tuesday;
        @BindView(R.id.wednesday)
        ToggleButton wednesday;
        @BindView(R.id.thursday)
        ToggleButton thursday;
        @BindView(R.id.friday)
        ToggleButton friday;
        @BindView(R.id.saturday)
        ToggleButton saturday;
        @BindView(R.id.sunday)
        ToggleButton sunday;
    }

    @BindView(R.id.commute_alerts_container)
    ViewGroup commuteAlertsContainer;
    @BindView(R.id.commute_alerts_switch_container)
    OscarToggleListItem commuteAlertsItem;
    @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_title)
    TextView toolbarTitle;
    @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button)
    ImageView toolbarConfirm;
    @BindView(R.id.work_favorite)
    FavoriteLocationView workAddress;
    @BindView(R.id.home_favorite)
    FavoriteLocationView homeAddress;
    @BindView(R.id.arrival_time)
    TextView arrivalTimeView;
    @BindView(R.id.time_to_work_header)
    TextView timeToWorkHeader;
    @BindView(R.id.weekdays_header)
    TextView weekdaysHeader;
    @BindView(R.id.commute_alerts_timepicker)
    TimePicker timePicker;
    @BindView(R.id.days_of_week_layout_sunday_first)
    View daysOfWeekSundayFirst;
    @BindView(R.id.days_of_week_layout_monday_first)
    View daysOfWeekMondayFirst;

    @Inject
    UiOscarErrorActionBuilder errorActionBuilder;

    @Inject
    SettingsRepository settingsRepository;
    @Inject
    NetworkFailureToastHandler networkFailureToastHandler;
    @Inject
    PoiRepository poiRepository;
    @Inject
    OscarToast oscarToast;
    /**
     * Bound separately from the activity in onCreate, so every method that reads week.* must run
     * after onCreate.
     */
    Week week = new Week();
    /**
     * Set true by markChanged on any edit and overwritten by the edit-favorite result; while true,
     * applySettings no longer replaces the UI with fetched settings.
     */
    private boolean addressChanged = false;
    /**
     * Used when fetched settings carry no arrival time, and parsed by TimeUtil when the picker
     * opens.
     */
    protected String arrivalTime = "09:00";
    /**
     * Set by onPoiLoadError and cleared by onPoisLoaded; updateFieldsEnabled reads it to keep
     * favorite editing off after a failed load.
     */
    private boolean poiLoadFailed = false;
    protected PointOfInterest homePoi;
    protected PointOfInterest workPoi;
    /**
     * Shared by the master switch and all day toggles; it is detached while values are set from
     * code so that loading settings does not call markChanged.
     */
    protected CompoundButton.OnCheckedChangeListener checkedListener;
    private View.OnClickListener homeClickListener;
    private View.OnClickListener workClickListener;

    /**
     * Confirm starts disabled until the first edit, and the favorites show their empty state until
     * the POI request answers.
     */
    private void initViews() {
        toolbarTitle.setText(R.string.CommuteAlerts_Title);
        setConfirmEnabled(false);
        checkedListener = (buttonView, isChecked) -> onToggleChanged(buttonView, isChecked);
        commuteAlertsItem.getToggleButton().setOnCheckedChangeListener(checkedListener);
        setupFavorites();
        arrivalTimeView.setText(TimeUtil.formatTo12or24(arrivalTime));
        arrivalTimeView.setOnClickListener(view -> this.onArrivalTimeClicked(view));
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    @OnClick(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_close_button)
    public void close() {
        this.onBackPressed();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Missing favorites block saving only while alerts are on, so switching alerts off still saves
     * with no home or work set; finish is true so a successful save closes the screen.
     */
    private void onConfirmClicked(View buttonView) {
        boolean favoritesIncomplete = homePoi == null || homePoi.getAddress() == null
                || workPoi == null || workPoi.getAddress() == null;
        if (favoritesIncomplete && commuteAlertsItem.isToggleOn()) {
            showSetupIncompleteDialog();
            return;
        }
        saveCommuteAlerts(commuteAlertsItem.getToggleButton().isChecked(), true);
    }

    /**
     * Passing null detaches the listener from every day toggle.
     */
    private void setDayListeners(CompoundButton.OnCheckedChangeListener listener) {
        week.sunday.setOnCheckedChangeListener(listener);
        week.monday.setOnCheckedChangeListener(listener);
        week.tuesday.setOnCheckedChangeListener(listener);
        week.wednesday.setOnCheckedChangeListener(listener);
        week.thursday.setOnCheckedChangeListener(listener);
        week.friday.setOnCheckedChangeListener(listener);
        week.saturday.setOnCheckedChangeListener(listener);
    }

    /**
     * Any toggle, day or master, marks the screen dirty, but only the master switch changes what
     * is enabled. Switching it off also hides the picker so the time cannot be edited while
     * disabled.
     */
    private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        markChanged();
        if (buttonView == commuteAlertsItem.getToggleButton()) {
            omnitureAnalytics.trackSeparatedAction("Commute Alerts Toggled", isChecked ? " 1" : " 0");
            setDaysEnabled(isChecked);
            if (!isChecked) {
                timePicker.setVisibility(View.GONE);
            }
            updateFieldsEnabled(isChecked);
        }
    }

    /**
     * With no settings or no commute section, the fields are dimmed and disabled, the master
     * switch keeps its current state, and loading ends.
     */
    private void onSettingsFetched(UserSettings userSettings) {
        if (userSettings == null || userSettings.getCommuteAlertSettings() == null) {
            updateFieldsEnabled(false);
            setDaysEnabled(false);
            hideLoading();
            return;
        }
        boolean enabled = userSettings.isNotifyOnTraffic();
        SwitchCompat toggleButton = commuteAlertsItem.getToggleButton();
        //disable listener to prevent edit Flag is set
        toggleButton.setOnCheckedChangeListener(null);
        toggleButton.setChecked(enabled);
        toggleButton.setOnCheckedChangeListener(checkedListener);
        setDaysEnabled(enabled);
        CommuteAlertSettings commuteAlertSettings = userSettings.getCommuteAlertSettings();
        Set<LegacyDayOfWeek> notificationDays = commuteAlertSettings.getNotificationDays();
        // A null day set is treated as empty, which leaves every day toggle unchecked.
        if (notificationDays == null) {
            notificationDays = new HashSet<>();
        }
        // Detached so the seven setChecked calls below do not mark the screen as changed.
        setDayListeners(null);
        week.sunday.setChecked(notificationDays.contains(LegacyDayOfWeek.SUNDAY));
        week.monday.setChecked(notificationDays.contains(LegacyDayOfWeek.MONDAY));
        week.tuesday.setChecked(notificationDays.contains(LegacyDayOfWeek.TUESDAY));
        week.wednesday.setChecked(notificationDays.contains(LegacyDayOfWeek.WEDNESDAY));
        week.thursday.setChecked(notificationDays.contains(LegacyDayOfWeek.THURSDAY));
        week.friday.setChecked(notificationDays.contains(LegacyDayOfWeek.FRIDAY));
        week.saturday.setChecked(notificationDays.contains(LegacyDayOfWeek.SATURDAY));
        setDayListeners(checkedListener);
        // An empty or null stored time keeps the current value, which is the default or the last
        // time chosen.
        arrivalTime = !Strings.isNullOrEmpty(commuteAlertSettings.getArrivalTime()) ? commuteAlertSettings.getArrivalTime() : arrivalTime;
        arrivalTimeView.setText(TimeUtil.formatTo12or24(arrivalTime));

        // Preloads the picker so it matches the loaded time when it is first shown.
        timePicker.setCurrentHour(TimeUtil.parseHourOfDay(arrivalTime));
        timePicker.setCurrentMinute(TimeUtil.parseMinuteOfHour(arrivalTime));

        // Reads the switch itself, which now equals enabled since it was just set.
        updateFieldsEnabled(commuteAlertsItem.isToggleOn());
        hideLoading();
    }

    private void handleSettingsError(Throwable throwable) {
        Logger.error("Settings could not be fetched in CommuteAlertsActivity", throwable);
        hideLoading();
        networkFailureToastHandler.showConnectionError();
    }

    /**
     * Clearing the flag lets later updateFieldsEnabled calls skip forcing favorite editing off.
     */
    private void onPoisLoaded(List<PointOfInterest> pois) {
        poiLoadFailed = false;
        homePoi = poiRepository.findHome(pois);
        workPoi = poiRepository.findWork(pois);
        updateFavoriteViews();
    }

    /**
     * Disabling removes the click listener as well as greying the icon, so a disabled confirm
     * cannot start a save.
     */
    private void setConfirmEnabled(boolean isEnabled) {
        View.OnClickListener listener = null;
        if (isEnabled) {
            toolbarConfirm.setEnabled(true);
            toolbarConfirm.setImageResource(R.drawable.icon_confirm_yellow);
            listener = view -> onConfirmClicked(view);
        } else {
            toolbarConfirm.setEnabled(false);
            toolbarConfirm.setImageResource(R.drawable.icon_confirm_grey);
        }
        toolbarConfirm.setOnClickListener(listener);
    }

    /**
     * The saved settings are not used; with finish false the screen stays open.
     */
    private void onSettingsSaved(boolean finish, UserSettings result) {
        if (finish) {
            finish();
        }
    }

    /**
     * Builds the day set from the visible toggles. An empty set shows the setup-incomplete dialog
     * whatever isFeatureEnabled is, so switching alerts off with no day checked still does not
     * save. For example, with only Monday and Friday checked the request carries those two days.
     */
    private void saveCommuteAlerts(boolean isFeatureEnabled, boolean finish) {
        Set<LegacyDayOfWeek> selectedDays = new HashSet<>();
        if (week.monday.isChecked()) {
            selectedDays.add(LegacyDayOfWeek.MONDAY);
        }
        if (week.tuesday.isChecked()) {
            selectedDays.add(LegacyDayOfWeek.TUESDAY);
        }
        if (week.wednesday.isChecked()) {
            selectedDays.add(LegacyDayOfWeek.WEDNESDAY);
        }
        if (week.thursday.isChecked()) {
            selectedDays.add(LegacyDayOfWeek.THURSDAY);
        }
        if (week.friday.isChecked()) {
            selectedDays.add(LegacyDayOfWeek.FRIDAY);
        }
        if (week.saturday.isChecked()) {
            selectedDays.add(LegacyDayOfWeek.SATURDAY);
        }
        if (week.sunday.isChecked()) {
            selectedDays.add(LegacyDayOfWeek.SUNDAY);
        }
        if (selectedDays.isEmpty()) {
            showSetupIncompleteDialog();
            return;
        }

        addSubscription(settingsRepository.updateCommuteAlert(isFeatureEnabled, arrivalTime, selectedDays)
                .subscribe(result -> onSettingsSaved(finish, result), throwable -> showSaveError(throwable)));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CommuteAlertsActivity.class);
    }

    /**
     * Both favorites begin in their empty state, and each uses one listener for both add and edit.
     */
    private void setupFavorites() {
        homeAddress.setupForHomePoi(null);
        homeClickListener = view -> this.onHomeClicked(view);
        homeAddress.setOnAddClickListener(homeClickListener);
        homeAddress.setOnEditClickListener(homeClickListener);
        workAddress.setupForWorkPoi(null);
        workClickListener = view -> this.onWorkClicked(view);
        workAddress.setOnAddClickListener(workClickListener);
        workAddress.setOnEditClickListener(workClickListener);
    }

    /**
     * Does nothing while alerts are off. The title says edit only when a work address exists,
     * while the last argument checks only that workPoi is non-null.
     */
    private void onWorkClicked(View view) {
        if (commuteAlertsItem.isToggleOn()) {
            String title =
                    getString(workPoi != null && workPoi.getAddress() != null ? R.string.AddAddress_EditWork : R.string.AddAddress_AddWork);
            EditFavoriteActivity.start(this, EditWorkFavoriteActivity.class, null, title, workPoi != null);
        }
    }

    /**
     * Logs the failure, ends loading and hands the throwable to a generic network error action.
     */
    private void showSaveError(Throwable throwable) {
        Logger.error("Settings could not be saved in CommuteAlertsActivity", throwable);
        hideLoading();
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR).withLogMessage(getString(R.string.CommuteAlerts_ErrorMessage))
                .build().handle(throwable);
    }

    /**
     * The time picker is enabled and disabled together with the day toggles.
     */
    private void setDaysEnabled(boolean isEnabled) {
        timePicker.setEnabled(isEnabled);
        week.sunday.setEnabled(isEnabled);
        week.monday.setEnabled(isEnabled);
        week.tuesday.setEnabled(isEnabled);
        week.wednesday.setEnabled(isEnabled);
        week.thursday.setEnabled(isEnabled);
        week.friday.setEnabled(isEnabled);
        week.saturday.setEnabled(isEnabled);
    }

    /**
     * Reads the favorites last stored in preferences, used when the POI request fails.
     */
    private void loadFavoritesFromPrefs() {
        homePoi = appPreferences.getHomePoi();
        workPoi = appPreferences.getWorkPoi();
    }

    private void onHomeClicked(View view) {
        if (commuteAlertsItem.isToggleOn()) {
            String title =
                    getString(homePoi != null && homePoi.getAddress() != null ? R.string.AddAddress_EditHome : R.string.AddAddress_AddHome);
            EditFavoriteActivity.start(this, EditHomeFavoriteActivity.class, null, title, homePoi != null);
        }
    }

    /**
     * Favorites fall back to preferences and editing is switched off on both. If either stored
     * favorite is missing, the screen reports a connection error; otherwise it shows a toast and
     * displays the stored ones.
     */
    private void onPoiLoadError(Throwable throwable) {
        poiLoadFailed = true;
        Logger.warn("Error loading poi service: " + throwable.getMessage());

        // fall back to the stored favorites
        loadFavoritesFromPrefs();

        homeAddress.setEditEnabled(false);
        homeAddress.setOnEditClickListener(null);

        workAddress.setEditEnabled(false);
        workAddress.setOnEditClickListener(null);

        if (homePoi == null || workPoi == null) {
            handleSettingsError(throwable);
        } else {
            oscarToast.showToastDefault(getString(R.string.POI_LoadingError_Message));
            updateFavoriteViews();
        }
    }

    /**
     * The enabled state always follows the live switch, and the parameter only sets the dimming,
     * so a value that differs from the switch changes only the alpha, for example 0.4 for false
     * and 1.0 for true.
     */
    private void updateFieldsEnabled(boolean commuteAlertsEnabled) {
        workAddress.setElementsEnabled(commuteAlertsItem.isToggleOn());
        homeAddress.setElementsEnabled(commuteAlertsItem.isToggleOn());

        // disable edit in case an error had occured at POI load time
        if (poiLoadFailed) {
            workAddress.setEditEnabled(false);
            homeAddress.setEditEnabled(false);
        }

        arrivalTimeView.setEnabled(commuteAlertsItem.isToggleOn());
        float alpha = !commuteAlertsEnabled ? 0.4f : 1.0f;
        arrivalTimeView.setAlpha(alpha);
        timeToWorkHeader.setAlpha(alpha);
        weekdaysHeader.setAlpha(alpha);
    }

    /**
     * A null favorite shows the empty add state; otherwise its location is displayed.
     */
    private void updateFavoriteViews() {
        if (homePoi == null) {
            homeAddress.setupForHomePoi(null);
        } else {
            homeAddress.setLocation(homePoi);
        }
        if (workPoi == null) {
            workAddress.setupForWorkPoi(null);
        } else {
            workAddress.setLocation(workPoi);
        }
    }

    /**
     * A tap opens the picker only when it is hidden and alerts are on; any other tap hides it.
     * Each opening reloads the hour and minute from arrivalTime and follows the device's 12 or 24
     * hour setting.
     */
    private void onArrivalTimeClicked(View view) {
        if (timePicker.getVisibility() == View.GONE && commuteAlertsItem.isToggleOn()) {
            timePicker.setCurrentHour(TimeUtil.parseHourOfDay(arrivalTime));
            timePicker.setCurrentMinute(TimeUtil.parseMinuteOfHour(arrivalTime));

            timePicker.setIs24HourView(DateFormat.is24HourFormat(this));
            timePicker.setVisibility(View.VISIBLE);
            timePicker.setOnTimeChangedListener(this);
            timePicker.setNestedScrollingEnabled(true);
        } else {
            timePicker.setVisibility(View.GONE);
        }
    }

    /**
     * The single path by which edits enable the confirm button.
     */
    private void markChanged() {
        addressChanged = true;
        setConfirmEnabled(true);
    }

    /**
     * Keep editing only dismisses the dialog; exit closes the screen without saving.
     */
    private void showSetupIncompleteDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.CommuteAlerts_SetupIncompleteDialog_Title_Android)
                .setMessage(R.string.CommuteAlerts_SetupIncompleteDialog_Message)
                .setPositiveButton(R.string.CommuteAlerts_SetupIncompleteDialog_KeepEditing, null)
                .setNegativeButton(R.string.CommuteAlerts_SetupIncompleteDialog_Exit_Android,
                        (dialog, which) -> onExitConfirmed(dialog, which))
                .create()
                .show();
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Commute Alerts Setup";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (0 == requestCode && RESULT_OK == resultCode) {
            addressChanged = data.getBooleanExtra("ADDRESS_CHANGED", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();

        setContentView(R.layout.commute_alerts_activity);
        ButterKnife.bind(this);
        if (Calendar.getInstance().getFirstDayOfWeek() == Calendar.SUNDAY) {
            ButterKnife.bind(week, daysOfWeekSundayFirst);
            daysOfWeekMondayFirst.setVisibility(View.GONE);
        } else {
            ButterKnife.bind(week, daysOfWeekMondayFirst);
            daysOfWeekSundayFirst.setVisibility(View.GONE);
        }
        initViews();
    }

    @Override
    public void onPause() {
        clearSubscriptions();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        addSubscription(poiRepository.getPois().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(pois -> onPoisLoaded(pois), throwable -> onPoiLoadError(throwable)));
        addSubscription(settingsRepository.setVin(appPreferences.getDeviceAliasKey()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(userSettings -> applySettings(userSettings), throwable -> handleSettingsError(throwable)));
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minutes) {
        this.arrivalTime = TimeUtil.formatHourMinute(hourOfDay, minutes);
        arrivalTimeView.setText(TimeUtil.formatTo12or24(this.arrivalTime));
        markChanged();
    }

    /**
     * Confirm mirrors addressChanged, so after a resume a pending edit keeps confirm active, while
     * an untouched screen stays greyed until the next edit.
     */
    private void applySettings(UserSettings userSettings) {
        setConfirmEnabled(addressChanged);
        if (!addressChanged) {
            onSettingsFetched(userSettings);
        } else {
            //the user already changed something here, so the fetched settings do not overwrite the UI
            updateFieldsEnabled(commuteAlertsItem.isToggleOn());
            hideLoading();
        }
    }
}
