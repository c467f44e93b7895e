/*
 * Shows the notification toggles for the current vehicle and saves every change the user makes.
 * NotificationSettingsPresenter loads the data and calls back through the
 * INotificationSettingsListener methods, which set each row's visibility, style, checked state,
 * tag and listeners. A toggle change goes through one shared listener: it logs an analytics action
 * keyed by the switch's tag, then rebuilds a full VehicleSettings from every row and hands it to
 * the presenter to save. onCreate binds views and shows progress, and onResume creates the
 * listener before loading. onSettingsLoaded, showCarSettings or showError hides the progress.
 */
package com.ixtatia.mm.android.settings;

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
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.FeatureStatus;
import com.ixtatia.mm.android.features.json.UserGroup;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.location.CommuteAlertsActivity;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.json.VehicleSettings;
import com.ixtatia.mm.android.settings.models.CarSettingsViewModel;
import com.ixtatia.mm.android.settings.presenter.INotificationSettingsListener;
import com.ixtatia.mm.android.settings.presenter.NotificationSettingsPresenter;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.listview.OscarSeekBarListItem;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

import java.util.List;

import javax.inject.Inject;

/**
 * A page where a user may configure alert settings related to their vehicle / mobile device.
 */
public class NotificationSettingsActivity extends BaseAuthenticatedActivity implements INotificationSettingsListener {

  /**
   * Opens the enablement dialogs that explain why a feature row is disabled.
   */
  @Inject
  ServiceDialogFactory serviceDialogFactory;

  /**
   * Builds the web address that the valet protection row opens.
   */
  @Inject
  LinkoutUrlProvider linkoutUrlProvider;

  @BindView(R.id.car_and_parking_alarm_container)
  OscarToggleListItem carAndParkingAlarmNotificationItem;

  @BindView(R.id.vehicle_unlock_notification_container)
  OscarToggleListItem vehicleUnlockNotificationItem;

  @BindView(R.id.last_mile_notification_switch_container)
  OscarToggleListItem lastMileNotificationItem;

  @BindView(R.id.charging_notification_switch_container)
  OscarToggleListItem chargingNotificationItem;

  @BindView(R.id.eq_optimized_notification_switch_container)
  OscarToggleListItem eqOptimizedNotificationItem;

  @BindView(R.id.precondition_notification_switch_container)
  OscarToggleListItem preconditionNotificationItem;

  @BindView(R.id.commute_alerts_container)
  OscarTouchListItem commuteAlertContainer;

  @BindView(R.id.speed_fencing_notification_container)
  OscarToggleListItem speedFencingNotificationItem;

  @BindView(R.id.valet_protection_container)
  OscarTouchListItem valetProtectionContainer;

  @BindView(R.id.lea_notification_switch_container)
  OscarToggleListItem leaNotificationItem;

  @BindView(R.id.soc_notification_switch_container)
  OscarSeekBarListItem socNotificationItem;

  @BindView(R.id.traffic_violation_notification_container)
  OscarToggleListItem trafficViolationNotificationContainer;

  @BindView(R.id.traffic_restriction_notification_container)
  OscarToggleListItem trafficRestrictionNotificationContainer;

  /**
   * Parent of the car notification rows; it is shown only once showCarSettings receives a non-null
   * model.
   */
  @BindView(R.id.car_settings_container)
  View carSettingsContainer;

  /**
   * Read for the current VIN, the stored user state and the legal country code.
   */
  @Inject
  AppPreferences appPreferences;

  @Inject
  UiOscarErrorActionBuilder errorActionBuilder;

  @BindView(R.id.toolbar_title) TextView titleView;

  @BindView(R.id.back_button) ImageView backButton;

  @BindView(R.id.circle_badge) CircleBadgeView txtProfileIconCircleBadge;

  /**
   * Created in onCreate, or again in onResume if it is still null, and called with this activity
   * as its listener.
   */
  private NotificationSettingsPresenter presenter;
  /**
   * Last settings the presenter passed to showVehicleSettings; its two intelligent pre-condition
   * and charging flags are copied unchanged into every save, so it must be set before the first
   * toggle change.
   */
  private VehicleSettings vehicleSettings;
  /**
   * Kept from setBluetoothFeatures and sent as is with each save; it starts false until that
   * callback runs.
   */
  private boolean bluetoothEnabled;
  /**
   * Replaced with a new instance on each onResume; the setters attach whichever instance is
   * current when the presenter calls them.
   */
  private CompoundButton.OnCheckedChangeListener checkedChangeListener;

