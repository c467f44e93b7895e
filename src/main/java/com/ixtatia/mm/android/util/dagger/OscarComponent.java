/*
 * Declares the application-wide Dagger dependency graph. Dagger builds its implementation at
 * compile time from OscarModule, RepositoryModule and any @Inject constructors. Each void inject
 * overload fills the @Inject members of one object created elsewhere, chosen by the exact
 * parameter type. The single factory method at the end hands out a child LocationComponent that
 * reuses this graph together with a supplied LocationModule. Callers share only the bindings
 * scoped @Singleton, and each of those exists once per component instance. An object's injected
 * members stay unset until the matching inject call runs on it.
 */
package com.ixtatia.mm.android.util.dagger;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.OscarLegalFileProvider;
import com.ixtatia.mm.android.ShareIntentHandler;
import com.ixtatia.mm.android.assist.AssistanceFragment;
import com.ixtatia.mm.android.assist.presenter.AssistancePresenter;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.presenter.LoginPresenter;
import com.ixtatia.mm.android.authentication.view.LoginActivity;
import com.ixtatia.mm.android.authentication.view.LoginWebViewClient;
import com.ixtatia.mm.android.dashboard.DashboardFragmentProductionTracker;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState2;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState3;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState4;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState42;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.State3VehicleDetailDataActivity;
import com.ixtatia.mm.android.dashboard.adapter.VehicleListViewAdapter;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardConnectLinkoutArea;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardLegacyLinkoutArea;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardVehicleImageArea;
import com.ixtatia.mm.android.dashboard.drawermenu.DrawerMenu;
import com.ixtatia.mm.android.dashboard.leafpage.sunroof.SunroofContentView;
import com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter.BaseWarningLampLeafPagePresenter;
import com.ixtatia.mm.android.dashboard.leafpage.window.WindowContentView;
import com.ixtatia.mm.android.dashboard.presenter.DashboardFragmentProductionPresenter;
import com.ixtatia.mm.android.dashboard.presenter.DashboardFragmentState4Presenter;
import com.ixtatia.mm.android.dashboard.presenter.DashboardPresenter;
import com.ixtatia.mm.android.dashboard.presenter.DrawerPresenter;
import com.ixtatia.mm.android.dashboard.presenter.State2Presenter;
import com.ixtatia.mm.android.dashboard.presenter.State3Presenter;
import com.ixtatia.mm.android.errorhandling.ui.UiErrorHandler;
import com.ixtatia.mm.android.guidevideos.GuideVideoActivity;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.legal.LegalBaseActivity;
import com.ixtatia.mm.android.legal.LegalLeafActivity;
import com.ixtatia.mm.android.legal.configurablelogging.ConfigurableLoggingActivity;
import com.ixtatia.mm.android.legal.configurablelogging.ConfigurableLoggingPresenter;
import com.ixtatia.mm.android.legal.configurablewebview.ConfigurableWebviewActivity;
import com.ixtatia.mm.android.location.VehiclePickerAdapter;
import com.ixtatia.mm.android.location.car2go.Car2goDetailsView;
import com.ixtatia.mm.android.location.car2go.presenter.Car2goDetailPresenter;
import com.ixtatia.mm.android.companion.receiver.CompanionBluetoothReceiver;
import com.ixtatia.mm.android.location.AllowLocationActivity;
import com.ixtatia.mm.android.location.dagger.LocationComponent;
import com.ixtatia.mm.android.pushnotifications.EnableNotificationActivity;
import com.ixtatia.mm.android.location.dagger.LocationModule;
import com.ixtatia.mm.android.location.parking.ParkingOffstreetDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingOnstreetDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingRealtimeDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingSend2Car;
import com.ixtatia.mm.android.news.NewsArticleActivity;
import com.ixtatia.mm.android.news.NewsFeedFragment;
import com.ixtatia.mm.android.news.NewsSettingsActivity;
import com.ixtatia.mm.android.news.presenter.NewsArticlePresenter;
import com.ixtatia.mm.android.news.presenter.NewsFeedPresenter;
import com.ixtatia.mm.android.onboarding.AddVehicleActivity;
import com.ixtatia.mm.android.onboarding.CoachingActivity;
import com.ixtatia.mm.android.onboarding.ConnectionInfoActivity;
import com.ixtatia.mm.android.onboarding.CountrySelectionActivity;
import com.ixtatia.mm.android.onboarding.CountrySelectionFragment;
import com.ixtatia.mm.android.onboarding.CountrySelectionInfoActivity;
import com.ixtatia.mm.android.onboarding.LanguageSelectionFragment;
import com.ixtatia.mm.android.onboarding.PinBruteForceActivity;
import com.ixtatia.mm.android.onboarding.PinCoachingActivity;
import com.ixtatia.mm.android.onboarding.ShareTutorialActivity;
import com.ixtatia.mm.android.onboarding.UpdateApplicationActivity;
import com.ixtatia.mm.android.onboarding.UpdateDialog;
import com.ixtatia.mm.android.onboarding.UserAgreementActivity;
import com.ixtatia.mm.android.onboarding.appstart.AppStartActivity;
import com.ixtatia.mm.android.onboarding.appstart.presenter.AppStartPresenter;
import com.ixtatia.mm.android.onboarding.appstart.view.RootDetectionFragment;
import com.ixtatia.mm.android.onboarding.appstart.view.SplashFragment;
import com.ixtatia.mm.android.onboarding.presenter.CoachingPresenter;
import com.ixtatia.mm.android.overlay.OverlayActivity;
import com.ixtatia.mm.android.productiontracker.AddNewOrOrderedVehicleActivity;
import com.ixtatia.mm.android.productiontracker.AddOrderedVehicleActivity;
import com.ixtatia.mm.android.productiontracker.BaseAddVehicleActivity;
import com.ixtatia.mm.android.productiontracker.OMSErrorResponse;
import com.ixtatia.mm.android.productiontracker.ProductionLeafActivity;
import com.ixtatia.mm.android.productiontracker.presenter.AddNewOrOrderedVehiclePresenter;
import com.ixtatia.mm.android.productiontracker.presenter.AddOrderedVehiclePresenter;
import com.ixtatia.mm.android.products.ProductsFragment;
import com.ixtatia.mm.android.products.presenter.ProductsFragmentPresenter;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.profile.chargingtransaction.ChargingTransactionActivity;
import com.ixtatia.mm.android.profile.presenter.ProfilePresenter;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.pushnotifications.OscarPushNotificationService;
import com.ixtatia.mm.android.pushnotifications.PushReceiverActivity;
import com.ixtatia.mm.android.qrcode.AddNewVehicleViaQrActivity;
import com.ixtatia.mm.android.qrcode.api.QrErrorResponseParser;
import com.ixtatia.mm.android.qrcode.presenter.AddNewVehicleViaQrPresenter;
import com.ixtatia.mm.android.settings.CarAlarmSensorsActivity;
import com.ixtatia.mm.android.settings.CarSettingsActivity;
import com.ixtatia.mm.android.settings.EditCarLicensePlateActivity;
import com.ixtatia.mm.android.settings.HolidayModeActivity;
import com.ixtatia.mm.android.settings.NotificationSettingsActivity;
import com.ixtatia.mm.android.settings.PredictiveEQSettingsActivity;
import com.ixtatia.mm.android.settings.UnitSettingsActivity;
import com.ixtatia.mm.android.settings.UrlStorageHelper;
import com.ixtatia.mm.android.settings.presenter.BaseSettingsPresenter;
import com.ixtatia.mm.android.settings.presenter.CarSettingsPresenter;
import com.ixtatia.mm.android.settings.presenter.EditCarLicensePlatePresenter;
import com.ixtatia.mm.android.settings.presenter.HolidayModePresenter;
import com.ixtatia.mm.android.settings.presenter.UnitSettingsPresenter;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.SSOWebViewClient;
import com.ixtatia.mm.android.sso.SSOWebViewCommandPresenter;
import com.ixtatia.mm.android.sso.helper.BlobJavaScriptInterface;
import com.ixtatia.mm.android.status.FuelBatteryActivity;
import com.ixtatia.mm.android.status.FuelBatteryCustomAdapter;
import com.ixtatia.mm.android.status.LastTripActivity;
import com.ixtatia.mm.android.status.StarterBatteryActivity;
import com.ixtatia.mm.android.status.StatusListActivity;
import com.ixtatia.mm.android.status.TirePressureActivity;
import com.ixtatia.mm.android.status.WarningMessageDialog;
import com.ixtatia.mm.android.status.adapter.StatusListScrollAdapter;
import com.ixtatia.mm.android.status.caralarm.CarAlarmActivity;
import com.ixtatia.mm.android.status.caralarm.CarAlarmStatusFragment;
import com.ixtatia.mm.android.status.caralarm.LastCarAlarmFragment;
import com.ixtatia.mm.android.status.caralarm.presenter.CarAlarmPresenter;
import com.ixtatia.mm.android.status.caralarm.presenter.CarAlarmStatusPresenter;
import com.ixtatia.mm.android.status.charging.ChargingFragmentV2;
import com.ixtatia.mm.android.status.charging.ChargingFragmentV3;
import com.ixtatia.mm.android.status.charging.presenter.BatteryChargingPresenter;
import com.ixtatia.mm.android.status.charging.presenter.BatteryChargingV3Presenter;
import com.ixtatia.mm.android.status.fuel.FuelFragment;
import com.ixtatia.mm.android.status.fuel.presenter.FuelLevelPresenter;
import com.ixtatia.mm.android.status.hydrogen.HydrogenFragment;
import com.ixtatia.mm.android.status.hydrogen.presenter.HydrogenLevelPresenter;
import com.ixtatia.mm.android.status.presenter.LastTripPresenter;
import com.ixtatia.mm.android.status.presenter.StatusListPresenter;
import com.ixtatia.mm.android.sundown.SundownPhaseNullActivity;
import com.ixtatia.mm.android.sundown.SundownPhaseOneActivity;
import com.ixtatia.mm.android.sundown.SundownPhaseTwoActivity;
import com.ixtatia.mm.android.sundown.presenter.SundownPresenter;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.UserRatingHelper;
import com.ixtatia.mm.android.user.model.BaseErrorResponse;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.ConnectivityChangeReceiver;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.GarageManager;
import com.ixtatia.mm.android.util.ImageUtils;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.TermsOfUseUtil;
import com.ixtatia.mm.android.util.VehicleCommandStorageHelper;
import com.ixtatia.mm.android.vehicle.VHSErrorResponseParser;
import com.ixtatia.mm.android.vha.AuxHeatActivity;
import com.ixtatia.mm.android.vha.DepartureTimesActivity;
import com.ixtatia.mm.android.vha.DoorStatusActivity;
import com.ixtatia.mm.android.vha.PreconditionActivity;
import com.ixtatia.mm.android.vha.EnterPinActivity;
import com.ixtatia.mm.android.vha.PreconditionV2Activity;
import com.ixtatia.mm.android.vha.PreconditionV3Activity;
import com.ixtatia.mm.android.vha.RemoteCommandActivity;
import com.ixtatia.mm.android.vha.RemoteCommandRevealAnimationActivity;
import com.ixtatia.mm.android.vha.RemoteCommandSentActivity;
import com.ixtatia.mm.android.vha.RemoteEngineActivity;
import com.ixtatia.mm.android.vha.RemoteEngineV2Activity;
import com.ixtatia.mm.android.vha.VerifyPinActivity;
import com.ixtatia.mm.android.vha.controller.AuxHeatPresenter;
import com.ixtatia.mm.android.vha.controller.CarAlarmSensorsPresenter;
import com.ixtatia.mm.android.vha.controller.DepartureTimesPresenter;
import com.ixtatia.mm.android.vha.controller.PinPresenter;
import com.ixtatia.mm.android.vha.controller.PreconditionPresenter;
import com.ixtatia.mm.android.vha.controller.PreconditionPresenterV3;
import com.ixtatia.mm.android.vha.controller.RemoteCommandPresenter;
import com.ixtatia.mm.android.vha.controller.RemoteEnginePresenter;
import com.ixtatia.mm.android.vha.controller.StarterBatteryPresenter;
import com.ixtatia.mm.android.vha.controller.TirePressurePresenter;
import com.ixtatia.mm.android.vha.controller.VHABasePresenter;
import com.ixtatia.mm.android.vha.departuretime.presenter.DepartureTimeSettingsPresenter;
import com.ixtatia.mm.android.vha.departuretime.presenter.WeeklyDepartureTimeSettingsPresenter;
import com.ixtatia.mm.android.vha.departuretime.view.AddDepartureTimeWeeklyProfileActivity;
import com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeSettingsActivity;
import com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeWeeklySettingsActivity;
import com.ixtatia.mm.android.vha.polling.AuxHeatCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.AuxHeatConfigureCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.CarAlarmCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.CarAlarmInteriorSensorCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.CarAlarmTowAwaySensorCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DoorStatusCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.InstantChargeCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.MaxBatteryCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.PrecondAtDepartureCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.PreconditionCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.RemoteEngineCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.TemperatureCommandStatePoller;
import com.ixtatia.mm.android.view.LoadingSpinner;
import com.ixtatia.mm.android.view.activities.MmErrorActivity;
import com.ixtatia.mm.android.view.activities.MmSecondaryLevelViewActivity;
import com.ixtatia.mm.android.view.dialog.CarSharingDialog;
import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledBanner;
import com.ixtatia.mm.android.view.dialog.OscarBanner;
import com.ixtatia.mm.android.view.dialog.RomInfoBannerView;
import com.ixtatia.mm.android.view.dialog.UsaLinkoutDialog;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.MmRootLeafPageFragmentPresenter;
import com.ixtatia.mm.android.view.leafpagetemplate.view.MmRootLeafPageFragment;
import com.ixtatia.mm.android.warninglamp.WarninglampActivity;
import com.ixtatia.mm.android.warninglamp.WarninglampDetailFragment;
import com.ixtatia.mm.android.warninglamp.WarninglampOverviewFragment;
import com.ixtatia.mm.android.warninglamp.presenter.WarninglampPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {OscarModule.class, RepositoryModule.class})
public interface OscarComponent {

