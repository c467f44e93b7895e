/*
 * Supplies the app's shared objects to a Dagger dependency graph, building each one from the
 * application Context held by the module and from other objects the graph provides. Methods marked
 * @Singleton yield one instance per component; the unmarked ones run again for every injection, so
 * each caller gets a fresh object. Many providers depend on each other through their parameters:
 * AppPreferences is built from the time, digest and random providers and is then passed into
 * analytics, images, units, language, geocoding and dialogs. Generated factory classes call these
 * methods and reject a null result.
 */
package com.ixtatia.mm.android.util.dagger;

import android.animation.ValueAnimator;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.ixtatia.mm.android.BuildConfig;
import com.ixtatia.mm.android.OscarExecutorService;
import com.ixtatia.mm.android.OscarLegalFileProvider;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.RealOscarExecutorService;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.ShareIntentHandler;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.analytics.OmnitureWrapper;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.http.ClientCertSocketFactory;
import com.ixtatia.mm.android.authentication.util.OscarWebviewCertificatePinner;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.legal.LegalConfiguration;
import com.ixtatia.mm.android.location.AddressSelectionController;
import com.ixtatia.mm.android.location.CurrentRoutingRequest;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.MoveCamera;
import com.ixtatia.mm.android.location.RecentlySentAddresses;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.location.parking.ParkingSend2Car;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;
import com.ixtatia.mm.android.maps.DirectionsApiRequestProvider;
import com.ixtatia.mm.android.maps.GeocoderService;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.maps.MapGeocoder;
import com.ixtatia.mm.android.maps.services.GoogleMapApiService;
import com.ixtatia.mm.android.maps.services.MapApiService;
import com.ixtatia.mm.android.onboarding.UpdateDialog;
import com.ixtatia.mm.android.pushnotifications.NotificationSender;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.UrlStorageHelper;
import com.ixtatia.mm.android.sso.WebViewStackPinningSteward;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitListProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.UserRatingHelper;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.AndroidIdProvider;
import com.ixtatia.mm.android.util.AppStoreHelper;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.CertificatePinningService;
import com.ixtatia.mm.android.util.ConnectivityChangeReceiver;
import com.ixtatia.mm.android.util.ConnectivityChangeReceiverUtil;
import com.ixtatia.mm.android.util.CurrentTimeProvider;
import com.ixtatia.mm.android.util.DPtoPXConverter;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.FileUtils;
import com.ixtatia.mm.android.util.GarageManager;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.ListHeightExpander;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.NetworkUtils;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.RandomProvider;
import com.ixtatia.mm.android.util.ResourceHelper;
import com.ixtatia.mm.android.util.RotateAnimationProvider;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.TermsOfUseUtil;
import com.ixtatia.mm.android.util.UiResizingHelper;
import com.ixtatia.mm.android.util.UrlUtils;
import com.ixtatia.mm.android.util.ViewHelpers;
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;
import com.ixtatia.mm.android.vha.CircularRevealAnimator;
import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.maps.GeoApiContext;
import com.scottyab.rootbeer.RootBeer;
import com.securepreferences.SecurePreferences;

import dagger.Provides;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import org.pmw.tinylog.Logger;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

@dagger.Module
public class OscarModule {
    /**
     * The only state the module keeps; almost every Android-facing provider builds on it, so it
     * should be the application Context rather than a short-lived Activity.
     */
    private final Context context;

    public OscarModule(Context context) {
        this.context = context;
    }

    /**
     * Unscoped, so each injection point gets its own Timer and therefore its own background
     * thread.
     */
    @Provides
    public Timer provideTimer() {
        return new Timer();
    }

    /**
     * Scoped as a singleton so every injection point shares one tracker and sees the same recorded
     * state.
     */
    @Provides
    @Singleton
    public ActivitiesTracker provideActivitiesTracker() {
        return new ActivitiesTracker();
    }

    @Provides
    public UiResizingHelper provideUiResizingHelper() {
        return new UiResizingHelper();
    }

    @Provides
    @Singleton
    public UrlUtils provideUrlUtils() {
        return new UrlUtils();
    }

    @Provides
    @Singleton
    public DeviceHelper provideDeviceHelper() {
        return new DeviceHelper();
    }

    @Provides
    @Singleton
    public AppStoreHelper provideAppStoreHelper() {
        return new AppStoreHelper();
    }

    /**
     * Built fresh for each injection from the module's Context.
     */
    @Provides
    public RootBeer provideRootBeer() {
        return new RootBeer(context);
    }

