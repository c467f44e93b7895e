/*
 * Shows the settings of one vehicle, named by the VIN in the launch intent, and serves as the view
 * that CarSettingsPresenter drives. onCreate binds the views, shows progress and builds the
 * presenter with this as its listener. onResume asks the presenter to reload, and the
 * ICarSettingsListener methods below set each row's visibility, style and click action. An active
 * row opens its feature in a web view or an activity. A row shown only with an Enablement gets a
 * disabled style and opens an explanatory dialog instead. A plate that comes back with request
 * code 0 is applied on the next onResume.
 */
package com.ixtatia.mm.android.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.FeatureStatus;
import com.ixtatia.mm.android.features.json.UserGroup;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.models.CarSettingsViewModel;
import com.ixtatia.mm.android.settings.presenter.CarSettingsPresenter;
import com.ixtatia.mm.android.settings.presenter.ICarSettingsListener;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.SSOWebViewCommandActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.DepartureTimesActivity;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

import java.util.List;

import javax.inject.Inject;

public class CarSettingsActivity extends BaseAuthenticatedActivity implements ICarSettingsListener {

    @BindView(R.id.toolbar_title)
    TextView titleView;
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.vehicle_list_item_image)
    ImageView vehicleImage;
    @BindView(R.id.vehicle_list_item_title)
    TextView vehicleTitle;
    @BindView(R.id.vehicle_list_item_license)
    TextView vehicleLicense;
    @BindView(R.id.circle_badge)
    CircleBadgeView txtProfileIconCircleBadge;
    @BindView(R.id.car_settings_container)
    View carSettingsContainer;
    @BindView(R.id.vehicle_idendification_number_container)
    OscarTouchListItem vehicleIdentificationNumberItem;
    @BindView(R.id.remote_configuration_container)
    OscarTouchListItem remoteConfigurationItem;
    @BindView(R.id.caralarm_sensor_container)
    OscarTouchListItem carAlarmSensorContainer;
    @BindView(R.id.departure_times_status_label)
    TextView departureTimesStatus;
    @BindView(R.id.departure_times_container)
    RelativeLayout departureTimesContainer;
    @BindView(R.id.speed_fencing_container)
    OscarTouchListItem speedFencingItem;
    @BindView(R.id.lea_predictive_eq_settings_container)
    OscarTouchListItem leaPredictiveEQSettingsItem;
    @BindView(R.id.charging_settings_container)
    OscarTouchListItem chargingSettingsItem;

    /**
     * Filled when injectDependencies runs through the application component, so it is only usable
     * after that call.
     */
    @Inject
    LinkoutUrlProvider linkoutUrlProvider;

    @Inject
    UiOscarErrorActionBuilder uiOscarErrorActionBuilder;
    @Inject
    ServiceDialogFactory serviceDialogFactory;
    @Inject
    ImageService imageService;


    /**
     * Created in onCreate and created again in onResume if it is still null. onPause calls it
     * without a null check.
     */
    private CarSettingsPresenter presenter;

    /**
     * Set from an OK result with request code 0. Every later onResume writes it into the plate
     * label, until editCarLicensePlateClicked clears it.
     */
    private String licensePlate;
    /**
     * Read from the "VIN" extra. It is passed on to the departure times screen, the plate editor
     * and the command web view.
     */
    private String vin;

    /**
     * The "VIN" extra written here is the one onCreate reads back.
     */
    public static void start(final Context context, final String vin) {
        final Intent intent = new Intent(context, CarSettingsActivity.class);
        intent.putExtra("VIN", vin);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result for request code 0 with RESULT_OK counts. The plate is taken from the
        // "CURRENT_LICENSE" extra, and only when the result carries extras.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            final Bundle bundle = data.getExtras();
            if (bundle != null) {
                licensePlate = bundle.getString("CURRENT_LICENSE");
            }
        }
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClicked() {
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks up the field ids
        // in it.
        setContentView(R.layout.car_settings_activity);
        ButterKnife.bind(this);
        // Progress stays visible until showSettingsModel, showError or showLoadError hides it.
        showProgress();
        presenter = new CarSettingsPresenter(this, this);
        vin = getIntent().getStringExtra("VIN");

    }

    @OnClick(R.id.notification_settings_container)
    public void onNotificationSettingsContainerClicked() {
        final Intent intent = new Intent(this, NotificationSettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        // Monitoring stops before the superclass pause runs.
        presenter.stopMonitoring();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter == null) {
            presenter = new CarSettingsPresenter(this, this);
        }
        // Triggers a fresh load for the current vehicle on every resume, and the results arrive
        // through the listener methods.
        presenter.onVehicleChanged("CarSettingsActivity");

        // A plate returned from the editor replaces the label text here.
        if (licensePlate != null) {
            vehicleLicense.setText(licensePlate);
        }
        loadBadgeCounts(txtProfileIconCircleBadge);
    }

    @OnClick(R.id.toolbar_info)
    public void onToolbarInfoClicked() {
        LegalActivity.start(CarSettingsActivity.this);
    }

    @OnClick(R.id.toolbar_profile)
    public void onToolbarProfileIconCliked() {
        ProfileActivity.start(CarSettingsActivity.this);
    }

    /**
     * Every *EnablementClicked handler in this class does the same thing: it passes its Enablement
     * to serviceDialogFactory.showEnablementMessage with false as the third argument.
     */
    private void onRemoteConfigurationEnablementClicked(final Enablement enablement, final View view) {
        serviceDialogFactory.showEnablementMessage(enablement, this, false);
    }

    private void onCarAlarmSensorsClicked(final View view) {
        CarAlarmSensorsActivity.launchActivity(this, CarAlarmSensorsActivity.class);
    }

    private void onCarAlarmEnablementClicked(final Enablement enablement, final View view) {
        serviceDialogFactory.showEnablementMessage(enablement, this, false);
    }

    private void onSpeedFencingClicked(final View view) {
        openSsoWebView(linkoutUrlProvider.buildSpeedFencingUrl(), R.string.Settings_SpeedAlert_Title);
    }

    /**
     * Starts SSOWebViewActivity for a result, with a configuration that holds the URL, the title
     * resource, 1 and the linkout label.
     */
    private void openSsoWebView(final String url, final int title) {
        SSOWebViewActivity.launchForResult(this, new SSOWebViewConfiguration(url, title, 1, "[MMA Linkout] Linkout clicked"));
    }

    private void onSpeedFencingEnablementClicked(final Enablement enablement, final View view) {
        serviceDialogFactory.showEnablementMessage(enablement, this, false);
    }

    private void onLeaPredictiveEQEnablementClicked(final Enablement enablement, final View view) {
        serviceDialogFactory.showEnablementMessage(enablement, this, false);
    }

    private void onPredictiveEQSettingsClicked(final View v) {
        startActivity(new Intent(this, PredictiveEQSettingsActivity.class));
    }

    private void onChargingSettingsEnablementClicked(final Enablement enablement, final View v) {
        serviceDialogFactory.showEnablementMessage(enablement, this, false);
    }

    private void onChargingSettingsClicked(final View v) {
        openSsoCommandWebView(linkoutUrlProvider.buildChargingSettingsUrl(), R.string.Charging_Settings_Title);
    }

    /**
     * Unlike the other linkouts, this URL comes from the presenter through showRemoteConfig, not
     * from linkoutUrlProvider.
     */
    private void onRemoteConfigurationClicked(final String url, final View view) {
        SSOWebViewActivity.launchForResult(this, new SSOWebViewConfiguration(url, R.string.Settings_RemoteConfiguration_Webview_Title, 1, "[MMA Linkout] Linkout clicked"));
    }

    /**
     * The command web view also receives the vehicle's VIN.
     */
    private void openSsoCommandWebView(final String linkoutUrl, final int title) {
        SSOWebViewCommandActivity.start(this, vin, linkoutUrl, title, 1, "[MMA Linkout] Linkout clicked");
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Car Specific Settings";
    }

    /**
     * The row methods follow one pattern. An active "show" makes the row visible and enabled and
     * sets a click that opens the feature. A status variant with an Enablement makes it visible
     * but not enabled and sets a click that shows the enablement dialog. "hide" sets the row to
     * GONE.
     */
    @Override
    public void showChargingSettings() {
        chargingSettingsItem.setVisibility(View.VISIBLE);
        chargingSettingsItem.setStyleEnabled(true);
        chargingSettingsItem.setOnClickListener(v -> onChargingSettingsClicked(v));
    }

    @Override
    public void hideChargingSettings() {
        chargingSettingsItem.setVisibility(View.GONE);
    }

    @Override
    public void showLeaAssistant() {
        leaPredictiveEQSettingsItem.setVisibility(View.VISIBLE);
        leaPredictiveEQSettingsItem.setStyleEnabled(true);
        leaPredictiveEQSettingsItem.setOnClickListener(v -> onPredictiveEQSettingsClicked(v));
    }

    @Override
    public void hideLeaAssistant() {
        leaPredictiveEQSettingsItem.setVisibility(View.GONE);
        leaPredictiveEQSettingsItem.setOnClickListener(null);
    }

    @Override
    public void showCarAlarm() {
        carAlarmSensorContainer.setVisibility(View.VISIBLE);
        carAlarmSensorContainer.setStyleEnabled(true);
        carAlarmSensorContainer.setOnClickListener(v -> onCarAlarmSensorsClicked(v));
    }

    @Override
    public void hideCarAlarm() {
        carAlarmSensorContainer.setVisibility(View.GONE);
        carAlarmSensorContainer.setOnClickListener(null);
    }

    @Override
    public void hideRemoteConfig() {
        remoteConfigurationItem.setVisibility(View.GONE);
    }

    @Override
    public void showDepartureTimesState(final List<FeatureEnablement> featuresEnablements) {
        // The row's state depends only on the AUX_HEAT entry of the enablement list.
        final Enablement auxHeatEnablement = FeatureStatusUtil.getEnablement(featuresEnablements, Feature.FeatureName.AUX_HEAT.name());
        updateDepartureTimesState(auxHeatEnablement);
    }

    private void updateDepartureTimesState(final Enablement auxHeatEnablement) {
        // INVISIBLE removes the row from the layout. Any other value shows it.
        if (auxHeatEnablement == Enablement.INVISIBLE) {
            departureTimesContainer.setVisibility(View.GONE);
        } else {
            departureTimesContainer.setVisibility(View.VISIBLE);
            // ACTIVATED gives full opacity and opens DepartureTimesActivity. Any other visible
            // state, for example a non-activated enablement, dims the row to 0.4 and opens the
            // enablement dialog instead.
            departureTimesContainer.setAlpha(auxHeatEnablement == Enablement.ACTIVATED ? 1.0f : 0.4f);
            if (auxHeatEnablement == Enablement.ACTIVATED) {
                departureTimesContainer.setOnClickListener(v -> onDepartureTimesClicked(v));
            } else {
                departureTimesContainer.setOnClickListener(v -> onDepartureTimesEnablementClicked(auxHeatEnablement, v));
            }
        }
    }

    private void onDepartureTimesEnablementClicked(final Enablement enablement, final View v) {
        serviceDialogFactory.showEnablementMessage(enablement, this, false);
    }

    @Override
    public void onDataChanged() {
        // The true flag goes to loadSettings on every data change, and the results come back
        // through the listener methods.
        presenter.loadSettings(true);
    }

    private void onDepartureTimesClicked(final View v) {
        DepartureTimesActivity.start(this, vin);
    }

    @OnClick(R.id.vehicle_license_plate_edit)
    public void editCarLicensePlateClicked() {
        // Clearing the field means onResume only applies a plate that a new OK result delivers. If
        // the editor returns no result, the label keeps its current text.
        licensePlate = null;
        overridePendingTransition(R.anim.slide_up, 0);
        // The editor receives the text currently shown, which may be an empty string.
        EditCarLicensePlateActivity.start(this, vin, vehicleLicense.getText().toString());
    }

    private void loadVehicleImage(final String imageUrl) {
        imageService.displayImage(imageUrl, vehicleImage);
    }

    private void updateDepartureTimesVisibility(final UserGroup userGroup) {
        // This only ever makes the row visible, for STATE_4. For other groups it leaves the row as
        // updateDepartureTimesState set it.
        if (userGroup == UserGroup.STATE_4) {
            departureTimesContainer.setVisibility(View.VISIBLE);
        }
    }

    public void updateDepartureTimesStatus(final VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatTimes) {

        // A null attribute leaves the label text unchanged.
        if (auxHeatTimes != null) {
            final DynamicVehicleData.AuxHeatTimeSelection timeSlot = auxHeatTimes.getValue();

            // A real time slot shows "Set". A null value, UNKNOWN or NO_TIME_ACTIVE shows the
            // "off" text.
            if (timeSlot != null && timeSlot != DynamicVehicleData.AuxHeatTimeSelection.UNKNOWN && timeSlot != DynamicVehicleData.AuxHeatTimeSelection.NO_TIME_ACTIVE) {
                departureTimesStatus.setText(getString(R.string.Set));
            } else {
                departureTimesStatus.setText(getString(R.string.DepartureTimes_Off));
            }
        }

    }

    @Override
    public void showLoadError() {
        // A failed load closes the screen instead of leaving it half filled.
        hideProgress();
        finish();
    }

    @Override
    public void showChargingSettingsStatus(final Enablement defaultEnablement) {
        chargingSettingsItem.setVisibility(View.VISIBLE);
        chargingSettingsItem.setStyleEnabled(false);
        chargingSettingsItem.setOnClickListener(v -> onChargingSettingsEnablementClicked(defaultEnablement, v));
    }

    @Override
    public void showAlarmStatus(final Enablement enablement) {
        carAlarmSensorContainer.setVisibility(View.VISIBLE);
        carAlarmSensorContainer.setStyleEnabled(false);
        carAlarmSensorContainer.setOnClickListener(v -> onCarAlarmEnablementClicked(enablement, v));
    }

    @Override
    public void showLeaStatus(final Enablement leaEnablement) {
        leaPredictiveEQSettingsItem.setVisibility(View.VISIBLE);
        leaPredictiveEQSettingsItem.setStyleEnabled(false);
        leaPredictiveEQSettingsItem.setOnClickListener(v -> onLeaPredictiveEQEnablementClicked(leaEnablement, v));

    }

    @Override
    public void hideSpeedAlert() {
        speedFencingItem.setVisibility(View.GONE);
        speedFencingItem.setOnClickListener(null);
    }

    @Override
    public void showSpeedAlertActive() {
        speedFencingItem.setVisibility(View.VISIBLE);
        speedFencingItem.setStyleEnabled(true);
        speedFencingItem.setOnClickListener(v -> onSpeedFencingClicked(v));
    }

    @Override
    public void showRemoteStatus(final Enablement enablement) {
        remoteConfigurationItem.setVisibility(View.VISIBLE);
        remoteConfigurationItem.setStyleEnabled(false);
        remoteConfigurationItem.setOnClickListener(v -> onRemoteConfigurationEnablementClicked(enablement, v));
    }

    @Override
    public void showRemoteConfig(final String vehicleWebUrl) {
        remoteConfigurationItem.setVisibility(View.VISIBLE);
        remoteConfigurationItem.setStyleEnabled(true);
        remoteConfigurationItem.setOnClickListener(v -> onRemoteConfigurationClicked(vehicleWebUrl, v));
    }

    @Override
    public void showSpeedAlert(final Enablement enablement) {
        speedFencingItem.setVisibility(View.VISIBLE);
        speedFencingItem.setStyleEnabled(false);
        speedFencingItem.setOnClickListener(v -> onSpeedFencingEnablementClicked(enablement, v));
    }

    @Override
    public void showError(final Throwable t) {
        hideProgress();
        // Every throwable is reported as a generic network error. The screen stays open, and only
        // progress is hidden.
        uiOscarErrorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
                .setLogMessage("Error loadCompositeUser")
                .build().handle(t);
    }

    @Override
    public void showAuxHeatTime(final VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> selectedAuxHeatTime) {
        updateDepartureTimesStatus(selectedAuxHeatTime);
    }

    @Override
    public void showSettingsModel(final CarSettingsViewModel settingsModel) {
        // A null model returns early, so progress stays on screen.
        if (settingsModel == null) {
            return;
        }

        hideProgress();

        backButton.setVisibility(View.VISIBLE);
        titleView.setText(R.string.Car_Settings_Title);

        // valueOf throws if the stored state string is not a UserState constant name.
        final UserState userState = UserState.valueOf(appPreferences.getUserState());
        final UserGroup userGroup = FeatureStatus.getUserGroupForUserState(userState);

        updateDepartureTimesVisibility(userGroup);

        // The image load is posted to the UI thread. runOnUiThread runs it at once when already on
        // that thread.
        runLoadVehicleImage(settingsModel.getImageUrl());

        carSettingsContainer.setVisibility(View.VISIBLE);

        updateDepartureTimesStatus(settingsModel.getAuxHeatTimeSelection());

        vehicleIdentificationNumberItem.setSubtitle(settingsModel.getVin());
        // A null or empty plate or title becomes "", so the labels never show "null".
        vehicleLicense.setText(Strings.isNullOrEmpty(settingsModel.getLicensePlate()) ? "" : settingsModel.getLicensePlate());
        vehicleTitle.setText(Strings.isNullOrEmpty(settingsModel.getVehicleTitle()) ? "" : settingsModel.getVehicleTitle());
    }

    private void runLoadVehicleImage(final String imageUrl) {
        runOnUiThread(() -> loadVehicleImage(imageUrl));
    }
}