  // Every one-argument void method here is a members-injection method. The generated code first
  // sets @Inject fields and then calls @Inject methods, starting at the topmost supertype and
  // working down to the parameter's declared type. Each dependency those members request must
  // resolve from OscarModule, RepositoryModule or an @Inject constructor. If one does not, the
  // build fails instead of the app failing at run time.
  void inject(final OscarApplication oscarApplication);

  // All of these methods share the name inject, so Java picks the overload from the argument's
  // static type at the call site. An object passed through a variable typed as one of its
  // supertypes selects that supertype's overload, if there is one. Only members declared on that
  // supertype and its ancestors are then filled, and the subclass's own @Inject fields keep their
  // defaults. If no overload accepts the static type, the call does not compile.
  void inject(final OscarLegalFileProvider oscarLegalFileProvider);

  // Injection is keyed by the declared parameter type. Any new class that needs members injection
  // therefore needs its own inject overload in this interface. Two overloads taking the same
  // parameter type would clash and fail to compile.
  void inject(final ShareIntentHandler shareIntentHandler);

  void inject(final AssistanceFragment assistanceFragment);

  // Members injection reaches only the single object passed in. A collaborator that was
  // constructed with new rather than by Dagger gets nothing from its owner's inject call and needs
  // its own call, which is why types like this one have separate overloads.
  void inject(final AssistancePresenter assistancePresenter);

