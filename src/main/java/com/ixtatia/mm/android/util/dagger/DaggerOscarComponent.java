package com.ixtatia.mm.android.util.dagger;

import android.location.LocationManager;
import android.os.Handler;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.OscarApplication_MembersInjector;
import com.ixtatia.mm.android.OscarExecutorService;
import com.ixtatia.mm.android.OscarLegalFileProvider;
import com.ixtatia.mm.android.OscarLegalFileProvider_MembersInjector;
import com.ixtatia.mm.android.RepositoryManager;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.ShareIntentHandler;
import com.ixtatia.mm.android.ShareIntentHandler_MembersInjector;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.assist.AssistanceFragment;
import com.ixtatia.mm.android.assist.AssistanceFragment_MembersInjector;
import com.ixtatia.mm.android.assist.presenter.AssistancePresenter;
import com.ixtatia.mm.android.assist.presenter.AssistancePresenter_MembersInjector;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.OAuthService_MembersInjector;
import com.ixtatia.mm.android.authentication.SessionManager;
import com.ixtatia.mm.android.authentication.http.ClientCertSocketFactory;
import com.ixtatia.mm.android.authentication.presenter.LoginPresenter;
import com.ixtatia.mm.android.authentication.presenter.LoginPresenter_MembersInjector;
import com.ixtatia.mm.android.authentication.repository.OAuthRepository;
import com.ixtatia.mm.android.authentication.util.OscarWebviewCertificatePinner;
import com.ixtatia.mm.android.authentication.view.LoginActivity;
import com.ixtatia.mm.android.authentication.view.LoginActivity_MembersInjector;
import com.ixtatia.mm.android.authentication.view.LoginWebViewClient;
import com.ixtatia.mm.android.authentication.view.LoginWebViewClient_MembersInjector;
import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.companion.Send2CarRouter_Factory;
import com.ixtatia.mm.android.dashboard.DashboardFragmentProductionTracker;
import com.ixtatia.mm.android.dashboard.DashboardFragmentProductionTracker_MembersInjector;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState2;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState2_MembersInjector;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState3;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState3_MembersInjector;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState4;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState42;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState42_MembersInjector;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState4_MembersInjector;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.DrawerActivity_MembersInjector;
import com.ixtatia.mm.android.dashboard.State3VehicleDetailDataActivity;
import com.ixtatia.mm.android.dashboard.State3VehicleDetailDataActivity_MembersInjector;
import com.ixtatia.mm.android.dashboard.adapter.VehicleListViewAdapter;
import com.ixtatia.mm.android.dashboard.adapter.VehicleListViewAdapter_MembersInjector;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardConnectLinkoutArea;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardConnectLinkoutArea_MembersInjector;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardLegacyLinkoutArea;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardLegacyLinkoutArea_MembersInjector;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardVehicleImageArea;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardVehicleImageArea_MembersInjector;
import com.ixtatia.mm.android.dashboard.drawermenu.DrawerMenu;
import com.ixtatia.mm.android.dashboard.drawermenu.DrawerMenu_MembersInjector;
import com.ixtatia.mm.android.dashboard.leafpage.sunroof.SunroofContentView;
import com.ixtatia.mm.android.dashboard.leafpage.sunroof.SunroofContentView_MembersInjector;
import com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter.BaseWarningLampLeafPagePresenter;
import com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter.BaseWarningLampLeafPagePresenter_MembersInjector;
import com.ixtatia.mm.android.dashboard.leafpage.window.WindowContentView;
import com.ixtatia.mm.android.dashboard.leafpage.window.WindowContentView_MembersInjector;
import com.ixtatia.mm.android.dashboard.presenter.DashboardFragmentProductionPresenter;
import com.ixtatia.mm.android.dashboard.presenter.DashboardFragmentProductionPresenter_MembersInjector;
import com.ixtatia.mm.android.dashboard.presenter.DashboardFragmentState4Presenter;
import com.ixtatia.mm.android.dashboard.presenter.DashboardFragmentState4Presenter_MembersInjector;
import com.ixtatia.mm.android.dashboard.presenter.DashboardPresenter;
import com.ixtatia.mm.android.dashboard.presenter.DashboardPresenter_MembersInjector;
import com.ixtatia.mm.android.dashboard.presenter.DrawerPresenter;
import com.ixtatia.mm.android.dashboard.presenter.DrawerPresenter_MembersInjector;
import com.ixtatia.mm.android.dashboard.presenter.State2Presenter;
import com.ixtatia.mm.android.dashboard.presenter.State2Presenter_MembersInjector;
import com.ixtatia.mm.android.dashboard.presenter.State3Presenter;
import com.ixtatia.mm.android.dashboard.presenter.State3Presenter_MembersInjector;
import com.ixtatia.mm.android.errorhandling.ui.UiErrorHandler;
import com.ixtatia.mm.android.errorhandling.ui.UiErrorHandler_MembersInjector;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.foursquare.FoursquareRepository;
import com.ixtatia.mm.android.guidevideos.GuideVideoActivity;
import com.ixtatia.mm.android.guidevideos.GuideVideoActivity_MembersInjector;
import com.ixtatia.mm.android.guidevideos.GuideVideoRepository;
import com.ixtatia.mm.android.guidevideos.json.GuideVideoErrorResponse;
import com.ixtatia.mm.android.guidevideos.json.GuideVideoErrorResponse_MembersInjector;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.legal.LegalActivity_MembersInjector;
import com.ixtatia.mm.android.legal.LegalBaseActivity;
import com.ixtatia.mm.android.legal.LegalBaseActivity_MembersInjector;
import com.ixtatia.mm.android.legal.LegalConfiguration;
import com.ixtatia.mm.android.legal.LegalLeafActivity;
import com.ixtatia.mm.android.legal.LegalLeafActivity_MembersInjector;
import com.ixtatia.mm.android.legal.configurablelogging.ConfigurableLoggingActivity;
import com.ixtatia.mm.android.legal.configurablelogging.ConfigurableLoggingActivity_MembersInjector;
import com.ixtatia.mm.android.legal.configurablelogging.ConfigurableLoggingPresenter;
import com.ixtatia.mm.android.legal.configurablelogging.ConfigurableLoggingPresenter_MembersInjector;
import com.ixtatia.mm.android.legal.configurablewebview.ConfigurableWebviewActivity;
import com.ixtatia.mm.android.legal.configurablewebview.ConfigurableWebviewActivity_MembersInjector;
import com.ixtatia.mm.android.location.AddressDisambiguationDialogFragment;
import com.ixtatia.mm.android.location.AddressDisambiguationDialogFragment_MembersInjector;
import com.ixtatia.mm.android.location.AddressSelectionController;
import com.ixtatia.mm.android.location.BaseSendToVehicleActivity;
import com.ixtatia.mm.android.location.BaseSendToVehicleActivity_MembersInjector;
import com.ixtatia.mm.android.location.CarLocationDetailsView;
import com.ixtatia.mm.android.location.CarLocationDetailsView_MembersInjector;
import com.ixtatia.mm.android.location.CommuteAlertsActivity;
import com.ixtatia.mm.android.location.CommuteAlertsActivity_MembersInjector;
import com.ixtatia.mm.android.location.CurrentRoutingRequest;
import com.ixtatia.mm.android.location.EditCustomFavoriteActivity;
import com.ixtatia.mm.android.location.EditCustomFavoriteActivity_MembersInjector;
import com.ixtatia.mm.android.location.EditFavoriteActivity;
import com.ixtatia.mm.android.location.EditFavoriteActivity_MembersInjector;
import com.ixtatia.mm.android.location.EditHomeFavoriteActivity;
import com.ixtatia.mm.android.location.EditHomeFavoriteActivity_MembersInjector;
import com.ixtatia.mm.android.location.EditWorkFavoriteActivity;
import com.ixtatia.mm.android.location.EditWorkFavoriteActivity_MembersInjector;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.MoveCamera;
import com.ixtatia.mm.android.location.OscarMapView;
import com.ixtatia.mm.android.location.OscarMapView_MembersInjector;
import com.ixtatia.mm.android.location.RecentlySentAddresses;
import com.ixtatia.mm.android.location.RouteToController;
import com.ixtatia.mm.android.location.SelectAddressActivity;
import com.ixtatia.mm.android.location.SelectAddressActivity_MembersInjector;
import com.ixtatia.mm.android.location.SendToCarRepository;
import com.ixtatia.mm.android.location.SendToVehicleActivity;
import com.ixtatia.mm.android.location.SendToVehicleActivity_MembersInjector;
import com.ixtatia.mm.android.location.SendToVehicleDialog;
import com.ixtatia.mm.android.location.SendToVehicleDialog_MembersInjector;
import com.ixtatia.mm.android.location.VehicleLocationController;
import com.ixtatia.mm.android.location.VehiclePickerAdapter;
import com.ixtatia.mm.android.location.VehiclePickerAdapter_MembersInjector;
import com.ixtatia.mm.android.location.car2go.Car2goClusterRenderer;
import com.ixtatia.mm.android.location.car2go.Car2goClusterRenderer_MembersInjector;
import com.ixtatia.mm.android.location.car2go.Car2goDetailsView;
import com.ixtatia.mm.android.location.car2go.Car2goDetailsView_MembersInjector;
import com.ixtatia.mm.android.location.car2go.Car2goRepository;
import com.ixtatia.mm.android.location.car2go.presenter.Car2goDetailPresenter;
import com.ixtatia.mm.android.location.car2go.presenter.Car2goDetailPresenter_MembersInjector;
import com.ixtatia.mm.android.companion.CompanionManager_Factory;
import com.ixtatia.mm.android.companion.receiver.CompanionBluetoothReceiver;
import com.ixtatia.mm.android.companion.receiver.CompanionBluetoothReceiver_MembersInjector;
import com.ixtatia.mm.android.analytics.AnalyticsTracker_Factory;
import com.ixtatia.mm.android.location.AllowLocationActivity;
import com.ixtatia.mm.android.location.AllowLocationActivity_MembersInjector;
import com.ixtatia.mm.android.location.dagger.LocationComponent;
import com.ixtatia.mm.android.pushnotifications.EnableNotificationActivity;
import com.ixtatia.mm.android.pushnotifications.EnableNotificationActivity_MembersInjector;
import com.ixtatia.mm.android.util.PushNotificationHelper;
import com.ixtatia.mm.android.settings.SettingsManager_Factory;
import com.ixtatia.mm.android.location.dagger.LocationModule;
import com.ixtatia.mm.android.location.dagger.LocationModule_ClusterIconHelperFactory;
import com.ixtatia.mm.android.location.dagger.LocationModule_GoogleMapsInstallationCheckerFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_Car2goRepositoryFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_EvChargingRepositoryFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_EvCoreChargingRepositoryFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_EvEmspChargingSessionProviderFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_EvRangeAssistDataProviderFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_EvRangeAssistRepositoryFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_GetRealTimeMonitoringDataProviderFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_GoogleMapApisHelperFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_MoovelRepositoryFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_MyTaxiRepositoryFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_ParkingRepositoryFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_PointOfInterestRepositoryFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_RangeOnMapRepositoryFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_RouteToControllerFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_ThirdPartyRepositoryFactory;
import com.ixtatia.mm.android.location.dagger.LocationRepositoryModule_WalkingTimeControllerFactory;
import com.ixtatia.mm.android.location.evcharging.EVChargingClusterRenderer;
import com.ixtatia.mm.android.location.evcharging.EVChargingClusterRenderer_MembersInjector;
import com.ixtatia.mm.android.location.evcharging.EVChargingRepository;
import com.ixtatia.mm.android.location.evcharging.controller.EvChargingDetailPresenter;
import com.ixtatia.mm.android.location.evcharging.controller.EvChargingDetailPresenter_MembersInjector;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingClusterRenderer;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingClusterRenderer_MembersInjector;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRepository;
import com.ixtatia.mm.android.location.evcorecharging.EvRealTimeMonitoringDataProvider;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingRepository;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingSessionProvider;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistDataProvider;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistRepository;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.mm.android.location.fragment.LocationFragment_MembersInjector;
import com.ixtatia.mm.android.location.fragment.presenter.LocationFragmentPresenter;
import com.ixtatia.mm.android.location.fragment.presenter.LocationFragmentPresenter_MembersInjector;
import com.ixtatia.mm.android.location.locationmap.LocationMapSearchBox;
import com.ixtatia.mm.android.location.locationmap.LocationMapSearchBox_MembersInjector;
import com.ixtatia.mm.android.location.locationmap.LocationMapView;
import com.ixtatia.mm.android.location.locationmap.LocationMapView_MembersInjector;
import com.ixtatia.mm.android.location.locationmap.ToggleLayerLeft;
import com.ixtatia.mm.android.location.locationmap.ToggleLayerLeft_MembersInjector;
import com.ixtatia.mm.android.location.locationmap.ToggleLayerRight;
import com.ixtatia.mm.android.location.locationmap.ToggleLayerRight_MembersInjector;
import com.ixtatia.mm.android.location.locationmap.presenter.LocationMapPresenter;
import com.ixtatia.mm.android.location.locationmap.presenter.LocationMapPresenter_MembersInjector;
import com.ixtatia.mm.android.location.locationmap.presenter.PoiPresenter;
import com.ixtatia.mm.android.location.locationmap.presenter.PoiPresenter_MembersInjector;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.location.mapapis.MapsInstallationChecker;
import com.ixtatia.mm.android.location.mapapis.MapsInstallationChecker_Factory;
import com.ixtatia.mm.android.location.moovel.CarContentView;
import com.ixtatia.mm.android.location.moovel.MoovelContentView;
import com.ixtatia.mm.android.location.moovel.MoovelDetailsView;
import com.ixtatia.mm.android.location.moovel.MoovelDetailsView_MembersInjector;
import com.ixtatia.mm.android.location.moovel.MoovelRepository;
import com.ixtatia.mm.android.location.moovel.presenter.MoovelContentPresenter;
import com.ixtatia.mm.android.location.moovel.presenter.MoovelContentPresenter_MembersInjector;
import com.ixtatia.mm.android.location.moovel.presenter.MoovelDetailsPresenter;
import com.ixtatia.mm.android.location.moovel.presenter.MoovelDetailsPresenter_MembersInjector;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiClusterRenderer;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiClusterRenderer_MembersInjector;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiDetailsView;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiDetailsView_MembersInjector;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiRepository;
import com.ixtatia.mm.android.location.parking.ParkingClusterRenderer;
import com.ixtatia.mm.android.location.parking.ParkingClusterRenderer_MembersInjector;
import com.ixtatia.mm.android.location.parking.ParkingDataProvider;
import com.ixtatia.mm.android.location.parking.ParkingDataProvider_MembersInjector;
import com.ixtatia.mm.android.location.parking.ParkingOffstreetDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingOffstreetDetailsView_MembersInjector;
import com.ixtatia.mm.android.location.parking.ParkingOnstreetDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingOnstreetDetailsView_MembersInjector;
import com.ixtatia.mm.android.location.parking.ParkingRealtimeDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingRealtimeDetailsView_MembersInjector;
import com.ixtatia.mm.android.location.parking.ParkingRepository;
import com.ixtatia.mm.android.location.parking.ParkingSend2Car;
import com.ixtatia.mm.android.location.parking.ParkingSend2Car_MembersInjector;
import com.ixtatia.mm.android.location.rangeonmap.RangeOnMapRepository;
import com.ixtatia.mm.android.location.thirdparty.controller.evcharging.EVChargingDetailsV2Presenter;
import com.ixtatia.mm.android.location.thirdparty.controller.evcharging.EVChargingDetailsV2Presenter_MembersInjector;
import com.ixtatia.mm.android.location.thirdparty.services.ThirdPartyRepository;
import com.ixtatia.mm.android.location.util.ClusterIconHelper;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.maintenance.MaintenanceRepository;
import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;
import com.ixtatia.mm.android.maps.GeocoderService;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.maps.MapGeocoder;
import com.ixtatia.mm.android.maps.services.MapApiService;
import com.ixtatia.mm.android.news.NewsArticleActivity;
import com.ixtatia.mm.android.news.NewsArticleActivity_MembersInjector;
import com.ixtatia.mm.android.news.NewsFeedFragment;
import com.ixtatia.mm.android.news.NewsFeedFragment_MembersInjector;
import com.ixtatia.mm.android.news.NewsSettingsActivity;
import com.ixtatia.mm.android.news.NewsSettingsActivity_MembersInjector;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRepository;
import com.ixtatia.mm.android.news.presenter.NewsArticlePresenter;
import com.ixtatia.mm.android.news.presenter.NewsArticlePresenter_MembersInjector;
import com.ixtatia.mm.android.news.presenter.NewsFeedPresenter;
import com.ixtatia.mm.android.news.presenter.NewsFeedPresenter_MembersInjector;
import com.ixtatia.mm.android.onboarding.AddVehicleActivity;
import com.ixtatia.mm.android.onboarding.AddVehicleActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.CoachingActivity;
import com.ixtatia.mm.android.onboarding.CoachingActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.ConnectionInfoActivity;
import com.ixtatia.mm.android.onboarding.ConnectionInfoActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.CountrySelectionActivity;
import com.ixtatia.mm.android.onboarding.CountrySelectionActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.CountrySelectionFragment;
import com.ixtatia.mm.android.onboarding.CountrySelectionFragment_MembersInjector;
import com.ixtatia.mm.android.onboarding.CountrySelectionInfoActivity;
import com.ixtatia.mm.android.onboarding.CountrySelectionInfoActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.LanguageSelectionFragment;
import com.ixtatia.mm.android.onboarding.LanguageSelectionFragment_MembersInjector;
import com.ixtatia.mm.android.onboarding.PinBruteForceActivity;
import com.ixtatia.mm.android.onboarding.PinBruteForceActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.PinCoachingActivity;
import com.ixtatia.mm.android.onboarding.PinCoachingActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.ShareTutorialActivity;
import com.ixtatia.mm.android.onboarding.ShareTutorialActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.UpdateApplicationActivity;
import com.ixtatia.mm.android.onboarding.UpdateApplicationActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.UpdateDialog;
import com.ixtatia.mm.android.onboarding.UpdateDialog_MembersInjector;
import com.ixtatia.mm.android.onboarding.UserAgreementActivity;
import com.ixtatia.mm.android.onboarding.UserAgreementActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.appstart.AppStartActivity;
import com.ixtatia.mm.android.onboarding.appstart.AppStartActivity_MembersInjector;
import com.ixtatia.mm.android.onboarding.appstart.presenter.AppStartPresenter;
import com.ixtatia.mm.android.onboarding.appstart.presenter.AppStartPresenter_MembersInjector;
import com.ixtatia.mm.android.onboarding.appstart.view.RootDetectionFragment;
import com.ixtatia.mm.android.onboarding.appstart.view.RootDetectionFragment_MembersInjector;
import com.ixtatia.mm.android.onboarding.appstart.view.SplashFragment;
import com.ixtatia.mm.android.onboarding.appstart.view.SplashFragment_MembersInjector;
import com.ixtatia.mm.android.onboarding.presenter.CoachingPresenter;
import com.ixtatia.mm.android.onboarding.presenter.CoachingPresenter_MembersInjector;
import com.ixtatia.mm.android.overlay.OverlayActivity;
import com.ixtatia.mm.android.overlay.OverlayActivity_MembersInjector;
import com.ixtatia.mm.android.poi.PoiRepository;
import com.ixtatia.mm.android.productiontracker.AddNewOrOrderedVehicleActivity;
import com.ixtatia.mm.android.productiontracker.AddNewOrOrderedVehicleActivity_MembersInjector;
import com.ixtatia.mm.android.productiontracker.AddOrderedVehicleActivity;
import com.ixtatia.mm.android.productiontracker.AddOrderedVehicleActivity_MembersInjector;
import com.ixtatia.mm.android.productiontracker.BaseAddVehicleActivity;
import com.ixtatia.mm.android.productiontracker.BaseAddVehicleActivity_MembersInjector;
import com.ixtatia.mm.android.productiontracker.OMSErrorResponse;
import com.ixtatia.mm.android.productiontracker.OMSErrorResponse_MembersInjector;
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.productiontracker.ProductionLeafActivity;
import com.ixtatia.mm.android.productiontracker.ProductionLeafActivity_MembersInjector;
import com.ixtatia.mm.android.productiontracker.presenter.AddNewOrOrderedVehiclePresenter;
import com.ixtatia.mm.android.productiontracker.presenter.AddNewOrOrderedVehiclePresenter_MembersInjector;
import com.ixtatia.mm.android.productiontracker.presenter.AddOrderedVehiclePresenter;
import com.ixtatia.mm.android.productiontracker.presenter.AddOrderedVehiclePresenter_MembersInjector;
import com.ixtatia.mm.android.products.ProductsFragment;
import com.ixtatia.mm.android.products.ProductsFragment_MembersInjector;
import com.ixtatia.mm.android.products.presenter.ProductsFragmentPresenter;
import com.ixtatia.mm.android.products.presenter.ProductsFragmentPresenter_MembersInjector;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.profile.ProfileActivity_MembersInjector;
import com.ixtatia.mm.android.profile.chargingtransaction.ChargingTransactionActivity;
import com.ixtatia.mm.android.profile.chargingtransaction.ChargingTransactionActivity_MembersInjector;
import com.ixtatia.mm.android.profile.inbox.InboxRepository;
import com.ixtatia.mm.android.profile.presenter.ProfilePresenter;
import com.ixtatia.mm.android.profile.presenter.ProfilePresenter_MembersInjector;
import com.ixtatia.mm.android.pushnotifications.NotificationSender;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler_MembersInjector;
import com.ixtatia.mm.android.pushnotifications.OscarPushNotificationService;
import com.ixtatia.mm.android.pushnotifications.OscarPushNotificationService_MembersInjector;
import com.ixtatia.mm.android.pushnotifications.PushReceiverActivity;
import com.ixtatia.mm.android.pushnotifications.PushReceiverActivity_MembersInjector;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.qrcode.AddNewVehicleViaQrActivity;
import com.ixtatia.mm.android.qrcode.AddNewVehicleViaQrActivity_MembersInjector;
import com.ixtatia.mm.android.qrcode.api.QrErrorResponseParser;
import com.ixtatia.mm.android.qrcode.api.QrErrorResponseParser_MembersInjector;
import com.ixtatia.mm.android.qrcode.presenter.AddNewVehicleViaQrPresenter;
import com.ixtatia.mm.android.qrcode.presenter.AddNewVehicleViaQrPresenter_MembersInjector;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.sas.SasRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.BffRepository;
import com.ixtatia.mm.android.settings.CarAlarmSensorsActivity;
import com.ixtatia.mm.android.settings.CarAlarmSensorsActivity_MembersInjector;
import com.ixtatia.mm.android.settings.CarSettingsActivity;
import com.ixtatia.mm.android.settings.CarSettingsActivity_MembersInjector;
import com.ixtatia.mm.android.settings.EditCarLicensePlateActivity;
import com.ixtatia.mm.android.settings.EditCarLicensePlateActivity_MembersInjector;
import com.ixtatia.mm.android.settings.HolidayModeActivity;
import com.ixtatia.mm.android.settings.HolidayModeActivity_MembersInjector;
import com.ixtatia.mm.android.settings.NotificationSettingsActivity;
import com.ixtatia.mm.android.settings.NotificationSettingsActivity_MembersInjector;
import com.ixtatia.mm.android.settings.PredictiveEQSettingsActivity;
import com.ixtatia.mm.android.settings.PredictiveEQSettingsActivity_MembersInjector;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.settings.UnitSettingsActivity;
import com.ixtatia.mm.android.settings.UnitSettingsActivity_MembersInjector;
import com.ixtatia.mm.android.settings.UrlStorageHelper;
import com.ixtatia.mm.android.settings.UrlStorageHelper_MembersInjector;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
import com.ixtatia.mm.android.settings.presenter.BaseSettingsPresenter;
import com.ixtatia.mm.android.settings.presenter.BaseSettingsPresenter_MembersInjector;
import com.ixtatia.mm.android.settings.presenter.CarSettingsPresenter;
import com.ixtatia.mm.android.settings.presenter.CarSettingsPresenter_MembersInjector;
import com.ixtatia.mm.android.settings.presenter.EditCarLicensePlatePresenter;
import com.ixtatia.mm.android.settings.presenter.EditCarLicensePlatePresenter_MembersInjector;
import com.ixtatia.mm.android.settings.presenter.HolidayModePresenter;
import com.ixtatia.mm.android.settings.presenter.HolidayModePresenter_MembersInjector;
import com.ixtatia.mm.android.settings.presenter.UnitSettingsPresenter;
import com.ixtatia.mm.android.settings.presenter.UnitSettingsPresenter_MembersInjector;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.SSOWebViewActivity_MembersInjector;
import com.ixtatia.mm.android.sso.SSOWebViewClient;
import com.ixtatia.mm.android.sso.SSOWebViewClient_MembersInjector;
import com.ixtatia.mm.android.sso.SSOWebViewCommandPresenter;
import com.ixtatia.mm.android.sso.SSOWebViewCommandPresenter_MembersInjector;
import com.ixtatia.mm.android.sso.WebViewStackPinningSteward;
import com.ixtatia.mm.android.sso.helper.BlobJavaScriptInterface;
import com.ixtatia.mm.android.sso.helper.BlobJavaScriptInterface_MembersInjector;
import com.ixtatia.mm.android.status.FuelBatteryActivity;
import com.ixtatia.mm.android.status.FuelBatteryActivity_MembersInjector;
import com.ixtatia.mm.android.status.FuelBatteryCustomAdapter;
import com.ixtatia.mm.android.status.FuelBatteryCustomAdapter_MembersInjector;
import com.ixtatia.mm.android.status.LastTripActivity;
import com.ixtatia.mm.android.status.LastTripActivity_MembersInjector;
import com.ixtatia.mm.android.status.StarterBatteryActivity;
import com.ixtatia.mm.android.status.StarterBatteryActivity_MembersInjector;
import com.ixtatia.mm.android.status.StatusListActivity;
import com.ixtatia.mm.android.status.StatusListActivity_MembersInjector;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.status.TirePressureActivity;
import com.ixtatia.mm.android.status.TirePressureActivity_MembersInjector;
import com.ixtatia.mm.android.status.WarningMessageDialog;
import com.ixtatia.mm.android.status.WarningMessageDialog_MembersInjector;
import com.ixtatia.mm.android.status.adapter.StatusListScrollAdapter;
import com.ixtatia.mm.android.status.adapter.StatusListScrollAdapter_MembersInjector;
import com.ixtatia.mm.android.status.caralarm.CarAlarmActivity;
import com.ixtatia.mm.android.status.caralarm.CarAlarmActivity_MembersInjector;
import com.ixtatia.mm.android.status.caralarm.CarAlarmStatusFragment;
import com.ixtatia.mm.android.status.caralarm.CarAlarmStatusFragment_MembersInjector;
import com.ixtatia.mm.android.status.caralarm.LastCarAlarmFragment;
import com.ixtatia.mm.android.status.caralarm.LastCarAlarmFragment_MembersInjector;
import com.ixtatia.mm.android.status.caralarm.presenter.CarAlarmPresenter;
import com.ixtatia.mm.android.status.caralarm.presenter.CarAlarmPresenter_MembersInjector;
import com.ixtatia.mm.android.status.caralarm.presenter.CarAlarmStatusPresenter;
import com.ixtatia.mm.android.status.caralarm.presenter.CarAlarmStatusPresenter_MembersInjector;
import com.ixtatia.mm.android.status.charging.ChargingFragmentV2;
import com.ixtatia.mm.android.status.charging.ChargingFragmentV2_MembersInjector;
import com.ixtatia.mm.android.status.charging.ChargingFragmentV3;
import com.ixtatia.mm.android.status.charging.ChargingFragmentV3_MembersInjector;
import com.ixtatia.mm.android.status.charging.presenter.BatteryChargingPresenter;
import com.ixtatia.mm.android.status.charging.presenter.BatteryChargingPresenter_MembersInjector;
import com.ixtatia.mm.android.status.charging.presenter.BatteryChargingV3Presenter;
import com.ixtatia.mm.android.status.charging.presenter.BatteryChargingV3Presenter_MembersInjector;
import com.ixtatia.mm.android.status.fuel.FuelFragment;
import com.ixtatia.mm.android.status.fuel.FuelFragment_MembersInjector;
import com.ixtatia.mm.android.status.fuel.presenter.FuelLevelPresenter;
import com.ixtatia.mm.android.status.fuel.presenter.FuelLevelPresenter_MembersInjector;
import com.ixtatia.mm.android.status.hydrogen.HydrogenFragment;
import com.ixtatia.mm.android.status.hydrogen.HydrogenFragment_MembersInjector;
import com.ixtatia.mm.android.status.hydrogen.presenter.HydrogenLevelPresenter;
import com.ixtatia.mm.android.status.hydrogen.presenter.HydrogenLevelPresenter_MembersInjector;
import com.ixtatia.mm.android.status.presenter.LastTripPresenter;
import com.ixtatia.mm.android.status.presenter.LastTripPresenter_MembersInjector;
import com.ixtatia.mm.android.status.presenter.StatusListPresenter;
import com.ixtatia.mm.android.status.presenter.StatusListPresenter_MembersInjector;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitListProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.sundown.SundownPhaseNullActivity;
import com.ixtatia.mm.android.sundown.SundownPhaseNullActivity_MembersInjector;
import com.ixtatia.mm.android.sundown.SundownPhaseOneActivity;
import com.ixtatia.mm.android.sundown.SundownPhaseOneActivity_MembersInjector;
import com.ixtatia.mm.android.sundown.SundownPhaseTwoActivity;
import com.ixtatia.mm.android.sundown.SundownPhaseTwoActivity_MembersInjector;
import com.ixtatia.mm.android.sundown.SundownRepository;
import com.ixtatia.mm.android.sundown.presenter.SundownPresenter;
import com.ixtatia.mm.android.sundown.presenter.SundownPresenter_MembersInjector;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeDataStore_MembersInjector;
import com.ixtatia.mm.android.user.UserRatingHelper;
import com.ixtatia.mm.android.user.UserRatingHelper_MembersInjector;
import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.user.model.BaseErrorResponse;
import com.ixtatia.mm.android.user.model.BaseErrorResponse_MembersInjector;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ActivitiesTracker_MembersInjector;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.AppStoreHelper;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler_MembersInjector;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.CertificatePinningService;
import com.ixtatia.mm.android.util.ConnectivityChangeReceiver;
import com.ixtatia.mm.android.util.ConnectivityChangeReceiver_MembersInjector;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.CurrentTimeProvider;
import com.ixtatia.mm.android.util.DPtoPXConverter;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.DeviceHelper_MembersInjector;
import com.ixtatia.mm.android.util.FileUtils;
import com.ixtatia.mm.android.util.GarageManager;
import com.ixtatia.mm.android.util.GarageManager_MembersInjector;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.ImageUtils;
import com.ixtatia.mm.android.util.ImageUtils_MembersInjector;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.LinkoutUrlProvider_MembersInjector;
import com.ixtatia.mm.android.util.ListHeightExpander;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.NetworkUtils;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.RandomProvider;
import com.ixtatia.mm.android.util.ResourceHelper;
import com.ixtatia.mm.android.util.RotateAnimationProvider;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.ServiceDialogFactory_MembersInjector;
import com.ixtatia.mm.android.util.TermsOfUseUtil;
import com.ixtatia.mm.android.util.TermsOfUseUtil_MembersInjector;
import com.ixtatia.mm.android.util.UiResizingHelper;
import com.ixtatia.mm.android.util.UrlUtils;
import com.ixtatia.mm.android.util.VehicleCommandStorageHelper;
import com.ixtatia.mm.android.util.VehicleCommandStorageHelper_MembersInjector;
import com.ixtatia.mm.android.util.ViewHelpers;
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;
import com.ixtatia.mm.android.vehicle.CompositeVehicleMapper_Factory;
import com.ixtatia.mm.android.vehicle.VHSErrorResponseParser;
import com.ixtatia.mm.android.vehicle.VHSErrorResponseParser_MembersInjector;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.AuxHeatActivity;
import com.ixtatia.mm.android.vha.AuxHeatActivity_MembersInjector;
import com.ixtatia.mm.android.vha.CircularRevealAnimator;
import com.ixtatia.mm.android.vha.DepartureTimesActivity;
import com.ixtatia.mm.android.vha.DepartureTimesActivity_MembersInjector;
import com.ixtatia.mm.android.vha.DoorStatusActivity;
import com.ixtatia.mm.android.vha.DoorStatusActivity_MembersInjector;
import com.ixtatia.mm.android.vha.PreconditionActivity;
import com.ixtatia.mm.android.vha.PreconditionActivity_MembersInjector;
import com.ixtatia.mm.android.vha.data.VehicleCommandService_Factory;
import com.ixtatia.mm.android.util.ImageLoader_Factory;
import com.ixtatia.mm.android.vha.EnterPinActivity;
import com.ixtatia.mm.android.vha.EnterPinActivity_MembersInjector;
import com.ixtatia.mm.android.vha.PreconditionV2Activity;
import com.ixtatia.mm.android.vha.PreconditionV2Activity_MembersInjector;
import com.ixtatia.mm.android.vha.PreconditionV3Activity;
import com.ixtatia.mm.android.vha.PreconditionV3Activity_MembersInjector;
import com.ixtatia.mm.android.vha.RemoteCommandActivity;
import com.ixtatia.mm.android.vha.RemoteCommandActivity_MembersInjector;
import com.ixtatia.mm.android.vha.RemoteCommandRevealAnimationActivity;
import com.ixtatia.mm.android.vha.RemoteCommandRevealAnimationActivity_MembersInjector;
import com.ixtatia.mm.android.vha.RemoteCommandSentActivity;
import com.ixtatia.mm.android.vha.RemoteCommandSentActivity_MembersInjector;
import com.ixtatia.mm.android.vha.RemoteEngineActivity;
import com.ixtatia.mm.android.vha.RemoteEngineActivity_MembersInjector;
import com.ixtatia.mm.android.vha.RemoteEngineV2Activity;
import com.ixtatia.mm.android.vha.RemoteEngineV2Activity_MembersInjector;
import com.ixtatia.mm.android.vha.VerifyPinActivity;
import com.ixtatia.mm.android.vha.VerifyPinActivity_MembersInjector;
import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService;
import com.ixtatia.mm.android.vha.controller.AuxHeatPresenter;
import com.ixtatia.mm.android.vha.controller.AuxHeatPresenter_MembersInjector;
import com.ixtatia.mm.android.vha.controller.CarAlarmSensorsPresenter;
import com.ixtatia.mm.android.vha.controller.CarAlarmSensorsPresenter_MembersInjector;
import com.ixtatia.mm.android.vha.controller.DepartureTimesPresenter;
import com.ixtatia.mm.android.vha.controller.DepartureTimesPresenter_MembersInjector;
import com.ixtatia.mm.android.vha.controller.PinPresenter;
import com.ixtatia.mm.android.vha.controller.PinPresenter_MembersInjector;
import com.ixtatia.mm.android.vha.controller.PreconditionPresenter;
import com.ixtatia.mm.android.vha.controller.PreconditionPresenterV3;
import com.ixtatia.mm.android.vha.controller.PreconditionPresenterV3_MembersInjector;
import com.ixtatia.mm.android.vha.controller.PreconditionPresenter_MembersInjector;
import com.ixtatia.mm.android.vha.controller.RemoteCommandPresenter;
import com.ixtatia.mm.android.vha.controller.RemoteCommandPresenter_MembersInjector;
import com.ixtatia.mm.android.vha.controller.RemoteEnginePresenter;
import com.ixtatia.mm.android.vha.controller.RemoteEnginePresenter_MembersInjector;
import com.ixtatia.mm.android.vha.controller.StarterBatteryPresenter;
import com.ixtatia.mm.android.vha.controller.StarterBatteryPresenter_MembersInjector;
import com.ixtatia.mm.android.vha.controller.TirePressurePresenter;
import com.ixtatia.mm.android.vha.controller.TirePressurePresenter_MembersInjector;
import com.ixtatia.mm.android.vha.controller.VHABasePresenter;
import com.ixtatia.mm.android.vha.controller.VHABasePresenter_MembersInjector;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.departuretime.presenter.DepartureTimeSettingsPresenter;
import com.ixtatia.mm.android.vha.departuretime.presenter.DepartureTimeSettingsPresenter_MembersInjector;
import com.ixtatia.mm.android.vha.departuretime.presenter.WeeklyDepartureTimeSettingsPresenter;
import com.ixtatia.mm.android.vha.departuretime.presenter.WeeklyDepartureTimeSettingsPresenter_MembersInjector;
import com.ixtatia.mm.android.vha.departuretime.view.AddDepartureTimeWeeklyProfileActivity;
import com.ixtatia.mm.android.vha.departuretime.view.AddDepartureTimeWeeklyProfileActivity_MembersInjector;
import com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeSettingsActivity;
import com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeSettingsActivity_MembersInjector;
import com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeWeeklySettingsActivity;
import com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeWeeklySettingsActivity_MembersInjector;
import com.ixtatia.mm.android.vha.polling.AuxHeatCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.AuxHeatCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.AuxHeatConfigureCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.AuxHeatConfigureCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.CarAlarmCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.CarAlarmCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.CarAlarmInteriorSensorCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.CarAlarmInteriorSensorCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.CarAlarmTowAwaySensorCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.CarAlarmTowAwaySensorCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.DoorStatusCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DoorStatusCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.InstantChargeCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.InstantChargeCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.MaxBatteryCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.MaxBatteryCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.PrecondAtDepartureCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.PrecondAtDepartureCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.PreconditionCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.PreconditionCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.RemoteEngineCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.RemoteEngineCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.vha.polling.TemperatureCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.TemperatureCommandStatePoller_MembersInjector;
import com.ixtatia.mm.android.view.LoadingSpinner;
import com.ixtatia.mm.android.view.LoadingSpinner_MembersInjector;
import com.ixtatia.mm.android.view.activities.MmErrorActivity;
import com.ixtatia.mm.android.view.activities.MmErrorActivity_MembersInjector;
import com.ixtatia.mm.android.view.activities.MmSecondaryLevelViewActivity;
import com.ixtatia.mm.android.view.activities.MmSecondaryLevelViewActivity_MembersInjector;
import com.ixtatia.mm.android.view.dialog.CarSharingDialog;
import com.ixtatia.mm.android.view.dialog.CarSharingDialog_MembersInjector;
import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledBanner;
import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledBanner_MembersInjector;
import com.ixtatia.mm.android.view.dialog.OscarBanner;
import com.ixtatia.mm.android.view.dialog.OscarBanner_MembersInjector;
import com.ixtatia.mm.android.view.dialog.RomInfoBannerView;
import com.ixtatia.mm.android.view.dialog.RomInfoBannerView_MembersInjector;
import com.ixtatia.mm.android.view.dialog.UsaLinkoutDialog;
import com.ixtatia.mm.android.view.dialog.UsaLinkoutDialog_MembersInjector;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.MmRootLeafPageFragmentPresenter;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.MmRootLeafPageFragmentPresenter_MembersInjector;
import com.ixtatia.mm.android.view.leafpagetemplate.view.MmRootLeafPageFragment;
import com.ixtatia.mm.android.view.leafpagetemplate.view.MmRootLeafPageFragment_MembersInjector;
import com.ixtatia.mm.android.warninglamp.WarninglampActivity;
import com.ixtatia.mm.android.warninglamp.WarninglampActivity_MembersInjector;
import com.ixtatia.mm.android.warninglamp.WarninglampDetailFragment;
import com.ixtatia.mm.android.warninglamp.WarninglampDetailFragment_MembersInjector;
import com.ixtatia.mm.android.warninglamp.WarninglampOverviewFragment;
import com.ixtatia.mm.android.warninglamp.WarninglampOverviewFragment_MembersInjector;
import com.ixtatia.mm.android.warninglamp.WarninglampRepository;
import com.ixtatia.mm.android.warninglamp.presenter.WarninglampPresenter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.scottyab.rootbeer.RootBeer;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.security.MessageDigest;
import java.util.Timer;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(comments = "https://google.github.io/dagger", value = "dagger.internal.codegen.ComponentProcessor")
public final class DaggerOscarComponent implements OscarComponent {
  private Provider<ClientCertSocketFactory> clientCertSocketFactory;

