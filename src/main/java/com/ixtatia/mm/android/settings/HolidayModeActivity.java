/*
 * Lets the user turn holiday mode on or off and pick its start and end dates. onResume silently
 * resets the switch and both date labels to the placeholder text, then asks a HolidayModePresenter
 * to load settings. The presenter answers through the IHolidayModeSettingsListener callbacks,
 * which store the settings and redraw the rows. Clicking a date row opens its inline DatePicker,
 * whose changes update startCalendar or endCalendar and the row label. The confirm button stays
 * grey until there is something to save, and pressing it sends the switch state and both label
 * texts to the presenter; the placeholder string is what marks a date as not chosen.
 */
package com.ixtatia.mm.android.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.location.HolidayModeView;
import com.ixtatia.mm.android.settings.json.HolidayModeSettings;
import com.ixtatia.mm.android.settings.presenter.HolidayModePresenter;
import com.ixtatia.mm.android.settings.presenter.IHolidayModeSettingsListener;
import com.ixtatia.mm.android.util.DateFormatUtils;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;
import com.ixtatia.mmchina.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class HolidayModeActivity extends BaseAuthenticatedActivity implements IHolidayModeSettingsListener {

    @BindView(R.id.toolbar_leafpage_title)
    TextView titleView;
    @BindView(R.id.toolbar_leafpage_confirm_button)
    ImageView confirmButton;
    @BindView(com.ixtatia.mm.android.R.id.holiday_mode_setting_toggle)
    OscarToggleListItem holidayModeSettingsToggle;
    @BindView(com.ixtatia.mm.android.R.id.start_of_holiday)
    HolidayModeView startOfHoliday;
    @BindView(com.ixtatia.mm.android.R.id.start_of_holiday_datepicker)
    DatePicker startOfHolidayDatePicker;
    @BindView(com.ixtatia.mm.android.R.id.end_of_holiday)
    HolidayModeView endOfHoliday;
    @BindView(com.ixtatia.mm.android.R.id.end_of_holiday_datepicker)
    DatePicker endOfHolidayDatePicker;

    @Inject
    NetworkFailureToastHandler networkFailureToastHandler;

    @Inject
    UiOscarErrorActionBuilder errorActionBuilder;
    /**
     * Formats picked dates for the row labels as a four-digit year, two-digit month and two-digit
     * day joined by hyphens. It is created in onCreate, before any picker can open.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Working start date. It is filled from loaded settings when the mode is active, set to today
     * on first opening the start picker, and moved by picker changes; it stays null until one of
     * those happens.
     */
    private Calendar startCalendar;
    /**
     * Working end date, kept the same way as startCalendar. It also sets the start picker's max
     * date and the end picker's starting position.
     */
    private Calendar endCalendar;

    /**
     * Holds each switch's listener so updateToggle can detach it while changing the checked state
     * and reattach it afterwards. registerToggleListener fills it in onResume.
     */
    private final Map<SwitchCompat, OnCheckedChangeListener> toggleListeners = new HashMap<>();
    /**
     * Last settings delivered by the presenter. While it is null, updateViews leaves the labels as
     * onResume set them.
     */
    private HolidayModeSettings holidaySettings;
    /**
     * Created on the first onResume and reused afterwards, so requests cancelled in onPause are
     * issued again on the next resume.
     */
    private HolidayModePresenter presenter;

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, HolidayModeActivity.class);
    }

    /**
     * Shows progress until a save callback hides it. The dates are read back from the row labels,
     * so they carry the hyphenated format or the placeholder text.
     */
    private void saveHolidaySettings(View v) {
        this.showProgress();
        presenter.enableHolidayMode(holidayModeSettingsToggle.isToggleOn(),
                startOfHoliday.getHolidayDate(),
                endOfHoliday.getHolidayDate());
    }

    // Changes the checked state without notifying the registered listener
    private void updateToggle(CompoundButton button, boolean isChecked) {
        // Without detaching, setChecked would fire onToggleChanged, which logs analytics and
        // redraws as though the user had toggled.
        button.setOnCheckedChangeListener(null);
        button.setChecked(isChecked);
        // Reads the listener back from the map, so registerToggleListener must run first;
        // otherwise null is attached and the switch stops reacting.
        button.setOnCheckedChangeListener(toggleListeners.get(button));
    }

    /**
     * Runs on every picker change. Calendar.set takes the picker's zero-based month as is and
     * keeps the calendar's time of day. Confirm is enabled only once the start label no longer
     * shows the placeholder, and it is greyed again if the start label still shows it.
     */
    private void onEndDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
        endCalendar.set(mYear, mMonth, mDay);
        String formattedDate = dateFormat.format(endCalendar.getTime());
        endOfHoliday.setHolidayDate(formattedDate);
        boolean canSave = !startOfHoliday.getHolidayDate()
                .equals(getString(com.ixtatia.mm.android.R.string.PEQ_Holidaymode_Select_Title));
        setConfirmEnabled(canSave);
    }

    /**
     * Sets each row's caption and date text; callers pass the placeholder string for a date that
     * is not set.
     */
    private void setDateLabels(String startLabel, String endLabel) {
        startOfHoliday.setHolidayDateType(getString(com.ixtatia.mm.android.R.string.PEQ_Settings_Start_Of_Holiday_Title));
        startOfHoliday.setHolidayDate(startLabel);

        endOfHoliday.setHolidayDateType(getString(com.ixtatia.mm.android.R.string.PEQ_Settings_End_Of_Holiday_Title));
        endOfHoliday.setHolidayDate(endLabel);
    }

    /**
     * Always closes both pickers, then shows the date rows only while the switch is on.
     */
    private void updateViews(boolean toggleIsOn) {
        updateToggle(holidayModeSettingsToggle.getToggleButton(), toggleIsOn);

        startOfHolidayDatePicker.setVisibility(View.GONE);
        endOfHolidayDatePicker.setVisibility(View.GONE);

        if (!toggleIsOn) {
            startOfHoliday.setVisibility(View.GONE);
            endOfHoliday.setVisibility(View.GONE);
        } else {
            startOfHoliday.setVisibility(View.VISIBLE);
            endOfHoliday.setVisibility(View.VISIBLE);
            // With no loaded settings the labels keep whatever they already show.
            if (holidaySettings != null) {
                // With no saved start date the end row is dimmed and unclickable. Opening the
                // start row undoes this.
                if (holidaySettings.getStartDate() == null) {
                    endOfHoliday.setAlpha(0.4f);
                    endOfHoliday.setClickable(false);
                }
                setDateLabels(
                    holidaySettings.getStartDate() == null ?
                        getString(com.ixtatia.mm.android.R.string.PEQ_Holidaymode_Select_Title) :
                        DateFormatUtils.formatDate(holidaySettings.getStartDate()),
                    holidaySettings.getEndDate() == null ?
                        getString(com.ixtatia.mm.android.R.string.PEQ_Holidaymode_Select_Title) :
                        DateFormatUtils.formatDate(holidaySettings.getEndDate())
                );
            }
        }
    }

    /**
     * Only stores the listener in the map. It is attached by the next updateToggle call, which
     * onResume makes straight after.
     */
    private void registerToggleListener() {
        OnCheckedChangeListener checkedChangeListener = (button, isChecked) -> onToggleChanged(button, isChecked);
        toggleListeners.put(holidayModeSettingsToggle.getToggleButton(), checkedChangeListener);
    }

    private void onToggleChanged(CompoundButton button, boolean isChecked) {
        // Sends " 1" or " 0" as the event value, each with a leading space.
        omnitureAnalytics.trackEvent("Holiday Mode Toggle toggled", isChecked ? " 1" : " 0");

        omnitureAnalytics.trackHolidayMode(isChecked);

        updateViews(isChecked);
        
        if (holidaySettings != null) {
            // Turning off an active mode is a change in itself, so confirm is enabled without any
            // date picking. The calendars are reloaded from the saved dates so the pickers open on
            // them.
            if (holidaySettings.isActive() && !isChecked) {
                endCalendar = DateFormatUtils.parseCalendar(String.valueOf(holidaySettings.getEndDate()));
                startCalendar = DateFormatUtils.parseCalendar(String.valueOf(holidaySettings.getStartDate()));
                setConfirmEnabled(true);
            } else if (!holidaySettings.isActive() && isChecked && holidaySettings.getStartDate() != null
                && holidaySettings.getEndDate() != null) {
                setConfirmEnabled(true);
            }
        }

    }

    private void onStartDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
        startCalendar.set(mYear, mMonth, mDay);
        String formattedDate = dateFormat.format(startCalendar.getTime());
        startOfHoliday.setHolidayDate(formattedDate);
        boolean canSave = !endOfHoliday.getHolidayDate()
                .equals(getString(com.ixtatia.mm.android.R.string.PEQ_Holidaymode_Select_Title));
        setConfirmEnabled(canSave);
    }

    /**
     * Clicks on a disabled view do not run its listener, so only enabling needs to set one. Each
     * enable replaces it with an equivalent listener.
     */
    private void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);

        if (!enabled) {
            confirmButton.setImageResource(com.ixtatia.mm.android.R.drawable.icon_confirm_grey);
        } else {
            confirmButton.setImageResource(com.ixtatia.mm.android.R.drawable.icon_confirm_yellow);
            confirmButton.setOnClickListener(v -> saveHolidaySettings(v));
        }
    }

    /**
     * Each picker gets a new listener through DatePicker.init whenever its row is opened.
     */
    private OnDateChangedListener createStartDateListener() {
        return (view, year, monthOfYear, dayOfMonth) -> onStartDateSet(view, year, monthOfYear, dayOfMonth);
    }

    private OnDateChangedListener createEndDateListener() {
        return (view, year, monthOfYear, dayOfMonth) -> onEndDateSet(view, year, monthOfYear, dayOfMonth);
    }

    /**
     * A successful save ends the screen.
     */
    @Override
    public void showHolidayModeSaved() {
        hideProgress();
        finish();
    }

    /**
     * Calendars are restored only for active settings. Inactive settings are still kept, so a
     * later switch-on can show their stored dates in updateViews.
     */
    @Override
    public void showHolidayModeSettings(HolidayModeSettings settings) {
        hideProgress();
        this.holidaySettings = settings;
        boolean isActive = false;
        if (holidaySettings != null && holidaySettings.isActive()) {
            startCalendar = DateFormatUtils.parseCalendar(String.valueOf(settings.getStartDate()));
            endCalendar = DateFormatUtils.parseCalendar(String.valueOf(settings.getEndDate()));
            isActive = true;
        }
        updateViews(isActive);
    }

    /**
     * The switch stays off with the placeholder labels that onResume set.
     */
    @Override
    public void showLoadError(Throwable error) {
        Logger.error("Holiday Mode Settings could not be fetched in PredictiveEQSettingsActivity", error);
        hideProgress();
        networkFailureToastHandler.showConnectionError();
    }

    /**
     * Routed through the shared error action builder with the generic network error type and a
     * fixed message.
     */
    @Override
    public void showSaveError(Throwable error) {
        Logger.error("Settings could not be saved in HolidayModeActivity", error);
        hideProgress();
        errorActionBuilder
                .withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
                .withMessage(getString(com.ixtatia.mm.android.R.string.CommuteAlerts_ErrorMessage))
                .build()
                .handle(error);
    }

    /**
     * Leaves the screen without saving.
     */
    @OnClick(R.id.toolbar_leafpage_close_button)
    protected void close() {
        super.onBackPressed();
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "LEA Specific Settings";
    }

    /**
     * Progress shown here is hidden by the first load callback.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(com.ixtatia.mm.android.R.layout.holiday_mode_activity);

        ButterKnife.bind(this);

        this.showProgress();

        titleView.setText(getString(com.ixtatia.mm.android.R.string.PEQ_Settings_Holiday_Mode_Title));
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public void onPause() {
        // Cancels presenter requests so no callback reaches the screen while it is paused.
        presenter.cancelRequests();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerToggleListener();
        // Forces the switch off silently before loading, so the previous visit's state is not
        // shown while the request runs; showHolidayModeSettings then sets the real state.
        updateToggle(holidayModeSettingsToggle.getToggleButton(), false);

        setDateLabels(
                getString(com.ixtatia.mm.android.R.string.PEQ_Holidaymode_Select_Title),
                getString(com.ixtatia.mm.android.R.string.PEQ_Holidaymode_Select_Title));

        if (presenter == null) {
            presenter = new HolidayModePresenter(this, this);
        }

        presenter.loadHolidaySettings();
    }

    /**
     * A second click closes the open picker. Opening this one closes the end picker.
     */
    @OnClick(com.ixtatia.mm.android.R.id.start_of_holiday)
    protected void startOfHolioday() {
        if (startOfHolidayDatePicker.getVisibility() == View.VISIBLE) {
            startOfHolidayDatePicker.setVisibility(View.GONE);
            return;
        }
        startOfHolidayDatePicker.setVisibility(View.VISIBLE);
        endOfHolidayDatePicker.setVisibility(View.GONE);
        OnDateChangedListener listener = createStartDateListener();

        // Uses today's date when nothing was loaded or picked yet.
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
        }

        int startYear = startCalendar.get(Calendar.YEAR);
        int startMonth = startCalendar.get(Calendar.MONTH);
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        startOfHolidayDatePicker.init(startYear, startMonth, startDay, listener);
        // The label takes the calendar's date at once, so just opening the picker counts as
        // choosing a start date.
        startOfHoliday.setHolidayDate(dateFormat.format(startCalendar.getTime()));

        // Confirm is enabled only when both labels hold real dates.
        if (!endOfHoliday.getHolidayDate().equals(getString(com.ixtatia.mm.android.R.string.PEQ_Holidaymode_Select_Title)) &&
                !startOfHoliday.getHolidayDate().equals(getString(com.ixtatia.mm.android.R.string.PEQ_Holidaymode_Select_Title))) {
            setConfirmEnabled(true);
        }
        // Undoes the dimming that updateViews applies when no start date was saved.
        endOfHoliday.setAlpha(1.0f);
        endOfHoliday.setClickable(true);
        // The start date cannot be before now or after the chosen end date.
        startOfHolidayDatePicker.setMinDate(Calendar.getInstance().getTimeInMillis());
        if (endCalendar != null) {
            startOfHolidayDatePicker.setMaxDate(endCalendar.getTimeInMillis());
        }
    }

    /**
     * Mirrors the start row: a second click closes the picker, and opening it writes the
     * calendar's date to the label at once.
     */
    @OnClick(com.ixtatia.mm.android.R.id.end_of_holiday)
    protected void endOfHoliday() {
        if (endOfHolidayDatePicker.getVisibility() == View.VISIBLE) {
            endOfHolidayDatePicker.setVisibility(View.GONE);
            return;
        }
        endOfHolidayDatePicker.setVisibility(View.VISIBLE);
        startOfHolidayDatePicker.setVisibility(View.GONE);
        OnDateChangedListener listener = createEndDateListener();

        if (endCalendar == null) {
            endCalendar = Calendar.getInstance();
        }

        int endYear = endCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH);
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        endOfHolidayDatePicker.init(endYear, endMonth, endDay, listener);
        endOfHoliday.setHolidayDate(dateFormat.format(endCalendar.getTime()));

        if (!endOfHoliday.getHolidayDate().equals(getString(com.ixtatia.mm.android.R.string.PEQ_Holidaymode_Select_Title)) &&
                !startOfHoliday.getHolidayDate().equals(getString(com.ixtatia.mm.android.R.string.PEQ_Holidaymode_Select_Title))) {
            setConfirmEnabled(true);
        }

        // The end date cannot be earlier than the chosen start date, or than now if no start is
        // set.
        if (startCalendar == null) {
            endOfHolidayDatePicker.setMinDate(Calendar.getInstance().getTimeInMillis());
        } else {
            endOfHolidayDatePicker.setMinDate(startCalendar.getTimeInMillis());
        }
    }
}