  // Until this runs on a given instance, that instance's @Inject fields hold their Java defaults,
  // which is null for references. Any code that reads those fields must therefore run after the
  // inject call.
  void inject(final OAuthService oAuthService);

  void inject(final LoginPresenter loginPresenter);

  void inject(final LoginActivity loginActivity);

  void inject(final LoginWebViewClient loginWebViewClient);

  // The generated injector sets fields directly, so an @Inject field in any type listed here must
  // not be private. Dagger also refuses injection into static fields. Either case is reported when
  // the project compiles.
  void inject(final DashboardFragmentProductionTracker dashboardFragmentProductionTracker);

  void inject(final DashboardFragmentState2 dashboardFragmentState2);

  void inject(final DashboardFragmentState3 dashboardFragmentState3);

  void inject(final DashboardFragmentState42 dashboardFragmentState42);

  // Calling an inject method twice on the same instance assigns its fields again. On the second
  // pass, unscoped bindings supply new objects, while @Singleton bindings hand back the same
  // cached instance as before.
  void inject(final DashboardFragmentState4 dashboardFragmentState4);

  void inject(final DrawerActivity drawerActivity);

  void inject(final State3VehicleDetailDataActivity state3VehicleDetailDataActivity);

  void inject(final VehicleListViewAdapter vehicleListViewAdapter);

