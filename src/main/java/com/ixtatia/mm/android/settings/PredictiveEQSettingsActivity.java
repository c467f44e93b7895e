/*
 * Runs the predictive EQ settings screen: two toggles, intelligent preconditioning and intelligent
 * charging, plus a row that opens holiday mode. onCreate shows a spinner and builds the presenter,
 * and onResume prepares the toggle listener and asks the presenter to load data for the current
 * vehicle. The presenter answers through the listener methods here, which store the vehicle and
 * holiday mode settings, set the switches and reveal the content. A toggle change is tracked, then
 * saveVehicleSettings copies the stored vehicle settings with both switch states into a new object
 * for the presenter to save. While holiday mode is active the toggles are dimmed and left without
 * a listener.
 */
package com.ixtatia.mm.android.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.settings.json.HolidayModeSettings;
import com.ixtatia.mm.android.settings.json.VehicleSettings;
import com.ixtatia.mm.android.settings.models.CarSettingsViewModel;
import com.ixtatia.mm.android.settings.presenter.IPredictiveEQSettingsListener;
import com.ixtatia.mm.android.settings.presenter.PredictiveEQSettingsPresenter;
import com.ixtatia.mm.android.util.DateFormatUtils;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

import javax.inject.Inject;

public class PredictiveEQSettingsActivity extends BaseAuthenticatedActivity implements IPredictiveEQSettingsListener {

    @BindView(R.id.toolbar_title)
    TextView titleView;

    @BindView(R.id.back_button)
    ImageView backButton;

    @BindView(R.id.predictive_eq_settings_container)
    View predictiveEqSettingsContainer;

    @BindView(R.id.intelligent_preconditioning_container)
    OscarToggleListItem intelligentPreConditioningContainer;

    @BindView(R.id.intelligent_charging_container)
    OscarToggleListItem intelligentChargingContainer;

    @BindView(R.id.holiday_mode_container)
    OscarTouchListItem holidayModeContainer;

    @Inject
    UiOscarErrorActionBuilder errorActionBuilder;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private PredictiveEQSettingsPresenter presenter;
    private VehicleSettings vehicleSettings;
    private HolidayModeSettings holidayModeSettings;

    /**
     * Opens the screen from the given activity, sliding it up over a caller that stays in place.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PredictiveEQSettingsActivity.class));
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClicked() {
        finish();
    }

    private void openHolidayMode(View view) {
        HolidayModeActivity.start(this);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.predictive_eq_settings_activity);
        // Binding must come before the click listener on the holiday mode row below, because that
        // field is only filled here.
        ButterKnife.bind(this);
        // The spinner stays up until showCarSettings, onSettingsLoaded or showError hides it.
        showProgress();
        presenter = new PredictiveEQSettingsPresenter(this, this);
        // The holiday mode row is wired in code rather than with @OnClick, and it opens
        // HolidayModeActivity.
        holidayModeContainer.setOnClickListener(this::openHolidayMode);
    }

    @Override
    public void onPause() {
        // The presenter stops its requests and monitor each time this screen is paused.
        presenter.stopMonitoring();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is rebuilt on each resume before the presenter is asked for data, so the
        // setters that attach it have one ready.
        initCheckedChangeListener();
        // onCreate normally sets the presenter already; this only creates one when it is missing.
        if (presenter == null) {
            presenter = new PredictiveEQSettingsPresenter(this, this);
        }
        // Starts loading for the current vehicle, passing this class's simple name,
        // "PredictiveEQSettingsActivity", to the presenter.
        presenter.onVehicleChanged(PredictiveEQSettingsActivity.class.getSimpleName());
    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onSettingsLoaded() {
        hideProgress();
    }

    private void onToggleChanged(CompoundButton buttonView, boolean isOn) {
        // The tag is set by setIntelligentPreConditionNotify and setIntelligentChargingNotify, and
        // a switch with any other tag is ignored. For example, turning charging on tracks the
        // charging action with " 1" and then saves.
        switch ((String) buttonView.getTag()) {
            case "intelligentPreConditioningSwitch":
                omnitureAnalytics.trackSeparatedAction("Intelligent Preconditioning Toggle toggled", isOn ? " 1" : " 0");
                saveVehicleSettings(isOn, true);
                break;
            case "intelligentChargingSwitch":
                omnitureAnalytics.trackSeparatedAction("Intelligent Charging Toggle toggled", isOn ? " 1" : " 0");
                saveVehicleSettings(isOn, true);
                break;
            default:
                return;
        }
    }

    /**
     * showVehicleSettings must have stored vehicleSettings first, since every other field is
     * copied from it. The VIN comes from the app preferences. Both toggle states are read from the
     * views rather than from isOn, so the new object holds the state of both switches after the
     * change.
     */
    private void saveVehicleSettings(boolean isOn, boolean saveOnServer) {
        VehicleSettings vehicleSettings = new VehicleSettings(
                this.vehicleSettings.isNotifyOnCarAlarm(),
                this.vehicleSettings.isNotifyOnSpeedFencing(),
                this.vehicleSettings.isNotifyOnUnlocked(),
                this.vehicleSettings.isLastMileNotification(),
                this.vehicleSettings.isNotifyOnBatteryCharging(),
                this.vehicleSettings.isNotifyOnPreconditioning(),
                this.vehicleSettings.isNotifyOnRangeAssist(),
                this.vehicleSettings.isNotifyOnTrafficViolation(),
                this.vehicleSettings.isNotifyOnTrafficRestriction(),
                appPreferences.getCurrentVehicleVin(),
                this.vehicleSettings.isBluetooth(),
                this.vehicleSettings.isNotifyOnLeaAssist(),
                this.vehicleSettings.isNotifyOnSelectedSoc(),
                this.vehicleSettings.getSelectedSoc(),
                intelligentPreConditioningContainer.isToggleOn(),
                intelligentChargingContainer.isToggleOn());
        // The first argument is true only when the switch was turned on and saveOnServer is set.
        // Both callers pass true, so switching on gives true and switching off gives false.
        presenter.saveVehicleSettings(isOn && saveOnServer, vehicleSettings);
    }