  private Provider<CurrentTimeProvider> currentTimeProvider;

  private Provider<MessageDigest> messageDigest;

  private Provider<RandomProvider> randomProvider;

  private Provider<AppPreferences> appPreferences;

  private Provider<ObjectMapper> objectMapper;

  private Provider<OAuthService> oAuthService;

  private Provider<OAuthRepository> oAuthRepository;

  private Provider<CertificatePinningService> certificatePinningService;

  private Provider<LanguageHelper> languageHelper;

  private Provider<UrlUtils> urlUtils;

  private Provider<OmnitureAnalytics> omnitureAnalytics;

  private Provider<RetrofitClientFactory> retrofitClientFactory;

  private Provider<VehicleServiceRepository> vehicleServiceRepository;

  private Provider<IVehicleCommandContract.ICommandManager> vehicleCommandManager;

  private Provider<UnitProvider> unitProvider;

  private Provider<LinkoutUrlProvider> linkoutUrlProvider;

  private Provider<MeasurementProvider> measurementProvider;

  private Provider<StatusListProducer> statusListProducer;

  private Provider<CompositeDataStore> compositeDataStore;

  private Provider<ApplicationLifecycleHandler> applicationLifecycleHandler;

  private Provider<OscarPushHandler> oscarPushHandler;

  private Provider<ActivitiesTracker> activitiesTracker;

  private Provider<MaintenanceRepository> maintenanceRepository;

  private Provider<ConnectivityChecker> connectivityChecker;

  private Provider<ViewHelpers> viewHelpers;

  private Provider<PermissionsHelper> permissionsHelper;

  private Provider<DeviceRepository> deviceRepository;

  private Provider<GatewayRepository> gatewayRepository;

  private Provider<PushRegistration> pushRegistration;

  private Provider<FeatureStatusRepository> featureStatusRepository;

  private Provider<InboxRepository> inboxRepository;

  private Provider<GuideVideoRepository> guideVideoRepository;

  private Provider<NewsFeedSettingsRepository> newsFeedSettingsRepository;

  private Provider<OrderManagementRepository> orderManagementRepository;

  private Provider<UserServiceRepository> userServiceRepository;

  private Provider<WarninglampRepository> warninglampRepository;

  private Provider<SettingsRepository> settingsRepository;

  private Provider<RepositoryManager> repositoryManager;

  private Provider<CurrentRoutingRequest> currentRoutingRequest;

  private Provider<SessionManager> sessionManager;

  private MembersInjector<AddVehicleActivity> addVehicleActivityInjector;

  private Provider<ServiceDialogFactory> serviceDialogFactory;

  private Provider<ImageService> imageService;

  private Provider<Handler> mainThreadHandler;

  private Provider<DPtoPXConverter> dpToPxConverter;

  private Provider<OscarToast> oscarToast;

  private Provider<NetworkFailureToastHandler> networkFailureToastHandler;

  private MembersInjector<WarninglampOverviewFragment> warninglampOverviewFragmentInjector;

  private MembersInjector<WarninglampDetailFragment> warninglampDetailFragmentInjector;

  private Provider<UiOscarErrorActionBuilder> uiOscarErrorActionBuilder;

  private MembersInjector<AssistanceFragment> assistanceFragmentInjector;

  private MembersInjector<AssistancePresenter> assistancePresenterInjector;

  private Provider<BuildConfiguration> buildConfiguration;

  private Provider<UrlStorageHelper> urlStorageHelper;

  private Provider<SasRepository> sasRepository;

  private Provider<UnitListProvider> unitListProvider;

  private Provider<SundownRepository> sundownRepository;

  private MembersInjector<ApplicationLifecycleHandler> applicationLifecycleHandlerInjector;

  private Provider<CircularRevealAnimator> circularRevealAnimator;

  private Provider<RotateAnimationProvider> rotateAnimationProvider;

  private MembersInjector<RemoteCommandActivity> remoteCommandActivityInjector;