  void inject(final DashboardConnectLinkoutArea dashboardConnectLinkoutArea);

  void inject(final DashboardLegacyLinkoutArea dashboardLegacyLinkoutArea);

  void inject(final DashboardVehicleImageArea dashboardVehicleImageArea);

  void inject(final DrawerMenu drawerMenu);

  void inject(final SunroofContentView sunroofContentView);

  // When one listed type is the superclass of another, they behave differently. The superclass
  // overload lets code typed as the base fill the base's members. The subclass's own @Inject
  // members are filled only through an overload for that exact subclass.
  void inject(final BaseWarningLampLeafPagePresenter baseWarningLampLeafPagePresenter);

  void inject(final WindowContentView windowContentView);

  void inject(final DashboardFragmentProductionPresenter dashboardFragmentProductionPresenter);

  void inject(final DashboardFragmentState4Presenter dashboardFragmentState4Presenter);

  void inject(final DashboardPresenter dashboardPresenter);

  void inject(final DrawerPresenter drawerPresenter);

  void inject(final State2Presenter state2Presenter);

  void inject(final State3Presenter state3Presenter);

  // Besides fields, an @Inject-annotated method on the passed object is called after all fields at
  // its level are set, with arguments resolved from this graph. Any value it returns is ignored.
  void inject(final UiErrorHandler uiErrorHandler);