    /**
     * Binds the MapApiService interface to the Google-backed implementation, so callers depend
     * only on the interface.
     */
    @Provides
    public MapApiService provideMapApiService() {
        return new GoogleMapApiService();
    }

    @Provides
    public Send2CarHelper provideSend2CarHelper() {
        return new Send2CarHelper();
    }

    @Provides
    @Singleton
    public LegalConfiguration provideLegalConfiguration() {
        return new LegalConfiguration();
    }

    @Provides
    @Singleton
    public BuildConfiguration provideBuildConfiguration() {
        return new BuildConfiguration();
    }

    @Provides
    @Singleton
    public OAuthService provideOAuthService() {
        return new OAuthService();
    }

    @Provides
    public EasterEggHelper provideEasterEggHelper() {
        return new EasterEggHelper();
    }

    @Provides
    @Singleton
    public OscarPushHandler provideOscarPushHandler() {
        return new OscarPushHandler(context);
    }

    @Provides
    @Singleton
    public CertificatePinningService provideCertificatePinningService() {
        return new CertificatePinningService();
    }

    @Provides
    @Singleton
    public ParkingSend2Car provideParkingSend2Car() {
        return new ParkingSend2Car();
    }

    @Provides
    @Singleton
    public OscarLegalFileProvider provideOscarLegalFileProvider() {
        return new OscarLegalFileProvider(context);
    }

    @Provides
    @Singleton
    public ConnectivityChangeReceiver provideConnectivityChangeReceiver() {
        return new ConnectivityChangeReceiver();
    }

    @Provides
    public MeasurementProvider provideMeasurementProvider() {
        return new MeasurementProvider();
    }

    @Provides
    @Singleton
    public UserRatingHelper provideUserRatingHelper() {
        return new UserRatingHelper();
    }

    @Provides
    @Singleton
    public GarageManager provideGarageManager() {
        return new GarageManager();
    }

    @Provides
    @Singleton
    public FileUtils provideFileUtils() {
        return new FileUtils();
    }

    @Provides
    @Singleton
    public NetworkUtils provideNetworkUtils() {
        return new NetworkUtils();
    }

    /**
     * One shared pool whose core size is 5 threads; the geocoder services below run their work on
     * this same executor.
     */
    @Provides
    @Singleton
    public OscarExecutorService provideOscarExecutorService() {
        return new RealOscarExecutorService(new ScheduledThreadPoolExecutor(5));
    }

    /**
     * The Omniture wrapper is created here and never reaches the graph, so only this analytics
     * instance uses it.
     */
    @Provides
    @Singleton
    public OmnitureAnalytics provideOmnitureAnalytics(AppPreferences preferences) {
        return new OmnitureAnalytics(context, new OmnitureWrapper(), preferences);
    }

    /**
     * The build's debug flag is passed in along with the shared Retrofit client factory and
     * pinning service.
     */
    @Provides
    @Singleton
    public OscarWebviewCertificatePinner provideOscarWebviewCertificatePinner(RetrofitClientFactory retrofitClientFactory, CertificatePinningService certificatePinningService) {
        return new OscarWebviewCertificatePinner(BuildConfig.debugEnabled, retrofitClientFactory, certificatePinningService);
    }

    /**
     * A singleton that holds the OscarToast it gets first, even though OscarToast itself is
     * unscoped.
     */
    @Provides
    @Singleton
    public AddressSelectionController provideAddressSelectionController(GeocoderServiceMap geocoderServiceMap, OscarToast oscarToast) {
        return new AddressSelectionController(geocoderServiceMap, oscarToast);
    }

    @Provides
    public MoveCamera provideMoveCamera(DPtoPXConverter dpToPxConverter) {
        return new MoveCamera(dpToPxConverter);
    }

    @Provides
    @Singleton
    public RecentlySentAddresses provideRecentlySentAddresses(AppPreferences appPreferences, ObjectMapper objectMapper, CurrentTimeProvider currentTimeProvider) {
        return new RecentlySentAddresses(appPreferences, objectMapper, currentTimeProvider);
    }

    /**
     * This service and GeocoderServiceMap each get their own MapGeocoder, because MapGeocoder is
     * unscoped, but both share the singleton executor.
     */
    @Provides
    @Singleton
    public GeocoderService provideGeocoderService(MapGeocoder mapGeocoder, OscarExecutorService executor) {
        return new GeocoderService(mapGeocoder, executor);
    }

    /**
     * Unscoped, and the LocationManager it receives comes from the system service lookup further
     * down.
     */
    @Provides
    public LocationService provideLocationService(LocationManager locationManager) {
        return new LocationService(context, locationManager);
    }

