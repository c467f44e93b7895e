/*
 * Runs a dashboard panel of shortcut rows. Each row is shown, hidden, greyed out or made clickable
 * according to per-feature enablement values from a view model. updateFromViewModel fans the model
 * out to one update method per row, and each method sets the row's visibility, style, subtitle and
 * click listener. A listener routes to a handler that does one of these things: dials a number,
 * opens an in-app web view, fires an ACTION_VIEW intent, launches another app, shows a banner or
 * dialog, or switches the hosting activity to the Mobility page. The in-car delivery and
 * pay-how-you-drive URLs come from setLinkoutUrls, not from the view model, so that call has to
 * happen before those rows are tapped.
 */
package com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.configuration.json.PhoneNumbers;
import com.ixtatia.mm.android.dashboard.identifier.HeroPageType;
import com.ixtatia.mm.android.dashboard.model.UserFeatureViewModel;
import com.ixtatia.mm.android.dashboard.util.DialAction;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.location.fragment.IDrawerFragmentSwitchingCallback;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.status.LastTripActivity;
import com.ixtatia.mm.android.status.statusitems.NextServiceStatus;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.view.dialog.CarSharingDialog;
import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledBanner;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

/**
 * The hosting context is cast to Activity without a check, and for the charging row it is also
 * cast to IDrawerFragmentSwitchingCallback.
 */
public class DashboardConnectLinkoutArea extends LinearLayout {
    /**
     * Analytics label handed to every web-view linkout opened through openWebViewLinkout.
     */
    private static final String ANALYTICS_LINKOUT_CLICKED = "[MMA Linkout] Linkout clicked";
    /**
     * Package looked up on the device before a car-sharing deep link is fired; if it is absent a
     * dialog is shown instead of the intent.
     */
    private static final String CAR_SHARING_PACKAGE_NAME = "com.ixtatia.cs.android";

    /**
     * Injected fields stay null until init runs the component injection, so no update or click
     * handler may run before construction finishes.
     */
    @Inject
    AppPreferences preferences;
    @Inject
    ServiceDialogFactory serviceDialogFactory;
    @Inject
    OscarToast toast;
    @Inject
    DeviceHelper deviceHelper;
    @Inject
    LinkoutUrlProvider linkoutUrlProvider;
    @Inject
    OmnitureAnalytics analytics;
    /**
     * Bound rows are filled in by ButterKnife.bind after the layout is inflated; each update
     * method below writes to its own row or, for car sharing, its own pair of rows.
     */
    @BindView(R.id.cac_concierge_container)
    OscarTouchListItem cacConciergeContainer;
    @BindView(R.id.service_dashboard_container)
    OscarTouchListItem serviceDashboardContainer;
    @BindView(R.id.pay_how_you_drive_container)
    OscarTouchListItem payHowYouDriveContainer;
    @BindView(R.id.in_car_delivery_container)
    OscarTouchListItem inCarDeliveryContainer;
    @BindView(R.id.charging_station_container)
    OscarTouchListItem chargingStationContainer;
    @BindView(R.id.last_trip_container)
    OscarTouchListItem lastTripContainer;
    @BindView(R.id.connected_services_container)
    OscarTouchListItem connectedServicesContainer;
    @BindView(R.id.designated_driver_container)
    OscarTouchListItem designatedDriverContainer;
    @BindView(R.id.traffic_voilation_container)
    OscarTouchListItem trafficViolationContainer;
    @BindView(R.id.traffic_restriction_container)
    OscarTouchListItem trafficRestrictionContainer;
    @BindView(R.id.meclub_container)
    OscarTouchListItem meClubContainer;
    @BindView(R.id.carsharing_master_container)
    OscarTouchListItem carsharingMasterContainer;
    @BindView(R.id.carsharing_subuser_container)
    OscarTouchListItem carsharingSubuserContainer;
    @BindView(R.id.meconnect_store_container)
    OscarTouchListItem meConnectStoreContainer;
    @BindView(R.id.app_family_linkout)
    OscarTouchListItem myCarAppLinkoutContainer;
    @BindView(R.id.wallbox_container)
    OscarTouchListItem wallboxContainer;
    /**
     * Used for startActivity, dialogs, banners and the page-switch cast in the charging-station
     * handler.
     */
    protected Activity activity;
    /**
     * Set only by setLinkoutUrls; until then it is null, and that null is what the tap hands to
     * the web-view configuration.
     */
    private String inCarDeliveryUrl;
    private String payHowYouDriveUrl;

    public DashboardConnectLinkoutArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Throws ClassCastException if the view is inflated with a context that is not an
        // Activity, such as the application context.
        this.activity = (Activity) context;
        init();
    }

    /**
     * The view argument is unused; the signature matches the click lambda that forwards it.
     */
    private void dialConciergeNumber(PhoneNumbers phoneNumbers, View view) {
        dialNumber(phoneNumbers.getConciergeNumber());
    }

    private void dialCacNumber(PhoneNumbers phoneNumbers, View view) {
        dialNumber(phoneNumbers.getCacNumber());
    }

    private void dialNumber(String phoneNumber) {
        DialAction.dial(getContext(), phoneNumber, toast);
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife.bind can find the row ids, and
     * injection must finish before any update method reads preferences or factories.
     */
    private void init() {
        inflate(getContext(), R.layout.dashboard_connect_linkout_area, this);
        ButterKnife.bind(this);
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * Applies the whole model in one pass, with each row updated independently of the others. The
     * car-sharing rows differ in that a failed condition leaves them untouched rather than hidden,
     * so their state can carry over from an earlier call.
     */
    public void updateFromViewModel(UserFeatureViewModel userFeatureViewModel) {
        updateCacConcierge(userFeatureViewModel.getConciergePhenotype(), userFeatureViewModel.getPhoneNumbers());
        updateServiceDashboard(userFeatureViewModel.getVehicleServiceState(), userFeatureViewModel.getNextServiceStatus());
        updateLastTrip(userFeatureViewModel.getRemoteStatusPhenotype());

        updateInCarDelivery(userFeatureViewModel.getInCarDeliveryPhenotype());
        updatePayHowYouDrive(userFeatureViewModel.getPhydInsurancePhenotype());

        updateDesignatedDriver(userFeatureViewModel.getDesignatedDriverPhenotype());
        updateWallbox(userFeatureViewModel.getWallboxPhenotype());
        updateTrafficViolation(userFeatureViewModel.getTrafficViolationPhenotype());
        updateTrafficRestriction(userFeatureViewModel.getTrafficRestrictionPhenotype());
        updateMeClub(userFeatureViewModel.getMeClubFeatureVisible());
        updateCarSharing(userFeatureViewModel.getCarSharingPhenotype());
        updateChargingStation(userFeatureViewModel.getChargingPointsPhenotype(), userFeatureViewModel.getChargingStationProviderPhenotype(), userFeatureViewModel.getDashboardShortcutFeatureState());
        updateMeConnectStore(userFeatureViewModel.getMeConnectStoreFeatureVisible());
        updateConnectedServices(userFeatureViewModel.getConnectedServicesFeatureVisible());
        updateMyCarApp(userFeatureViewModel.getMyCarAppLinkoutVisible());
    }

    /**
     * A visible row is always shown in the enabled style with its subtitle hidden; this row has no
     * greyed-out state.
     */
    private void updateMeConnectStore(boolean isVisible) {
        if (isVisible) {
            meConnectStoreContainer.setVisibility(View.VISIBLE);
            meConnectStoreContainer.setStyleEnabled(true);
            meConnectStoreContainer.setSubTitleVisibility(View.GONE);
            meConnectStoreContainer.setOnClickListener( (view)  -> {onMeConnectStoreClicked(view);});
        } else {
            meConnectStoreContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same handling as the store row, except the subtitle stays visible.
     */
    private void updateMyCarApp(boolean showContainer) {
        if (showContainer) {
            myCarAppLinkoutContainer.setVisibility(View.VISIBLE);
            myCarAppLinkoutContainer.setStyleEnabled(true);
            myCarAppLinkoutContainer.setSubTitleVisibility(View.VISIBLE);
            myCarAppLinkoutContainer.setOnClickListener((view)  -> {onMyCarAppClicked(view);});
        } else {
            myCarAppLinkoutContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping does not navigate anywhere; it only shows a linkout dialog built from two fixed
     * strings.
     */
    private void updateConnectedServices(boolean isVisible) {
        if (isVisible) {
            connectedServicesContainer.setVisibility(View.VISIBLE);
            connectedServicesContainer.setStyleEnabled(true);
            connectedServicesContainer.setOnClickListener( (view)  -> {showServiceDialog(view);});
        } else {
            connectedServicesContainer.setVisibility(View.GONE);
        }
    }

    private void showServiceDialog(View view) {
        new ServiceDialogFactory().showLinkoutDialog(activity, AppResources.getString(R.string.Settings_ServiceStatusNotification_Title),
                AppResources.getString(R.string.Manage_Account_Message));
    }

    /**
     * Only ACTIVATED switches to concierge; any other value, null included, gives the
     * customer-service title, subtitle and number. This row is never hidden here, and the phone
     * numbers object is captured by the lambda and read only when tapped.
     */
    private void updateCacConcierge(Enablement cacConciergeEnablement, PhoneNumbers phoneNumbers) {
        if (cacConciergeEnablement == Enablement.ACTIVATED) {
            cacConciergeContainer.setTitle(AppResources.getString(R.string.Dashboard_Concierge));
            cacConciergeContainer.setSubtitle(AppResources.getString(R.string.Dashboard_Concierge_PopUp_Title));
            cacConciergeContainer.setOnClickListener((view) -> dialConciergeNumber(phoneNumbers, view));
        } else {
            cacConciergeContainer.setTitle(AppResources.getString(R.string.Dashboard_CustomerService));
            cacConciergeContainer.setSubtitle(AppResources.getString(R.string.Dashboard_CustomerService_PopUp_Title));
            cacConciergeContainer.setOnClickListener((view) -> dialCacNumber(phoneNumbers, view));
        }
    }

    /**
     * Visibility follows the enablement alone, while subtitle, status and listener are set only
     * when a next-service status exists. With ACTIVATED and a null status the row is shown but
     * keeps whatever subtitle and listener the layout or an earlier call left.
     */
    private void updateServiceDashboard(Enablement serviceDashBoardEnablement, NextServiceStatus nextServiceStatus) {
        serviceDashboardContainer.setVisibility(serviceDashBoardEnablement == Enablement.ACTIVATED ? VISIBLE : GONE);
        if (nextServiceStatus != null) {
            serviceDashboardContainer.setSubtitle(AppResources.getString(R.string.Dashboard_Vehicle_Service_Dashboard_Subtitle));
            serviceDashboardContainer.setStatus(StatusItem.Status.NORMAL);
            serviceDashboardContainer.setOnClickListener(nextServiceStatus.createClickListener(activity));
        }
    }

    /**
     * Any failure to start the activity is caught and logged, so a tap on a link no installed app
     * can handle produces no visible result. One such failure is ActivityNotFoundException.
     */
    private void openAppUrl(String url) {
        try {
            Intent appLaunchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(appLaunchIntent);
        } catch(Exception ex) {
            Logger.error(" app could not be started via url {}",url);
        }
    }

    /**
     * Uses the URL stored by setLinkoutUrls, not one read from the preferences.
     */
    private void onInCarDeliveryClicked(View view) {
        openWebViewLinkout(inCarDeliveryUrl, R.string.In_car_delivery_Title);
    }

    /**
     * Reached only for a visible but not activated state; the dialog receives that exact
     * enablement value.
     */
    private void onInCarDeliveryEnablementClicked(Enablement enablement, View view) {
        serviceDialogFactory.showEnablementMessage(enablement, activity, false);
    }

    private void onPayHowYouDriveClicked(View view) {
        openWebViewLinkout(payHowYouDriveUrl, R.string.Pay_how_you_drive_Item_Title);
    }

    private void onPayHowYouDriveEnablementClicked(Enablement enablement, View view) {
        serviceDialogFactory.showEnablementMessage(enablement, activity, false);
    }

    /**
     * Only ACTIVATED selects the electric-station filter; every other value, INVISIBLE included,
     * selects the real-time charging filter instead. The parking filter is then cleared, so a
     * charging filter is the only one selected. All of this is written before the
     * Mobility page is opened.
     */
    private void onMobilityEnablementClicked(Enablement enablement, View view) {
        if(enablement == Enablement.ACTIVATED){
            preferences.setEvChargingToggleButtonState(true);
            preferences.setEvCoreChargingToggleButtonState(false);
        } else {
            preferences.setEvCoreChargingToggleButtonState(true);
            preferences.setEvChargingToggleButtonState(false);
        }

        // The map of this version has no fuel or dealer layer, so only parking is cleared.
        preferences.setParkingToggleButtonState(false);
        // The cast fails at tap time if the hosting activity does not implement the callback.
        IDrawerFragmentSwitchingCallback callback = (IDrawerFragmentSwitchingCallback) activity;
        callback.onHeroPageSelected(HeroPageType.MOBILITY);
    }

    /**
     * The banner is built with the current vehicle's VIN from preferences; the same banner call
     * backs every disabled handler below.
     */
    private void onLastTripDisabledClicked(View view) {
        new FeatureNotEnabledBanner(activity, preferences.getCurrentVehicleVin(), null).show();
    }

    private void onLastTripClicked(View view) {
        LastTripActivity.start(activity);
    }

    /**
     * Sub-user and main user each read their own deep link from preferences. Which handler is
     * wired depends on the stored user state checked in updateCarSharing.
     */
    private void onCarSharingSubUserClicked(View view) {
        launchCarSharingApp(preferences.getCarSharingDeeplinkSubuser());
    }

    private void onCarSharingMasterClicked(View view) {
        launchCarSharingApp(preferences.getCarSharingDeeplinkMain());
    }

    /**
     * The stored URL is passed through buildVinUrl before opening, as are the wallbox,
     * traffic-restriction and traffic-violation URLs below.
     */
    private void onDesignatedDriverClicked(View view) {
        openWebViewLinkout(linkoutUrlProvider.buildVinUrl(preferences.getDesignatedDriverUrl()), R.string.Designated_Driver_Service);
    }

    private void onDesignatedDriverDisabledClicked(View view) {
        new FeatureNotEnabledBanner(activity, preferences.getCurrentVehicleVin(), null).show();
    }

    private void onWallboxClicked(View view) {
        openWebViewLinkout(linkoutUrlProvider.buildVinUrl(preferences.getWallboxUrl()), R.string.Mercedes_Benz_Wallbox_Service_SPA_Title);
    }

    private void onWallboxDisabledClicked(View view) {
        new FeatureNotEnabledBanner(activity, preferences.getCurrentVehicleVin(), null).show();
    }

    private void onTrafficRestrictionClicked(View view) {
        openWebViewLinkout(linkoutUrlProvider.buildVinUrl(preferences.getLocalePlateRestrictionUrl()), R.string.Local_Plate_Restriction_Service);
    }

    private void onTrafficRestrictionDisabledClicked(View view) {
        new FeatureNotEnabledBanner(activity, preferences.getCurrentVehicleVin(), null).show();
    }

    private void onTrafficViolationClicked(View view) {
        openWebViewLinkout(linkoutUrlProvider.buildVinUrl(preferences.getTrafficVoilationUrl()), R.string.Traffic_Violation_Service);
    }

    private void onTrafficViolationDisabledClicked(View view) {
        new FeatureNotEnabledBanner(activity, preferences.getCurrentVehicleVin(), null).show();
    }

    private void onChargingStationDisabledClicked(View view) {
        new FeatureNotEnabledBanner(activity, preferences.getCurrentVehicleVin(), null).show();
    }

    /**
     * Every web-view linkout shares the analytics label and the same literal third argument; only
     * the URL and title resource differ.
     */
    private void openWebViewLinkout(String url, int titleResId) {
        SSOWebViewActivity.launchFromContext(this.getContext(), new SSOWebViewConfiguration(url, titleResId, 1, ANALYTICS_LINKOUT_CLICKED));
    }

    /**
     * This link and the two below go through openAppUrl as ACTION_VIEW intents rather than the
     * in-app web view.
     */
    private void onMeClubClicked(View view) {
        openAppUrl(preferences.getMeClubUrl());
    }

    private void onMyCarAppClicked(View view) {
        openAppUrl(preferences.getMyCarAppstoreUrl());
    }

    private void onMeConnectStoreClicked(View view) {
        openAppUrl(preferences.getMeConnectStoreUrl());
    }

    /**
     * Checks the package first so that a missing app leads to the dialog rather than an intent
     * nothing handles. If the app is present but starting it still fails, the exception is only
     * logged.
     */
    private void launchCarSharingApp(String url) {
        if(deviceHelper.isPackageAvailable(CAR_SHARING_PACKAGE_NAME, getContext())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Rebuilding through buildUpon yields an equivalent Uri, which becomes the intent
                // data.
                intent.setData(Uri.parse(url).buildUpon().build());
                getContext().startActivity(intent);
            } catch (Exception e) {
                Logger.error("DashboardConnectedLinks: ", "Couldn't open Car sharing app via Intent", e);
            }
        } else {
            new CarSharingDialog(getContext()).show();
        }
    }


    /**
     * Three outcomes: null or INVISIBLE hides the row; ACTIVATED shows it enabled and opens the
     * in-car delivery page; any other value shows it greyed out, and its tap shows the enablement
     * message for that value.
     */
    public void updateInCarDelivery(Enablement inCarDeliveryEnablement) {
        if (isHidden(inCarDeliveryEnablement)) {
            inCarDeliveryContainer.setVisibility(View.GONE);
        } else {
            inCarDeliveryContainer.setVisibility(View.VISIBLE);
            inCarDeliveryContainer.setStyleEnabled(inCarDeliveryEnablement == Enablement.ACTIVATED);

            if(inCarDeliveryEnablement == Enablement.ACTIVATED) {
                // setOnClickListener replaces the earlier listener, so a row that moves from
                // greyed to activated drops the enablement handler on the next update.
                inCarDeliveryContainer.setOnClickListener( (view)  -> {onInCarDeliveryClicked(view);});
            } else {
                inCarDeliveryContainer.setOnClickListener( (view)  -> {onInCarDeliveryEnablementClicked(inCarDeliveryEnablement, view);});
            }
        }
    }

    /* Hidden unless the cac session is activated and at least one EV service is visible; the restricted subtitle is shown when no usable EV service is activated.*/
    public void updateChargingStation (Enablement findElectricStationsEnablement,
                                       Enablement realTimeChargingStationEnablement,
                                       Enablement cacSession) {
        // Example: find INVISIBLE, real-time ACTIVATED and session ACTIVATED passes this test,
        // because only one service is hidden. With the session at any other value the row hides
        // whatever the two services say.
        if((isHidden(findElectricStationsEnablement) && isHidden(realTimeChargingStationEnablement)) || cacSession != Enablement.ACTIVATED) {
            chargingStationContainer.setVisibility(View.GONE);
        } else {
            chargingStationContainer.setVisibility(View.VISIBLE);

            // Find ACTIVATED wins outright; real-time ACTIVATED counts only when find is hidden.
            // So find visible but not activated, with real-time ACTIVATED, falls to the restricted
            // branch.
            if(findElectricStationsEnablement == Enablement.ACTIVATED ||
                    (isHidden(findElectricStationsEnablement) &&
                            realTimeChargingStationEnablement == Enablement.ACTIVATED)) {
                chargingStationContainer.setSubtitle(AppResources.getString(R.string.Find_Charging_Stations_Subtitle));
                chargingStationContainer.setStyleEnabled(true);
                chargingStationContainer.setOnClickListener((view) -> {
                    // Passes the find enablement, not the real-time one. In the real-time-only
                    // case the handler therefore receives null or INVISIBLE and selects the
                    // real-time filter.
                    onMobilityEnablementClicked(findElectricStationsEnablement, view);
                });
            } else {
                chargingStationContainer.setSubtitle(AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned));
                chargingStationContainer.setStyleEnabled(false);
                chargingStationContainer.setOnClickListener((view) -> {
                    onChargingStationDisabledClicked(view);
                });
            }
        }
    }

    /**
     * Only stores the two URLs; no row is refreshed, and the values are read when the rows are
     * tapped.
     */
    public void setLinkoutUrls(String in_car_delivery_linkout, String pay_as_you_drive_linkout){
        this.inCarDeliveryUrl = in_car_delivery_linkout;
        this.payHowYouDriveUrl = pay_as_you_drive_linkout;
    }

    /**
     * Mirrors updateInCarDelivery: hidden, enabled with the pay-how-you-drive page, or greyed out
     * with the enablement message.
     */
    public void updatePayHowYouDrive(Enablement payHowYouDriveEnablement) {
        if (isHidden(payHowYouDriveEnablement)) {
            payHowYouDriveContainer.setVisibility(View.GONE);
        } else {
            payHowYouDriveContainer.setVisibility(View.VISIBLE);
            payHowYouDriveContainer.setStyleEnabled(payHowYouDriveEnablement == Enablement.ACTIVATED);

            if(payHowYouDriveEnablement == Enablement.ACTIVATED) {
                payHowYouDriveContainer.setOnClickListener( (view)  -> {onPayHowYouDriveClicked(view);});
            } else {
                payHowYouDriveContainer.setOnClickListener( (view)  -> {onPayHowYouDriveEnablementClicked(payHowYouDriveEnablement, view);});
            }
        }
    }

    /**
     * Unlike the two rows above, a visible non-activated state here shows the not-signed subtitle
     * and a feature-not-enabled banner instead of an enablement message. Wallbox, traffic
     * violation, traffic restriction and last trip follow the same pattern.
     */
    public void updateDesignatedDriver(Enablement designatedDriverEnablement) {
        if (isHidden(designatedDriverEnablement)) {
            designatedDriverContainer.setVisibility(View.GONE);
        } else {
            designatedDriverContainer.setVisibility(View.VISIBLE);
            if(designatedDriverEnablement == Enablement.ACTIVATED) {
                designatedDriverContainer.setSubtitle(AppResources.getString(R.string.Order_Your_Designated_Driver));
                designatedDriverContainer.setStyleEnabled(true);
                designatedDriverContainer.setOnClickListener( (view)  -> {onDesignatedDriverClicked(view);});
            } else {
                designatedDriverContainer.setSubtitle(AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned));
                designatedDriverContainer.setStyleEnabled(false);
                designatedDriverContainer.setOnClickListener( (view)  -> {onDesignatedDriverDisabledClicked(view);});
            }
        }
    }

    public void updateWallbox(Enablement wallboxEnablement) {
        if (isHidden(wallboxEnablement)) {
            wallboxContainer.setVisibility(View.GONE);
        } else {
            wallboxContainer.setVisibility(View.VISIBLE);
            if(wallboxEnablement == Enablement.ACTIVATED) {
                wallboxContainer.setSubtitle(AppResources.getString(R.string.Mercedes_Benz_Wallbox_Service_Subtitle));
                wallboxContainer.setStyleEnabled(true);
                wallboxContainer.setOnClickListener((view) -> {onWallboxClicked(view);});
            } else {
                wallboxContainer.setSubtitle(AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned));
                wallboxContainer.setStyleEnabled(false);
                wallboxContainer.setOnClickListener((view) -> {onWallboxDisabledClicked(view);});
            }
        }
    }

    public void updateTrafficViolation(Enablement trafficViolationEnablement) {
        if (isHidden(trafficViolationEnablement)) {
            trafficViolationContainer.setVisibility(View.GONE);
        } else {
            trafficViolationContainer.setVisibility(View.VISIBLE);
            if(trafficViolationEnablement == Enablement.ACTIVATED) {
                trafficViolationContainer.setSubtitle(AppResources.getString(R.string.Check_current_traffic_violation_record));
                trafficViolationContainer.setStyleEnabled(true);
                trafficViolationContainer.setOnClickListener((view) -> {onTrafficViolationClicked(view);});
            } else {
                trafficViolationContainer.setSubtitle(AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned));
                trafficViolationContainer.setStyleEnabled(false);
                trafficViolationContainer.setOnClickListener((view) -> {onTrafficViolationDisabledClicked(view);});
            }
        }
    }

    public void updateTrafficRestriction(Enablement trafficRestrictionEnablement) {
        if (isHidden(trafficRestrictionEnablement)) {
            trafficRestrictionContainer.setVisibility(View.GONE);
        } else {
            trafficRestrictionContainer.setVisibility(View.VISIBLE);
            if(trafficRestrictionEnablement == Enablement.ACTIVATED) {
                trafficRestrictionContainer.setSubtitle(AppResources.getString(R.string.Check_traffic_restriction_on_vehicle));
                trafficRestrictionContainer.setStyleEnabled(true);
                trafficRestrictionContainer.setOnClickListener((view) -> {onTrafficRestrictionClicked(view);});
            } else {
                trafficRestrictionContainer.setSubtitle(AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned));
                trafficRestrictionContainer.setStyleEnabled(false);
                trafficRestrictionContainer.setOnClickListener((view) -> {onTrafficRestrictionDisabledClicked(view);});
            }
        }
    }

    /**
     * Same handling as the store row: enabled style, no subtitle, and an ACTION_VIEW intent on
     * tap.
     */
    private void updateMeClub(boolean showContainer ) {
        if (showContainer) {
            meClubContainer.setVisibility(View.VISIBLE);
            meClubContainer.setStyleEnabled(true);
            meClubContainer.setSubTitleVisibility(View.GONE);
            meClubContainer.setOnClickListener( (view)  -> {onMeClubClicked(view);});
        } else {
            meClubContainer.setVisibility(View.GONE);
        }
    }

    private void updateCarSharing(Enablement enablement) {
        // Requires a non-empty stored user state and an ACTIVATED enablement; otherwise neither
        // car-sharing row is changed.
        if (!Strings.isNullOrEmpty(preferences.getUserState()) && enablement != null && enablement == Enablement.ACTIVATED) {

            // The stored user state is compared with the enum names as strings. A state matching
            // neither leaves both rows as they were; when one matches, its row is shown and the
            // other is hidden.
            if (preferences.getUserState().equals(UserState.MAIN_USER.toString())) {
                carsharingMasterContainer.setVisibility(View.VISIBLE);
                carsharingSubuserContainer.setVisibility(View.GONE);
                carsharingMasterContainer.setOnClickListener((view) -> {
                    onCarSharingMasterClicked(view);
                });
            }
            if (preferences.getUserState().equals(UserState.SUB_USER.toString())) {
                carsharingSubuserContainer.setVisibility(View.VISIBLE);
                carsharingMasterContainer.setVisibility(View.GONE);
                carsharingSubuserContainer.setOnClickListener((view) -> {
                    onCarSharingSubUserClicked(view);
                });
            }
        }
    }

    /**
     * The single hiding rule for the enablement-driven rows: null and INVISIBLE both hide a row,
     * and every other value keeps it visible.
     */
    private boolean isHidden(Enablement enablement) {
        return enablement == null || enablement == Enablement.INVISIBLE;
    }

    /**
     * ACTIVATED opens the last-trip screen directly; any other visible value shows the not-signed
     * subtitle and the banner.
     */
    public void updateLastTrip(Enablement lastTripEnablement) {
        if (isHidden(lastTripEnablement)) {
            lastTripContainer.setVisibility(View.GONE);
        } else {
            lastTripContainer.setVisibility(View.VISIBLE);
            if(lastTripEnablement == Enablement.ACTIVATED) {
                lastTripContainer.setSubtitle(AppResources.getString(R.string.Journey_Item_Subtitle));
                lastTripContainer.setStyleEnabled(true);
                lastTripContainer.setOnClickListener( (view) -> {this.onLastTripClicked(view);});
            } else {
                lastTripContainer.setSubtitle(AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned));
                lastTripContainer.setStyleEnabled(false);
                lastTripContainer.setOnClickListener( (view) -> {this.onLastTripDisabledClicked(view);});
            }
        }
    }
}