  /**
   * Passes true as the third argument to the dialog factory, unlike every other disabled-row
   * handler here, which passes false.
   */
  private void onLastMileDisabledClicked(Enablement enablement, View view) {
    serviceDialogFactory.showEnablementMessage(enablement, this, true);
  }

  private void onChargingDisabledClicked(Enablement enablement, View view) {
    serviceDialogFactory.showEnablementMessage(enablement, this, false);
  }

  private void onTrafficViolationDisabledClicked(Enablement enablement, View view) {
    serviceDialogFactory.showEnablementMessage(enablement, this, false);
  }

  private void onTrafficRestrictionDisabledClicked(Enablement enablement, View view) {
    serviceDialogFactory.showEnablementMessage(enablement, this, false);
  }

  private void onLeaDisabledClicked(Enablement enablement, View view) {
    serviceDialogFactory.showEnablementMessage(enablement, this, false);
  }

  private void onCarAlarmDisabledClicked(Enablement enablement, View view) {
    serviceDialogFactory.showEnablementMessage(enablement, this, false);
  }

  private void onCommuteAlertDisabledClicked(Enablement enablement, View view) {
    serviceDialogFactory.showEnablementMessage(enablement, this, false);
  }

  private void onValetProtectionDisabledClicked(Enablement enablement, View view) {
    serviceDialogFactory.showEnablementMessage(enablement, this, false);
  }

  /**
   * Click handler used only while commute alerts are ACTIVATED.
   */
  private void onCommuteAlertsClicked(View view) {
    CommuteAlertsActivity.start(this);
  }

  /**
   * Reads the current VIN, builds the preference address from it and opens it in the web view
   * titled with the valet protection string.
   */
  private void onValetProtectionClicked(View view) {
    String currentVin = appPreferences.getCurrentVehicleVin();
    String linkoutUrl = linkoutUrlProvider.buildPreferenceUrl(currentVin);
    openLinkout(linkoutUrl, R.string.Settings_ValetProtection_Title);
  }

  /**
   * Wraps the address, title resource, the constant 1 and a log message in an
   * SSOWebViewConfiguration and starts the web view for a result.
   */
  private void openLinkout(String endpoint, int titleRes) {
    SSOWebViewConfiguration config = new SSOWebViewConfiguration(
        endpoint,
        titleRes,
        1,
        "[MMA Linkout] Linkout clicked");

    SSOWebViewActivity.launchForResult(this, config);
  }

  /**
   * Shared handler for every toggle that has checkedChangeListener attached; a known tag both logs
   * and saves, and an unknown tag does neither.
   */
  private void onToggleCheckedChanged(CompoundButton button, boolean isChecked) {
    // Every toggle that gets this listener in the code shown is given a tag first; a switch on a
    // null String would throw a NullPointerException.
    String tag = (String) button.getTag();
    switch (tag) {
      case "carAndParkingAlarmSwitch":
        // The tracked value is " 1" when checked and " 0" when not, each with a leading space.
        omnitureAnalytics.trackAction("Car collision alarm notification Toggle toggled", isChecked ? " 1" : " 0");
        break;
      case "speedFencingSwitch":
        omnitureAnalytics.trackAction("Speedfencing notification Toggle toggled", isChecked ? " 1" : " 0");
        break;
      case "vehicleUnlockedSwitch":
        omnitureAnalytics.trackAction("Security Notification Toggle toggled", isChecked ? " 1" : " 0");
        break;
      case "lastMileSwitch":
        omnitureAnalytics.trackAction("Last Mile Notifications Toggle toggled", isChecked ? " 1" : " 0");
        break;
      case "chargingNotificationSwitch":
        omnitureAnalytics.trackAction("Charging Notifications Toggle toggled", isChecked ? " 1" : " 0");
        break;
      case "eqOptimizedNotificationSwitch":
        omnitureAnalytics.trackAction("EQ Optimized Notifications Toggle toggled", isChecked ? " 1" : " 0");
        break;
      case "preconditionNotificationSwitch":
        omnitureAnalytics.trackAction("Precondition Charging Notifications Toggle toggled", isChecked ? " 1" : " 0");
        break;
      case "leaAssistantSwitch":
        omnitureAnalytics.trackAction("Learning Assistant Notifications Toggle toggled", isChecked ? " 1" : " 0");
        break;
      case "socFeaturesSwitch":
        omnitureAnalytics.trackAction("Specific SOC selection Notifications Toggle toggled", isChecked ? " 1" : " 0");
        break;
      case "trafficViolationSwitch":
        omnitureAnalytics.trackAction("Traffic Violation Notifications Toggle toggled", isChecked ? " 1" : " 0");
        break;
      case "trafficRestrictionSwitch":
        omnitureAnalytics.trackAction("Traffic Restriction Notifications Toggle toggled", isChecked ? " 1" : " 0");
        break;
      // Returns before the save, so a toggle whose tag is not listed here changes nothing on the
      // server.
      default:
        return;
    }

    // Callers always pass true for activated, so the flag saved equals isChecked; for example,
    // turning the last mile switch off calls saveVehicleSettings(false, settings).
    updateVehicleSettings(isChecked, true);
  }