  void inject(final GuideVideoActivity guideVideoActivity);

  void inject(final LegalActivity legalActivity);

  // When a subclass overload runs, inherited @Inject members are filled before the subclass's own
  // members. This means an @Inject method declared on a base class can rely on the base's fields
  // but not on fields declared further down the hierarchy.
  void inject(final LegalBaseActivity legalBaseActivity);

  void inject(final LegalLeafActivity legalLeafActivity);

  void inject(final ConfigurableLoggingActivity configurableLoggingActivity);

  void inject(final ConfigurableLoggingPresenter configurableLoggingPresenter);

  void inject(final ConfigurableWebviewActivity configurableWebviewActivity);

  void inject(final VehiclePickerAdapter vehiclePickerAdapter);

  void inject(final Car2goDetailsView car2goDetailsView);

  void inject(final Car2goDetailPresenter car2goDetailPresenter);

  void inject(final ParkingOffstreetDetailsView parkingOffstreetDetailsView);

  void inject(final ParkingOnstreetDetailsView parkingOnstreetDetailsView);

  void inject(final ParkingRealtimeDetailsView parkingRealtimeDetailsView);

  // An injected field typed Provider<T> receives a handle instead of an instance, and each get()
  // follows the binding's scope. A field typed Lazy<T> creates its value on the first get() and
  // returns that same value afterwards. Either kind lets a listed object postpone building
  // expensive dependencies.
  void inject(final ParkingSend2Car parkingSend2Car);

  void inject(final NewsArticleActivity newsArticleActivity);

  void inject(final NewsFeedFragment newsFeedFragment);

  void inject(final NewsSettingsActivity newsSettingsActivity);

  void inject(final NewsArticlePresenter newsArticlePresenter);

  void inject(final NewsFeedPresenter newsFeedPresenter);

  void inject(final AddVehicleActivity addVehicleActivity);

  void inject(final CoachingActivity coachingActivity);

  void inject(final ConnectionInfoActivity connectionInfoActivity);

  void inject(final CountrySelectionActivity countrySelectionActivity);

  void inject(final CountrySelectionFragment countrySelectionFragment);

  void inject(final CountrySelectionInfoActivity countrySelectionInfoActivity);

  void inject(final LanguageSelectionFragment languageSelectionFragment);

  void inject(final PinBruteForceActivity pinBruteForceActivity);

