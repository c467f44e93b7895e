/*
 * Supplies the app's data-access objects to a Dagger graph. Each @Provides method builds one
 * repository or service from its injected collaborators, and Dagger calls these methods on demand
 * to satisfy injection elsewhere. A single RetrofitClientFactory, itself built here from auth,
 * certificate pinning, preference, language and analytics pieces, feeds most repositories, either
 * directly or wrapped in a DynamicRetrofitClientExecutor tied to one client interface. Methods
 * marked @Singleton are built once per component carrying that scope, so repositories that depend
 * on each other get the same instances; the two unscoped providers run again on every request. The
 * RepositoryModule_*Factory classes call these methods and throw if one returns null, so none may
 * return null.
 */
package com.ixtatia.mm.android.util.dagger;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ixtatia.mm.android.RepositoryManager;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.SessionManager;
import com.ixtatia.mm.android.authentication.http.ClientCertSocketFactory;
import com.ixtatia.mm.android.authentication.repository.OAuthRepository;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.foursquare.FoursquareRepository;
import com.ixtatia.mm.android.guidevideos.GuideVideoRepository;
import com.ixtatia.mm.android.location.CurrentRoutingRequest;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingRepository;
import com.ixtatia.mm.android.location.evemsp.EvEmspRetrofitClient;
import com.ixtatia.mm.android.maintenance.MaintenanceRepository;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRepository;
import com.ixtatia.mm.android.poi.PoiRepository;
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.profile.inbox.InboxRepository;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.AppDataRepository;
import com.ixtatia.mm.android.repositories.bff.DashboardDataRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.VehicleDataRepository;
import com.ixtatia.mm.android.repositories.retrofitclients.AppDataRetrofitClient;
import com.ixtatia.mm.android.repositories.retrofitclients.DashboardDataRetrofitClient;
import com.ixtatia.mm.android.repositories.retrofitclients.VehicleDataRetrofitClient;
import com.ixtatia.mm.android.repositories.sas.SasRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.BffRepository;
import com.ixtatia.mm.android.settings.BffRetrofitClient;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
import com.ixtatia.mm.android.sundown.SundownRepository;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.user.UserServiceRetrofitClient;
import com.ixtatia.mm.android.util.CertificatePinningService;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.UrlUtils;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.data.CommandManager;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.warninglamp.WarninglampRepository;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;

import javax.inject.Provider;
import javax.inject.Singleton;

@Module
public class RepositoryModule {

    private final Context context;

    /**
     * Dagger cannot create this module itself because its only constructor takes a Context, so an
     * instance has to be handed to the component's builder.
     */
    public RepositoryModule(Context context) {
        this.context = context;
    }

    /**
     * Binds the shared factory to the class token of one Retrofit client interface, and T is
     * inferred from that class literal. For example, BffRetrofitClient.class yields a
     * DynamicRetrofitClientExecutor<BffRetrofitClient>. Each call makes a new executor, so
     * DeviceRepository and BffRepository, which both ask for BffRetrofitClient, hold separate
     * executors over the same factory.
     */
    @NonNull
    private <T> DynamicRetrofitClientExecutor<T> createRetrofitClientExecutor(RetrofitClientFactory retrofitClientFactory, Class<T> clientClass) {
        return new DynamicRetrofitClientExecutor<>(retrofitClientFactory, clientClass);
    }

    /**
     * Unscoped, so Dagger calls this each time a RepositoryManager is needed. Each call also gets
     * a fresh GuideVideoRepository, since that provider is unscoped too. The other repositories
     * passed in are singletons shared with the rest of the graph, such as the
     * NewsFeedSettingsRepository that NewsFeedRepository also receives.
     */
    @Provides
    public RepositoryManager provideRepositoryManager(GuideVideoRepository guideVideoRepository, NewsFeedSettingsRepository newsFeedSettingsRepository,
                                                      OrderManagementRepository orderManagementRepository, UserServiceRepository userServiceRepository,
                                                      WarninglampRepository warninglampRepository, SettingsRepository settingsRepository,
                                                      FeatureStatusRepository featureStatusRepository) {

        // The manager takes three lists: five repositories in the first, none in the second and
        // only the feature status repository in the third. Each is copied into an ArrayList
        // because Arrays.asList is fixed-size and Collections.emptyList is immutable, so the
        // manager receives lists that can grow or shrink.
        return new RepositoryManager(
                new ArrayList<>(Arrays.asList(
                        guideVideoRepository,
                        newsFeedSettingsRepository,
                        orderManagementRepository,
                        userServiceRepository,
                        // WarninglampRepository keeps no cache, so there is nothing to clear.
                        settingsRepository
                )),
                new ArrayList<>(Collections.emptyList()),
                new ArrayList<>(Arrays.asList(
                        featureStatusRepository
                )));
    }