  /**
   * The new seek bar value is not passed on here; updateVehicleSettings reads it back from the
   * item itself.
   */
  private void onSocProgressChanged(int value) {
    // Uses the SOC toggle's own state as the enabled flag, so moving the bar while that toggle is
    // off saves with false.
    updateVehicleSettings(socNotificationItem.isToggleOn(), true);
  }

  /**
   * Maps one enablement to the commute alerts row: INVISIBLE hides it, ACTIVATED makes it open
   * CommuteAlertsActivity, and any other value shows it greyed out with a click that explains the
   * state.
   */
  private void updateCommuteAlertsState(@NonNull Enablement enablement) {
    if (enablement == Enablement.INVISIBLE) {
      commuteAlertContainer.setVisibility(View.GONE);
    } else {
      commuteAlertContainer.setVisibility(View.VISIBLE);
      commuteAlertContainer.setStyleEnabled(enablement == Enablement.ACTIVATED);
      // The lambda captures this enablement, so the dialog reflects the value from the latest
      // call.
      if (enablement == Enablement.ACTIVATED) {
        commuteAlertContainer.setOnClickListener(this::onCommuteAlertsClicked);
      } else {
        commuteAlertContainer.setOnClickListener(view -> onCommuteAlertDisabledClicked(enablement, view));
      }
    }
  }

  /**
   * Same three-way mapping as the commute alerts row, plus a fixed subtitle; when ACTIVATED a
   * click opens the valet protection web page.
   */
  private void updateValetProtectionState(@NonNull Enablement enablement) {
    if (enablement == Enablement.INVISIBLE) {
      valetProtectionContainer.setVisibility(View.GONE);
    } else {
      valetProtectionContainer.setVisibility(View.VISIBLE);
      valetProtectionContainer.setStyleEnabled(enablement == Enablement.ACTIVATED);
      valetProtectionContainer.setSubtitle(AppResources.getString(R.string.Settings_ValetProtection_Message));
      if (enablement == Enablement.ACTIVATED) {
        valetProtectionContainer.setOnClickListener(this::onValetProtectionClicked);
      } else {
        valetProtectionContainer.setOnClickListener(view -> onValetProtectionDisabledClicked(enablement, view));
      }
    }
  }