  void inject(final PinCoachingActivity pinCoachingActivity);

  void inject(final ShareTutorialActivity shareTutorialActivity);

  void inject(final UpdateApplicationActivity updateApplicationActivity);

  void inject(final UpdateDialog updateDialog);

  void inject(final UserAgreementActivity userAgreementActivity);

  void inject(final AppStartActivity appStartActivity);

  // These methods return nothing, and the component keeps no reference to the objects passed in.
  // The caller therefore stays the sole owner of each injected instance. The component retains
  // only its cached scoped bindings.
  void inject(final AppStartPresenter appStartPresenter);

  void inject(final RootDetectionFragment rootDetectionFragment);

  void inject(final SplashFragment splashFragment);

  void inject(final CoachingPresenter coachingPresenter);

  void inject(final OverlayActivity overlayActivity);

  void inject(final AddNewOrOrderedVehicleActivity addNewOrOrderedVehicleActivity);

  void inject(final AddOrderedVehicleActivity addOrderedVehicleActivity);

  void inject(final BaseAddVehicleActivity baseAddVehicleActivity);

  // Scoped bindings are created behind double-checked locking. Inject calls made at the same time
  // from different threads still observe one instance per component for each @Singleton binding.
  void inject(final OMSErrorResponse omsErrorResponse);

  void inject(final ProductionLeafActivity productionLeafActivity);

  void inject(final AddNewOrOrderedVehiclePresenter addNewOrOrderedVehiclePresenter);

  void inject(final AddOrderedVehiclePresenter addOrderedVehiclePresenter);

  void inject(final ProductsFragment productsFragment);

  void inject(final ProductsFragmentPresenter productsFragmentPresenter);

  void inject(final ProfileActivity profileActivity);

  void inject(final ChargingTransactionActivity chargingTransactionActivity);

  void inject(final ProfilePresenter profilePresenter);

  // If a listed class also has an @Inject constructor, Dagger fills that class's @Inject fields
  // itself whenever it creates the object. The overload here matters only for instances made some
  // other way. Calling it on a Dagger-built object repeats the field injection.
  void inject(final OscarPushHandler oscarPushHandler);

  void inject(final OscarPushNotificationService oscarPushNotificationService);

  void inject(final PushReceiverActivity pushReceiverActivity);

  void inject(final AddNewVehicleViaQrActivity addNewVehicleViaQrActivity);

  void inject(final QrErrorResponseParser qrErrorResponseParser);

  void inject(final AddNewVehicleViaQrPresenter addNewVehicleViaQrPresenter);

  void inject(final CarAlarmSensorsActivity carAlarmSensorsActivity);

  void inject(final CarSettingsActivity carSettingsActivity);

  void inject(final EditCarLicensePlateActivity editCarLicensePlateActivity);

  void inject(final HolidayModeActivity holidayModeActivity);

  void inject(final NotificationSettingsActivity notificationSettingsActivity);

  void inject(final PredictiveEQSettingsActivity predictiveEQSettingsActivity);

  void inject(final UnitSettingsActivity unitSettingsActivity);

  void inject(final UrlStorageHelper urlStorageHelper);

  // When two bindings of the same type are needed, a qualifier annotation must tell them apart,
  // placed on both the providing method and the @Inject field. Without it, Dagger reports a
  // duplicate binding at compile time.
  void inject(final BaseSettingsPresenter baseSettingsPresenter);

  void inject(final CarSettingsPresenter carSettingsPresenter);

  void inject(final EditCarLicensePlatePresenter editCarLicensePlatePresenter);

  void inject(final HolidayModePresenter holidayModePresenter);

  void inject(final UnitSettingsPresenter unitSettingsPresenter);

  void inject(final SSOWebViewActivity ssoWebViewActivity);

  void inject(final SSOWebViewClient ssoWebViewClient);

  void inject(final SSOWebViewCommandPresenter ssoWebViewCommandPresenter);

  void inject(final BlobJavaScriptInterface blobJavaScriptInterface);

  void inject(final FuelBatteryActivity fuelBatteryActivity);

  void inject(final FuelBatteryCustomAdapter fuelBatteryCustomAdapter);

  void inject(final LastTripActivity lastTripActivity);