    /**
     * Singleton, so every repository and executor built in this module works through one factory
     * holding the same OAuth, certificate pinning, preference, language and analytics
     * collaborators.
     */
    @Provides
    @Singleton
    public RetrofitClientFactory provideRetrofitClientFactory(ClientCertSocketFactory clientCertSocketFactory,
                                                              AppPreferences appPreferences,
                                                              ObjectMapper objectMapper,
                                                              OAuthService oAuthService,
                                                              OAuthRepository oAuthRepository,
                                                              CertificatePinningService certificatePinningService,
                                                              LanguageHelper languageHelper,
                                                              UrlUtils urlUtils,
                                                              OmnitureAnalytics omnitureAnalytics) {
        // Arguments follow the constructor's own order, which differs from this method's parameter
        // list: the client certificate socket factory goes sixth, after the pinning service.
        return new RetrofitClientFactory(appPreferences, objectMapper, oAuthService, oAuthRepository, certificatePinningService, clientCertSocketFactory,
                languageHelper, urlUtils, omnitureAnalytics);
    }

    /**
     * The monitor receives a Provider<Timer> rather than a Timer, so it can obtain a Timer when it
     * needs one instead of only at construction. Whether each get() yields a new Timer depends on
     * how Timer is bound.
     */
    @Provides
    @Singleton
    public StaleDataMonitor provideStaleDataMonitor(CompositeDataStore compositeDataStore, Provider<Timer> timerProvider,
                                                     AppPreferences appPreferences) {
        return new StaleDataMonitor(compositeDataStore, timerProvider, appPreferences);
    }

    /**
     * As a singleton, the session manager keeps the one RepositoryManager built when it was first
     * created, even though RepositoryManager itself is unscoped. It gets the same
     * CompositeDataStore as StaleDataMonitor.
     */
    @Provides
    @Singleton
    public SessionManager provideSessionManager(CompositeDataStore compositeDataStore, AppPreferences appPreferences,
                                                RepositoryManager repositoryManager, CurrentRoutingRequest currentRoutingRequest,
                                                OAuthService oAuthService) {
        return new SessionManager(compositeDataStore, appPreferences, repositoryManager, currentRoutingRequest, oAuthService);
    }

    /**
     * Takes only the ObjectMapper. RetrofitClientFactory depends on this repository, so giving it
     * a dependency on that factory would form a cycle that Dagger rejects.
     */
    @Provides
    @Singleton
    public OAuthRepository provideOAuthRepository(ObjectMapper objectMapper) {
        return new OAuthRepository(objectMapper);
    }

    @Provides
    @Singleton
    public FoursquareRepository provideFoursquareRepository(RetrofitClientFactory retrofitClientFactory) {
        return new FoursquareRepository(retrofitClientFactory);
    }

    /**
     * Receives the same NewsFeedSettingsRepository that RepositoryManager holds, and the same
     * GatewayRepository that is given to OrderManagementRepository and PushRegistration.
     */
    @Provides
    @Singleton
    public NewsFeedRepository provideNewsFeedRepository(AppPreferences appPreferences, NewsFeedSettingsRepository newsFeedSettingsRepository,
                                                        GatewayRepository gatewayRepository, RetrofitClientFactory retrofitClientFactory,
                                                        LanguageHelper languageHelper) {
        return new NewsFeedRepository(appPreferences, newsFeedSettingsRepository, gatewayRepository, retrofitClientFactory, languageHelper);
    }

    @Provides
    @Singleton
    public NewsFeedSettingsRepository provideNewsFeedSettingsRepository(RetrofitClientFactory retrofitClientFactory, LanguageHelper languageHelper) {
        return new NewsFeedSettingsRepository(retrofitClientFactory, languageHelper);
    }

    @Provides
    @Singleton
    public PoiRepository providePoiRepository(RetrofitClientFactory retrofitClientFactory, OmnitureAnalytics analytics,
                                              AppPreferences appPreferences) {
        return new PoiRepository(retrofitClientFactory, analytics, appPreferences);
    }

    /**
     * This singleton is also one of the repositories passed to RepositoryManager, and it gets the
     * shared GatewayRepository.
     */
    @Provides
    @Singleton
    public OrderManagementRepository provideOrderManagementRepository(RetrofitClientFactory retrofitClientFactory, GatewayRepository gatewayRepository) {
        return new OrderManagementRepository(retrofitClientFactory, gatewayRepository);
    }

    /**
     * Depends on the singleton DeviceRepository and GatewayRepository, so it works with the same
     * instances as every other consumer in the graph.
     */
    @Provides
    @Singleton
    public PushRegistration providePushRegistration(AppPreferences appPreferences, DeviceRepository deviceRepository, GatewayRepository gatewayRepository) {
        return new PushRegistration(appPreferences, deviceRepository, gatewayRepository);
    }

    @Provides
    @Singleton
    public SettingsRepository provideSettingsRepository(RetrofitClientFactory retrofitClientFactory, AppPreferences appPreferences) {
        return new SettingsRepository(retrofitClientFactory, appPreferences);
    }

    @Provides
    @Singleton
    public DeviceRepository provideDeviceRepository(RetrofitClientFactory retrofitClientFactory, OAuthService oAuthService, AppPreferences appPreferences) {
        // Reaches the backend through an executor bound to BffRetrofitClient rather than through
        // the raw factory, and also gets the OAuth service and preferences.
        return new DeviceRepository(
                createRetrofitClientExecutor(retrofitClientFactory, BffRetrofitClient.class),
                oAuthService,
                appPreferences);
    }