    @Override
    public void showHolidayMode(HolidayModeSettings holidayModeSettings) {
        this.holidayModeSettings = holidayModeSettings;
        // A null holiday mode counts as inactive. When it is active, both rows are dimmed to 40%
        // opacity and made non-clickable on the row and on the switch itself, and the subtitle
        // shows the formatted end date.
        if (this.holidayModeSettings != null && this.holidayModeSettings.isActive()) {
            intelligentPreConditioningContainer.setAlpha(0.4f);
            intelligentChargingContainer.setAlpha(0.4f);

            intelligentChargingContainer.getToggleButton().setClickable(false);
            intelligentChargingContainer.setClickable(false);
            intelligentPreConditioningContainer.getToggleButton().setClickable(false);
            intelligentPreConditioningContainer.setClickable(false);

            holidayModeContainer.setSubtitle(getString(R.string.PEQ_Settings_Activate_Holiday_Mode_Subtitle, DateFormatUtils.formatDate(this.holidayModeSettings.getEndDate())));
        } else {
            // Otherwise full opacity and clickability are restored, so a later call after holiday
            // mode ends enables the rows again.
            intelligentPreConditioningContainer.setAlpha(1f);
            intelligentChargingContainer.setAlpha(1f);

            intelligentChargingContainer.getToggleButton().setClickable(true);
            intelligentChargingContainer.setClickable(true);
            intelligentPreConditioningContainer.getToggleButton().setClickable(true);
            intelligentPreConditioningContainer.setClickable(true);

            holidayModeContainer.setSubtitle(getString(R.string.PEQ_Settings_Holiday_Mode_Deactivate_Title));
        }
    }

    @Override
    public void showVehicleSettings(VehicleSettings vehicleSettings) {
        // The settings are only stored here; saveVehicleSettings builds each saved copy from them.
        this.vehicleSettings = vehicleSettings;
    }

    @Override
    public void showCarSettings(CarSettingsViewModel carSettingsViewModel) {
        // A null model leaves the content hidden and the spinner showing.
        if (carSettingsViewModel == null) {
            return;
        }

        hideProgress();
        // The back button, the title and the settings content become visible only once car
        // settings arrive.
        backButton.setVisibility(View.VISIBLE);
        titleView.setText(R.string.Predictive_EQ_Settings_Cell_Title);
        predictiveEqSettingsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(Throwable throwable) {
        hideProgress();
        // Any failure is reported as a generic network error.
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR).setLogMessage("Error loadCompositeUser").build().handle(throwable);
    }

    @Override
    public void setIntelligentPreConditionNotify(boolean isOn) {
        SwitchCompat toggleButton = intelligentPreConditioningContainer.getToggleButton();
        // The tag lets onToggleChanged tell the two switches apart, since both share one listener.
        toggleButton.setTag("intelligentPreConditioningSwitch");
        // The listener is detached before the state is set, so loading it does not trigger a
        // save.
        toggleButton.setOnCheckedChangeListener(null);
        toggleButton.setChecked(isOn);

        // No listener while holiday mode is active, so the toggle stays read-only
        if (holidayModeSettings != null && holidayModeSettings.isActive()) return;

        // The listener is attached again only after the state is set, so only user changes reach
        // onToggleChanged. The holiday mode check above relies on showHolidayMode having run
        // before this call.
        toggleButton.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setIntelligentChargingNotify(boolean isOn) {
        SwitchCompat toggleButton = intelligentChargingContainer.getToggleButton();
        // onToggleChanged matches this tag to route the change.
        toggleButton.setTag("intelligentChargingSwitch");
        // The listener is detached before the state is set, so loading it does not trigger a
        // save.
        toggleButton.setOnCheckedChangeListener(null);
        toggleButton.setChecked(isOn);

        // No listener while holiday mode is active, so the toggle stays read-only
        if (holidayModeSettings != null && holidayModeSettings.isActive()) return;

        // Same rule as the preconditioning switch: the listener returns only when holiday mode is
        // not active.
        toggleButton.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void initCheckedChangeListener() {
        // One shared listener routes both switches to onToggleChanged.
        checkedChangeListener = this::onToggleChanged;
    }

    @OnClick(R.id.toolbar_profile)
    public void onToolbarProfileIconCliked(){
        // Opens the profile screen from the toolbar icon.
        ProfileActivity.start(this);
    }

    @OnClick(R.id.toolbar_info)
    public void onToolbarInfoClicked(){
        // Opens the legal screen from the toolbar info icon.
        LegalActivity.start(this);
    }
}