  void inject(final StarterBatteryActivity starterBatteryActivity);

  void inject(final StatusListActivity statusListActivity);

  void inject(final TirePressureActivity tirePressureActivity);

  void inject(final WarningMessageDialog warningMessageDialog);

  void inject(final StatusListScrollAdapter statusListScrollAdapter);

  void inject(final CarAlarmActivity carAlarmActivity);

  void inject(final CarAlarmStatusFragment carAlarmStatusFragment);

  void inject(final LastCarAlarmFragment lastCarAlarmFragment);

  void inject(final CarAlarmPresenter carAlarmPresenter);

  void inject(final CarAlarmStatusPresenter carAlarmStatusPresenter);

  void inject(final ChargingFragmentV2 chargingFragmentV2);

  void inject(final ChargingFragmentV3 chargingFragmentV3);

  void inject(final BatteryChargingPresenter batteryChargingPresenter);

  void inject(final BatteryChargingV3Presenter batteryChargingV3Presenter);

  void inject(final FuelFragment fuelFragment);

  void inject(final FuelLevelPresenter fuelLevelPresenter);

  void inject(final HydrogenFragment hydrogenFragment);

  void inject(final HydrogenLevelPresenter hydrogenLevelPresenter);

  void inject(final LastTripPresenter lastTripPresenter);

  void inject(final StatusListPresenter statusListPresenter);

  void inject(final SundownPhaseNullActivity sundownPhaseNullActivity);

  void inject(final SundownPhaseOneActivity sundownPhaseOneActivity);

  void inject(final SundownPhaseTwoActivity sundownPhaseTwoActivity);

  void inject(final SundownPresenter sundownPresenter);

  // A dependency cycle among the types these objects request is rejected at build time. The
  // exception is a cycle broken by injecting Provider or Lazy at one of its links.
  void inject(final CompositeDataStore compositeDataStore);

  void inject(final UserRatingHelper userRatingHelper);

  void inject(final BaseErrorResponse baseErrorResponse);

  void inject(final ActivitiesTracker activitiesTracker);

  void inject(final ApplicationLifecycleHandler applicationLifecycleHandler);

  void inject(final ConnectivityChangeReceiver connectivityChangeReceiver);

  void inject(final DeviceHelper deviceHelper);

  void inject(final GarageManager garageManager);

  void inject(final ImageUtils imageUtils);

  void inject(final LinkoutUrlProvider linkoutUrlProvider);

  void inject(final ServiceDialogFactory serviceDialogFactory);

  void inject(final TermsOfUseUtil termsOfUseUtil);

  void inject(final VehicleCommandStorageHelper vehicleCommandStorageHelper);

  void inject(final VHSErrorResponseParser vhsErrorResponseParser);

  void inject(final AuxHeatActivity auxHeatActivity);

  void inject(final DepartureTimesActivity departureTimesActivity);

  void inject(final DoorStatusActivity doorStatusActivity);

  void inject(final PreconditionActivity preconditionActivity);

  void inject(final EnterPinActivity enterPinActivity);

  void inject(final PreconditionV2Activity preconditionV2Activity);

  void inject(final PreconditionV3Activity preconditionV3Activity);

  void inject(final RemoteCommandActivity remoteCommandActivity);

  void inject(final RemoteCommandRevealAnimationActivity remoteCommandRevealAnimationActivity);

  void inject(final RemoteCommandSentActivity remoteCommandSentActivity);

  void inject(final RemoteEngineActivity remoteEngineActivity);

  void inject(final RemoteEngineV2Activity remoteEngineV2Activity);

  void inject(final VerifyPinActivity verifyPinActivity);

  void inject(final AuxHeatPresenter auxHeatPresenter);

  void inject(final CarAlarmSensorsPresenter carAlarmSensorsPresenter);

  void inject(final DepartureTimesPresenter departureTimesPresenter);

  void inject(final PinPresenter pinPresenter);

  void inject(final PreconditionPresenter preconditionPresenter);

  void inject(final PreconditionPresenterV3 preconditionPresenterV3);

  void inject(final RemoteCommandPresenter remoteCommandPresenter);

  void inject(final RemoteEnginePresenter remoteEnginePresenter);