  /**
   * Only STATE_4 changes anything; for other groups both rows keep whatever visibility they
   * already had.
   */
  private void updateVisibilityForUserGroup(UserGroup userGroup) {
    if (userGroup == UserGroup.STATE_4) {
      vehicleUnlockNotificationItem.setVisibility(View.VISIBLE);
      chargingNotificationItem.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Builds the full settings from the current state of every row, not just the one that changed,
   * so a save always sends all flags together.
   */
  private void updateVehicleSettings(boolean enabled, boolean activated) {
    // Rows that are hidden or forced off still contribute their current checked state, which is
    // false for rows a *State method has disabled.
    VehicleSettings newVehicleSettings = new VehicleSettings(
        carAndParkingAlarmNotificationItem.isToggleOn(),
        speedFencingNotificationItem.isToggleOn(),
        vehicleUnlockNotificationItem.isToggleOn(),
        lastMileNotificationItem.isToggleOn(),
        chargingNotificationItem.isToggleOn(),
        preconditionNotificationItem.isToggleOn(),
        eqOptimizedNotificationItem.isToggleOn(),
        trafficViolationNotificationContainer.isToggleOn(),
        trafficRestrictionNotificationContainer.isToggleOn(),
        appPreferences.getCurrentVehicleVin(),
        bluetoothEnabled,
        leaNotificationItem.isToggleOn(),
        socNotificationItem.isToggleOn(),
        socNotificationItem.getProgressChangedValue(),
        vehicleSettings.isNotifyOnIntelligentPreCondition(),
        vehicleSettings.isNotifyOnIntelligentCharging());
    // The presenter receives enabled AND activated as a separate flag alongside the new settings.
    presenter.saveVehicleSettings(enabled && activated, newVehicleSettings);
  }

  /**
   * Must run before any presenter callback attaches the listener; onResume calls it before
   * loadSettings for that reason.
   */
  private void initCheckedListener() {
    checkedChangeListener = (btn, isChecked) -> onToggleCheckedChanged(btn, isChecked);
  }

  /**
   * Closes this screen.
   */
  @OnClick(R.id.back_button)
  public void onBackButtonClicked() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views must exist before ButterKnife binds them and before showProgress.
    setContentView(R.layout.notification_settings_activity);
    ButterKnife.bind(this);
    showProgress();
    // The presenter is created after binding because its callbacks touch bound views.
    presenter = new NotificationSettingsPresenter(this, this);
  }

  @Override
  protected void injectDependencies() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  @Override
  public void onPause() {
    // Cancels the presenter's pending work before the activity pauses, so no callbacks reach views
    // while it is in the background.
    presenter.clearSubscriptions();
    super.onPause();
  }

  /**
   * Reloads all settings on each resume, so changes made on other screens show up when the user
   * returns.
   */
  @Override
  public void onResume() {
    super.onResume();
    initCheckedListener();

    // Covers the case where onCreate did not leave a presenter in place.
    if (presenter == null) {
      presenter = new NotificationSettingsPresenter(this, this);
    }

    // Starts the load whose callbacks populate the rows below.
    presenter.loadSettings(false);

    // Refreshes the badge on the profile icon in the toolbar.
    loadBadgeCounts(txtProfileIconCircleBadge);
  }

  /**
   * Opens the legal information screen.
   */
  @OnClick(R.id.toolbar_info)
  public void onToolbarInfoClicked() {
    LegalActivity.start(this);
  }

  /**
   * Opens the profile screen.
   */
  @OnClick(R.id.toolbar_profile)
  public void onToolbarProfileIconCliked() {
    ProfileActivity.start(this);
  }

  /**
   * Intentionally does nothing; the rows refresh through the other callbacks.
   */
  @Override
  public void onDataChanged() {}

  /**
   * Looks up the two features by enum name in the list and applies each enablement to its row.
   */
  @Override
  public void showCommuteAlertAndValetStates(List<FeatureEnablement> featureEnablements) {
      Enablement commuteAlertEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.COMMUTE_ALERT.name());
      updateCommuteAlertsState(commuteAlertEnablement);

      Enablement valetProtectionEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.VALET_PROTECT.name());
      updateValetProtectionState(valetProtectionEnablement);
  }

  @Override
  public void setCarAlarmNotify(boolean notify) {
    // The tag is what routes a later change in onToggleCheckedChanged to the car alarm analytics
    // action.
    carAndParkingAlarmNotificationItem.getToggleButton().setTag("carAndParkingAlarmSwitch");
    // The state is set before the listener is attached, so on a toggle with no listener yet the
    // loaded value is not echoed back as a save.
    carAndParkingAlarmNotificationItem.getToggleButton().setChecked(notify);
    carAndParkingAlarmNotificationItem.getToggleButton().setOnCheckedChangeListener(checkedChangeListener);
  }

  @Override
  public void setBluetoothFeatures(boolean bluetooth, boolean bluetoothFeaturesActivated) {
    // bluetoothFeaturesActivated is ignored. Only bluetooth is kept and sent with the next save.
    bluetoothEnabled = bluetooth;
  }

  /**
   * Despite its general name, this only affects the charging row: it greys it out, forces the
   * switch off, makes it unclickable and makes a row click show the enablement dialog.
   */
  @Override
  public void setEnablementState(Enablement enablement) {
    chargingNotificationItem.setStyleEnabled(false);
    chargingNotificationItem.setOnClickListener(view -> onChargingDisabledClicked(enablement, view));
    SwitchCompat switchButton = chargingNotificationItem.getToggleButton();
    // The listener is removed before setChecked(false), so forcing the switch off does not log or
    // save.
    switchButton.setOnCheckedChangeListener(null);
    switchButton.setChecked(false);
    switchButton.setClickable(false);
  }

  /**
   * Same tag, state and listener sequence as setCarAlarmNotify, for speed fencing.
   */
  @Override
  public void setSpeedFencingNotify(boolean notify) {
    speedFencingNotificationItem.getToggleButton().setTag("speedFencingSwitch");
    speedFencingNotificationItem.getToggleButton().setChecked(notify);
    speedFencingNotificationItem.getToggleButton().setOnCheckedChangeListener(checkedChangeListener);
  }

  @Override
  public void setTrafficViolationNotify(boolean notify) {
    trafficViolationNotificationContainer.getToggleButton().setTag("trafficViolationSwitch");
    trafficViolationNotificationContainer.getToggleButton().setChecked(notify);
    trafficViolationNotificationContainer.getToggleButton().setOnCheckedChangeListener(checkedChangeListener);
  }

  @Override
  public void setTrafficRestrictionNotify(boolean notify) {
    trafficRestrictionNotificationContainer.getToggleButton().setTag("trafficRestrictionSwitch");
    trafficRestrictionNotificationContainer.getToggleButton().setChecked(notify);
    trafficRestrictionNotificationContainer.getToggleButton().setOnCheckedChangeListener(checkedChangeListener);
  }

  @Override
  public void setBatteryChargingNotify(boolean notify) {
    chargingNotificationItem.getToggleButton().setTag("chargingNotificationSwitch");
    chargingNotificationItem.getToggleButton().setChecked(notify);
    chargingNotificationItem.getToggleButton().setOnCheckedChangeListener(checkedChangeListener);
  }

  /**
   * Unlike most setters, the checked state is set here before the tag; the row is also made
   * visible.
   */
  @Override
  public void setRangeAssistNotify(boolean notify) {
    eqOptimizedNotificationItem.getToggleButton().setChecked(notify);
    eqOptimizedNotificationItem.getToggleButton().setTag("eqOptimizedNotificationSwitch");
    eqOptimizedNotificationItem.getToggleButton().setOnCheckedChangeListener(checkedChangeListener);
    eqOptimizedNotificationItem.setVisibility(View.VISIBLE);
  }

  /**
   * Shows the charging row too; showPreconditioningInactive hides both rows together.
   */
  @Override
  public void setPreconditioningNotify(boolean notify) {
    preconditionNotificationItem.getToggleButton().setChecked(notify);
    preconditionNotificationItem.getToggleButton().setTag("preconditionNotificationSwitch");
    preconditionNotificationItem.getToggleButton().setOnCheckedChangeListener(checkedChangeListener);
    preconditionNotificationItem.setVisibility(View.VISIBLE);
    chargingNotificationItem.setVisibility(View.VISIBLE);
  }

  @Override
  public void setLeaAssistNotify(boolean notify) {
    leaNotificationItem.getToggleButton().setTag("leaAssistantSwitch");
    leaNotificationItem.getToggleButton().setChecked(notify);
    leaNotificationItem.getToggleButton().setOnCheckedChangeListener(checkedChangeListener);
  }

  /**
   * A null value returns at once, leaving the SOC row untouched and possibly hidden.
   */
  @Override
  public void setSelectedSocNotify(boolean notify, Integer value) {
    if (value == null) {
      return;
    }

    socNotificationItem.setVisibility(View.VISIBLE);
    socNotificationItem.setProgressChangedValue(value);
    // This tag is overwritten a few lines later, so the tag in effect afterwards is
    // "socFeaturesSwitch", which onToggleCheckedChanged matches.
    socNotificationItem.getToggleButton().setTag("chargingNotificationSwitch");
    socNotificationItem.getToggleButton().setChecked(notify);
    socNotificationItem.getToggleButton().setOnCheckedChangeListener(checkedChangeListener);
    socNotificationItem.getToggleButton().setTag("socFeaturesSwitch");
    // Seek bar moves save through onSocProgressChanged, separate from the toggle listener.
    socNotificationItem.setOnSeekBarChangeListener(progress -> onSocProgressChanged(progress));
  }

  /**
   * Decides the last mile row from the send-to-car state and the stored legal country code.
   */
  @Override
  public void showSendToCarState(Send2CarHelper.SendToCarState sendToCarState, Enablement enablement) {
    // A legal country code of "KR", compared ignoring case, hides the row whatever the state is.
    if (appPreferences.getCpdLegalCountryCode().equalsIgnoreCase("KR")
        || sendToCarState == Send2CarHelper.SendToCarState.INVISIBLE) {
      lastMileNotificationItem.setVisibility(View.GONE);
    } else if (sendToCarState == Send2CarHelper.SendToCarState.DEACTIVATED) {
      // DEACTIVATED shows the row greyed out, and a click opens the enablement dialog for the
      // given enablement.
      lastMileNotificationItem.setStyleEnabled(false);
      lastMileNotificationItem.setVisibility(View.VISIBLE);
      lastMileNotificationItem.setOnClickListener(view -> onLastMileDisabledClicked(enablement, view));
    } else {
      // Any other state shows the row in its enabled style.
      lastMileNotificationItem.setStyleEnabled(true);
      lastMileNotificationItem.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Detaches both listeners before hiding, so the hidden row cannot trigger a save.
   */
  @Override
  public void showSpeedAlertInactive() {
    speedFencingNotificationItem.setOnClickListener(null);
    speedFencingNotificationItem.getToggleButton().setOnCheckedChangeListener(null);
    speedFencingNotificationItem.setVisibility(View.GONE);
  }

  /**
   * Makes the row visible, enabled and clickable again after a disabled state.
   */
  @Override
  public void showSpeedAlertActive() {
    speedFencingNotificationItem.setVisibility(View.VISIBLE);
    speedFencingNotificationItem.setStyleEnabled(true);
    speedFencingNotificationItem.setOnClickListener(null);
    speedFencingNotificationItem.getToggleButton().setClickable(true);
  }

  /**
   * Same detach-then-hide sequence as showSpeedAlertInactive, for the car alarm row.
   */
  @Override
  public void hideCarAlarm() {
    carAndParkingAlarmNotificationItem.setOnClickListener(null);
    carAndParkingAlarmNotificationItem.getToggleButton().setOnCheckedChangeListener(null);
    carAndParkingAlarmNotificationItem.setVisibility(View.GONE);
  }

  /**
   * Makes the charging row visible, enabled and clickable again after setEnablementState greyed it
   * out.
   */
  @Override
  public void showChargingNotification() {
    chargingNotificationItem.setVisibility(View.VISIBLE);
    chargingNotificationItem.setStyleEnabled(true);
    chargingNotificationItem.setOnClickListener(null);
    chargingNotificationItem.getToggleButton().setClickable(true);
  }

  /**
   * Hides the charging row and removes both of its listeners.
   */
  @Override
  public void hideChargingNotification() {
    chargingNotificationItem.setVisibility(View.GONE);
    chargingNotificationItem.setOnClickListener(null);
    chargingNotificationItem.getToggleButton().setOnCheckedChangeListener(null);
  }

  /**
   * Only stores the settings; nothing on screen changes here.
   */
  @Override
  public void showVehicleSettings(VehicleSettings settings) {
    vehicleSettings = settings;
  }

  /**
   * Hides the range assist row.
   */
  @Override
  public void showRangeAssistInactive() {
    eqOptimizedNotificationItem.setVisibility(View.GONE);
  }

  /**
   * Hides the preconditioning row together with the charging row.
   */
  @Override
  public void showPreconditioningInactive() {
    preconditionNotificationItem.setVisibility(View.GONE);
    chargingNotificationItem.setVisibility(View.GONE);
  }

  /**
   * Only the subtitle differs between the charging active and inactive callbacks.
   */
  @Override
  public void showChargingActive() {
    chargingNotificationItem.setSubtitle(getString(R.string.Settings_EnableChargingProcessNotification_Message));
  }

  @Override
  public void showChargingInactive() {
    chargingNotificationItem.setSubtitle(getString(R.string.Settings_EnableChargingNotificationMessage));
  }

  /**
   * Forces the learning assistant row off and disabled, with the listener removed first so the
   * change is not saved.
   */
  @Override
  public void showLeaState(Enablement enablement) {
    leaNotificationItem.setStyleEnabled(false);
    leaNotificationItem.setOnClickListener(view -> onLeaDisabledClicked(enablement, view));
    SwitchCompat switchButton = leaNotificationItem.getToggleButton();
    switchButton.setOnCheckedChangeListener(null);
    switchButton.setChecked(false);
    switchButton.setClickable(false);
  }

  /**
   * Makes the learning assistant row visible, enabled and clickable again.
   */
  @Override
  public void showLeaActive() {
    leaNotificationItem.setVisibility(View.VISIBLE);
    leaNotificationItem.setStyleEnabled(true);
    leaNotificationItem.setOnClickListener(null);
    leaNotificationItem.getToggleButton().setClickable(true);
  }

  /**
   * Hides the learning assistant row and detaches both of its listeners.
   */
  @Override
  public void showLeaInactive() {
    leaNotificationItem.setVisibility(View.GONE);
    leaNotificationItem.setOnClickListener(null);
    leaNotificationItem.getToggleButton().setOnCheckedChangeListener(null);
  }

  /**
   * Same forced-off, unclickable pattern as showLeaState, for the traffic violation row.
   */
  @Override
  public void showTrafficViolationState(Enablement enablement) {
    trafficViolationNotificationContainer.setStyleEnabled(false);
    trafficViolationNotificationContainer.setOnClickListener(view -> onTrafficViolationDisabledClicked(enablement, view));
    SwitchCompat switchButton = trafficViolationNotificationContainer.getToggleButton();
    switchButton.setOnCheckedChangeListener(null);
    switchButton.setChecked(false);
    switchButton.setClickable(false);
  }

  /**
   * Unlike the other Active methods, this one also sets the tag and reattaches the listener,
   * because the State method removed them.
   */
  @Override
  public void showTrafficViolationActive() {
    trafficViolationNotificationContainer.setVisibility(View.VISIBLE);
    trafficViolationNotificationContainer.setStyleEnabled(true);
    SwitchCompat switchButton = trafficViolationNotificationContainer.getToggleButton();
    switchButton.setTag("trafficViolationSwitch");
    switchButton.setClickable(true);
    switchButton.setOnCheckedChangeListener(checkedChangeListener);
  }

  /**
   * Hides the traffic violation row and removes its row click listener.
   */
  @Override
  public void showTrafficViolationInactive() {
    trafficViolationNotificationContainer.setVisibility(View.GONE);
    trafficViolationNotificationContainer.setStyleEnabled(false);
    trafficViolationNotificationContainer.setOnClickListener(null);
  }

  /**
   * The toggle is always forced off and unclickable here, but the row style follows the
   * enablement, so an ACTIVATED value shows an enabled-looking row with a locked switch.
   */
  @Override
  public void showCarAlarmState(Enablement enablement) {
    // Removing the listener first keeps setChecked(false) from logging or saving.
    carAndParkingAlarmNotificationItem.getToggleButton().setOnCheckedChangeListener(null);
    carAndParkingAlarmNotificationItem.getToggleButton().setChecked(false);
    carAndParkingAlarmNotificationItem.getToggleButton().setClickable(false);
    carAndParkingAlarmNotificationItem.setVisibility(View.VISIBLE);
    carAndParkingAlarmNotificationItem.setStyleEnabled(enablement == Enablement.ACTIVATED);
    // The row click opens the enablement dialog for any enablement, including ACTIVATED.
    carAndParkingAlarmNotificationItem.setOnClickListener(view -> onCarAlarmDisabledClicked(enablement, view));
  }

  /**
   * Makes the car alarm row visible, enabled and clickable again.
   */
  @Override
  public void showCarAlarmActive() {
    carAndParkingAlarmNotificationItem.setVisibility(View.VISIBLE);
    carAndParkingAlarmNotificationItem.setStyleEnabled(true);
    carAndParkingAlarmNotificationItem.setOnClickListener(null);
    carAndParkingAlarmNotificationItem.getToggleButton().setClickable(true);
  }

  /**
   * Hides the SOC row; setSelectedSocNotify shows it again when it gets a non-null value.
   */
  @Override
  public void showSelectedSocInactive() {
    socNotificationItem.setVisibility(View.GONE);
  }

  /**
   * Same forced-off, unclickable pattern as the other State methods, for the traffic restriction
   * row.
   */
  @Override
  public void showLocalPlateState(Enablement enablement) {
    trafficRestrictionNotificationContainer.setStyleEnabled(false);
    trafficRestrictionNotificationContainer.setOnClickListener(view -> onTrafficRestrictionDisabledClicked(enablement, view));
    SwitchCompat switchButton = trafficRestrictionNotificationContainer.getToggleButton();
    switchButton.setOnCheckedChangeListener(null);
    switchButton.setChecked(false);
    switchButton.setClickable(false);
  }

  /**
   * Reattaches the tag and shared listener that showLocalPlateState removed, and makes the switch
   * clickable.
   */
  @Override
  public void showPlateRestrictionActive() {
    trafficRestrictionNotificationContainer.setVisibility(View.VISIBLE);
    trafficRestrictionNotificationContainer.setStyleEnabled(true);
    SwitchCompat switchButton = trafficRestrictionNotificationContainer.getToggleButton();
    switchButton.setTag("trafficRestrictionSwitch");
    switchButton.setClickable(true);
    switchButton.setOnCheckedChangeListener(checkedChangeListener);
  }

  /**
   * Hides the traffic restriction row and removes its row click listener.
   */
  @Override
  public void showPlateRestrictionInactive() {
    trafficRestrictionNotificationContainer.setVisibility(View.GONE);
    trafficRestrictionNotificationContainer.setStyleEnabled(false);
    trafficRestrictionNotificationContainer.setOnClickListener(null);
  }

  @Override
  public void onSettingsLoaded() {
    // A successful load hides progress; the page stays open for the user's settings.
    hideProgress();
  }

  /**
   * Hides progress, then reports every load failure as a generic network error with a fixed log
   * message.
   */
  @Override
  public void showError(Throwable throwable) {
    hideProgress();
    errorActionBuilder
        .withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
        .setLogMessage("Error loadCompositeUser")
        .build()
        .execute(throwable);
  }

  /**
   * A null model returns early without hiding progress, so the spinner stays until another
   * callback hides it.
   */
  @Override
  public void showCarSettings(CarSettingsViewModel carSettingsViewModel) {
    if (carSettingsViewModel == null) {
      return;
    }
    hideProgress();
    backButton.setVisibility(View.VISIBLE);
    titleView.setText(R.string.Settings_Notifications_Title);

    // UserState.valueOf throws IllegalArgumentException if the stored user state is not one of its
    // constant names.
    UserGroup userGroup = FeatureStatus.getUserGroupForUserState(UserState.valueOf(appPreferences.getUserState()));
    updateVisibilityForUserGroup(userGroup);

    // Makes the car notification rows visible once data is present.
    carSettingsContainer.setVisibility(View.VISIBLE);

    // The listener is detached while the loaded value is applied and attached again afterwards, so
    // filling in the toggle does not log or save.
    SwitchCompat vehicleUnlockedToggle = vehicleUnlockNotificationItem.getToggleButton();
    // clear the listener to avoid a loop
    vehicleUnlockedToggle.setOnCheckedChangeListener(null);
    vehicleUnlockedToggle.setTag("vehicleUnlockedSwitch");
    vehicleUnlockedToggle.setChecked(carSettingsViewModel.isNotifyOnUnlocked());
    // restore listener
    vehicleUnlockedToggle.setOnCheckedChangeListener(checkedChangeListener);

    // Same detach, set and reattach sequence, for the last mile toggle.
    SwitchCompat lastMileToggle = lastMileNotificationItem.getToggleButton();
    // clear the listener to avoid a loop
    lastMileToggle.setOnCheckedChangeListener(null);
    lastMileToggle.setTag("lastMileSwitch");
    lastMileToggle.setChecked(carSettingsViewModel.isLastMileNotification());
    // restore listener
    lastMileToggle.setOnCheckedChangeListener(checkedChangeListener);
  }

  /**
   * Fixed screen name reported to analytics for this page.
   */
  @NonNull
  @Override
  public String getAnalyticsName() {
    return "Notification Specific Settings";
  }
}