    /**
     * Has no dependencies. As a singleton, the same store goes to both StaleDataMonitor and
     * SessionManager.
     */
    @Provides
    @Singleton
    public CompositeDataStore provideCompositeDataStore() {
        return new CompositeDataStore();
    }

    /**
     * Built on the singleton MaintenanceRepository, so the checker uses the same instance as any
     * other injection of that repository.
     */
    @Provides
    @Singleton
    public ConnectivityChecker provideConnectivityChecker(MaintenanceRepository maintenanceRepository) {
        return new ConnectivityChecker(maintenanceRepository);
    }

    /**
     * Bound to the interface type, so code that injects IVehicleCommandContract.ICommandManager
     * gets CommandManager from here, and switching the implementation means changing only this
     * method.
     */
    @Provides
    @Singleton
    public IVehicleCommandContract.ICommandManager provideCommandManager(VehicleServiceRepository vehicleServiceRepository, OmnitureAnalytics omnitureAnalytics, AppPreferences appPreferences) {
        return new CommandManager(vehicleServiceRepository, omnitureAnalytics, appPreferences);
    }

    /**
     * Not scoped, so each injection of GuideVideoRepository, including each RepositoryManager
     * built, gets a new instance.
     */
    @Provides
    public GuideVideoRepository provideGuideVideoRepository(RetrofitClientFactory retrofitClientFactory) {
        return new GuideVideoRepository(retrofitClientFactory);
    }

    @Provides
    @Singleton
    public UserServiceRepository provideUserServiceRepository(RetrofitClientFactory retrofitClientFactory, AppPreferences appPreferences) {
        // Uses an executor bound to UserServiceRetrofitClient. This singleton is also one of the
        // repositories passed to RepositoryManager.
        return new UserServiceRepository(createRetrofitClientExecutor(retrofitClientFactory, UserServiceRetrofitClient.class), appPreferences);
    }

    @Provides
    @Singleton
    public VehicleServiceRepository provideVehicleServiceRepository(RetrofitClientFactory retrofitClientFactory, AppPreferences appPreferences) {
        return new VehicleServiceRepository(retrofitClientFactory, appPreferences);
    }

    @Provides
    @Singleton
    public WarninglampRepository provideWarninglampRepository(RetrofitClientFactory retrofitClientFactory) {
        return new WarninglampRepository(retrofitClientFactory);
    }

    @Provides
    @Singleton
    public GatewayRepository provideGatewayRepository(RetrofitClientFactory retrofitClientFactory, AppPreferences appPreferences) {
        // The three sub-repositories are constructed here rather than injected, so the singleton
        // gateway gets its own set. Each wraps a separate executor for its client interface, and
        // only AppDataRepository receives AppPreferences.
        return new GatewayRepository(
                new AppDataRepository(
                        createRetrofitClientExecutor(retrofitClientFactory, AppDataRetrofitClient.class),
                        appPreferences),
                new DashboardDataRepository(
                        createRetrofitClientExecutor(retrofitClientFactory, DashboardDataRetrofitClient.class)),
                new VehicleDataRepository(
                        createRetrofitClientExecutor(retrofitClientFactory, VehicleDataRetrofitClient.class)));
    }

    @Provides
    @Singleton
    public SundownRepository provideSundownRepository(RetrofitClientFactory retrofitClientFactory) {
        return new SundownRepository(retrofitClientFactory);
    }

    @Provides
    @Singleton
    public FeatureStatusRepository provideFeatureStatusRepository(RetrofitClientFactory retrofitClientFactory) {
        return new FeatureStatusRepository(retrofitClientFactory);
    }

    @Provides
    @Singleton
    public BffRepository provideBffRepository(RetrofitClientFactory retrofitClientFactory) {
        // Gets a new executor for BffRetrofitClient, separate from the one DeviceRepository
        // receives, though both sit over the same shared factory.
        return new BffRepository(createRetrofitClientExecutor(retrofitClientFactory, BffRetrofitClient.class));
    }

    @Provides
    @Singleton
    public InboxRepository provideInboxRepository (RetrofitClientFactory retrofitClientFactory) {
        return new InboxRepository(retrofitClientFactory);
    }

    @Provides
    @Singleton
    public MaintenanceRepository provideMaintenanceRepository(RetrofitClientFactory retrofitClientFactory) {
        return new MaintenanceRepository(retrofitClientFactory);
    }

    @Provides
    @Singleton
    public SasRepository provideSasRepository(RetrofitClientFactory retrofitClientFactory) {
        return new SasRepository(retrofitClientFactory);
    }

    @Provides
    @Singleton
    public EvEmspChargingRepository provideEvEmspChargingRepository(RetrofitClientFactory retrofitClientFactory) {
        // Uses an executor for EvEmspRetrofitClient rather than the factory directly, so its calls
        // go through the client interface bound here.
        return new EvEmspChargingRepository(createRetrofitClientExecutor(retrofitClientFactory, EvEmspRetrofitClient.class));
    }
}