  void inject(final StarterBatteryPresenter starterBatteryPresenter);

  void inject(final TirePressurePresenter tirePressurePresenter);

  void inject(final VHABasePresenter vhaBasePresenter);

  void inject(final DepartureTimeSettingsPresenter departureTimeSettingsPresenter);

  void inject(final WeeklyDepartureTimeSettingsPresenter weeklyDepartureTimeSettingsPresenter);

  void inject(final AddDepartureTimeWeeklyProfileActivity addDepartureTimeWeeklyProfileActivity);

  void inject(final DepartureTimeSettingsActivity departureTimeSettingsActivity);

  void inject(final DepartureTimeWeeklySettingsActivity departureTimeWeeklySettingsActivity);

  // Each poller overload from here through the temperature one names a single concrete type. Code
  // holding a poller through a common ancestor type can use them only after casting to the
  // concrete type, unless that ancestor has an overload of its own.
  void inject(final AuxHeatCommandStatePoller auxHeatCommandStatePoller);

  void inject(final AuxHeatConfigureCommandStatePoller auxHeatConfigureCommandStatePoller);

  void inject(final CarAlarmCommandStatePoller carAlarmCommandStatePoller);

  void inject(final CarAlarmInteriorSensorCommandStatePoller carAlarmInteriorSensorCommandStatePoller);

  void inject(final CarAlarmTowAwaySensorCommandStatePoller carAlarmTowAwaySensorCommandStatePoller);

  void inject(final DepartureTimeOnceCommandStatePoller departureTimeOnceCommandStatePoller);

  void inject(final DepartureTimeWeeklyCommandStatePoller departureTimeWeeklyCommandStatePoller);

  void inject(final DoorStatusCommandStatePoller doorStatusCommandStatePoller);

  void inject(final InstantChargeCommandStatePoller instantChargeCommandStatePoller);

  void inject(final MaxBatteryCommandStatePoller maxBatteryCommandStatePoller);

  void inject(final PrecondAtDepartureCommandStatePoller precondAtDepartureCommandStatePoller);

  void inject(final PreconditionCommandStatePoller preconditionCommandStatePoller);

  void inject(final RemoteEngineCommandStatePoller remoteEngineCommandStatePoller);

  void inject(final TemperatureCommandStatePoller temperatureCommandStatePoller);

  void inject(final LoadingSpinner loadingSpinner);

  void inject(final MmErrorActivity mmErrorActivity);

  void inject(final MmSecondaryLevelViewActivity mmSecondaryLevelViewActivity);

  void inject(final CarSharingDialog carSharingDialog);

  void inject(final FeatureNotEnabledBanner featureNotEnabledBanner);

  void inject(final OscarBanner oscarBanner);

  void inject(final RomInfoBannerView romInfoBannerView);

  void inject(final UsaLinkoutDialog usaLinkoutDialog);

  void inject(final MmRootLeafPageFragmentPresenter mmRootLeafPageFragmentPresenter);

  void inject(final MmRootLeafPageFragment mmRootLeafPageFragment);

  void inject(final WarninglampActivity warninglampActivity);

  void inject(final WarninglampDetailFragment warninglampDetailFragment);

  void inject(final WarninglampOverviewFragment warninglampOverviewFragment);

  void inject(final WarninglampPresenter warninglampPresenter);

  // Overloads follow no required order, and Dagger generates each one independently. Appending new
  // ones, as with these last three, leaves every existing overload's behaviour unchanged.
  void inject(final CompanionBluetoothReceiver companionBluetoothReceiver);

  void inject(final EnableNotificationActivity enableNotificationActivity);

  void inject(final AllowLocationActivity allowLocationActivity);

  // Because this method takes a module instance and returns another component type, Dagger treats
  // it as a subcomponent factory. Each call builds a new LocationComponent that can use every
  // binding of this graph, including the @Singleton ones cached here, plus the bindings of the
  // given LocationModule. The child keeps a reference to this parent, so parent singletons outlive
  // any child. The child cannot declare the @Singleton scope itself, since a subcomponent may not
  // reuse an ancestor's scope.
  LocationComponent createLocationComponent(LocationModule locationModule);

}