  private MembersInjector<RemoteCommandRevealAnimationActivity> remoteCommandRevealAnimationActivityInjector;

  private Provider<OscarWebviewCertificatePinner> oscarWebviewCertificatePinner;

  private Provider<WebViewStackPinningSteward> webViewStackPinningSteward;

  private MembersInjector<SSOWebViewClient> ssoWebViewClientInjector;

  private MembersInjector<CompositeDataStore> compositeDataStoreInjector;

  private MembersInjector<AuxHeatActivity> auxHeatActivityInjector;

  private Provider<AlertDialogUtil> alertDialogUtil;

  private MembersInjector<CoachingActivity> coachingActivityInjector;

  private MembersInjector<CarSettingsActivity> carSettingsActivityInjector;

  private MembersInjector<NotificationSettingsActivity> notificationSettingsActivityInjector;

  private MembersInjector<PredictiveEQSettingsActivity> predictiveEQSettingsActivityInjector;

  private MembersInjector<HolidayModePresenter> holidayModePresenterInjector;

  private MembersInjector<HolidayModeActivity> holidayModeActivityInjector;

  private MembersInjector<OMSErrorResponse> omsErrorResponseInjector;

  private MembersInjector<BaseErrorResponse> baseErrorResponseInjector;

  private MembersInjector<EnterPinActivity> enterPinActivityInjector;

  private Provider<SecureVehicleCommandService> secureVehicleCommandService;

  private MembersInjector<PinPresenter> pinPresenterInjector;

  private MembersInjector<GuideVideoErrorResponse> guideVideoErrorResponseInjector;

  private MembersInjector<ServiceDialogFactory> serviceDialogFactoryInjector;

  private MembersInjector<LinkoutUrlProvider> linkoutUrlProviderInjector;

  private MembersInjector<ActivitiesTracker> activitiesTrackerInjector;

  private MembersInjector<WarningMessageDialog> warningMessageDialogInjector;

  private MembersInjector<UrlStorageHelper> urlStorageHelperInjector;

  private Provider<EasterEggHelper> easterEggHelper;

  private MembersInjector<DashboardFragmentState2> dashboardFragmentState2Injector;

  private Provider<NewsFeedRepository> newsFeedRepository;

  private MembersInjector<State2Presenter> state2PresenterInjector;

  private MembersInjector<DashboardFragmentState3> dashboardFragmentState3Injector;

  private MembersInjector<State3Presenter> state3PresenterInjector;

  private MembersInjector<DashboardFragmentState4> dashboardFragmentState4Injector;

  private MembersInjector<DashboardFragmentState42> dashboardFragmentState42Injector;

  private MembersInjector<DashboardFragmentProductionTracker> dashboardFragmentProductionTrackerInjector;

  private MembersInjector<NewsFeedFragment> newsFeedFragmentInjector;

  private MembersInjector<NewsFeedPresenter> newsFeedPresenterInjector;

  private Provider<LocationManager> locationManager;

  private Provider<LocationService> locationService;

  private Provider<UserRatingHelper> userRatingHelper;

  private MembersInjector<DrawerActivity> drawerActivityInjector;

  private MembersInjector<DoorStatusActivity> doorStatusActivityInjector;

  private MembersInjector<PreconditionActivity> preconditionActivityInjector;

  private MembersInjector<LastTripActivity> lastTripActivityInjector;

  private Provider<DeviceHelper> deviceHelper;

  private Provider<ResourceHelper> resourceHelper;

  private Provider<OscarLegalFileProvider> oscarLegalFileProvider;

  private Provider<LegalConfiguration> legalConfiguration;

  private MembersInjector<LegalActivity> legalActivityInjector;

  private MembersInjector<LegalLeafActivity> legalLeafActivityInjector;

  private MembersInjector<OscarPushNotificationService> oscarPushNotificationServiceInjector;

  private MembersInjector<LoadingSpinner> loadingSpinnerInjector;

  private Provider<UiResizingHelper> uiResizingHelper;

  private MembersInjector<NewsArticleActivity> newsArticleActivityInjector;

  private MembersInjector<OscarApplication> oscarApplicationInjector;

  private MembersInjector<VerifyPinActivity> verifyPinActivityInjector;

  private Provider<PoiRepository> poiRepository;

  private MembersInjector<PushReceiverActivity> pushReceiverActivityInjector;

  private MembersInjector<RemoteCommandSentActivity> remoteCommandSentActivityInjector;

  private MembersInjector<ShareTutorialActivity> shareTutorialActivityInjector;

  private Provider<TermsOfUseUtil> termsOfUseUtil;

  private MembersInjector<UserAgreementActivity> userAgreementActivityInjector;

  private MembersInjector<ProductsFragment> productsFragmentInjector;

  private Provider<Timer> timer;

  private Provider<StaleDataMonitor> staleDataMonitor;

  private MembersInjector<TirePressureActivity> tirePressureActivityInjector;

  private Provider<UpdateDialog> updateDialog;

  private MembersInjector<UpdateApplicationActivity> updateApplicationActivityInjector;

  private MembersInjector<UpdateDialog> updateDialogInjector;

  private Provider<MapGeocoder> mapGeocoder;

  private Provider<OscarExecutorService> oscarExecutorService;

  private Provider<GeocoderService> geocoderService;

  private Provider<FoursquareRepository> foursquareRepository;

  private Provider<GeocoderServiceMap> geocoderServiceMap;

  private MembersInjector<ShareIntentHandler> shareIntentHandlerInjector;

  private MembersInjector<ProductionLeafActivity> productionLeafActivityInjector;

  private MembersInjector<ProfileActivity> profileActivityInjector;

  private Provider<EvEmspChargingRepository> evEmspChargingRepository;

  private MembersInjector<ChargingTransactionActivity> chargingTransactionActivityInjector;

  private MembersInjector<AddNewOrOrderedVehicleActivity> addNewOrOrderedVehicleActivityInjector;

  private MembersInjector<Car2goDetailPresenter> car2goDetailPresenterInjector;

  private MembersInjector<NewsSettingsActivity> newsSettingsActivityInjector;

  private MembersInjector<GuideVideoActivity> guideVideoActivityInjector;

  private MembersInjector<TirePressurePresenter> tirePressurePresenterInjector;

  private MembersInjector<BatteryChargingPresenter> batteryChargingPresenterInjector;

  private MembersInjector<BatteryChargingV3Presenter> batteryChargingV3PresenterInjector;

  private MembersInjector<FuelLevelPresenter> fuelLevelPresenterInjector;

  private MembersInjector<HydrogenLevelPresenter> hydrogenLevelPresenterInjector;

  private MembersInjector<ConnectionInfoActivity> connectionInfoActivityInjector;

  private MembersInjector<LegalBaseActivity> legalBaseActivityInjector;

  private MembersInjector<SSOWebViewActivity> ssoWebViewActivityInjector;

  private MembersInjector<AddOrderedVehicleActivity> addOrderedVehicleActivityInjector;

  private MembersInjector<EditCarLicensePlateActivity> editCarLicensePlateActivityInjector;

  private MembersInjector<WarninglampActivity> warninglampActivityInjector;

  private MembersInjector<FuelBatteryActivity> fuelBatteryActivityInjector;

  private MembersInjector<FuelFragment> fuelFragmentInjector;

  private MembersInjector<HydrogenFragment> hydrogenFragmentInjector;

  private MembersInjector<FeatureNotEnabledBanner> featureNotEnabledBannerInjector;

  private MembersInjector<SplashFragment> splashFragmentInjector;

  private Provider<RootBeer> rootBeer;

  private MembersInjector<AppStartPresenter> appStartPresenterInjector;

  private MembersInjector<AppStartActivity> appStartActivityInjector;

  private MembersInjector<RootDetectionFragment> rootDetectionFragmentInjector;

  private MembersInjector<ConfigurableWebviewActivity> configurableWebviewActivityInjector;

  private MembersInjector<AddNewVehicleViaQrActivity> addNewVehicleViaQrActivityInjector;

  private MembersInjector<AddNewVehicleViaQrPresenter> addNewVehicleViaQrPresenterInjector;

  private MembersInjector<OscarBanner> oscarBannerInjector;

  private MembersInjector<StarterBatteryActivity> starterBatteryActivityInjector;

  private MembersInjector<StarterBatteryPresenter> starterBatteryPresenterInjector;

  private MembersInjector<VHABasePresenter> vHABasePresenterInjector;

  private Provider<Send2CarHelper> send2CarHelper;

  private MembersInjector<BaseSettingsPresenter> baseSettingsPresenterInjector;

  private MembersInjector<DepartureTimesActivity> departureTimesActivityInjector;

  private MembersInjector<DepartureTimesPresenter> departureTimesPresenterInjector;

  private MembersInjector<AuxHeatCommandStatePoller> auxHeatCommandStatePollerInjector;

  private MembersInjector<RemoteEngineCommandStatePoller> remoteEngineCommandStatePollerInjector;

  private MembersInjector<AuxHeatConfigureCommandStatePoller> auxHeatConfigureCommandStatePollerInjector;

  private MembersInjector<DoorStatusCommandStatePoller> doorStatusCommandStatePollerInjector;

  private MembersInjector<PreconditionCommandStatePoller> preconditionCommandStatePollerInjector;

  private MembersInjector<TemperatureCommandStatePoller> temperatureCommandStatePollerInjector;

  private MembersInjector<MaxBatteryCommandStatePoller> maxBatteryCommandStatePollerInjector;

  private MembersInjector<DepartureTimeOnceCommandStatePoller> departureTimeOnceCommandStatePollerInjector;

  private MembersInjector<DepartureTimeWeeklyCommandStatePoller> departureTimeWeeklyCommandStatePollerInjector;

  private MembersInjector<QrErrorResponseParser> qrErrorResponseParserInjector;

  private MembersInjector<OverlayActivity> overlayActivityInjector;

  private MembersInjector<VHSErrorResponseParser> vHSErrorResponseParserInjector;

  private MembersInjector<OAuthService> oAuthServiceInjector;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private MembersInjector<LoginWebViewClient> loginWebViewClientInjector;

  private Provider<BffRepository> bffRepository;

  private Provider<LocationMapViewModel> locationMapViewModel;

  private MembersInjector<ProfilePresenter> profilePresenterInjector;

  private MembersInjector<AddOrderedVehiclePresenter> addOrderedVehiclePresenterInjector;

  private MembersInjector<CarSettingsPresenter> carSettingsPresenterInjector;

  private MembersInjector<AddNewOrOrderedVehiclePresenter> addNewOrOrderedVehiclePresenterInjector;

  private MembersInjector<CountrySelectionInfoActivity> countrySelectionInfoActivityInjector;

  private MembersInjector<CountrySelectionActivity> countrySelectionActivityInjector;

  private MembersInjector<CountrySelectionFragment> countrySelectionFragmentInjector;

  private MembersInjector<LanguageSelectionFragment> languageSelectionFragmentInjector;

  private MembersInjector<BaseAddVehicleActivity> baseAddVehicleActivityInjector;

  private Provider<GarageManager> garageManager;

  private MembersInjector<DashboardFragmentState4Presenter> dashboardFragmentState4PresenterInjector;

  private Provider<NotificationSender> notificationSender;

  private Provider<MapsInstallationChecker> mapsInstallationChecker;

  private MembersInjector<OscarPushHandler> oscarPushHandlerInjector;

  private Provider<AppStoreHelper> appStoreHelper;

  private MembersInjector<DeviceHelper> deviceHelperInjector;

  private MembersInjector<AuxHeatPresenter> auxHeatPresenterInjector;

  private MembersInjector<RemoteCommandPresenter> remoteCommandPresenterInjector;

  private MembersInjector<NewsArticlePresenter> newsArticlePresenterInjector;

  private MembersInjector<EditCarLicensePlatePresenter> editCarLicensePlatePresenterInjector;

  private MembersInjector<UiErrorHandler> uiErrorHandlerInjector;

  private MembersInjector<CoachingPresenter> coachingPresenterInjector;

  private MembersInjector<ProductsFragmentPresenter> productsFragmentPresenterInjector;

  private MembersInjector<ParkingSend2Car> parkingSend2CarInjector;

  private MembersInjector<CarAlarmActivity> carAlarmActivityInjector;

  private MembersInjector<CarAlarmStatusFragment> carAlarmStatusFragmentInjector;

  private MembersInjector<LastCarAlarmFragment> lastCarAlarmFragmentInjector;

  private MembersInjector<CarAlarmPresenter> carAlarmPresenterInjector;

  private MembersInjector<DrawerPresenter> drawerPresenterInjector;

  private MembersInjector<CarAlarmStatusPresenter> carAlarmStatusPresenterInjector;

  private MembersInjector<CarAlarmCommandStatePoller> carAlarmCommandStatePollerInjector;

  private MembersInjector<CarAlarmInteriorSensorCommandStatePoller> carAlarmInteriorSensorCommandStatePollerInjector;

  private MembersInjector<CarAlarmTowAwaySensorCommandStatePoller> carAlarmTowAwaySensorCommandStatePollerInjector;

  private MembersInjector<RemoteEnginePresenter> remoteEnginePresenterInjector;

  private MembersInjector<RemoteEngineActivity> remoteEngineActivityInjector;

  private MembersInjector<RemoteEngineV2Activity> remoteEngineV2ActivityInjector;

  private MembersInjector<Car2goDetailsView> car2goDetailsViewInjector;

  private MembersInjector<UsaLinkoutDialog> usaLinkoutDialogInjector;

  private MembersInjector<MmErrorActivity> mmErrorActivityInjector;

  private MembersInjector<State3VehicleDetailDataActivity> state3VehicleDetailDataActivityInjector;

  private MembersInjector<StatusListActivity> statusListActivityInjector;

  private MembersInjector<MmSecondaryLevelViewActivity> mmSecondaryLevelViewActivityInjector;

  private MembersInjector<ConfigurableLoggingPresenter> configurableLoggingPresenterInjector;

  private MembersInjector<ConfigurableLoggingActivity> configurableLoggingActivityInjector;

  private MembersInjector<CarAlarmSensorsActivity> carAlarmSensorsActivityInjector;

  private MembersInjector<CarAlarmSensorsPresenter> carAlarmSensorsPresenterInjector;

  private MembersInjector<LoginPresenter> loginPresenterInjector;

  private Provider<ParkingSend2Car> parkingSend2CarProvider;

  private MembersInjector<ParkingRealtimeDetailsView> parkingRealtimeDetailsViewInjector;

  private MembersInjector<ParkingOnstreetDetailsView> parkingOnstreetDetailsViewInjector;

  private MembersInjector<ParkingOffstreetDetailsView> parkingOffstreetDetailsViewInjector;

  private MembersInjector<OscarLegalFileProvider> oscarLegalFileProviderInjector;

  private MembersInjector<MmRootLeafPageFragmentPresenter> mmRootLeafPageFragmentPresenterInjector;

  private MembersInjector<SunroofContentView> sunroofContentViewInjector;

  private MembersInjector<PinCoachingActivity> pinCoachingActivityInjector;

  private MembersInjector<PinBruteForceActivity> pinBruteForceActivityInjector;

  private MembersInjector<LastTripPresenter> lastTripPresenterInjector;

  private MembersInjector<BaseWarningLampLeafPagePresenter> baseWarningLampLeafPagePresenterInjector;

  private MembersInjector<MmRootLeafPageFragment> mmRootLeafPageFragmentInjector;

  private MembersInjector<VehicleListViewAdapter> vehicleListViewAdapterInjector;

  private MembersInjector<StatusListPresenter> statusListPresenterInjector;

  private MembersInjector<StatusListScrollAdapter> statusListScrollAdapterInjector;

  private MembersInjector<DrawerMenu> drawerMenuInjector;

  private MembersInjector<WindowContentView> windowContentViewInjector;

  private MembersInjector<DashboardVehicleImageArea> dashboardVehicleImageAreaInjector;

  private MembersInjector<ConnectivityChangeReceiver> connectivityChangeReceiverInjector;

  private MembersInjector<ChargingFragmentV2> chargingFragmentV2Injector;

  private MembersInjector<ChargingFragmentV3> chargingFragmentV3Injector;

  private MembersInjector<DashboardConnectLinkoutArea> dashboardConnectLinkoutAreaInjector;

  private MembersInjector<PreconditionV2Activity> preconditionV2ActivityInjector;

  private MembersInjector<PreconditionV3Activity> preconditionV3ActivityInjector;

  private MembersInjector<PreconditionPresenter> preconditionPresenterInjector;

  private MembersInjector<PreconditionPresenterV3> preconditionPresenterV3Injector;

  private MembersInjector<DashboardLegacyLinkoutArea> dashboardLegacyLinkoutAreaInjector;

  private MembersInjector<DashboardPresenter> dashboardPresenterInjector;

  private MembersInjector<UnitSettingsActivity> unitSettingsActivityInjector;

  private MembersInjector<UnitSettingsPresenter> unitSettingsPresenterInjector;

  private MembersInjector<CarSharingDialog> carSharingDialogInjector;

  private MembersInjector<UserRatingHelper> userRatingHelperInjector;

  private MembersInjector<SSOWebViewCommandPresenter> sSOWebViewCommandPresenterInjector;

  private MembersInjector<FuelBatteryCustomAdapter> fuelBatteryCustomAdapterInjector;

  private MembersInjector<VehicleCommandStorageHelper> vehicleCommandStorageHelperInjector;

  private MembersInjector<GarageManager> garageManagerInjector;

  private MembersInjector<DashboardFragmentProductionPresenter> dashboardFragmentProductionPresenterInjector;

  private MembersInjector<PrecondAtDepartureCommandStatePoller> precondAtDepartureCommandStatePollerInjector;

  private MembersInjector<InstantChargeCommandStatePoller> instantChargeCommandStatePollerInjector;

  private MembersInjector<VehiclePickerAdapter> vehiclePickerAdapterInjector;

  private MembersInjector<DepartureTimeSettingsPresenter> departureTimeSettingsPresenterInjector;

  private MembersInjector<WeeklyDepartureTimeSettingsPresenter> weeklyDepartureTimeSettingsPresenterInjector;

  private MembersInjector<DepartureTimeSettingsActivity> departureTimeSettingsActivityInjector;

  private MembersInjector<DepartureTimeWeeklySettingsActivity> departureTimeWeeklySettingsActivityInjector;

  private MembersInjector<AddDepartureTimeWeeklyProfileActivity> addDepartureTimeWeeklyProfileActivityInjector;

  private MembersInjector<TermsOfUseUtil> termsOfUseUtilInjector;

  private MembersInjector<RomInfoBannerView> romInfoBannerViewInjector;

  private MembersInjector<SundownPhaseNullActivity> sundownPhaseNullActivityInjector;

  private MembersInjector<SundownPresenter> sundownPresenterInjector;

  private MembersInjector<SundownPhaseOneActivity> sundownPhaseOneActivityInjector;

  private MembersInjector<SundownPhaseTwoActivity> sundownPhaseTwoActivityInjector;

  private Provider<FileUtils> fileUtils;

  private Provider<NetworkUtils> networkUtils;

  private MembersInjector<ImageUtils> imageUtilsInjector;

  private MembersInjector<BlobJavaScriptInterface> blobJavaScriptInterfaceInjector;

  private Provider<MoveCamera> moveCamera;

  private Provider<BitmapDescriptorFactoryWrapper> bitmapDescriptorFactoryWrapper;

  private Provider<AddressSelectionController> addressSelectionController;

  private Provider<RecentlySentAddresses> recentlySentAddresses;

  private Provider<ListHeightExpander> listHeightExpander;

  private Provider<ShareIntentHandler> shareIntentHandler;

  private Provider<MapApiService> mapApiService;