    /**
     * Backed by SecurePreferences on the module's Context. The AndroidIdProvider and
     * BuildConfiguration here are created directly rather than taken from the graph, so this
     * BuildConfiguration is a separate instance from the one provideBuildConfiguration returns.
     */
    @Provides
    @Singleton
    public AppPreferences provideAppPreferences(CurrentTimeProvider currentTimeProvider, MessageDigest sha1Digest, RandomProvider randomProvider) {
        return new AppPreferences(new SecurePreferences(context), currentTimeProvider, sha1Digest, randomProvider, new AndroidIdProvider(context), new BuildConfiguration());
    }

    /**
     * Created anew for each injection, but it wraps the singleton webview pinner, so pinning state
     * is shared.
     */
    @Provides
    public WebViewStackPinningSteward provideWebViewStackPinningSteward(OscarWebviewCertificatePinner oscarWebviewCertificatePinner) {
        return new WebViewStackPinningSteward(oscarWebviewCertificatePinner);
    }

    @Provides
    @Singleton
    public StatusListProducer provideStatusListProducer(IVehicleCommandContract.ICommandManager commandManager, UnitProvider unitProvider, LinkoutUrlProvider linkoutUrlProvider, MeasurementProvider measurementProvider) {
        return new StatusListProducer(commandManager, unitProvider, linkoutUrlProvider, measurementProvider);
    }

    @Provides
    @Singleton
    public AlertDialogUtil provideAlertDialogUtil(Handler handler) {
        return new AlertDialogUtil(handler);
    }

    @Provides
    @Singleton
    public ConnectivityChangeReceiverUtil provideConnectivityChangeReceiverUtil(AppPreferences appPreferences, FeatureStatusRepository featureStatusRepository, ConnectivityChangeReceiver connectivityChangeReceiver) {
        return new ConnectivityChangeReceiverUtil(appPreferences, featureStatusRepository, connectivityChangeReceiver);
    }

    @Provides
    @Singleton
    public ImageService provideImageService(RetrofitClientFactory retrofitClientFactory, AppPreferences appPreferences) {
        return new ImageService(context, retrofitClientFactory, appPreferences);
    }

    @Provides
    @Singleton
    public NetworkFailureToastHandler provideNetworkFailureToastHandler(OscarToast oscarToast) {
        return new NetworkFailureToastHandler(oscarToast);
    }

    /**
     * Unscoped: each caller gets its own toast wired to a main-looper Handler and a DP-to-PX
     * converter.
     */
    @Provides
    public OscarToast provideOscarToast(Handler handler, DPtoPXConverter dpToPxConverter) {
        return new OscarToast(context, handler, dpToPxConverter);
    }

    @Provides
    @Singleton
    public ResourceHelper provideResourceHelper(LanguageHelper languageHelper) {
        return new ResourceHelper(context, languageHelper);
    }

    @Provides
    @Singleton
    public SecureVehicleCommandService provideSecureVehicleCommandService(IVehicleCommandContract.ICommandManager commandManager) {
        return new SecureVehicleCommandService(commandManager);
    }

    @Provides
    @Singleton
    public GeocoderServiceMap provideGeocoderServiceMap(MapGeocoder mapGeocoder, OscarExecutorService executor) {
        return new GeocoderServiceMap(mapGeocoder, executor);
    }

    /**
     * Builds a new GeoApiContext on every injection, reading the key from a string resource; each
     * request retries for up to 3 seconds before it gives up.
     */
    @Provides
    public DirectionsApiRequestProvider provideDirectionsApiRequestProvider() {
        GeoApiContext geoApiContext = new GeoApiContext.Builder()
                .apiKey(context.getResources().getString(R.string.geo_api_key))
                .retryTimeout(3, TimeUnit.SECONDS)
                .build();

        return new DirectionsApiRequestProvider(geoApiContext);
    }

    /**
     * Unscoped, so each geocoder service above receives its own instance built on the shared
     * preferences.
     */
    @Provides
    public MapGeocoder provideMapGeocoder(AppPreferences appPreferences) {
        return new MapGeocoder(context, appPreferences);
    }

    @Provides
    @Singleton
    public CurrentTimeProvider provideCurrentTimeProvider() {
        return new CurrentTimeProvider();
    }

    @Provides
    public TermsOfUseUtil provideTermsOfUseUtil(AppPreferences appPreferences) {
        return new TermsOfUseUtil(context, appPreferences);
    }

    @Provides
    @Singleton
    public UnitProvider provideUnitProvider(AppPreferences appPreferences) {
        return new UnitProvider(appPreferences);
    }