  private DaggerOscarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.clientCertSocketFactory =
        OscarModule_ClientCertSocketFactoryFactory.create(builder.oscarModule);
    this.currentTimeProvider =
        DoubleCheck.provider(OscarModule_CurrentTimeProviderFactory.create(builder.oscarModule));
    this.messageDigest =
        OscarModule_MessageDigestFactory.create(builder.oscarModule);
    this.randomProvider =
        OscarModule_RandomProviderFactory.create(builder.oscarModule);
    this.appPreferences =
        DoubleCheck.provider(
            OscarModule_AppPreferencesFactory.create(
                builder.oscarModule,
                currentTimeProvider,
                messageDigest,
                randomProvider));
    this.objectMapper =
        DoubleCheck.provider(OscarModule_ObjectMapperFactory.create(builder.oscarModule));
    this.oAuthService =
        DoubleCheck.provider(OscarModule_OAuthServiceFactory.create(builder.oscarModule));
    this.oAuthRepository =
        DoubleCheck.provider(
            RepositoryModule_OAuthRepositoryFactory.create(builder.repositoryModule, objectMapper));
    this.certificatePinningService =
        DoubleCheck.provider(OscarModule_CertificatePinningServiceFactory.create(builder.oscarModule));
    this.languageHelper =
        DoubleCheck.provider(OscarModule_LanguageHelperFactory.create(builder.oscarModule, appPreferences));
    this.urlUtils =
        DoubleCheck.provider(OscarModule_UrlUtilsFactory.create(builder.oscarModule));
    this.omnitureAnalytics =
        DoubleCheck.provider(OscarModule_AnalyticsFactory.create(builder.oscarModule, appPreferences));
    this.retrofitClientFactory =
        DoubleCheck.provider(
            RepositoryModule_RetrofitClientFactoryFactory.create(
                builder.repositoryModule,
                clientCertSocketFactory,
                appPreferences,
                objectMapper,
                oAuthService,
                oAuthRepository,
                certificatePinningService,
                languageHelper,
                urlUtils,
                omnitureAnalytics));
    this.vehicleServiceRepository =
        DoubleCheck.provider(
            RepositoryModule_VehicleServiceRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory, appPreferences));
    this.vehicleCommandManager =
        DoubleCheck.provider(
            RepositoryModule_VhaCommandManagerFactory.create(
                builder.repositoryModule,
                vehicleServiceRepository,
                omnitureAnalytics,
                appPreferences));
    this.unitProvider =
        DoubleCheck.provider(OscarModule_UnitProviderFactory.create(builder.oscarModule, appPreferences));
    this.linkoutUrlProvider =
        DoubleCheck.provider(OscarModule_LinkoutUrlProviderFactory.create(builder.oscarModule));
    this.measurementProvider =
        OscarModule_MeasurementProviderFactory.create(builder.oscarModule);
    this.statusListProducer =
        DoubleCheck.provider(
            OscarModule_StatusListProducerFactory.create(
                builder.oscarModule,
                vehicleCommandManager,
                unitProvider,
                linkoutUrlProvider,
                measurementProvider));
    this.compositeDataStore =
        DoubleCheck.provider(RepositoryModule_CompositeDataStoreFactory.create(builder.repositoryModule));
    this.applicationLifecycleHandler =
        DoubleCheck.provider(
            OscarModule_OnApplicationResumeHandlerFactory.create(builder.oscarModule));
    this.oscarPushHandler =
        DoubleCheck.provider(OscarModule_OscarPushHandlerFactory.create(builder.oscarModule));
    this.activitiesTracker =
        DoubleCheck.provider(OscarModule_ActivitiesTrackerFactory.create(builder.oscarModule));
    this.maintenanceRepository =
        DoubleCheck.provider(
            RepositoryModule_MaintenanceRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory));
    this.connectivityChecker =
        DoubleCheck.provider(
            RepositoryModule_ConnectivityCheckerFactory.create(
                builder.repositoryModule, maintenanceRepository));
    this.viewHelpers =
        DoubleCheck.provider(OscarModule_ViewHelpersFactory.create(builder.oscarModule));
    this.permissionsHelper =
        DoubleCheck.provider(OscarModule_PermissionsHelperFactory.create(builder.oscarModule));
    this.deviceRepository =
        DoubleCheck.provider(
            RepositoryModule_DeviceRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory, oAuthService, appPreferences));
    this.gatewayRepository =
        DoubleCheck.provider(
            RepositoryModule_GatewayRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory, appPreferences));
    this.pushRegistration =
        DoubleCheck.provider(
            RepositoryModule_PushRegistrationFactory.create(
                builder.repositoryModule,
                appPreferences,
                deviceRepository,
                gatewayRepository));
    this.featureStatusRepository =
        DoubleCheck.provider(
            RepositoryModule_FeatureStatusRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory));
    this.inboxRepository =
        DoubleCheck.provider(
            RepositoryModule_InboxRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory));
    this.guideVideoRepository =
        RepositoryModule_GuideVideoRepositoryFactory.create(builder.repositoryModule, retrofitClientFactory);
    this.newsFeedSettingsRepository =
        DoubleCheck.provider(
            RepositoryModule_NewsFeedSettingsRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory, languageHelper));
    this.orderManagementRepository =
        DoubleCheck.provider(
            RepositoryModule_OrderManagementRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory, gatewayRepository));
    this.userServiceRepository =
        DoubleCheck.provider(
            RepositoryModule_UserServiceRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory, appPreferences));
    this.warninglampRepository =
        DoubleCheck.provider(
            RepositoryModule_WarninglampRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory));
    this.settingsRepository =
        DoubleCheck.provider(
            RepositoryModule_SettingsRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory, appPreferences));
    this.repositoryManager =
        RepositoryModule_RepositoryManagerFactory.create(
            builder.repositoryModule,
            guideVideoRepository,
            newsFeedSettingsRepository,
            orderManagementRepository,
            userServiceRepository,
            warninglampRepository,
            settingsRepository,
            featureStatusRepository);
    this.currentRoutingRequest =
        DoubleCheck.provider(OscarModule_CurrentRoutingRequestFactory.create(builder.oscarModule));
    this.sessionManager =
        DoubleCheck.provider(
            RepositoryModule_SessionManagerFactory.create(
                builder.repositoryModule,
                compositeDataStore,
                appPreferences,
                repositoryManager,
                currentRoutingRequest,
                oAuthService));
    this.addVehicleActivityInjector =
        AddVehicleActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            sessionManager,
            retrofitClientFactory);
    this.serviceDialogFactory =
        DoubleCheck.provider(
            OscarModule_ServiceActivationDialogFactoryFactory.create(builder.oscarModule));
    this.imageService =
        DoubleCheck.provider(
            OscarModule_ImageServiceFactory.create(
                builder.oscarModule, retrofitClientFactory, appPreferences));
    this.mainThreadHandler =
        OscarModule_MainThreadHandlerFactory.create(builder.oscarModule);
    this.dpToPxConverter =
        OscarModule_DPtoPXConverterFactory.create(builder.oscarModule);
    this.oscarToast =
        OscarModule_OscarToastFactory.create(builder.oscarModule, mainThreadHandler, dpToPxConverter);
    this.networkFailureToastHandler =
        DoubleCheck.provider(
            OscarModule_NetworkFailureToastHandlerFactory.create(builder.oscarModule, oscarToast));
    this.warninglampOverviewFragmentInjector =
        WarninglampOverviewFragment_MembersInjector.create(
            omnitureAnalytics,
            serviceDialogFactory,
            activitiesTracker,
            imageService,
            appPreferences,
            networkFailureToastHandler);
    this.warninglampDetailFragmentInjector =
        WarninglampDetailFragment_MembersInjector.create(
            omnitureAnalytics,
            serviceDialogFactory,
            activitiesTracker,
            imageService,
            appPreferences);
    this.uiOscarErrorActionBuilder =
        DoubleCheck.provider(
            OscarModule_OscarErrorActionBuilderFactory.create(builder.oscarModule));
    this.assistanceFragmentInjector =
        AssistanceFragment_MembersInjector.create(
            omnitureAnalytics,
            serviceDialogFactory,
            activitiesTracker,
            uiOscarErrorActionBuilder,
            oscarToast);
    this.assistancePresenterInjector =
        AssistancePresenter_MembersInjector.create(
            appPreferences,
            linkoutUrlProvider,
            retrofitClientFactory,
            guideVideoRepository,
            warninglampRepository,
            gatewayRepository);
    this.buildConfiguration =
        DoubleCheck.provider(OscarModule_BuildConfigurationFactory.create(builder.oscarModule));
    this.urlStorageHelper =
        OscarModule_UrlStorageHelperFactory.create(builder.oscarModule);
    this.sasRepository =
        DoubleCheck.provider(
            RepositoryModule_SasRepositoryFactory.create(builder.repositoryModule, retrofitClientFactory));
    this.unitListProvider =
        DoubleCheck.provider(OscarModule_UnitListProviderFactory.create(builder.oscarModule, appPreferences));
    this.sundownRepository =
        DoubleCheck.provider(
            RepositoryModule_SundownRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory));
    this.applicationLifecycleHandlerInjector =
        ApplicationLifecycleHandler_MembersInjector.create(
            buildConfiguration,
            vehicleServiceRepository,
            appPreferences,
            retrofitClientFactory,
            urlStorageHelper,
            omnitureAnalytics,
            orderManagementRepository,
            repositoryManager,
            inboxRepository,
            oAuthService,
            certificatePinningService,
            deviceRepository,
            pushRegistration,
            sasRepository,
            gatewayRepository,
            settingsRepository,
            unitListProvider,
            unitProvider,
            vehicleCommandManager,
            sundownRepository);
    this.circularRevealAnimator =
        OscarModule_CircularRevealAnimatorFactory.create(builder.oscarModule);
    this.rotateAnimationProvider =
        DoubleCheck.provider(OscarModule_RotateAnimationProviderFactory.create(builder.oscarModule));
    this.remoteCommandActivityInjector =
        RemoteCommandActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            circularRevealAnimator,
            networkFailureToastHandler,
            oscarToast,
            rotateAnimationProvider);
    this.remoteCommandRevealAnimationActivityInjector =
        RemoteCommandRevealAnimationActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            circularRevealAnimator,
            networkFailureToastHandler,
            oscarToast,
            rotateAnimationProvider);
    this.oscarWebviewCertificatePinner =
        DoubleCheck.provider(
            OscarModule_OscarCertificatePinnerFactory.create(
                builder.oscarModule, retrofitClientFactory, certificatePinningService));
    this.webViewStackPinningSteward =
        OscarModule_ProvideWebViewStackPinningStewardFactory.create(
            builder.oscarModule, oscarWebviewCertificatePinner);
    this.ssoWebViewClientInjector =
        SSOWebViewClient_MembersInjector.create(
            oscarWebviewCertificatePinner,
            oAuthService,
            oscarToast,
            webViewStackPinningSteward,
            uiOscarErrorActionBuilder);
    this.compositeDataStoreInjector =
        CompositeDataStore_MembersInjector.create(
            appPreferences,
            CompositeVehicleMapper_Factory.create(),
            gatewayRepository,
            vehicleServiceRepository,
            omnitureAnalytics,
            networkFailureToastHandler,
            vehicleCommandManager);
    this.auxHeatActivityInjector =
        AuxHeatActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            circularRevealAnimator,
            networkFailureToastHandler,
            oscarToast,
            rotateAnimationProvider,
            imageService);
    this.alertDialogUtil =
        DoubleCheck.provider(OscarModule_AlertDialogFactory.create(builder.oscarModule, mainThreadHandler));
    this.coachingActivityInjector =
        CoachingActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            urlUtils,
            alertDialogUtil);
    this.carSettingsActivityInjector =
        CarSettingsActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            imageService,
            serviceDialogFactory,
            linkoutUrlProvider,
            uiOscarErrorActionBuilder);
    this.notificationSettingsActivityInjector =
        NotificationSettingsActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            serviceDialogFactory,
            linkoutUrlProvider,
            uiOscarErrorActionBuilder);
    this.predictiveEQSettingsActivityInjector =
        PredictiveEQSettingsActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            uiOscarErrorActionBuilder);
    this.holidayModePresenterInjector =
        HolidayModePresenter_MembersInjector.create(settingsRepository, appPreferences);
    this.holidayModeActivityInjector =
        HolidayModeActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            networkFailureToastHandler,
            uiOscarErrorActionBuilder);
    this.omsErrorResponseInjector = OMSErrorResponse_MembersInjector.create(objectMapper);
    this.baseErrorResponseInjector = BaseErrorResponse_MembersInjector.create(objectMapper);
    this.enterPinActivityInjector =
        EnterPinActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            uiOscarErrorActionBuilder);
    this.secureVehicleCommandService =
        DoubleCheck.provider(
            OscarModule_ExecuteCommandDoorLockFactory.create(builder.oscarModule, vehicleCommandManager));
    this.pinPresenterInjector =
        PinPresenter_MembersInjector.create(userServiceRepository, secureVehicleCommandService);
    this.guideVideoErrorResponseInjector = GuideVideoErrorResponse_MembersInjector.create(objectMapper);
    this.serviceDialogFactoryInjector =
        ServiceDialogFactory_MembersInjector.create(
            linkoutUrlProvider, appPreferences, omnitureAnalytics, urlUtils, networkFailureToastHandler);
    this.linkoutUrlProviderInjector =
        LinkoutUrlProvider_MembersInjector.create(
            appPreferences, retrofitClientFactory, languageHelper, gatewayRepository, oAuthService);
    this.activitiesTrackerInjector = ActivitiesTracker_MembersInjector.create(applicationLifecycleHandler);
    this.warningMessageDialogInjector =
        WarningMessageDialog_MembersInjector.create(omnitureAnalytics, retrofitClientFactory, appPreferences);
    this.urlStorageHelperInjector = UrlStorageHelper_MembersInjector.create(appPreferences, urlUtils);
    this.easterEggHelper = OscarModule_EasterEggHelperFactory.create(builder.oscarModule);
    this.dashboardFragmentState2Injector =
        DashboardFragmentState2_MembersInjector.create(
            omnitureAnalytics, serviceDialogFactory, activitiesTracker, imageService, easterEggHelper);
    this.newsFeedRepository =
        DoubleCheck.provider(
            RepositoryModule_NewsRepositoryFactory.create(
                builder.repositoryModule,
                appPreferences,
                newsFeedSettingsRepository,
                gatewayRepository,
                retrofitClientFactory,
                languageHelper));
    this.state2PresenterInjector =
        State2PresenterInjectorFactory();
    this.dashboardFragmentState3Injector =
        DashboardFragmentState3_MembersInjector.create(
            omnitureAnalytics, serviceDialogFactory, activitiesTracker, appPreferences, easterEggHelper);
    this.state3PresenterInjector =
        State3Presenter_MembersInjector.create(networkFailureToastHandler, appPreferences, gatewayRepository);
    this.dashboardFragmentState4Injector =
        DashboardFragmentState4_MembersInjector.create(
            omnitureAnalytics,
            serviceDialogFactory,
            activitiesTracker,
            uiOscarErrorActionBuilder,
            appPreferences,
            statusListProducer,
            easterEggHelper);
    this.dashboardFragmentState42Injector =
        DashboardFragmentState42_MembersInjector.create(
            omnitureAnalytics, serviceDialogFactory, activitiesTracker, appPreferences, easterEggHelper);
    this.dashboardFragmentProductionTrackerInjector =
        DashboardFragmentProductionTracker_MembersInjector.create(
            omnitureAnalytics,
            serviceDialogFactory,
            activitiesTracker,
            imageService,
            appPreferences,
            oscarToast);
    this.newsFeedFragmentInjector =
        NewsFeedFragment_MembersInjector.create(
            omnitureAnalytics, serviceDialogFactory, activitiesTracker, imageService);
    this.newsFeedPresenterInjector =
        NewsFeedPresenter_MembersInjector.create(
            newsFeedRepository, newsFeedSettingsRepository, appPreferences);
    this.locationManager = OscarModule_LocationManagerFactory.create(builder.oscarModule);
    this.locationService = OscarModule_LocationServiceFactory.create(builder.oscarModule, locationManager);
    this.userRatingHelper =
        DoubleCheck.provider(OscarModule_UserRatingHelperFactory.create(builder.oscarModule));
  }

  private MembersInjector<State2Presenter> State2PresenterInjectorFactory() {
    return State2Presenter_MembersInjector.create(
        networkFailureToastHandler, newsFeedRepository, appPreferences, gatewayRepository);
  }

  private void initialize2(final Builder builder) {
    this.drawerActivityInjector =
        DrawerActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            locationService,
            oscarToast,
            userRatingHelper,
            easterEggHelper,
            uiOscarErrorActionBuilder,
            alertDialogUtil);
    this.doorStatusActivityInjector =
        DoorStatusActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            circularRevealAnimator,
            networkFailureToastHandler,
            oscarToast,
            rotateAnimationProvider,
            imageService,
            secureVehicleCommandService);
    this.preconditionActivityInjector =
        PreconditionActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            circularRevealAnimator,
            networkFailureToastHandler,
            oscarToast,
            rotateAnimationProvider,
            ImageLoader_Factory.create(imageService),
            VehicleCommandService_Factory.create(vehicleCommandManager));
    this.lastTripActivityInjector =
        LastTripActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            unitProvider,
            measurementProvider);
    this.deviceHelper = DoubleCheck.provider(OscarModule_DeviceHelperFactory.create(builder.oscarModule));
    this.resourceHelper =
        DoubleCheck.provider(
            OscarModule_ResourceHelperFactory.create(builder.oscarModule, languageHelper));
    this.oscarLegalFileProvider =
        DoubleCheck.provider(
            OscarModule_OscarLegalFileProviderFactory.create(builder.oscarModule));
    this.legalConfiguration =
        DoubleCheck.provider(OscarModule_LegalConfigurationFactory.create(builder.oscarModule));
    this.legalActivityInjector =
        LegalActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            deviceHelper,
            retrofitClientFactory,
            languageHelper,
            resourceHelper,
            oscarLegalFileProvider,
            legalConfiguration);
    this.legalLeafActivityInjector =
        LegalLeafActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            deviceHelper,
            retrofitClientFactory,
            languageHelper,
            resourceHelper,
            oscarLegalFileProvider);
    this.oscarPushNotificationServiceInjector =
        OscarPushNotificationService_MembersInjector.create(
            omnitureAnalytics, oscarPushHandler, pushRegistration);
    this.loadingSpinnerInjector =
        LoadingSpinner_MembersInjector.create(rotateAnimationProvider);
    this.uiResizingHelper =
        OscarModule_UiScreenSizeHelperFactory.create(builder.oscarModule);
    this.newsArticleActivityInjector =
        NewsArticleActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            imageService,
            uiResizingHelper,
            oscarToast);
    this.oscarApplicationInjector =
        OscarApplication_MembersInjector.create(buildConfiguration, appPreferences);
    this.verifyPinActivityInjector =
        VerifyPinActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.poiRepository =
        DoubleCheck.provider(
            RepositoryModule_PoiRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory, omnitureAnalytics, appPreferences));
    this.pushReceiverActivityInjector =
        PushReceiverActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            locationService,
            currentRoutingRequest,
            poiRepository);
    this.remoteCommandSentActivityInjector =
        RemoteCommandSentActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            settingsRepository);
    this.shareTutorialActivityInjector =
        ShareTutorialActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.termsOfUseUtil =
        OscarModule_TermsOfUseUtilFactory.create(builder.oscarModule, appPreferences);
    this.userAgreementActivityInjector =
        UserAgreementActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            termsOfUseUtil,
            languageHelper,
            buildConfiguration,
            certificatePinningService,
            retrofitClientFactory,
            maintenanceRepository,
            sundownRepository);
    this.productsFragmentInjector =
        ProductsFragment_MembersInjector.create(
            omnitureAnalytics, serviceDialogFactory, activitiesTracker, uiOscarErrorActionBuilder, appPreferences);
    this.timer =
        OscarModule_TimerFactory.create(builder.oscarModule);
    this.staleDataMonitor =
        DoubleCheck.provider(
            RepositoryModule_StaleDataMonitorFactory.create(
                builder.repositoryModule, compositeDataStore, timer, appPreferences));
    this.tirePressureActivityInjector =
        TirePressureActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            staleDataMonitor,
            measurementProvider);
    this.updateDialog =
        OscarModule_UpdateDialogFactory.create(builder.oscarModule, appPreferences);
    this.updateApplicationActivityInjector =
        UpdateApplicationActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            updateDialog);
    this.updateDialogInjector = UpdateDialog_MembersInjector.create(deviceHelper);
    this.mapGeocoder =
        OscarModule_MapGeocoderFactory.create(builder.oscarModule, appPreferences);
    this.oscarExecutorService =
        DoubleCheck.provider(OscarModule_ExecutorServiceFactory.create(builder.oscarModule));
    this.geocoderService =
        DoubleCheck.provider(
            OscarModule_GeocodeServiceFactory.create(
                builder.oscarModule, mapGeocoder, oscarExecutorService));
    this.foursquareRepository =
        DoubleCheck.provider(
            RepositoryModule_FoursquareRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory));
    this.geocoderServiceMap =
        DoubleCheck.provider(
            OscarModule_GeocoderServiceMapFactory.create(
                builder.oscarModule, mapGeocoder, oscarExecutorService));
    this.shareIntentHandlerInjector =
        ShareIntentHandler_MembersInjector.create(
            oscarToast,
            geocoderService,
            objectMapper,
            urlUtils,
            foursquareRepository,
            geocoderServiceMap);
    this.productionLeafActivityInjector =
        ProductionLeafActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            imageService,
            uiResizingHelper);
    this.profileActivityInjector =
        ProfileActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            easterEggHelper,
            sessionManager,
            uiOscarErrorActionBuilder,
            alertDialogUtil,
            urlUtils);
    this.evEmspChargingRepository =
        DoubleCheck.provider(
            RepositoryModule_EvEmspChargingRepositoryFactory.create(
                builder.repositoryModule, retrofitClientFactory));
    this.chargingTransactionActivityInjector =
        ChargingTransactionActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            evEmspChargingRepository);
    this.addNewOrOrderedVehicleActivityInjector =
        AddNewOrOrderedVehicleActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            uiOscarErrorActionBuilder,
            alertDialogUtil,
            urlUtils);
    this.car2goDetailPresenterInjector =
        Car2goDetailPresenter_MembersInjector.create(deviceHelper);
    this.newsSettingsActivityInjector =
        NewsSettingsActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            newsFeedRepository,
            newsFeedSettingsRepository,
            networkFailureToastHandler);
    this.guideVideoActivityInjector =
        GuideVideoActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            imageService,
            networkFailureToastHandler,
            uiResizingHelper,
            deviceHelper);
    this.tirePressurePresenterInjector =
        TirePressurePresenter_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            appPreferences,
            networkFailureToastHandler,
            unitProvider,
            imageService);
    this.batteryChargingPresenterInjector =
        BatteryChargingPresenter_MembersInjector.create(
            compositeDataStore,
            networkFailureToastHandler,
            unitProvider,
            staleDataMonitor,
            linkoutUrlProvider,
            gatewayRepository,
            appPreferences,
            retrofitClientFactory,
            measurementProvider,
            vehicleCommandManager);
    this.batteryChargingV3PresenterInjector =
        BatteryChargingV3Presenter_MembersInjector.create(
            compositeDataStore,
            networkFailureToastHandler,
            unitProvider,
            staleDataMonitor,
            linkoutUrlProvider,
            appPreferences,
            retrofitClientFactory,
            measurementProvider,
            vehicleCommandManager,
            gatewayRepository);
    this.fuelLevelPresenterInjector =
        FuelLevelPresenter_MembersInjector.create(
            compositeDataStore,
            networkFailureToastHandler,
            unitProvider,
            gatewayRepository,
            appPreferences,
            staleDataMonitor,
            measurementProvider);
    this.hydrogenLevelPresenterInjector =
        HydrogenLevelPresenter_MembersInjector.create(
            compositeDataStore,
            networkFailureToastHandler,
            unitProvider,
            gatewayRepository,
            appPreferences,
            staleDataMonitor,
            measurementProvider);
    this.connectionInfoActivityInjector =
        ConnectionInfoActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            urlUtils,
            linkoutUrlProvider);
    this.legalBaseActivityInjector =
        LegalBaseActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            deviceHelper,
            retrofitClientFactory,
            languageHelper,
            resourceHelper,
            oscarLegalFileProvider);
    this.ssoWebViewActivityInjector =
        SSOWebViewActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            resourceHelper,
            languageHelper,
            oscarToast,
            uiOscarErrorActionBuilder,
            alertDialogUtil);
    this.addOrderedVehicleActivityInjector =
        AddOrderedVehicleActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.editCarLicensePlateActivityInjector =
        EditCarLicensePlateActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.warninglampActivityInjector =
        WarninglampActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.fuelBatteryActivityInjector =
        FuelBatteryActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            networkFailureToastHandler,
            unitProvider);
    this.fuelFragmentInjector =
        FuelFragment_MembersInjector.create(omnitureAnalytics, serviceDialogFactory, activitiesTracker);
    this.hydrogenFragmentInjector =
        HydrogenFragment_MembersInjector.create(
            omnitureAnalytics, serviceDialogFactory, activitiesTracker, measurementProvider);
    this.featureNotEnabledBannerInjector =
        FeatureNotEnabledBanner_MembersInjector.create(
            linkoutUrlProvider, omnitureAnalytics, dpToPxConverter, urlUtils);
    this.splashFragmentInjector =
        SplashFragment_MembersInjector.create(omnitureAnalytics, mainThreadHandler);
    this.rootBeer = OscarModule_RootDetectionFactory.create(builder.oscarModule);
    this.appStartPresenterInjector =
        AppStartPresenter_MembersInjector.create(
            appPreferences,
            rootBeer,
            deviceHelper,
            oAuthService,
            retrofitClientFactory,
            certificatePinningService,
            termsOfUseUtil);
    this.appStartActivityInjector =
        AppStartActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            retrofitClientFactory,
            termsOfUseUtil,
            buildConfiguration);
    this.rootDetectionFragmentInjector =
        RootDetectionFragment_MembersInjector.create(omnitureAnalytics);
    this.configurableWebviewActivityInjector =
        ConfigurableWebviewActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.addNewVehicleViaQrActivityInjector =
        AddNewVehicleViaQrActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            oscarToast,
            uiOscarErrorActionBuilder);
    this.addNewVehicleViaQrPresenterInjector =
        AddNewVehicleViaQrPresenter_MembersInjector.create(
            userServiceRepository, vehicleServiceRepository, compositeDataStore);
    this.oscarBannerInjector = OscarBanner_MembersInjector.create(dpToPxConverter);
    this.starterBatteryActivityInjector =
        StarterBatteryActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.starterBatteryPresenterInjector =
        StarterBatteryPresenter_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            appPreferences,
            networkFailureToastHandler,
            staleDataMonitor);
    this.vHABasePresenterInjector =
        VHABasePresenter_MembersInjector.create(
            compositeDataStore, gatewayRepository, appPreferences, networkFailureToastHandler);
    this.send2CarHelper =
        OscarModule_Send2CarHelperFactory.create(builder.oscarModule);
    this.baseSettingsPresenterInjector =
        BaseSettingsPresenter_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            appPreferences,
            networkFailureToastHandler,
            staleDataMonitor,
            settingsRepository,
            linkoutUrlProvider,
            pushRegistration,
            send2CarHelper);
    this.departureTimesActivityInjector =
        DepartureTimesActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.departureTimesPresenterInjector =
        DepartureTimesPresenter_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            appPreferences,
            networkFailureToastHandler,
            vehicleCommandManager,
            omnitureAnalytics,
            staleDataMonitor);
    this.auxHeatCommandStatePollerInjector =
        AuxHeatCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.remoteEngineCommandStatePollerInjector =
        RemoteEngineCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.auxHeatConfigureCommandStatePollerInjector =
        AuxHeatConfigureCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.doorStatusCommandStatePollerInjector =
        DoorStatusCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.preconditionCommandStatePollerInjector =
        PreconditionCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.temperatureCommandStatePollerInjector =
        TemperatureCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.maxBatteryCommandStatePollerInjector =
        MaxBatteryCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.departureTimeOnceCommandStatePollerInjector =
        DepartureTimeOnceCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.departureTimeWeeklyCommandStatePollerInjector =
        DepartureTimeWeeklyCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.qrErrorResponseParserInjector =
        QrErrorResponseParser_MembersInjector.create(objectMapper);
    this.overlayActivityInjector =
        OverlayActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper);
    this.vHSErrorResponseParserInjector =
        VHSErrorResponseParser_MembersInjector.create(objectMapper);
    this.oAuthServiceInjector =
        OAuthService_MembersInjector.create(appPreferences, oAuthRepository);
    this.loginActivityInjector =
        LoginActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            uiOscarErrorActionBuilder,
            sessionManager);
    this.loginWebViewClientInjector =
        LoginWebViewClient_MembersInjector.create(
            oscarWebviewCertificatePinner, omnitureAnalytics);
    this.bffRepository =
        DoubleCheck.provider(
            RepositoryModule_BffRepositoryFactory.create(builder.repositoryModule, retrofitClientFactory));
    this.locationMapViewModel =
        DoubleCheck.provider(
            OscarModule_LocationMapViewModelFactory.create(builder.oscarModule));
    this.profilePresenterInjector =
        ProfilePresenter_MembersInjector.create(
            appPreferences,
            retrofitClientFactory,
            bffRepository,
            sessionManager,
            settingsRepository,
            pushRegistration,
            networkFailureToastHandler,
            locationMapViewModel,
            gatewayRepository);
    this.addOrderedVehiclePresenterInjector =
        AddOrderedVehiclePresenter_MembersInjector.create(
            orderManagementRepository,
            compositeDataStore,
            userServiceRepository,
            appPreferences,
            featureStatusRepository);
    this.carSettingsPresenterInjector =
        CarSettingsPresenter_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            appPreferences,
            networkFailureToastHandler,
            staleDataMonitor,
            settingsRepository,
            linkoutUrlProvider,
            pushRegistration,
            send2CarHelper);
    this.addNewOrOrderedVehiclePresenterInjector =
        AddNewOrOrderedVehiclePresenter_MembersInjector.create(
            gatewayRepository, linkoutUrlProvider);
    this.countrySelectionInfoActivityInjector =
        CountrySelectionInfoActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            oscarToast,
            maintenanceRepository);
    this.countrySelectionActivityInjector =
        CountrySelectionActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            oscarToast,
            languageHelper,
            maintenanceRepository);
    this.countrySelectionFragmentInjector =
        CountrySelectionFragment_MembersInjector.create(
            omnitureAnalytics, serviceDialogFactory, activitiesTracker, languageHelper);
    this.languageSelectionFragmentInjector =
        LanguageSelectionFragment_MembersInjector.create(
            omnitureAnalytics, serviceDialogFactory, activitiesTracker, languageHelper);
    this.baseAddVehicleActivityInjector =
        BaseAddVehicleActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.garageManager =
        DoubleCheck.provider(OscarModule_GarageManagerFactory.create(builder.oscarModule));
  }

  private void initialize3(final Builder builder) {
    this.dashboardFragmentState4PresenterInjector =
        DashboardFragmentState4Presenter_MembersInjector.create(
            orderManagementRepository,
            vehicleServiceRepository,
            compositeDataStore,
            retrofitClientFactory,
            featureStatusRepository,
            staleDataMonitor,
            linkoutUrlProvider,
            appPreferences,
            unitProvider,
            imageService,
            gatewayRepository,
            measurementProvider,
            garageManager,
            vehicleCommandManager);
    this.notificationSender =
        DoubleCheck.provider(OscarModule_NotificationServiceFactory.create(builder.oscarModule));
    this.mapsInstallationChecker =
        MapsInstallationChecker_Factory.create(MembersInjectors.<MapsInstallationChecker>noOp());
    this.oscarPushHandlerInjector =
        OscarPushHandler_MembersInjector.create(
            notificationSender,
            oscarToast,
            oAuthService,
            newsFeedRepository,
            appPreferences,
            applicationLifecycleHandler,
            linkoutUrlProvider,
            geocoderServiceMap,
            locationService,
            mapsInstallationChecker,
            gatewayRepository);
    this.appStoreHelper =
        DoubleCheck.provider(OscarModule_AppStoreHelperFactory.create(builder.oscarModule));
    this.deviceHelperInjector =
        DeviceHelper_MembersInjector.create(omnitureAnalytics, appStoreHelper);
    this.auxHeatPresenterInjector =
        AuxHeatPresenter_MembersInjector.create(vehicleCommandManager, statusListProducer);
    this.remoteCommandPresenterInjector =
        RemoteCommandPresenter_MembersInjector.create(
            compositeDataStore, gatewayRepository, appPreferences, staleDataMonitor);
    this.newsArticlePresenterInjector =
        NewsArticlePresenter_MembersInjector.create(newsFeedRepository, oAuthService);
    this.editCarLicensePlatePresenterInjector =
        EditCarLicensePlatePresenter_MembersInjector.create(
            vehicleServiceRepository, networkFailureToastHandler, gatewayRepository);
    this.uiErrorHandlerInjector =
        UiErrorHandler_MembersInjector.create(oscarToast, omnitureAnalytics);
    this.coachingPresenterInjector =
        CoachingPresenter_MembersInjector.create(retrofitClientFactory);
    this.productsFragmentPresenterInjector =
        ProductsFragmentPresenter_MembersInjector.create(
            retrofitClientFactory, featureStatusRepository, gatewayRepository, appPreferences);
    this.parkingSend2CarInjector =
        ParkingSend2Car_MembersInjector.create(oscarToast, send2CarHelper);
    this.carAlarmActivityInjector =
        CarAlarmActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            uiOscarErrorActionBuilder);
    this.carAlarmStatusFragmentInjector =
        CarAlarmStatusFragment_MembersInjector.create(
            omnitureAnalytics,
            serviceDialogFactory,
            activitiesTracker,
            imageService,
            circularRevealAnimator,
            oscarToast);
    this.lastCarAlarmFragmentInjector =
        LastCarAlarmFragment_MembersInjector.create(omnitureAnalytics, serviceDialogFactory, activitiesTracker);
    this.carAlarmPresenterInjector =
        CarAlarmPresenter_MembersInjector.create(
            compositeDataStore, gatewayRepository, staleDataMonitor, appPreferences);
    this.drawerPresenterInjector =
        DrawerPresenter_MembersInjector.create(
            featureStatusRepository,
            appPreferences,
            networkFailureToastHandler,
            retrofitClientFactory,
            settingsRepository,
            gatewayRepository,
            pushRegistration,
            vehicleCommandManager,
            activitiesTracker);
    this.carAlarmStatusPresenterInjector =
        CarAlarmStatusPresenter_MembersInjector.create(vehicleCommandManager, gatewayRepository, appPreferences);
    this.carAlarmCommandStatePollerInjector =
        CarAlarmCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.carAlarmInteriorSensorCommandStatePollerInjector =
        CarAlarmInteriorSensorCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.carAlarmTowAwaySensorCommandStatePollerInjector =
        CarAlarmTowAwaySensorCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.remoteEnginePresenterInjector =
        RemoteEnginePresenter_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            appPreferences,
            staleDataMonitor,
            vehicleCommandManager,
            secureVehicleCommandService);
    this.remoteEngineActivityInjector =
        RemoteEngineActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            circularRevealAnimator,
            networkFailureToastHandler,
            oscarToast,
            rotateAnimationProvider,
            imageService,
            unitProvider);
    this.remoteEngineV2ActivityInjector =
        RemoteEngineV2Activity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            circularRevealAnimator,
            networkFailureToastHandler,
            oscarToast,
            rotateAnimationProvider,
            imageService,
            unitProvider);
    this.car2goDetailsViewInjector =
        Car2goDetailsView_MembersInjector.create(omnitureAnalytics, deviceHelper);
    this.usaLinkoutDialogInjector =
        UsaLinkoutDialog_MembersInjector.create(omnitureAnalytics, deviceHelper, compositeDataStore,
          uiOscarErrorActionBuilder);
    this.mmErrorActivityInjector =
        MmErrorActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.state3VehicleDetailDataActivityInjector =
        State3VehicleDetailDataActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.statusListActivityInjector =
        StatusListActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.mmSecondaryLevelViewActivityInjector =
        MmSecondaryLevelViewActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.configurableLoggingPresenterInjector =
        ConfigurableLoggingPresenter_MembersInjector.create(compositeDataStore);
    this.configurableLoggingActivityInjector =
        ConfigurableLoggingActivity_MembersInjector.create(appPreferences);
    this.carAlarmSensorsActivityInjector =
        CarAlarmSensorsActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.carAlarmSensorsPresenterInjector =
        CarAlarmSensorsPresenter_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            appPreferences,
            networkFailureToastHandler,
            vehicleCommandManager,
            staleDataMonitor);
    this.loginPresenterInjector =
        LoginPresenter_MembersInjector.create(
            compositeDataStore,
            userServiceRepository,
            oAuthRepository,
            oAuthService,
            pushRegistration);
    this.parkingSend2CarProvider =
        DoubleCheck.provider(OscarModule_ParkingSend2CarFactory.create(builder.oscarModule));
    this.parkingRealtimeDetailsViewInjector =
        ParkingRealtimeDetailsView_MembersInjector.create(parkingSend2CarProvider);
    this.parkingOnstreetDetailsViewInjector =
        ParkingOnstreetDetailsView_MembersInjector.create(parkingSend2CarProvider);
    this.parkingOffstreetDetailsViewInjector =
        ParkingOffstreetDetailsView_MembersInjector.create(parkingSend2CarProvider);
    this.oscarLegalFileProviderInjector =
        OscarLegalFileProvider_MembersInjector.create(languageHelper);
    this.mmRootLeafPageFragmentPresenterInjector =
        MmRootLeafPageFragmentPresenter_MembersInjector.create(
            compositeDataStore, staleDataMonitor, gatewayRepository, networkFailureToastHandler,
                appPreferences);
    this.sunroofContentViewInjector =
        SunroofContentView_MembersInjector.create(imageService);
    this.pinCoachingActivityInjector =
        PinCoachingActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            uiOscarErrorActionBuilder);
    this.pinBruteForceActivityInjector =
        PinBruteForceActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.lastTripPresenterInjector =
        LastTripPresenter_MembersInjector.create(
            unitProvider, staleDataMonitor, compositeDataStore, gatewayRepository, appPreferences);
    this.baseWarningLampLeafPagePresenterInjector =
        BaseWarningLampLeafPagePresenter_MembersInjector.create(
            compositeDataStore,
            staleDataMonitor,
            gatewayRepository,
            networkFailureToastHandler,
            appPreferences,
            retrofitClientFactory,
            warninglampRepository,
            omnitureAnalytics);
    this.mmRootLeafPageFragmentInjector =
        MmRootLeafPageFragment_MembersInjector.create(
            omnitureAnalytics, serviceDialogFactory, activitiesTracker);
    this.vehicleListViewAdapterInjector =
        VehicleListViewAdapter_MembersInjector.create(imageService);
    this.statusListPresenterInjector =
        StatusListPresenter_MembersInjector.create(
            compositeDataStore,
            networkFailureToastHandler,
            retrofitClientFactory,
            statusListProducer,
            gatewayRepository,
            staleDataMonitor,
            appPreferences);
    this.statusListScrollAdapterInjector =
        StatusListScrollAdapter_MembersInjector.create(rotateAnimationProvider);
    this.drawerMenuInjector = DrawerMenu_MembersInjector.create(imageService);
    this.windowContentViewInjector = WindowContentView_MembersInjector.create(imageService);
    this.dashboardVehicleImageAreaInjector =
        DashboardVehicleImageArea_MembersInjector.create(imageService, unitProvider, measurementProvider);
    this.connectivityChangeReceiverInjector =
        ConnectivityChangeReceiver_MembersInjector.create(connectivityChecker);
    this.chargingFragmentV2Injector =
        ChargingFragmentV2_MembersInjector.create(omnitureAnalytics, serviceDialogFactory, activitiesTracker);
    this.chargingFragmentV3Injector =
        ChargingFragmentV3_MembersInjector.create(omnitureAnalytics, serviceDialogFactory, activitiesTracker);
    this.dashboardConnectLinkoutAreaInjector =
        DashboardConnectLinkoutArea_MembersInjector.create(
            serviceDialogFactory, omnitureAnalytics, linkoutUrlProvider, appPreferences, oscarToast, deviceHelper);
    this.preconditionV2ActivityInjector =
        PreconditionV2Activity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            circularRevealAnimator,
            networkFailureToastHandler,
            oscarToast,
            rotateAnimationProvider,
            imageService,
            measurementProvider);
    this.preconditionV3ActivityInjector =
        PreconditionV3Activity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository,
            circularRevealAnimator,
            networkFailureToastHandler,
            oscarToast,
            rotateAnimationProvider,
            measurementProvider);
    this.preconditionPresenterInjector =
        PreconditionPresenter_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            appPreferences,
            staleDataMonitor,
            imageService,
            vehicleCommandManager,
            secureVehicleCommandService,
            retrofitClientFactory,
            unitProvider);
    this.preconditionPresenterV3Injector =
        PreconditionPresenterV3_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            appPreferences,
            staleDataMonitor,
            vehicleCommandManager,
            secureVehicleCommandService,
            featureStatusRepository,
            retrofitClientFactory,
            unitProvider);
    this.dashboardLegacyLinkoutAreaInjector =
        DashboardLegacyLinkoutArea_MembersInjector.create(appPreferences);
    this.dashboardPresenterInjector =
        DashboardPresenter_MembersInjector.create(
            appPreferences,
            compositeDataStore,
            networkFailureToastHandler,
            retrofitClientFactory,
            gatewayRepository,
            garageManager);
    this.unitSettingsActivityInjector =
        UnitSettingsActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.unitSettingsPresenterInjector =
        UnitSettingsPresenter_MembersInjector.create(unitListProvider, settingsRepository);
    this.carSharingDialogInjector = CarSharingDialog_MembersInjector.create(deviceHelper);
    this.userRatingHelperInjector =
        UserRatingHelper_MembersInjector.create(
            currentTimeProvider, appPreferences, easterEggHelper, omnitureAnalytics);
    this.sSOWebViewCommandPresenterInjector =
        SSOWebViewCommandPresenter_MembersInjector.create(
            vehicleServiceRepository, vehicleCommandManager, gatewayRepository, appPreferences);
    this.fuelBatteryCustomAdapterInjector =
        FuelBatteryCustomAdapter_MembersInjector.create(unitProvider, measurementProvider);
    this.vehicleCommandStorageHelperInjector =
        VehicleCommandStorageHelper_MembersInjector.create(appPreferences);
    this.garageManagerInjector =
        GarageManager_MembersInjector.create(gatewayRepository, imageService);
    this.dashboardFragmentProductionPresenterInjector =
        DashboardFragmentProductionPresenter_MembersInjector.create(
            orderManagementRepository, appPreferences, garageManager);
    this.precondAtDepartureCommandStatePollerInjector =
        PrecondAtDepartureCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.instantChargeCommandStatePollerInjector =
        InstantChargeCommandStatePoller_MembersInjector.create(omnitureAnalytics);
    this.vehiclePickerAdapterInjector =
        VehiclePickerAdapter_MembersInjector.create(imageService);
    this.departureTimeSettingsPresenterInjector =
        DepartureTimeSettingsPresenter_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            vehicleCommandManager,
            appPreferences,
            networkFailureToastHandler,
            staleDataMonitor);
    this.weeklyDepartureTimeSettingsPresenterInjector =
        WeeklyDepartureTimeSettingsPresenter_MembersInjector.create(
            compositeDataStore,
            gatewayRepository,
            vehicleCommandManager,
            appPreferences);
    this.departureTimeSettingsActivityInjector =
        DepartureTimeSettingsActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper);
    this.departureTimeWeeklySettingsActivityInjector =
        DepartureTimeWeeklySettingsActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper);
    this.addDepartureTimeWeeklyProfileActivityInjector =
        AddDepartureTimeWeeklyProfileActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper);
    this.termsOfUseUtilInjector = TermsOfUseUtil_MembersInjector.create(languageHelper);
    this.romInfoBannerViewInjector =
        RomInfoBannerView_MembersInjector.create(
            unitProvider, measurementProvider, appPreferences, compositeDataStore);
    this.sundownPhaseNullActivityInjector =
        SundownPhaseNullActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.sundownPresenterInjector =
        SundownPresenter_MembersInjector.create(gatewayRepository, appPreferences);
    this.sundownPhaseOneActivityInjector =
        SundownPhaseOneActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper,
            pushRegistration,
            featureStatusRepository,
            gatewayRepository,
            deviceRepository,
            inboxRepository);
    this.sundownPhaseTwoActivityInjector =
        SundownPhaseTwoActivity_MembersInjector.create(
            statusListProducer,
            compositeDataStore,
            appPreferences,
            omnitureAnalytics,
            oAuthService,
            applicationLifecycleHandler,
            oscarPushHandler,
            activitiesTracker,
            connectivityChecker,
            viewHelpers,
            permissionsHelper);
    this.fileUtils =
        DoubleCheck.provider(OscarModule_FileUtilsFactory.create(builder.oscarModule));
    this.networkUtils =
        DoubleCheck.provider(OscarModule_NetworkUtilsFactory.create(builder.oscarModule));
    this.imageUtilsInjector =
        ImageUtils_MembersInjector.create(
            retrofitClientFactory, appPreferences, fileUtils, networkUtils);
    this.blobJavaScriptInterfaceInjector =
        BlobJavaScriptInterface_MembersInjector.create(uiOscarErrorActionBuilder, notificationSender);
    this.moveCamera =
        OscarModule_MoveCameraToPointsFactory.create(builder.oscarModule, dpToPxConverter);
    this.bitmapDescriptorFactoryWrapper =
        DoubleCheck.provider(OscarModule_BitmapDescriptorFactoryWrapperFactory.create(builder.oscarModule));
    this.addressSelectionController =
        DoubleCheck.provider(
            OscarModule_AddressSelectionControllerFactory.create(
                builder.oscarModule, geocoderServiceMap, oscarToast));
    this.recentlySentAddresses =
        DoubleCheck.provider(
            OscarModule_RecentlySentAddressesFactory.create(
                builder.oscarModule, appPreferences, objectMapper, currentTimeProvider));
    this.listHeightExpander = OscarModule_ListHeightExpanderFactory.create(builder.oscarModule);
    this.shareIntentHandler =
        DoubleCheck.provider(OscarModule_ShareIntentHandlerFactory.create(builder.oscarModule));
    this.mapApiService =
        OscarModule_MapApiServiceFactory.create(builder.oscarModule);
  }

  @Override
  public void inject(CompanionBluetoothReceiver companionBluetoothReceiver) {
    CompanionBluetoothReceiver_MembersInjector.create(
            SettingsManager_Factory.create(appPreferences), CompanionManager_Factory.create())
        .injectMembers(companionBluetoothReceiver);
  }

  @Override
  public void inject(EnableNotificationActivity enableNotificationActivity) {
    EnableNotificationActivity_MembersInjector.create(
            connectivityChecker,
            pushRegistration,
            SettingsManager_Factory.create(appPreferences),
            () -> new PushNotificationHelper(appPreferences.get(), pushRegistration.get()))
        .injectMembers(enableNotificationActivity);
  }

  @Override
  public void inject(AllowLocationActivity allowLocationActivity) {
    AllowLocationActivity_MembersInjector.create(
            SettingsManager_Factory.create(appPreferences),
            AnalyticsTracker_Factory.create(omnitureAnalytics))
        .injectMembers(allowLocationActivity);
  }

  @Override
  public LocationComponent createLocationComponent(LocationModule locationModule) {
    return new LocationComponentImpl(locationModule);
  }

  @Override
  public void inject(OscarApplication oscarApplication) {
    oscarApplicationInjector.injectMembers(oscarApplication);
  }

  @Override
  public void inject(final OscarLegalFileProvider oscarFileProvider) {
    oscarLegalFileProviderInjector.injectMembers(oscarFileProvider);
  }

  @Override
  public void inject(final ShareIntentHandler shareIntentHandler) {
    shareIntentHandlerInjector.injectMembers(shareIntentHandler);
  }

  @Override
  public void inject(final AssistanceFragment assistanceFragment) {
    assistanceFragmentInjector.injectMembers(assistanceFragment);
  }

  @Override
  public void inject(AssistancePresenter assistancePresenter) {
    assistancePresenterInjector.injectMembers(assistancePresenter);
  }

  @Override
  public void inject(OAuthService oAuthService) {
    oAuthServiceInjector.injectMembers(oAuthService);
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    loginPresenterInjector.injectMembers(loginPresenter);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(LoginWebViewClient loginWebViewClient) {
    loginWebViewClientInjector.injectMembers(loginWebViewClient);
  }

  @Override
  public void inject(DashboardFragmentProductionTracker dashboardFragmentProductionTracker) {
    dashboardFragmentProductionTrackerInjector.injectMembers(dashboardFragmentProductionTracker);
  }

  @Override
  public void inject(DashboardFragmentState2 dashboardFragmentState2) {
    dashboardFragmentState2Injector.injectMembers(dashboardFragmentState2);
  }

  @Override
  public void inject(DashboardFragmentState3 dashboardFragmentState3) {
    dashboardFragmentState3Injector.injectMembers(dashboardFragmentState3);
  }

  @Override
  public void inject(DashboardFragmentState42 dashboardFragmentState42) {
    dashboardFragmentState42Injector.injectMembers(dashboardFragmentState42);
  }

  @Override
  public void inject(DashboardFragmentState4 dashboardFragmentState4) {
    dashboardFragmentState4Injector.injectMembers(dashboardFragmentState4);
  }

  @Override
  public void inject(DrawerActivity drawerActivity) {
    drawerActivityInjector.injectMembers(drawerActivity);
  }

  @Override
  public void inject(State3VehicleDetailDataActivity state3VehicleDetailDataActivity) {
    state3VehicleDetailDataActivityInjector.injectMembers(state3VehicleDetailDataActivity);
  }

  @Override
  public void inject(VehicleListViewAdapter vehicleListViewAdapter) {
    vehicleListViewAdapterInjector.injectMembers(vehicleListViewAdapter);
  }

  @Override
  public void inject(DashboardConnectLinkoutArea dashboardConnectLinkoutArea) {
    dashboardConnectLinkoutAreaInjector.injectMembers(dashboardConnectLinkoutArea);
  }

  @Override
  public void inject(DashboardLegacyLinkoutArea dashboardLegacyLinkoutArea) {
    dashboardLegacyLinkoutAreaInjector.injectMembers(dashboardLegacyLinkoutArea);
  }

  @Override
  public void inject(DashboardVehicleImageArea dashboardVehicleImageArea) {
    dashboardVehicleImageAreaInjector.injectMembers(dashboardVehicleImageArea);
  }

  @Override
  public void inject(DrawerMenu drawerMenu) {
    drawerMenuInjector.injectMembers(drawerMenu);
  }

  @Override
  public void inject(SunroofContentView sunroofContentView) {
    sunroofContentViewInjector.injectMembers(sunroofContentView);
  }

  @Override
  public void inject(BaseWarningLampLeafPagePresenter baseWarningLampLeafPagePresenter) {
    baseWarningLampLeafPagePresenterInjector.injectMembers(baseWarningLampLeafPagePresenter);
  }

  @Override
  public void inject(WindowContentView windowContentView) {
    windowContentViewInjector.injectMembers(windowContentView);
  }

  @Override
  public void inject(DashboardFragmentProductionPresenter dashboardFragmentProductionPresenter) {
    dashboardFragmentProductionPresenterInjector.injectMembers(dashboardFragmentProductionPresenter);
  }

  @Override
  public void inject(DashboardFragmentState4Presenter dashboardFragmentState4Presenter) {
    dashboardFragmentState4PresenterInjector.injectMembers(dashboardFragmentState4Presenter);
  }

  @Override
  public void inject(DashboardPresenter dashboardPresenter) {
    dashboardPresenterInjector.injectMembers(dashboardPresenter);
  }

  @Override
  public void inject(DrawerPresenter drawerPresenter) {
    drawerPresenterInjector.injectMembers(drawerPresenter);
  }

  @Override
  public void inject(State2Presenter state2Presenter) {
    state2PresenterInjector.injectMembers(state2Presenter);
  }

  @Override
  public void inject(State3Presenter state3Presenter) {
    state3PresenterInjector.injectMembers(state3Presenter);
  }

  @Override
  public void inject(UiErrorHandler uiErrorHandler) {
    uiErrorHandlerInjector.injectMembers(uiErrorHandler);
  }

  @Override
  public void inject(GuideVideoActivity guideVideoActivity) {
    guideVideoActivityInjector.injectMembers(guideVideoActivity);
  }

  @Override
  public void inject(LegalActivity legalActivity) {
    legalActivityInjector.injectMembers(legalActivity);
  }

  @Override
  public void inject(LegalBaseActivity legalBaseActivity) {
    legalBaseActivityInjector.injectMembers(legalBaseActivity);
  }

  @Override
  public void inject(LegalLeafActivity legalLeafActivity) {
    legalLeafActivityInjector.injectMembers(legalLeafActivity);
  }

  @Override
  public void inject(ConfigurableLoggingActivity configurableLoggingActivity) {
    configurableLoggingActivityInjector.injectMembers(configurableLoggingActivity);
  }

  @Override
  public void inject(ConfigurableLoggingPresenter configurableLoggingPresenter) {
    configurableLoggingPresenterInjector.injectMembers(configurableLoggingPresenter);
  }

  @Override
  public void inject(ConfigurableWebviewActivity configurableWebviewActivity) {
    configurableWebviewActivityInjector.injectMembers(configurableWebviewActivity);
  }

  @Override
  public void inject(VehiclePickerAdapter vehiclePickerAdapter) {
    vehiclePickerAdapterInjector.injectMembers(vehiclePickerAdapter);
  }

  @Override
  public void inject(Car2goDetailsView car2goDetailsView) {
    car2goDetailsViewInjector.injectMembers(car2goDetailsView);
  }

  @Override
  public void inject(Car2goDetailPresenter car2goDetailPresenter) {
    car2goDetailPresenterInjector.injectMembers(car2goDetailPresenter);
  }

  @Override
  public void inject(ParkingOffstreetDetailsView parkingOffstreetDetailsView) {
    parkingOffstreetDetailsViewInjector.injectMembers(parkingOffstreetDetailsView);
  }

  @Override
  public void inject(ParkingOnstreetDetailsView parkingOnstreetDetailsView) {
    parkingOnstreetDetailsViewInjector.injectMembers(parkingOnstreetDetailsView);
  }

  @Override
  public void inject(ParkingRealtimeDetailsView parkingRealtimeDetailsView) {
    parkingRealtimeDetailsViewInjector.injectMembers(parkingRealtimeDetailsView);
  }

  @Override
  public void inject(ParkingSend2Car parkingSend2Car) {
    parkingSend2CarInjector.injectMembers(parkingSend2Car);
  }

  @Override
  public void inject(NewsArticleActivity newsArticle) {
    newsArticleActivityInjector.injectMembers(newsArticle);
  }

  @Override
  public void inject(NewsFeedFragment newsFeedFragment) {
    newsFeedFragmentInjector.injectMembers(newsFeedFragment);
  }

  @Override
  public void inject(NewsSettingsActivity newsSettingsActivity) {
    newsSettingsActivityInjector.injectMembers(newsSettingsActivity);
  }

  @Override
  public void inject(NewsArticlePresenter newsArticlePresenter) {
    newsArticlePresenterInjector.injectMembers(newsArticlePresenter);
  }

  @Override
  public void inject(NewsFeedPresenter newsFeedPresenter) {
    newsFeedPresenterInjector.injectMembers(newsFeedPresenter);
  }

  @Override
  public void inject(AddVehicleActivity addVehicleActivity) {
    addVehicleActivityInjector.injectMembers(addVehicleActivity);
  }

  @Override
  public void inject(CoachingActivity coachingActivity) {
    coachingActivityInjector.injectMembers(coachingActivity);
  }

  @Override
  public void inject(ConnectionInfoActivity connectionInfoActivity) {
    connectionInfoActivityInjector.injectMembers(connectionInfoActivity);
  }

  @Override
  public void inject(CountrySelectionActivity countrySelectionActivity) {
    countrySelectionActivityInjector.injectMembers(countrySelectionActivity);
  }

  @Override
  public void inject(CountrySelectionFragment countrySelectionFragment) {
    countrySelectionFragmentInjector.injectMembers(countrySelectionFragment);
  }

  @Override
  public void inject(CountrySelectionInfoActivity countrySelectionInfoActivity) {
    countrySelectionInfoActivityInjector.injectMembers(countrySelectionInfoActivity);
  }

  @Override
  public void inject(LanguageSelectionFragment languageSelectionFragment) {
    languageSelectionFragmentInjector.injectMembers(languageSelectionFragment);
  }

  @Override
  public void inject(PinBruteForceActivity pinBruteForceActivity) {
    pinBruteForceActivityInjector.injectMembers(pinBruteForceActivity);
  }

  @Override
  public void inject(PinCoachingActivity pinCoachingActivity) {
    pinCoachingActivityInjector.injectMembers(pinCoachingActivity);
  }

  @Override
  public void inject(ShareTutorialActivity shareTutorialActivity) {
    shareTutorialActivityInjector.injectMembers(shareTutorialActivity);
  }

  @Override
  public void inject(UpdateApplicationActivity updateApplicationActivity) {
    updateApplicationActivityInjector.injectMembers(updateApplicationActivity);
  }

  @Override
  public void inject(UpdateDialog updateDialog) {
    updateDialogInjector.injectMembers(updateDialog);
  }

  @Override
  public void inject(UserAgreementActivity userAgreementActivity) {
    userAgreementActivityInjector.injectMembers(userAgreementActivity);
  }

  @Override
  public void inject(AppStartActivity appStartActivity) {
    appStartActivityInjector.injectMembers(appStartActivity);
  }

  @Override
  public void inject(AppStartPresenter appStartPresenter) {
    appStartPresenterInjector.injectMembers(appStartPresenter);
  }

  @Override
  public void inject(RootDetectionFragment rootDetectionFragment) {
    rootDetectionFragmentInjector.injectMembers(rootDetectionFragment);
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    splashFragmentInjector.injectMembers(splashFragment);
  }

  @Override
  public void inject(CoachingPresenter coachingPresenter) {
    coachingPresenterInjector.injectMembers(coachingPresenter);
  }

  @Override
  public void inject(OverlayActivity overlayActivity) {
    overlayActivityInjector.injectMembers(overlayActivity);
  }

  @Override
  public void inject(AddNewOrOrderedVehicleActivity addNewOrOrderedVehicleActivity) {
    addNewOrOrderedVehicleActivityInjector.injectMembers(addNewOrOrderedVehicleActivity);
  }

  @Override
  public void inject(AddOrderedVehicleActivity addOrderedVehicleActivity) {
    addOrderedVehicleActivityInjector.injectMembers(addOrderedVehicleActivity);
  }

  @Override
  public void inject(BaseAddVehicleActivity baseAddVehicleActivity) {
    baseAddVehicleActivityInjector.injectMembers(baseAddVehicleActivity);
  }

  @Override
  public void inject(OMSErrorResponse omsErrorResponse) {
    omsErrorResponseInjector.injectMembers(omsErrorResponse);
  }

  @Override
  public void inject(ProductionLeafActivity productionLeafActivity) {
    productionLeafActivityInjector.injectMembers(productionLeafActivity);
  }

  @Override
  public void inject(AddNewOrOrderedVehiclePresenter addNewOrOrderedVehiclePresenter) {
    addNewOrOrderedVehiclePresenterInjector.injectMembers(addNewOrOrderedVehiclePresenter);
  }

  @Override
  public void inject(AddOrderedVehiclePresenter addOrderedVehiclePresenter) {
    addOrderedVehiclePresenterInjector.injectMembers(addOrderedVehiclePresenter);
  }

  @Override
  public void inject(ProductsFragment productsFragment) {
    productsFragmentInjector.injectMembers(productsFragment);
  }

  @Override
  public void inject(ProductsFragmentPresenter productsFragmentPresenter) {
    productsFragmentPresenterInjector.injectMembers(productsFragmentPresenter);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(ChargingTransactionActivity activity) {
    chargingTransactionActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfilePresenter profilePresenter) {
    profilePresenterInjector.injectMembers(profilePresenter);
  }

  @Override
  public void inject(OscarPushHandler oscarPushHandler) {
    oscarPushHandlerInjector.injectMembers(oscarPushHandler);
  }

  @Override
  public void inject(OscarPushNotificationService oscarPushNotificationService) {
    oscarPushNotificationServiceInjector.injectMembers(oscarPushNotificationService);
  }

  @Override
  public void inject(PushReceiverActivity pushReceiverActivity) {
    pushReceiverActivityInjector.injectMembers(pushReceiverActivity);
  }

  @Override
  public void inject(AddNewVehicleViaQrActivity addNewVehicleViaQrActivity) {
    addNewVehicleViaQrActivityInjector.injectMembers(addNewVehicleViaQrActivity);
  }

  @Override
  public void inject(QrErrorResponseParser parser) {
    qrErrorResponseParserInjector.injectMembers(parser);
  }

  @Override
  public void inject(AddNewVehicleViaQrPresenter addNewVehicleViaQrPresenter) {
    addNewVehicleViaQrPresenterInjector.injectMembers(addNewVehicleViaQrPresenter);
  }

  @Override
  public void inject(CarAlarmSensorsActivity carAlarmSensorsActivity) {
    carAlarmSensorsActivityInjector.injectMembers(carAlarmSensorsActivity);
  }

  @Override
  public void inject(CarSettingsActivity carSettingsActivity) {
    carSettingsActivityInjector.injectMembers(carSettingsActivity);
  }

  @Override
  public void inject(EditCarLicensePlateActivity editCarLicensePlateActivity) {
    editCarLicensePlateActivityInjector.injectMembers(editCarLicensePlateActivity);
  }

  @Override
  public void inject(HolidayModeActivity holidayModeActivity) {
    holidayModeActivityInjector.injectMembers(holidayModeActivity);
  }

  @Override
  public void inject(NotificationSettingsActivity notificationSettingsActivity) {
    notificationSettingsActivityInjector.injectMembers(notificationSettingsActivity);
  }

  @Override
  public void inject(PredictiveEQSettingsActivity predictiveEQSettingsActivity) {
    predictiveEQSettingsActivityInjector.injectMembers(predictiveEQSettingsActivity);
  }

  @Override
  public void inject(UnitSettingsActivity unitSettingsActivity) {
    unitSettingsActivityInjector.injectMembers(unitSettingsActivity);
  }

  @Override
  public void inject(UrlStorageHelper urlStorageHelper) {
    urlStorageHelperInjector.injectMembers(urlStorageHelper);
  }

  @Override
  public void inject(BaseSettingsPresenter baseSettingsPresenter) {
    baseSettingsPresenterInjector.injectMembers(baseSettingsPresenter);
  }

  @Override
  public void inject(CarSettingsPresenter carSettingsPresenter) {
    carSettingsPresenterInjector.injectMembers(carSettingsPresenter);
  }

  @Override
  public void inject(EditCarLicensePlatePresenter editCarLicensePlatePresenter) {
    editCarLicensePlatePresenterInjector.injectMembers(editCarLicensePlatePresenter);
  }

  @Override
  public void inject(HolidayModePresenter holidayModePresenter) {
    holidayModePresenterInjector.injectMembers(holidayModePresenter);
  }

  @Override
  public void inject(UnitSettingsPresenter unitSettingsPresenter) {
    unitSettingsPresenterInjector.injectMembers(unitSettingsPresenter);
  }

  @Override
  public void inject(SSOWebViewActivity ssoWebViewActivity) {
    ssoWebViewActivityInjector.injectMembers(ssoWebViewActivity);
  }

  @Override
  public void inject(SSOWebViewClient ssoWebViewClient) {
    ssoWebViewClientInjector.injectMembers(ssoWebViewClient);
  }

  @Override
  public void inject(SSOWebViewCommandPresenter ssoWebViewCommandPresenter) {
    sSOWebViewCommandPresenterInjector.injectMembers(ssoWebViewCommandPresenter);
  }

  @Override
  public void inject(BlobJavaScriptInterface blobJavaScriptInterface) {
    blobJavaScriptInterfaceInjector.injectMembers(blobJavaScriptInterface);
  }

  @Override
  public void inject(FuelBatteryActivity fuelBatteryActivity) {
    fuelBatteryActivityInjector.injectMembers(fuelBatteryActivity);
  }

  @Override
  public void inject(FuelBatteryCustomAdapter fuelBatteryCustomAdapter) {
    fuelBatteryCustomAdapterInjector.injectMembers(fuelBatteryCustomAdapter);
  }

  @Override
  public void inject(LastTripActivity lastTripActivity) {
    lastTripActivityInjector.injectMembers(lastTripActivity);
  }

  @Override
  public void inject(StarterBatteryActivity starterBatteryActivity) {
    starterBatteryActivityInjector.injectMembers(starterBatteryActivity);
  }

  @Override
  public void inject(StatusListActivity statusListActivity) {
    statusListActivityInjector.injectMembers(statusListActivity);
  }

  @Override
  public void inject(TirePressureActivity tirePressureActivity) {
    tirePressureActivityInjector.injectMembers(tirePressureActivity);
  }

  @Override
  public void inject(WarningMessageDialog warningMessageDialog) {
    warningMessageDialogInjector.injectMembers(warningMessageDialog);
  }

  @Override
  public void inject(StatusListScrollAdapter statusListScrollAdapter) {
    statusListScrollAdapterInjector.injectMembers(statusListScrollAdapter);
  }

  @Override
  public void inject(CarAlarmActivity carAlarmActivity) {
    carAlarmActivityInjector.injectMembers(carAlarmActivity);
  }

  @Override
  public void inject(CarAlarmStatusFragment carAlarmStatusFragment) {
    carAlarmStatusFragmentInjector.injectMembers(carAlarmStatusFragment);
  }

  @Override
  public void inject(LastCarAlarmFragment lastCarAlarmFragment) {
    lastCarAlarmFragmentInjector.injectMembers(lastCarAlarmFragment);
  }

  @Override
  public void inject(CarAlarmPresenter carAlarmPresenter) {
    carAlarmPresenterInjector.injectMembers(carAlarmPresenter);
  }

  @Override
  public void inject(CarAlarmStatusPresenter carAlarmStatusPresenter) {
    carAlarmStatusPresenterInjector.injectMembers(carAlarmStatusPresenter);
  }

  @Override
  public void inject(ChargingFragmentV2 chargingFragmentV2) {
    chargingFragmentV2Injector.injectMembers(chargingFragmentV2);
  }

  @Override
  public void inject(ChargingFragmentV3 chargingFragmentV3) {
    chargingFragmentV3Injector.injectMembers(chargingFragmentV3);
  }

  @Override
  public void inject(BatteryChargingPresenter batteryChargingPresenter) {
    batteryChargingPresenterInjector.injectMembers(batteryChargingPresenter);
  }

  @Override
  public void inject(BatteryChargingV3Presenter batteryChargingV3Presenter) {
    batteryChargingV3PresenterInjector.injectMembers(batteryChargingV3Presenter);
  }

  @Override
  public void inject(FuelFragment fuelFragment) {
    fuelFragmentInjector.injectMembers(fuelFragment);
  }

  @Override
  public void inject(FuelLevelPresenter fuelLevelPresenter) {
    fuelLevelPresenterInjector.injectMembers(fuelLevelPresenter);
  }

  @Override
  public void inject(HydrogenFragment hydrogenFragment) {
    hydrogenFragmentInjector.injectMembers(hydrogenFragment);
  }

  @Override
  public void inject(HydrogenLevelPresenter hydrogenLevelPresenter) {
    hydrogenLevelPresenterInjector.injectMembers(hydrogenLevelPresenter);
  }

  @Override
  public void inject(LastTripPresenter lastTripPresenter) {
    lastTripPresenterInjector.injectMembers(lastTripPresenter);
  }

  @Override
  public void inject(StatusListPresenter statusListPresenter) {
    statusListPresenterInjector.injectMembers(statusListPresenter);
  }

  @Override
  public void inject(SundownPhaseNullActivity sundownPhaseNullActivity) {
    sundownPhaseNullActivityInjector.injectMembers(sundownPhaseNullActivity);
  }

  @Override
  public void inject(SundownPhaseOneActivity sundownPhaseOneActivity) {
    sundownPhaseOneActivityInjector.injectMembers(sundownPhaseOneActivity);
  }

  @Override
  public void inject(SundownPhaseTwoActivity sundownPhaseTwoActivity) {
    sundownPhaseTwoActivityInjector.injectMembers(sundownPhaseTwoActivity);
  }

  @Override
  public void inject(SundownPresenter sundownPresenter) {
    sundownPresenterInjector.injectMembers(sundownPresenter);
  }

  @Override
  public void inject(CompositeDataStore compositeDataStore) {
    compositeDataStoreInjector.injectMembers(compositeDataStore);
  }

  @Override
  public void inject(UserRatingHelper userRatingHelper) {
    userRatingHelperInjector.injectMembers(userRatingHelper);
  }

  @Override
  public void inject(BaseErrorResponse baseErrorResponse) {
    baseErrorResponseInjector.injectMembers(baseErrorResponse);
  }

  @Override
  public void inject(final ActivitiesTracker activitiesTracker) {
    activitiesTrackerInjector.injectMembers(activitiesTracker);
  }

  @Override
  public void inject(ApplicationLifecycleHandler applicationLifecycleHandler) {
    applicationLifecycleHandlerInjector.injectMembers(applicationLifecycleHandler);
  }

  @Override
  public void inject(ConnectivityChangeReceiver connectivityChangeReceiver) {
    connectivityChangeReceiverInjector.injectMembers(connectivityChangeReceiver);
  }

  @Override
  public void inject(DeviceHelper deviceHelper) {
    deviceHelperInjector.injectMembers(deviceHelper);
  }

  @Override
  public void inject(GarageManager garageManager) {
    garageManagerInjector.injectMembers(garageManager);
  }

  @Override
  public void inject(ImageUtils imageUtils) {
    imageUtilsInjector.injectMembers(imageUtils);
  }

  @Override
  public void inject(LinkoutUrlProvider linkoutUrlProvider) {
    linkoutUrlProviderInjector.injectMembers(linkoutUrlProvider);
  }

  @Override
  public void inject(ServiceDialogFactory serviceDialogFactory) {
    serviceDialogFactoryInjector.injectMembers(serviceDialogFactory);
  }

  @Override
  public void inject(TermsOfUseUtil termsOfUseUtil) {
    termsOfUseUtilInjector.injectMembers(termsOfUseUtil);
  }

  @Override
  public void inject(VehicleCommandStorageHelper vehicleCommandStorageHelper) {
    vehicleCommandStorageHelperInjector.injectMembers(vehicleCommandStorageHelper);
  }

  @Override
  public void inject(VHSErrorResponseParser vHSErrorResponseParser) {
    vHSErrorResponseParserInjector.injectMembers(vHSErrorResponseParser);
  }

  @Override
  public void inject(AuxHeatActivity auxHeatActivity) {
    auxHeatActivityInjector.injectMembers(auxHeatActivity);
  }

  @Override
  public void inject(DepartureTimesActivity departureTimesActivity) {
    departureTimesActivityInjector.injectMembers(departureTimesActivity);
  }

  @Override
  public void inject(DoorStatusActivity doorStatusActivity) {
    doorStatusActivityInjector.injectMembers(doorStatusActivity);
  }

  @Override
  public void inject(PreconditionActivity preconditionActivity) {
    preconditionActivityInjector.injectMembers(preconditionActivity);
  }

  @Override
  public void inject(EnterPinActivity enterPinActivity) {
    enterPinActivityInjector.injectMembers(enterPinActivity);
  }

  @Override
  public void inject(PreconditionV2Activity preconditionV2Activity) {
    preconditionV2ActivityInjector.injectMembers(preconditionV2Activity);
  }

  @Override
  public void inject(PreconditionV3Activity preconditionV3Activity) {
    preconditionV3ActivityInjector.injectMembers(preconditionV3Activity);
  }

  @Override
  public void inject(RemoteCommandActivity remoteCommandActivity) {
    remoteCommandActivityInjector.injectMembers(remoteCommandActivity);
  }

  @Override
  public void inject(RemoteCommandRevealAnimationActivity remoteCommandRevealAnimationActivity) {
    remoteCommandRevealAnimationActivityInjector.injectMembers(remoteCommandRevealAnimationActivity);
  }

  @Override
  public void inject(RemoteCommandSentActivity remoteCommandSentActivity) {
    remoteCommandSentActivityInjector.injectMembers(remoteCommandSentActivity);
  }

  @Override
  public void inject(RemoteEngineActivity remoteEngineActivity) {
    remoteEngineActivityInjector.injectMembers(remoteEngineActivity);
  }

  @Override
  public void inject(RemoteEngineV2Activity remoteEngineActivity2) {
    remoteEngineV2ActivityInjector.injectMembers(remoteEngineActivity2);
  }

  @Override
  public void inject(VerifyPinActivity verifyPinActivity) {
    verifyPinActivityInjector.injectMembers(verifyPinActivity);
  }

  @Override
  public void inject(AuxHeatPresenter presenter) {
    auxHeatPresenterInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CarAlarmSensorsPresenter carAlarmSensorsPresenter) {
    carAlarmSensorsPresenterInjector.injectMembers(carAlarmSensorsPresenter);
  }

  @Override
  public void inject(DepartureTimesPresenter departureTimesPresenter) {
    departureTimesPresenterInjector.injectMembers(departureTimesPresenter);
  }

  @Override
  public void inject(PinPresenter pinPresenter) {
    pinPresenterInjector.injectMembers(pinPresenter);
  }

  @Override
  public void inject(PreconditionPresenter preconditionPresenter) {
    preconditionPresenterInjector.injectMembers(preconditionPresenter);
  }

  @Override
  public void inject(PreconditionPresenterV3 preconditionPresenterV3) {
    preconditionPresenterV3Injector.injectMembers(preconditionPresenterV3);
  }

  @Override
  public void inject(RemoteCommandPresenter remoteCommandPresenter) {
    remoteCommandPresenterInjector.injectMembers(remoteCommandPresenter);
  }

  @Override
  public void inject(RemoteEnginePresenter remoteEnginePresenter) {
    remoteEnginePresenterInjector.injectMembers(remoteEnginePresenter);
  }

  @Override
  public void inject(StarterBatteryPresenter starterBatteryPresenter) {
    starterBatteryPresenterInjector.injectMembers(starterBatteryPresenter);
  }

  @Override
  public void inject(TirePressurePresenter tirePressurePresenter) {
    tirePressurePresenterInjector.injectMembers(tirePressurePresenter);
  }

  @Override
  public void inject(VHABasePresenter vHABasePresenter) {
    vHABasePresenterInjector.injectMembers(vHABasePresenter);
  }

  @Override
  public void inject(DepartureTimeSettingsPresenter departureTimeSettingsPresenter) {
    departureTimeSettingsPresenterInjector.injectMembers(departureTimeSettingsPresenter);
  }

  @Override
  public void inject(WeeklyDepartureTimeSettingsPresenter weeklyDepartureTimeSettingsPresenter) {
    weeklyDepartureTimeSettingsPresenterInjector.injectMembers(weeklyDepartureTimeSettingsPresenter);
  }

  @Override
  public void inject(AddDepartureTimeWeeklyProfileActivity addDepartureTimeWeeklyProfileActivity) {
    addDepartureTimeWeeklyProfileActivityInjector.injectMembers(addDepartureTimeWeeklyProfileActivity);
  }

  @Override
  public void inject(DepartureTimeSettingsActivity departureTimeSettingsActivity) {
    departureTimeSettingsActivityInjector.injectMembers(departureTimeSettingsActivity);
  }

  @Override
  public void inject(DepartureTimeWeeklySettingsActivity departureTimeWeeklySettingsActivity) {
    departureTimeWeeklySettingsActivityInjector.injectMembers(departureTimeWeeklySettingsActivity);
  }

  @Override
  public void inject(AuxHeatCommandStatePoller auxHeatCommandStatePoller) {
    auxHeatCommandStatePollerInjector.injectMembers(auxHeatCommandStatePoller);
  }

  @Override
  public void inject(AuxHeatConfigureCommandStatePoller auxHeatConfigureCommandStatePoller) {
    auxHeatConfigureCommandStatePollerInjector.injectMembers(auxHeatConfigureCommandStatePoller);
  }

  @Override
  public void inject(CarAlarmCommandStatePoller carAlarmCommandStatePoller) {
    carAlarmCommandStatePollerInjector.injectMembers(carAlarmCommandStatePoller);
  }

  @Override
  public void inject(CarAlarmInteriorSensorCommandStatePoller carAlarmInteriorSensorCommandStatePoller) {
    carAlarmInteriorSensorCommandStatePollerInjector.injectMembers(carAlarmInteriorSensorCommandStatePoller);
  }

  @Override
  public void inject(CarAlarmTowAwaySensorCommandStatePoller carAlarmTowAwaySensorCommandStatePoller) {
    carAlarmTowAwaySensorCommandStatePollerInjector.injectMembers(carAlarmTowAwaySensorCommandStatePoller);
  }

  @Override
  public void inject(DepartureTimeOnceCommandStatePoller departureTimeOnceCommandStatePoller) {
    departureTimeOnceCommandStatePollerInjector.injectMembers(departureTimeOnceCommandStatePoller);
  }

  @Override
  public void inject(DepartureTimeWeeklyCommandStatePoller departureTimeWeeklyCommandStatePoller) {
    departureTimeWeeklyCommandStatePollerInjector.injectMembers(departureTimeWeeklyCommandStatePoller);
  }

  @Override
  public void inject(DoorStatusCommandStatePoller doorStatusCommandStatePoller) {
    doorStatusCommandStatePollerInjector.injectMembers(doorStatusCommandStatePoller);
  }

  @Override
  public void inject(InstantChargeCommandStatePoller instantChargeCommandStatePoller) {
    instantChargeCommandStatePollerInjector.injectMembers(instantChargeCommandStatePoller);
  }

  @Override
  public void inject(MaxBatteryCommandStatePoller maxBatteryCommandStatePoller) {
    maxBatteryCommandStatePollerInjector.injectMembers(maxBatteryCommandStatePoller);
  }

  @Override
  public void inject(PrecondAtDepartureCommandStatePoller precondAtDepartureCommandStatePoller) {
    precondAtDepartureCommandStatePollerInjector.injectMembers(precondAtDepartureCommandStatePoller);
  }

  @Override
  public void inject(PreconditionCommandStatePoller preconditionCommandStatePoller) {
    preconditionCommandStatePollerInjector.injectMembers(preconditionCommandStatePoller);
  }

  @Override
  public void inject(RemoteEngineCommandStatePoller remoteEngineCommandStatePoller) {
    remoteEngineCommandStatePollerInjector.injectMembers(remoteEngineCommandStatePoller);
  }

  @Override
  public void inject(TemperatureCommandStatePoller temperatureCommandStatePoller) {
    temperatureCommandStatePollerInjector.injectMembers(temperatureCommandStatePoller);
  }

  @Override
  public void inject(LoadingSpinner loadingSpinner) {
    loadingSpinnerInjector.injectMembers(loadingSpinner);
  }

  @Override
  public void inject(MmErrorActivity mmErrorActivity) {
    mmErrorActivityInjector.injectMembers(mmErrorActivity);
  }

  @Override
  public void inject(MmSecondaryLevelViewActivity mmSecondaryLevelViewActivity) {
    mmSecondaryLevelViewActivityInjector.injectMembers(mmSecondaryLevelViewActivity);
  }

  @Override
  public void inject(CarSharingDialog carSharingDialog) {
    carSharingDialogInjector.injectMembers(carSharingDialog);
  }

  @Override
  public void inject(FeatureNotEnabledBanner featureNotEnabledBanner) {
    featureNotEnabledBannerInjector.injectMembers(featureNotEnabledBanner);
  }

  @Override
  public void inject(OscarBanner oscarBanner) {
    oscarBannerInjector.injectMembers(oscarBanner);
  }

  @Override
  public void inject(RomInfoBannerView romInfoBannerView) {
    romInfoBannerViewInjector.injectMembers(romInfoBannerView);
  }

  @Override
  public void inject(UsaLinkoutDialog usaLinkoutDialog) {
    usaLinkoutDialogInjector.injectMembers(usaLinkoutDialog);
  }

  @Override
  public void inject(MmRootLeafPageFragmentPresenter mmRootLeafPageFragmentPresenter) {
    mmRootLeafPageFragmentPresenterInjector.injectMembers(mmRootLeafPageFragmentPresenter);
  }

  @Override
  public void inject(MmRootLeafPageFragment mmRootLeafPageFragment) {
    mmRootLeafPageFragmentInjector.injectMembers(mmRootLeafPageFragment);
  }

  @Override
  public void inject(WarninglampActivity warninglampActivity) {
    warninglampActivityInjector.injectMembers(warninglampActivity);
  }

  @Override
  public void inject(WarninglampDetailFragment warninglampDetailFragment) {
    warninglampDetailFragmentInjector.injectMembers(warninglampDetailFragment);
  }

  @Override
  public void inject(WarninglampOverviewFragment warninglampOverviewFragment) {
    warninglampOverviewFragmentInjector.injectMembers(warninglampOverviewFragment);
  }

  @Override
  public void inject(WarninglampPresenter warninglampPresenter) {
    MembersInjectors.<WarninglampPresenter>noOp().injectMembers(warninglampPresenter);
  }

  public static final class Builder {
    private OscarModule oscarModule;

    private RepositoryModule repositoryModule;

    private Builder() {}

    public Builder oscarModule(OscarModule oscarModule) {
      this.oscarModule = Preconditions.checkNotNull(oscarModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public OscarComponent build() {
      if (oscarModule == null) {
        throw new IllegalStateException(OscarModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerOscarComponent(this);
    }
  }

  private final class LocationComponentImpl implements LocationComponent {
    private final LocationModule locationModule;

    private final LocationRepositoryModule locationRepositoryModule;

    private MembersInjector<AddressDisambiguationDialogFragment> addressDisambiguationDialogFragmentMembersInjector;

    private MembersInjector<CommuteAlertsActivity> commuteAlertsActivityMembersInjector;

    private Provider<EvEmspChargingSessionProvider> evEmspChargingSessionProvider;

    private Provider<ThirdPartyRepository> thirdPartyRepository;

    private Provider<EvRealTimeMonitoringDataProvider> evRealTimeMonitoringDataProvider;

    private MembersInjector<LocationFragment> locationFragmentMembersInjector;

    private MembersInjector<MoovelDetailsView> moovelDetailsViewMembersInjector;

    private Provider<MoovelRepository> moovelRepository;

    private MembersInjector<MoovelContentPresenter> moovelContentPresenterMembersInjector;

    private MembersInjector<MyTaxiDetailsView> myTaxiDetailsViewMembersInjector;

    private Provider<MapApisRepository> mapApisRepository;

    private Provider<MapsInstallationChecker> mapsInstallationChecker;

    private MembersInjector<CarLocationDetailsView> carLocationDetailsViewMembersInjector;

    private Provider<EvCoreChargingRepository> evCoreChargingRepository;

    private MembersInjector<LocationMapView> locationMapViewMembersInjector;

    private Provider<ClusterIconHelper> clusterIconHelper;

    private MembersInjector<OscarMapView> oscarMapViewMembersInjector;

    private Provider<SendToCarRepository> sendToCarRepository;

    private Provider<Send2CarRouter> send2CarRouter;

    private MembersInjector<SelectAddressActivity> selectAddressActivityMembersInjector;

    private MembersInjector<BaseSendToVehicleActivity> baseSendToVehicleActivityMembersInjector;

    private MembersInjector<SendToVehicleActivity> sendToVehicleActivityMembersInjector;

    private MembersInjector<EditHomeFavoriteActivity> editHomeFavoriteActivityMembersInjector;

    private MembersInjector<EditCustomFavoriteActivity> editCustomFavoriteActivityMembersInjector;

    private MembersInjector<EditWorkFavoriteActivity> editWorkFavoriteActivityMembersInjector;

    private MembersInjector<EvChargingDetailPresenter> evChargingDetailPresenterMembersInjector;

    private MembersInjector<EditFavoriteActivity> editFavoriteActivityMembersInjector;

    private MembersInjector<ToggleLayerLeft> toggleLayerLeftMembersInjector;

    private MembersInjector<ToggleLayerRight> toggleLayerRightMembersInjector;

    private MembersInjector<MoovelDetailsPresenter> moovelDetailsPresenterMembersInjector;

    private MembersInjector<LocationMapSearchBox> locationMapSearchBoxMembersInjector;

    private Provider<VehicleLocationController> vehicleLocationController;

    private Provider<EvRangeAssistRepository> evRangeAssistRepository;

    private Provider<EvRangeAssistDataProvider> evRangeAssistDataProvider;

    private Provider<RouteToController> routeToController;

    private MembersInjector<LocationMapPresenter> locationMapPresenterMembersInjector;

    private Provider<Car2goRepository> car2goRepository;

    private Provider<MyTaxiRepository> myTaxiRepository;

    private Provider<RangeOnMapRepository> rangeOnMapRepository;

    private Provider<EVChargingRepository> evChargingRepository;

    private MembersInjector<PoiPresenter> poiPresenterMembersInjector;

    private MembersInjector<LocationFragmentPresenter> locationFragmentPresenterMembersInjector;

    private MembersInjector<MyTaxiClusterRenderer> myTaxiClusterRendererMembersInjector;

    private MembersInjector<EVChargingClusterRenderer> eVChargingClusterRendererMembersInjector;

    private MembersInjector<Car2goClusterRenderer> car2goClusterRendererMembersInjector;

    private MembersInjector<ParkingClusterRenderer> parkingClusterRendererMembersInjector;

    private Provider<ParkingRepository> parkingRepository;

    private MembersInjector<ParkingDataProvider> parkingDataProviderMembersInjector;

    private MembersInjector<EvCoreChargingClusterRenderer> evCoreChargingClusterRendererMembersInjector;

    private MembersInjector<SendToVehicleDialog> sendToVehicleDialogMembersInjector;

    private MembersInjector<EVChargingDetailsV2Presenter> eVChargingDetailsV2PresenterMembersInjector;

    private LocationComponentImpl(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      this.locationRepositoryModule = new LocationRepositoryModule();
      initialize();
    }

    private void initialize() {
      this.addressDisambiguationDialogFragmentMembersInjector =
          AddressDisambiguationDialogFragment_MembersInjector.create(
              DaggerOscarComponent.this.locationService, DaggerOscarComponent.this.omnitureAnalytics);
      this.commuteAlertsActivityMembersInjector =
          CommuteAlertsActivity_MembersInjector.create(
              DaggerOscarComponent.this.statusListProducer,
              DaggerOscarComponent.this.compositeDataStore,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.oAuthService,
              DaggerOscarComponent.this.applicationLifecycleHandler,
              DaggerOscarComponent.this.oscarPushHandler,
              DaggerOscarComponent.this.activitiesTracker,
              DaggerOscarComponent.this.connectivityChecker,
              DaggerOscarComponent.this.viewHelpers,
              DaggerOscarComponent.this.permissionsHelper,
              DaggerOscarComponent.this.pushRegistration,
              DaggerOscarComponent.this.featureStatusRepository,
              DaggerOscarComponent.this.gatewayRepository,
              DaggerOscarComponent.this.deviceRepository,
              DaggerOscarComponent.this.inboxRepository,
              DaggerOscarComponent.this.networkFailureToastHandler,
              DaggerOscarComponent.this.poiRepository,
              DaggerOscarComponent.this.settingsRepository,
              DaggerOscarComponent.this.uiOscarErrorActionBuilder,
              DaggerOscarComponent.this.oscarToast);
      this.evEmspChargingSessionProvider =
          DoubleCheck.provider(
              LocationRepositoryModule_EvEmspChargingSessionProviderFactory.create(
                  locationRepositoryModule,
                  DaggerOscarComponent.this.appPreferences,
                  DaggerOscarComponent.this.send2CarHelper,
                  DaggerOscarComponent.this.evEmspChargingRepository));
      this.thirdPartyRepository =
          DoubleCheck.provider(
              LocationRepositoryModule_ThirdPartyRepositoryFactory.create(
                  locationRepositoryModule, DaggerOscarComponent.this.retrofitClientFactory));
      this.evRealTimeMonitoringDataProvider =
          DoubleCheck.provider(
              LocationRepositoryModule_GetRealTimeMonitoringDataProviderFactory.create(
                  locationRepositoryModule, evEmspChargingSessionProvider));
      this.locationFragmentMembersInjector =
          LocationFragment_MembersInjector.create(
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.serviceDialogFactory,
              DaggerOscarComponent.this.activitiesTracker,
              DaggerOscarComponent.this.permissionsHelper,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.parkingSend2CarProvider,
              evEmspChargingSessionProvider,
              DaggerOscarComponent.this.gatewayRepository,
              DaggerOscarComponent.this.geocoderServiceMap,
              DaggerOscarComponent.this.uiOscarErrorActionBuilder,
              DaggerOscarComponent.this.oAuthService,
              thirdPartyRepository,
              DaggerOscarComponent.this.networkFailureToastHandler,
              DaggerOscarComponent.this.alertDialogUtil,
              DaggerOscarComponent.this.measurementProvider,
              DaggerOscarComponent.this.unitProvider,
              DaggerOscarComponent.this.compositeDataStore,
              evRealTimeMonitoringDataProvider);
      this.moovelDetailsViewMembersInjector =
          MoovelDetailsView_MembersInjector.create(
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.deviceHelper,
              DaggerOscarComponent.this.serviceDialogFactory);
      this.moovelRepository =
          DoubleCheck.provider(
              LocationRepositoryModule_MoovelRepositoryFactory.create(
                  locationRepositoryModule, DaggerOscarComponent.this.retrofitClientFactory));
      this.moovelContentPresenterMembersInjector =
          MoovelContentPresenter_MembersInjector.create(moovelRepository, DaggerOscarComponent.this.appPreferences);
      this.myTaxiDetailsViewMembersInjector =
          MyTaxiDetailsView_MembersInjector.create(
              DaggerOscarComponent.this.deviceHelper, DaggerOscarComponent.this.omnitureAnalytics);
      this.mapApisRepository =
          DoubleCheck.provider(
              LocationRepositoryModule_GoogleMapApisHelperFactory.create(
                  locationRepositoryModule, DaggerOscarComponent.this.retrofitClientFactory));
      this.mapsInstallationChecker =
          DoubleCheck.provider(LocationModule_GoogleMapsInstallationCheckerFactory.create(locationModule));
      this.carLocationDetailsViewMembersInjector =
          CarLocationDetailsView_MembersInjector.create(
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.gatewayRepository,
              DaggerOscarComponent.this.omnitureAnalytics,
              mapApisRepository,
              DaggerOscarComponent.this.send2CarHelper,
              mapsInstallationChecker);
      this.evCoreChargingRepository =
          DoubleCheck.provider(
              LocationRepositoryModule_EvCoreChargingRepositoryFactory.create(
                  locationRepositoryModule, DaggerOscarComponent.this.retrofitClientFactory));
      this.locationMapViewMembersInjector =
          LocationMapView_MembersInjector.create(
              DaggerOscarComponent.this.moveCamera,
              DaggerOscarComponent.this.networkFailureToastHandler,
              evCoreChargingRepository,
              DaggerOscarComponent.this.locationService,
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.oAuthService,
              DaggerOscarComponent.this.permissionsHelper,
              DaggerOscarComponent.this.uiOscarErrorActionBuilder);
      this.clusterIconHelper =
          DoubleCheck.provider(LocationModule_ClusterIconHelperFactory.create(locationModule));
      this.oscarMapViewMembersInjector =
          OscarMapView_MembersInjector.create(
              DaggerOscarComponent.this.moveCamera,
              DaggerOscarComponent.this.oscarToast,
              clusterIconHelper,
              DaggerOscarComponent.this.uiOscarErrorActionBuilder,
              DaggerOscarComponent.this.bitmapDescriptorFactoryWrapper);
      this.sendToCarRepository =
          LocationRepositoryModule_PointOfInterestRepositoryFactory.create(
              locationRepositoryModule,
              DaggerOscarComponent.this.retrofitClientFactory,
              DaggerOscarComponent.this.omnitureAnalytics);
      this.send2CarRouter = Send2CarRouter_Factory.create(sendToCarRepository);
      this.selectAddressActivityMembersInjector =
          SelectAddressActivity_MembersInjector.create(
              DaggerOscarComponent.this.statusListProducer,
              DaggerOscarComponent.this.compositeDataStore,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.oAuthService,
              DaggerOscarComponent.this.applicationLifecycleHandler,
              DaggerOscarComponent.this.oscarPushHandler,
              DaggerOscarComponent.this.activitiesTracker,
              DaggerOscarComponent.this.connectivityChecker,
              DaggerOscarComponent.this.viewHelpers,
              DaggerOscarComponent.this.permissionsHelper,
              DaggerOscarComponent.this.pushRegistration,
              DaggerOscarComponent.this.featureStatusRepository,
              DaggerOscarComponent.this.gatewayRepository,
              DaggerOscarComponent.this.deviceRepository,
              DaggerOscarComponent.this.inboxRepository,
              DaggerOscarComponent.this.poiRepository,
              DaggerOscarComponent.this.addressSelectionController,
              DaggerOscarComponent.this.recentlySentAddresses,
              DaggerOscarComponent.this.listHeightExpander,
              DaggerOscarComponent.this.oscarToast,
              DaggerOscarComponent.this.currentRoutingRequest,
              DaggerOscarComponent.this.geocoderService,
              send2CarRouter,
              DaggerOscarComponent.this.staleDataMonitor,
              DaggerOscarComponent.this.locationService);
      this.baseSendToVehicleActivityMembersInjector =
          BaseSendToVehicleActivity_MembersInjector.create(
              DaggerOscarComponent.this.statusListProducer,
              DaggerOscarComponent.this.compositeDataStore,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.oAuthService,
              DaggerOscarComponent.this.applicationLifecycleHandler,
              DaggerOscarComponent.this.oscarPushHandler,
              DaggerOscarComponent.this.activitiesTracker,
              DaggerOscarComponent.this.connectivityChecker,
              DaggerOscarComponent.this.viewHelpers,
              DaggerOscarComponent.this.permissionsHelper,
              DaggerOscarComponent.this.pushRegistration,
              DaggerOscarComponent.this.featureStatusRepository,
              DaggerOscarComponent.this.gatewayRepository,
              DaggerOscarComponent.this.deviceRepository,
              DaggerOscarComponent.this.inboxRepository,
              DaggerOscarComponent.this.oscarToast,
              send2CarRouter,
              DaggerOscarComponent.this.shareIntentHandler,
              DaggerOscarComponent.this.userServiceRepository,
              DaggerOscarComponent.this.recentlySentAddresses);
      this.sendToVehicleActivityMembersInjector =
          SendToVehicleActivity_MembersInjector.create(
              DaggerOscarComponent.this.statusListProducer,
              DaggerOscarComponent.this.compositeDataStore,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.oAuthService,
              DaggerOscarComponent.this.applicationLifecycleHandler,
              DaggerOscarComponent.this.oscarPushHandler,
              DaggerOscarComponent.this.activitiesTracker,
              DaggerOscarComponent.this.connectivityChecker,
              DaggerOscarComponent.this.viewHelpers,
              DaggerOscarComponent.this.permissionsHelper,
              DaggerOscarComponent.this.pushRegistration,
              DaggerOscarComponent.this.featureStatusRepository,
              DaggerOscarComponent.this.gatewayRepository,
              DaggerOscarComponent.this.deviceRepository,
              DaggerOscarComponent.this.inboxRepository,
              DaggerOscarComponent.this.oscarToast,
              send2CarRouter,
              DaggerOscarComponent.this.shareIntentHandler,
              DaggerOscarComponent.this.userServiceRepository,
              DaggerOscarComponent.this.recentlySentAddresses);
      this.editHomeFavoriteActivityMembersInjector =
          EditHomeFavoriteActivity_MembersInjector.create(
              DaggerOscarComponent.this.statusListProducer,
              DaggerOscarComponent.this.compositeDataStore,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.oAuthService,
              DaggerOscarComponent.this.applicationLifecycleHandler,
              DaggerOscarComponent.this.oscarPushHandler,
              DaggerOscarComponent.this.activitiesTracker,
              DaggerOscarComponent.this.connectivityChecker,
              DaggerOscarComponent.this.viewHelpers,
              DaggerOscarComponent.this.permissionsHelper,
              DaggerOscarComponent.this.pushRegistration,
              DaggerOscarComponent.this.featureStatusRepository,
              DaggerOscarComponent.this.gatewayRepository,
              DaggerOscarComponent.this.deviceRepository,
              DaggerOscarComponent.this.inboxRepository,
              DaggerOscarComponent.this.addressSelectionController,
              DaggerOscarComponent.this.locationService,
              DaggerOscarComponent.this.networkFailureToastHandler,
              DaggerOscarComponent.this.oscarToast,
              DaggerOscarComponent.this.poiRepository,
              DaggerOscarComponent.this.settingsRepository,
              DaggerOscarComponent.this.alertDialogUtil);
      this.editCustomFavoriteActivityMembersInjector =
          EditCustomFavoriteActivity_MembersInjector.create(
              DaggerOscarComponent.this.statusListProducer,
              DaggerOscarComponent.this.compositeDataStore,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.oAuthService,
              DaggerOscarComponent.this.applicationLifecycleHandler,
              DaggerOscarComponent.this.oscarPushHandler,
              DaggerOscarComponent.this.activitiesTracker,
              DaggerOscarComponent.this.connectivityChecker,
              DaggerOscarComponent.this.viewHelpers,
              DaggerOscarComponent.this.permissionsHelper,
              DaggerOscarComponent.this.pushRegistration,
              DaggerOscarComponent.this.featureStatusRepository,
              DaggerOscarComponent.this.gatewayRepository,
              DaggerOscarComponent.this.deviceRepository,
              DaggerOscarComponent.this.inboxRepository,
              DaggerOscarComponent.this.addressSelectionController,
              DaggerOscarComponent.this.locationService,
              DaggerOscarComponent.this.networkFailureToastHandler,
              DaggerOscarComponent.this.oscarToast,
              DaggerOscarComponent.this.poiRepository,
              DaggerOscarComponent.this.settingsRepository,
              DaggerOscarComponent.this.alertDialogUtil,
              DaggerOscarComponent.this.randomProvider);
      this.editWorkFavoriteActivityMembersInjector =
          EditWorkFavoriteActivity_MembersInjector.create(
              DaggerOscarComponent.this.statusListProducer,
              DaggerOscarComponent.this.compositeDataStore,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.oAuthService,
              DaggerOscarComponent.this.applicationLifecycleHandler,
              DaggerOscarComponent.this.oscarPushHandler,
              DaggerOscarComponent.this.activitiesTracker,
              DaggerOscarComponent.this.connectivityChecker,
              DaggerOscarComponent.this.viewHelpers,
              DaggerOscarComponent.this.permissionsHelper,
              DaggerOscarComponent.this.pushRegistration,
              DaggerOscarComponent.this.featureStatusRepository,
              DaggerOscarComponent.this.gatewayRepository,
              DaggerOscarComponent.this.deviceRepository,
              DaggerOscarComponent.this.inboxRepository,
              DaggerOscarComponent.this.addressSelectionController,
              DaggerOscarComponent.this.locationService,
              DaggerOscarComponent.this.networkFailureToastHandler,
              DaggerOscarComponent.this.oscarToast,
              DaggerOscarComponent.this.poiRepository,
              DaggerOscarComponent.this.settingsRepository,
              DaggerOscarComponent.this.alertDialogUtil);
      this.evChargingDetailPresenterMembersInjector =
          EvChargingDetailPresenter_MembersInjector.create(
              DaggerOscarComponent.this.mapApiService,
              DaggerOscarComponent.this.oscarToast,
              DaggerOscarComponent.this.compositeDataStore,
              sendToCarRepository,
              DaggerOscarComponent.this.unitProvider,
              DaggerOscarComponent.this.serviceDialogFactory,
              DaggerOscarComponent.this.send2CarHelper,
              DaggerOscarComponent.this.measurementProvider);
      this.editFavoriteActivityMembersInjector =
          EditFavoriteActivity_MembersInjector.create(
              DaggerOscarComponent.this.statusListProducer,
              DaggerOscarComponent.this.compositeDataStore,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.omnitureAnalytics,
              DaggerOscarComponent.this.oAuthService,
              DaggerOscarComponent.this.applicationLifecycleHandler,
              DaggerOscarComponent.this.oscarPushHandler,
              DaggerOscarComponent.this.activitiesTracker,
              DaggerOscarComponent.this.connectivityChecker,
              DaggerOscarComponent.this.viewHelpers,
              DaggerOscarComponent.this.permissionsHelper,
              DaggerOscarComponent.this.pushRegistration,
              DaggerOscarComponent.this.featureStatusRepository,
              DaggerOscarComponent.this.gatewayRepository,
              DaggerOscarComponent.this.deviceRepository,
              DaggerOscarComponent.this.inboxRepository,
              DaggerOscarComponent.this.addressSelectionController,
              DaggerOscarComponent.this.locationService,
              DaggerOscarComponent.this.networkFailureToastHandler,
              DaggerOscarComponent.this.oscarToast,
              DaggerOscarComponent.this.poiRepository,
              DaggerOscarComponent.this.settingsRepository,
              DaggerOscarComponent.this.alertDialogUtil);
      this.toggleLayerLeftMembersInjector =
          ToggleLayerLeft_MembersInjector.create(
              DaggerOscarComponent.this.omnitureAnalytics, DaggerOscarComponent.this.appPreferences);
      this.toggleLayerRightMembersInjector =
          ToggleLayerRight_MembersInjector.create(
              DaggerOscarComponent.this.appPreferences, DaggerOscarComponent.this.omnitureAnalytics);
      this.moovelDetailsPresenterMembersInjector =
          MoovelDetailsPresenter_MembersInjector.create(DaggerOscarComponent.this.send2CarHelper);
      this.locationMapSearchBoxMembersInjector =
          LocationMapSearchBox_MembersInjector.create(
              DaggerOscarComponent.this.omnitureAnalytics, DaggerOscarComponent.this.appPreferences);
      this.vehicleLocationController =
          DoubleCheck.provider(
              LocationRepositoryModule_WalkingTimeControllerFactory.create(
                  locationRepositoryModule,
                  DaggerOscarComponent.this.locationMapViewModel,
                  DaggerOscarComponent.this.vehicleServiceRepository,
                  mapApisRepository));
      this.evRangeAssistRepository =
          DoubleCheck.provider(
              LocationRepositoryModule_EvRangeAssistRepositoryFactory.create(
                  locationRepositoryModule, DaggerOscarComponent.this.retrofitClientFactory));
      this.evRangeAssistDataProvider =
          DoubleCheck.provider(
              LocationRepositoryModule_EvRangeAssistDataProviderFactory.create(
                  locationRepositoryModule, evRangeAssistRepository));
      this.routeToController =
          DoubleCheck.provider(
              LocationRepositoryModule_RouteToControllerFactory.create(
                  locationRepositoryModule,
                  mapApisRepository,
                  DaggerOscarComponent.this.locationMapViewModel,
                  evRangeAssistDataProvider));
      this.locationMapPresenterMembersInjector =
          LocationMapPresenter_MembersInjector.create(
              vehicleLocationController,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.currentRoutingRequest,
              DaggerOscarComponent.this.locationMapViewModel,
              DaggerOscarComponent.this.gatewayRepository,
              routeToController,
              DaggerOscarComponent.this.compositeDataStore,
              DaggerOscarComponent.this.networkFailureToastHandler,
              send2CarRouter,
              DaggerOscarComponent.this.recentlySentAddresses,
              DaggerOscarComponent.this.locationService,
              DaggerOscarComponent.this.unitProvider,
              mapsInstallationChecker);
      this.car2goRepository =
          DoubleCheck.provider(
              LocationRepositoryModule_Car2goRepositoryFactory.create(
                  locationRepositoryModule, DaggerOscarComponent.this.retrofitClientFactory));
      this.myTaxiRepository =
          DoubleCheck.provider(
              LocationRepositoryModule_MyTaxiRepositoryFactory.create(
                  locationRepositoryModule, DaggerOscarComponent.this.retrofitClientFactory));
      this.rangeOnMapRepository =
          DoubleCheck.provider(
              LocationRepositoryModule_RangeOnMapRepositoryFactory.create(
                  locationRepositoryModule, DaggerOscarComponent.this.retrofitClientFactory));
      this.evChargingRepository =
          DoubleCheck.provider(
              LocationRepositoryModule_EvChargingRepositoryFactory.create(
                  locationRepositoryModule,
                  DaggerOscarComponent.this.retrofitClientFactory,
                  DaggerOscarComponent.this.appPreferences));
      this.poiPresenterMembersInjector =
          PoiPresenter_MembersInjector.create(
              car2goRepository,
              myTaxiRepository,
              rangeOnMapRepository,
              evChargingRepository,
              thirdPartyRepository,
              evCoreChargingRepository,
              DaggerOscarComponent.this.serviceDialogFactory,
              DaggerOscarComponent.this.networkFailureToastHandler,
              DaggerOscarComponent.this.locationService,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.oAuthService,
              DaggerOscarComponent.this.gatewayRepository,
              evRealTimeMonitoringDataProvider);
      this.locationFragmentPresenterMembersInjector =
          LocationFragmentPresenter_MembersInjector.create(
              DaggerOscarComponent.this.staleDataMonitor,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.locationService,
              mapApisRepository,
              DaggerOscarComponent.this.send2CarHelper,
              DaggerOscarComponent.this.gatewayRepository);
      this.myTaxiClusterRendererMembersInjector =
          MyTaxiClusterRenderer_MembersInjector.create(clusterIconHelper);
      this.eVChargingClusterRendererMembersInjector =
          EVChargingClusterRenderer_MembersInjector.create(clusterIconHelper);
      this.car2goClusterRendererMembersInjector =
          Car2goClusterRenderer_MembersInjector.create(clusterIconHelper);
      this.parkingClusterRendererMembersInjector =
          ParkingClusterRenderer_MembersInjector.create(clusterIconHelper);
      this.parkingRepository =
          DoubleCheck.provider(
              LocationRepositoryModule_ParkingRepositoryFactory.create(
                  locationRepositoryModule, DaggerOscarComponent.this.retrofitClientFactory));
      this.parkingDataProviderMembersInjector =
          ParkingDataProvider_MembersInjector.create(parkingRepository, DaggerOscarComponent.this.appPreferences);
      this.evCoreChargingClusterRendererMembersInjector =
          EvCoreChargingClusterRenderer_MembersInjector.create(clusterIconHelper);
      this.sendToVehicleDialogMembersInjector =
          SendToVehicleDialog_MembersInjector.create(
              DaggerOscarComponent.this.moveCamera,
              send2CarRouter,
              DaggerOscarComponent.this.oscarToast,
              DaggerOscarComponent.this.linkoutUrlProvider,
              DaggerOscarComponent.this.appPreferences,
              DaggerOscarComponent.this.urlUtils,
              DaggerOscarComponent.this.omnitureAnalytics);
      this.eVChargingDetailsV2PresenterMembersInjector =
          EVChargingDetailsV2Presenter_MembersInjector.create(
              DaggerOscarComponent.this.mapApiService,
              DaggerOscarComponent.this.oscarToast,
              DaggerOscarComponent.this.compositeDataStore,
              sendToCarRepository,
              DaggerOscarComponent.this.unitProvider,
              DaggerOscarComponent.this.serviceDialogFactory,
              DaggerOscarComponent.this.send2CarHelper,
              DaggerOscarComponent.this.measurementProvider);
    }

    @Override
    public void inject(AddressDisambiguationDialogFragment addressDisambiguationDialogFragment) {
      addressDisambiguationDialogFragmentMembersInjector.injectMembers(addressDisambiguationDialogFragment);
    }

    @Override
    public void inject(BaseSendToVehicleActivity sendToVehicleActivity) {
      baseSendToVehicleActivityMembersInjector.injectMembers(sendToVehicleActivity);
    }

    @Override
    public void inject(CarLocationDetailsView carLocationDetailsView) {
      carLocationDetailsViewMembersInjector.injectMembers(carLocationDetailsView);
    }

    @Override
    public void inject(CommuteAlertsActivity commuteAlertsActivity) {
      commuteAlertsActivityMembersInjector.injectMembers(commuteAlertsActivity);
    }

    @Override
    public void inject(EditCustomFavoriteActivity editCustomFavoriteActivity) {
      editCustomFavoriteActivityMembersInjector.injectMembers(editCustomFavoriteActivity);
    }

    @Override
    public void inject(EditFavoriteActivity editFavoriteActivity) {
      editFavoriteActivityMembersInjector.injectMembers(editFavoriteActivity);
    }

    @Override
    public void inject(EditHomeFavoriteActivity editHomeFavoriteActivity) {
      editHomeFavoriteActivityMembersInjector.injectMembers(editHomeFavoriteActivity);
    }

    @Override
    public void inject(EditWorkFavoriteActivity editWorkFavoriteActivity) {
      editWorkFavoriteActivityMembersInjector.injectMembers(editWorkFavoriteActivity);
    }

    @Override
    public void inject(OscarMapView oscarMapView) {
      oscarMapViewMembersInjector.injectMembers(oscarMapView);
    }

    @Override
    public void inject(SelectAddressActivity selectAddressActivity) {
      selectAddressActivityMembersInjector.injectMembers(selectAddressActivity);
    }

    @Override
    public void inject(EvChargingDetailPresenter evChargingDetailPresenter) {
      evChargingDetailPresenterMembersInjector.injectMembers(evChargingDetailPresenter);
    }

    @Override
    public void inject(LocationFragment locationFragment) {
      locationFragmentMembersInjector.injectMembers(locationFragment);
    }

    @Override
    public void inject(LocationFragmentPresenter locationFragmentPresenter) {
      locationFragmentPresenterMembersInjector.injectMembers(locationFragmentPresenter);
    }

    @Override
    public void inject(LocationMapSearchBox locationMapSearchBox) {
      locationMapSearchBoxMembersInjector.injectMembers(locationMapSearchBox);
    }

    @Override
    public void inject(LocationMapView locationMapView) {
      locationMapViewMembersInjector.injectMembers(locationMapView);
    }

    @Override
    public void inject(ToggleLayerLeft toggleLayerLeft) {
      toggleLayerLeftMembersInjector.injectMembers(toggleLayerLeft);
    }

    @Override
    public void inject(ToggleLayerRight toggleLayerRight) {
      toggleLayerRightMembersInjector.injectMembers(toggleLayerRight);
    }

    @Override
    public void inject(LocationMapPresenter locationMapPresenter) {
      locationMapPresenterMembersInjector.injectMembers(locationMapPresenter);
    }

    @Override
    public void inject(PoiPresenter poiPresenter) {
      poiPresenterMembersInjector.injectMembers(poiPresenter);
    }

    @Override
    public void inject(CarContentView carContentView) {
      MembersInjectors.<CarContentView>noOp().injectMembers(carContentView);
    }

    @Override
    public void inject(MoovelContentView moovelContentView) {
      MembersInjectors.<MoovelContentView>noOp().injectMembers(moovelContentView);
    }

    @Override
    public void inject(MoovelDetailsView moovelDetailsView) {
      moovelDetailsViewMembersInjector.injectMembers(moovelDetailsView);
    }

    @Override
    public void inject(MoovelContentPresenter moovelContentPresenter) {
      moovelContentPresenterMembersInjector.injectMembers(moovelContentPresenter);
    }

    @Override
    public void inject(MoovelDetailsPresenter moovelDetailsPresenter) {
      moovelDetailsPresenterMembersInjector.injectMembers(moovelDetailsPresenter);
    }

    @Override
    public void inject(MyTaxiDetailsView taxiDetailsView) {
      myTaxiDetailsViewMembersInjector.injectMembers(taxiDetailsView);
    }

    @Override
    public void inject(ParkingDataProvider parkingDataProvider) {
      parkingDataProviderMembersInjector.injectMembers(parkingDataProvider);
    }

    @Override
    public void inject(EVChargingDetailsV2Presenter eVChargingDetailsV2Presenter) {
      eVChargingDetailsV2PresenterMembersInjector.injectMembers(eVChargingDetailsV2Presenter);
    }
  }
}