    @Provides
    @Singleton
    public Scheduler provideScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Provides
    public UpdateDialog provideUpdateDialog(AppPreferences appPreferences) {
        return new UpdateDialog(appPreferences, context);
    }

    @Provides
    @Singleton
    public ObjectMapper provideObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        // Fields in incoming JSON that the target class does not declare are skipped instead of
        // failing the whole read.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // An enum value the Java enum does not define becomes null; for example, "state":"X" read
        // into an enum with no X constant yields a null field instead of an exception.
        mapper.enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL);
        return mapper;
    }

    @Provides
    @Singleton
    public LanguageHelper provideLanguageHelper(AppPreferences appPreferences) {
        return new LanguageHelper(appPreferences);
    }

    @Provides
    @Singleton
    public PermissionsHelper providePermissionsHelper() {
        return new PermissionsHelper();
    }

    @Provides
    public ClientCertSocketFactory provideClientCertSocketFactory() {
        return new ClientCertSocketFactory();
    }

    @Provides
    @Singleton
    public UnitListProvider provideUnitListProvider(AppPreferences appPreferences) {
        return new UnitListProvider(appPreferences);
    }

    /**
     * Unscoped because a MessageDigest keeps state between update and digest calls; a fresh one
     * per injection keeps separate users from mixing input.
     */
    @Provides
    public MessageDigest provideMessageDigest() {
        MessageDigest sha1Digest = null;
        try {
            // "SHA1" is looked up as an algorithm alias in the platform's security providers.
            sha1Digest = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException nsae) {
            // If the algorithm is missing, the error is only logged and the method carries on.
            Logger.error("Cannot find message digest for SHA1", nsae);
        }
        // Returns null when the lookup failed; AppPreferences is the shown consumer of this
        // digest.
        return sha1Digest;
    }

    @Provides
    public RandomProvider provideRandomProvider() {
        return new RandomProvider();
    }

    @Provides
    @Singleton
    public ViewHelpers provideViewHelpers() {
        return new ViewHelpers();
    }

    @Provides
    public UrlStorageHelper provideUrlStorageHelper() {
        return new UrlStorageHelper();
    }

    @Provides
    @Singleton
    public BitmapDescriptorFactoryWrapper provideBitmapDescriptorFactoryWrapper() {
        return new BitmapDescriptorFactoryWrapper();
    }

    @Provides
    public CircularRevealAnimator provideCircularRevealAnimator() {
        // Each animator gets its own ValueAnimator, so reveal animations do not share timing
        // state.
        return new CircularRevealAnimator(new ValueAnimator());
    }

    @Provides
    @Singleton
    public LinkoutUrlProvider provideLinkoutUrlProvider() {
        return new LinkoutUrlProvider();
    }

    @Provides
    @Singleton
    public CurrentRoutingRequest provideCurrentRoutingRequest() {
        return new CurrentRoutingRequest();
    }

    @Provides
    public DPtoPXConverter provideDPtoPXConverter() {
        // Reads the display metrics at injection time through the module's Context.
        return new DPtoPXConverter(context.getResources().getDisplayMetrics());
    }

    @Provides
    @Singleton
    public ServiceDialogFactory provideServiceDialogFactory() {
        return new ServiceDialogFactory();
    }

    @Provides
    public ListHeightExpander provideListHeightExpander() {
        return new ListHeightExpander();
    }

    @Provides
    @Singleton
    public LocationMapViewModel provideLocationMapViewModel() {
        return new LocationMapViewModel();
    }

    @Provides
    public LocationManager provideLocationManager() {
        // The system service is cast to LocationManager, and each call repeats the lookup.
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    public Handler provideHandler() {
        // Each injection creates a new Handler bound to the main looper; anything posted to it
        // runs on the UI thread.
        return new Handler(context.getMainLooper());
    }

    @Provides
    @Singleton
    public ShareIntentHandler provideShareIntentHandler() {
        return new ShareIntentHandler();
    }

    @Provides
    @Singleton
    public ApplicationLifecycleHandler provideApplicationLifecycleHandler() {
        return new ApplicationLifecycleHandler();
    }

    @Provides
    @Singleton
    public UiOscarErrorActionBuilder provideUiOscarErrorActionBuilder() {
        // A singleton that keeps the module's Context for building error actions.
        return new UiOscarErrorActionBuilder(context);
    }

    @Provides
    @Singleton
    public NotificationSender provideNotificationSender() {
        return new NotificationSender();
    }

    @Provides
    @Singleton
    public RotateAnimationProvider provideRotateAnimationProvider() {
        return new RotateAnimationProvider();
    }
}
