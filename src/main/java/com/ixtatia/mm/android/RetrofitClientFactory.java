/*
 * Builds the OkHttp clients and the Retrofit service clients the app uses to reach its backend
 * services, and keeps the service clients in a cache keyed by interface type. Construction stores
 * the collaborators and calls initClients, which rebuilds the HTTP clients, creates a fixed set of
 * clients, and caches one client for each service URL already stored in AppPreferences.
 * getRetrofitClient returns a cached client when there is one. Otherwise it loads certificate
 * hashes and then the configuration for the current vehicle. If that configuration differs from
 * the stored URLs, they are written back and initClients runs again before the requested client is
 * built. The two main OkHttp clients are static, so every instance shares them and each rebuild
 * replaces them for all instances.
 */
package com.ixtatia.mm.android;

import android.content.Context;
import android.net.Uri;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.http.ClientCertSocketFactory;
import com.ixtatia.mm.android.authentication.http.OscarOkClientBuilder;
import com.ixtatia.mm.android.authentication.http.interceptor.CertificatePinningInterceptor;
import com.ixtatia.mm.android.authentication.http.interceptor.NonexistentUserInterceptor;
import com.ixtatia.mm.android.authentication.http.interceptor.OauthRequestInterceptor;
import com.ixtatia.mm.android.authentication.http.interceptor.RequestErrorInterceptor;
import com.ixtatia.mm.android.authentication.repository.OAuthRepository;
import com.ixtatia.mm.android.authentication.repository.OAuthRetrofitClient;
import com.ixtatia.mm.android.configuration.CFSRetrofitClient;
import com.ixtatia.mm.android.configuration.ConfigurationRepository;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.features.FtsRetrofitClient;
import com.ixtatia.mm.android.foursquare.FoursquareRetrofitClient;
import com.ixtatia.mm.android.guidevideos.GuideVideosRetrofitClient;
import com.ixtatia.mm.android.location.car2go.Car2goRetrofitClient;
import com.ixtatia.mm.android.location.evcharging.EVChargingRetrofitClient;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRetrofitClient;
import com.ixtatia.mm.android.location.evemsp.EvEmspRetrofitClient;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistRetrofitClient;
import com.ixtatia.mm.android.location.googleapis.GoogleMapApisRetrofitClient;
import com.ixtatia.mm.android.location.moovel.MoovelRetrofitClient;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiRetrofitClient;
import com.ixtatia.mm.android.location.parking.ParkingOffstreetRetrofitClient;
import com.ixtatia.mm.android.location.parking.ParkingOnstreetRetrofitClient;
import com.ixtatia.mm.android.location.parking.ParkingRealtimeRetrofitClient;
import com.ixtatia.mm.android.location.rangeonmap.RangeOnMapRetrofitClient;
import com.ixtatia.mm.android.maintenance.MtsRetrofitClient;
import com.ixtatia.mm.android.news.api.NewsFeedRetrofitClient;
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRetrofitClient;
import com.ixtatia.mm.android.poi.PoiRetrofitClient;
import com.ixtatia.mm.android.productiontracker.COMSRetrofitClient;
import com.ixtatia.mm.android.profile.inbox.InboxRetrofitClient;
import com.ixtatia.mm.android.repositories.retrofitclients.AppDataRetrofitClient;
import com.ixtatia.mm.android.repositories.retrofitclients.DashboardDataRetrofitClient;
import com.ixtatia.mm.android.repositories.retrofitclients.VehicleDataRetrofitClient;
import com.ixtatia.mm.android.repositories.sas.SasRetrofitClient;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.BffRetrofitClient;
import com.ixtatia.mm.android.settings.SESRetrofitClient;
import com.ixtatia.mm.android.settings.device.DeviceServiceRetrofitClient;
import com.ixtatia.mm.android.sundown.SundownServiceRetrofitClient;
import com.ixtatia.mm.android.user.UserServiceRetrofitClient;
import com.ixtatia.mm.android.util.CertificatePinningService;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.BackendHost;
import com.ixtatia.mm.android.util.UrlUtils;
import com.ixtatia.mm.android.vehicle.VHSRetrofitClient;
import com.ixtatia.mm.android.warninglamp.WarninglampRetrofitClient;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.jakewharton.retrofit.Ok3Client;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.pmw.tinylog.Logger;

import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;

import rx.Observable;

public class RetrofitClientFactory {

    /**
     * Authenticated client, built with the OAuth interceptor. Every service client, the Foursquare
     * and Google Maps REST clients and the Picasso downloader use it.
     */
    private static OkHttpClient defaultOkHttpClient;
    /**
     * Built without OauthRequestInterceptor and used only by the OAuth client, so requests made
     * through that client carry no OAuth header added here.
     */
    private static OkHttpClient oAuthOkHttpClient;
    /**
     * Carries the client certificate and pins but no interceptors; unlike the two static clients,
     * each factory instance has its own.
     */
    private OkHttpClient webViewPinningClient;

    private ObjectMapper objectMapper;
    private OAuthService oAuthService;
    private OAuthRepository oAuthRepository;
    private CertificatePinningService certificatePinningService;
    private ClientCertSocketFactory clientCertSocketFactory;
    private AppPreferences appPreferences;
    private ConfigurationRepository configurationRepository;
    /**
     * Gets appPreferences and objectMapper by direct field assignment in the constructor rather
     * than through its own constructor.
     */
    private RetrofitClientBuilder retrofitClientBuilder = new RetrofitClientBuilder();
    private Picasso picasso;
    private OAuthRetrofitClient oAuthClient;
    private LanguageHelper languageHelper;
    private FoursquareRetrofitClient foursquareClient;
    private CFSRetrofitClient cfsClient;
    private SundownServiceRetrofitClient sundownServiceClient;
    private MtsRetrofitClient mtsClient;
    private GoogleMapApisRetrofitClient googleMapApisClient;
    private UrlUtils urlUtils;
    private OmnitureAnalytics omnitureAnalytics;

    public RetrofitClientFactory(AppPreferences appPreferences,
                                 ObjectMapper objectMapper,
                                 OAuthService oAuthService,
                                 OAuthRepository oAuthRepository,
                                 CertificatePinningService certificatePinningService,
                                 ClientCertSocketFactory clientCertSocketFactory,
                                 LanguageHelper languageHelper,
                                 UrlUtils urlUtils,
                                 OmnitureAnalytics omnitureAnalytics) {
        this.appPreferences = appPreferences;
        // The builder fields are set before initClients runs, because the builder's create methods
        // are called there.
        this.retrofitClientBuilder.appPreferences = appPreferences;
        this.objectMapper = objectMapper;
        this.retrofitClientBuilder.objectMapper = objectMapper;
        this.oAuthService = oAuthService;
        this.oAuthRepository = oAuthRepository;
        this.certificatePinningService = certificatePinningService;
        this.clientCertSocketFactory = clientCertSocketFactory;
        this.languageHelper = languageHelper;
        this.urlUtils = urlUtils;
        this.omnitureAnalytics = omnitureAnalytics;

        // At this point configurationRepository is still null, so this first call also creates it.
        initClients();
    }

    /**
     * Looks in the cache again even after getRetrofitClient missed, because applyConfiguration may
     * have just run initClients and cached this type. On a miss the builder makes the client from
     * the fetched configuration and both OkHttp clients, and this method does not add it to the
     * cache.
     */
    private Object createRetrofitClient(Class clazz, Configuration configuration) {
        Object cachedClient = getCachedClient(clazz);
        if (cachedClient != null) {
            return cachedClient;
        }

        Logger.debug("No cached Retrofitclient found for type {0}, building RetrofitInstance...", clazz.getSimpleName());

        return retrofitClientBuilder.createRetrofitClient(configuration, clazz, defaultOkHttpClient, oAuthOkHttpClient);
    }


    /**
     * Builds a legacy RestAdapter with Jackson conversion over the shared authenticated OkHttp
     * client; it depends on defaultOkHttpClient being built first, which initClients ensures by
     * resetting the HTTP clients before calling this.
     */
    private <T> T createRestClient(Class<T> clazz, String endpoint) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setConverter(new JacksonConverter(objectMapper))
                .setEndpoint(endpoint)
                .setClient(new Ok3Client(defaultOkHttpClient))
                .build();

        return restAdapter.create(clazz);
    }

    /**
     * Drops the part after the last '/', as in "a/b/c" giving "a/b". Null gives null. A URL with
     * no '/', a '/' only at index 0 or in the scheme's "//", or a trailing '/' comes back unchanged.
     */
    private String stripLastPathSegment(String url) {
        if (url == null) {
            return null;
        }
        int lastPathIndex = url.lastIndexOf('/');
        int schemeEnd = url.indexOf("://");

        return 0 < lastPathIndex && (schemeEnd < 0 || lastPathIndex > schemeEnd + 2) && lastPathIndex < url.length() - 1 ? url.substring(0, lastPathIndex) : url;
    }

    /**
     * The interceptor list is always pinning check, nonexistent-user handling and request-error
     * handling, in that order, with the OAuth interceptor appended last only for the authenticated
     * client.
     */
    private OkHttpClient buildOkHttpClient(boolean authenticated) {

        final List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CertificatePinningInterceptor(appPreferences, certificatePinningService));
        interceptors.add(new NonexistentUserInterceptor(objectMapper));
        interceptors.add(new RequestErrorInterceptor(appPreferences));

        if (authenticated) {
            interceptors.add(new OauthRequestInterceptor(oAuthService));
        }

        OscarOkClientBuilder builder = new OscarOkClientBuilder();
        builder.enableClientCert(clientCertSocketFactory);
        // Pins come from getCertificatePins, so a client built after new pins are stored picks
        // them up.
        builder.setCertificatePins(getCertificatePins());
        builder.addInterceptors(interceptors);

        return builder.build();
    }


    /**
     * Stores the fetched pin sets before asking for the configuration. The initClients run that
     * applyConfiguration may trigger then builds its HTTP clients from those new pins. doOnNext
     * applies each configuration as a side effect and passes it on unchanged.
     */
    private Observable fetchConfigurationAndApply(List certPinSetList) {
        certificatePinningService.storePins(certPinSetList);
        return configurationRepository.getConfiguration(appPreferences.getCurrentVehicleVin()).doOnNext(this::applyConfiguration);
    }

    /**
     * A null configuration, or one without services or urls, is ignored and leaves preferences and
     * clients untouched.
     */
    private void applyConfiguration(Configuration configuration) {
        if (configuration == null || configuration.getServices() == null || configuration.getUrls() == null) {
            return;
        }
        // The moovel URL is split into a service URL and an API key, and the charging-stations URL
        // into the pair whose first part is stored as the EV service URL and whose second as the
        // locale query parameter.
        Pair<String, String> moovelServiceUrlAndApiKey = urlUtils.parseTripsUrl(configuration.getUrls().getMoovelUrl());
        Pair<String, String> evLocalLocaleAndUrl = urlUtils.parseLocaleUrl(configuration.getUrls().getChargingStationsUrl());

        // Preferences are rewritten and clients rebuilt only when isConfigurationChanged reports a
        // difference. Otherwise the stored URLs stay as they were.
        if (isConfigurationChanged(configuration, moovelServiceUrlAndApiKey, evLocalLocaleAndUrl)) {
            appPreferences.setCar2goServiceUrl(configuration.getServices().getCgs());
            appPreferences.setComsServiceUrl(configuration.getUrls().getComsUrl());
            appPreferences.setNewsfeedUrl(stripLastPathSegment(configuration.getUrls().getNewsfeedUrl()));
            appPreferences.setSasServiceUrl(configuration.getServices().getSas());
            appPreferences.setSettingsServiceUrl(configuration.getServices().getSes());
            appPreferences.setPoiUrl(configuration.getServices().getPoi());
            appPreferences.setNewsfeedFilterUrl(configuration.getUrls().getNewsFilterUrl());
            appPreferences.setFeatureServiceUrl(configuration.getServices().getFts());
            appPreferences.setVehicleServiceUrl(configuration.getServices().getVhs());
            appPreferences.setDvsUrl(configuration.getServices().getDvs());
            appPreferences.setMytaxiRadarUrl(configuration.getUrls().getMyTaxiRadarUrl());
            appPreferences.setMoovelServiceUrl(moovelServiceUrlAndApiKey.getFirst());
            appPreferences.setMoovelApiKey(moovelServiceUrlAndApiKey.getSecond());
            appPreferences.setInboxapiurlUrl(configuration.getUrls().getInboxApiUrl());
            appPreferences.setGuidevideoApiUrl(configuration.getUrls().getAssistServicesGuideVideoUrl());
            appPreferences.setWarninglampServiceUrl(configuration.getUrls().getAssistServicesWarningLampUrl());
            appPreferences.setParkingServiceUrl(configuration.getUrls().getParkingServiceUrl());
            appPreferences.setParkingOnstreetServiceUrl(configuration.getUrls().getParkingOnStreetServiceUrl());
            appPreferences.setParkingRealtimeServiceUrl(configuration.getUrls().getParkingRealtimeServiceUrl());
            appPreferences.setEvChargingServiceUrl(evLocalLocaleAndUrl.getFirst());
            appPreferences.setEvLocaleQueryParameter(evLocalLocaleAndUrl.getSecond());
            appPreferences.setMyCarInfoUrl(configuration.getUrls().getMyCarInfoUrl());
            appPreferences.setAppFamilyStoreUrl(configuration.getUrls().getStoreUrl());

            // Rebuilds the HTTP clients with the current pins and re-caches a service client for
            // every stored URL that is not null.
            initClients();
        }
    }


    /**
     * The signature matches Picasso's listener callback so the method can be passed as a method
     * reference in initPicasso.
     */
    private static void logPicassoError(Picasso picasso, Uri uri, Exception exception) {
        Logger.error("Picasso image failed to load for uri " + uri + " " + exception.getMessage());
    }

    private boolean isConfigurationChanged(Configuration configuration, Pair<String, String> moovelServiceUrlAndApiKey, Pair<String, String> evLocalLocaleAndUrl) {
        return configuration == null ||
                configuration.getServices() == null ||
                configuration.getUrls() == null ||
                (appPreferences.getCar2goServiceUrl() != null && !appPreferences.getCar2goServiceUrl().equalsIgnoreCase(configuration.getServices().getCgs())) ||
                (appPreferences.getComsServiceUrl() != null && !appPreferences.getComsServiceUrl().equalsIgnoreCase(configuration.getUrls().getComsUrl())) ||
                (appPreferences.getNewsfeedUrl() != null && !appPreferences.getNewsfeedUrl().equalsIgnoreCase(configuration.getUrls().getNewsfeedUrl())) ||
                (appPreferences.getSasServiceUrl() != null && !appPreferences.getSasServiceUrl().equalsIgnoreCase(configuration.getServices().getSas())) ||
                (appPreferences.getSettingsServiceUrl() != null && !appPreferences.getSettingsServiceUrl().equalsIgnoreCase(configuration.getServices().getSes())) ||
                (appPreferences.getPoiUrl() != null && !appPreferences.getPoiUrl().equalsIgnoreCase(configuration.getServices().getPoi())) ||
                (appPreferences.getNewsfeedFilterUrl() != null && !appPreferences.getNewsfeedFilterUrl().equalsIgnoreCase(configuration.getUrls().getNewsFilterUrl())) ||
                (appPreferences.getFeatureServiceUrl() != null && !appPreferences.getFeatureServiceUrl().equalsIgnoreCase(configuration.getServices().getFts())) ||
                (appPreferences.getVehicleServiceUrl() != null && !appPreferences.getVehicleServiceUrl().equalsIgnoreCase(configuration.getServices().getVhs())) ||
                (appPreferences.getDvsUrl() != null && !appPreferences.getDvsUrl().equalsIgnoreCase(configuration.getServices().getDvs())) ||
                (appPreferences.getMytaxiRadarUrl() != null && !appPreferences.getMytaxiRadarUrl().equalsIgnoreCase(configuration.getUrls().getMyTaxiRadarUrl())) ||
                (appPreferences.getMoovelServiceUrl() != null && !appPreferences.getMoovelServiceUrl().equalsIgnoreCase(moovelServiceUrlAndApiKey.getFirst())) ||
                (appPreferences.getMoovelApiKey() != null && !appPreferences.getMoovelApiKey().equalsIgnoreCase(moovelServiceUrlAndApiKey.getSecond())) ||
                (appPreferences.getInboxapiurlUrl() != null && !appPreferences.getInboxapiurlUrl().equalsIgnoreCase(configuration.getUrls().getInboxApiUrl())) ||
                (appPreferences.getGuidevideoApiUrl() != null && !appPreferences.getGuidevideoApiUrl().equalsIgnoreCase(configuration.getUrls().getAssistServicesGuideVideoUrl())) ||
                (appPreferences.getWarninglampServiceUrl() != null && !appPreferences.getWarninglampServiceUrl().equalsIgnoreCase(configuration.getUrls().getAssistServicesWarningLampUrl())) ||
                (appPreferences.getParkingServiceUrl() != null && !appPreferences.getParkingServiceUrl().equalsIgnoreCase(configuration.getUrls().getParkingServiceUrl())) ||
                (appPreferences.getParkingOnstreetServiceUrl() != null && !appPreferences.getParkingOnstreetServiceUrl().equalsIgnoreCase(configuration.getUrls().getParkingOnStreetServiceUrl())) ||
                (appPreferences.getParkingRealtimeServiceUrl() != null && !appPreferences.getParkingRealtimeServiceUrl().equalsIgnoreCase(configuration.getUrls().getParkingRealtimeServiceUrl())) ||
                (appPreferences.getEvChargingServiceUrl() != null && !appPreferences.getEvChargingServiceUrl().equalsIgnoreCase(evLocalLocaleAndUrl.getFirst())) ||
                (appPreferences.getEvLocaleQueryParameter() != null && !appPreferences.getEvLocaleQueryParameter().equalsIgnoreCase(evLocalLocaleAndUrl.getSecond())) ||
                (appPreferences.getMyCarInfoUrl() != null && !appPreferences.getMyCarInfoUrl().equalsIgnoreCase(configuration.getUrls().getMyCarInfoUrl())) ||
                (appPreferences.getAppFamilyStoreUrl() != null && !appPreferences.getAppFamilyStoreUrl().equalsIgnoreCase(configuration.getUrls().getStoreUrl()));
    }

    /**
     * Keys are Class.toString() strings, such as "interface " plus the full type name. initClients
     * fills the map and getCachedClient reads it, and each rebuild replaces the entry for every
     * URL that is set.
     */
    private Map<String, Object> retrofitClientCache = new HashMap<>();

    @SuppressWarnings("unchecked")
    private <T> T getCachedClient(Class<T> clazz) {
        T cachedClient = null;
        if (retrofitClientCache.containsKey(clazz.toString())) {
            Object cachedObject = retrofitClientCache.get(clazz.toString());
            if (clazz.isInstance(cachedObject)) {
                cachedClient = clazz.cast(cachedObject);
            }
        }
        return cachedClient;
    }

    /**
     * Certificate hashes are fetched first and flatMap chains the configuration request after
     * them, so pins are stored before any configuration is applied.
     */
    private Observable<Configuration> loadConfiguration() {
        return configurationRepository
                .getCertHashes()
                .flatMap(this::fetchConfigurationAndApply);
    }

    private void initClients() {
        // The HTTP clients are reset first, so every client created below is bound to the fresh
        // OkHttp instances rather than to the old ones.
        resetHttpClients();
        // The builder's interceptors are set up before any of its create methods run.
        retrofitClientBuilder.initInterceptors(oAuthService, languageHelper);
        mtsClient = retrofitClientBuilder.createMtsClient(defaultOkHttpClient);
        sundownServiceClient = retrofitClientBuilder.createSundownClient(defaultOkHttpClient);
        cfsClient = retrofitClientBuilder.createCfsClient(defaultOkHttpClient);
        oAuthClient = retrofitClientBuilder.createOAuthClient(oAuthOkHttpClient);
        foursquareClient = createRestClient(FoursquareRetrofitClient.class, BackendHost.resolve("https://api.foursquare.com"));
        googleMapApisClient = createRestClient(GoogleMapApisRetrofitClient.class, BackendHost.resolve("https://maps.googleapis.com/maps/api"));

        // The repository is created once and given this factory; later calls keep the same
        // instance.
        if (configurationRepository == null) {
            configurationRepository = new ConfigurationRepository(this);
        }

        // resetHttpClients has just assigned both clients, so this branch matters only if a build
        // returned null.
        if (defaultOkHttpClient == null || oAuthOkHttpClient == null) {
            createHttpClients();
        }

        // Each service client is created and cached only when its base URL is present in
        // preferences; a missing URL leaves any earlier entry for that type in place.
        if (appPreferences.getCar2goServiceUrl() != null) {
            retrofitClientCache.put(Car2goRetrofitClient.class.toString(), retrofitClientBuilder.createCar2goClient(appPreferences.getCar2goServiceUrl(), defaultOkHttpClient));
        }
        if (appPreferences.getComsServiceUrl() != null) {
            retrofitClientCache.put(COMSRetrofitClient.class.toString(), retrofitClientBuilder.createComsClient(appPreferences.getComsServiceUrl(), defaultOkHttpClient));
        }
        if (appPreferences.getNewsfeedUrl() != null) {
            retrofitClientCache.put(NewsFeedRetrofitClient.class.toString(), retrofitClientBuilder.createNewsFeedClient(appPreferences.getNewsfeedUrl(), defaultOkHttpClient));
        }
        if (appPreferences.getSasServiceUrl() != null) {
            retrofitClientCache.put(SasRetrofitClient.class.toString(), retrofitClientBuilder.createSasClient(appPreferences.getSasServiceUrl(), defaultOkHttpClient));
        }
        if (appPreferences.getSettingsServiceUrl() != null) {
            retrofitClientCache.put(SESRetrofitClient.class.toString(), retrofitClientBuilder.createSesClient(appPreferences.getSettingsServiceUrl(), defaultOkHttpClient));
        }
        if (appPreferences.getPoiUrl() != null) {
            retrofitClientCache.put(PoiRetrofitClient.class.toString(), retrofitClientBuilder.createPoiClient(appPreferences.getPoiUrl(), defaultOkHttpClient));
        }
        if (appPreferences.getNewsfeedFilterUrl() != null) {
            retrofitClientCache.put(NewsFeedSettingsRetrofitClient.class.toString(), retrofitClientBuilder.createNewsFeedSettingsClient(appPreferences.getNewsfeedFilterUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getFeatureServiceUrl() != null) {
            retrofitClientCache.put(FtsRetrofitClient.class.toString(), retrofitClientBuilder.createFtsClient(appPreferences.getFeatureServiceUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getVehicleServiceUrl() != null) {
            retrofitClientCache.put(VHSRetrofitClient.class.toString(), retrofitClientBuilder.createVhsClient(appPreferences.getVehicleServiceUrl(), defaultOkHttpClient));
        }
        // The user service URL is not among the values applyConfiguration writes, so configuration
        // changes in this class do not alter it; the same holds for the BFF, MAS, EV core, EV eMSP
        // and EV range-assist URLs.
        if (appPreferences.getUserServiceUrl() != null) {
            retrofitClientCache.put(UserServiceRetrofitClient.class.toString(), retrofitClientBuilder.createUserServiceClient(appPreferences.getUserServiceUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getDvsUrl() != null) {
            retrofitClientCache.put(DeviceServiceRetrofitClient.class.toString(), retrofitClientBuilder.createDeviceServiceClient(appPreferences.getDvsUrl(), defaultOkHttpClient));
        }
        // One BFF URL backs four separate clients: vehicle data, BFF, dashboard data and app data.
        if (appPreferences.getBffUrl() != null) {
            retrofitClientCache.put(VehicleDataRetrofitClient.class.toString(), retrofitClientBuilder.createVehicleDataClient(appPreferences.getBffUrl(), defaultOkHttpClient));
        }
        if (appPreferences.getBffUrl() != null) {
            retrofitClientCache.put(BffRetrofitClient.class.toString(), retrofitClientBuilder.createBffClient(appPreferences.getBffUrl(), defaultOkHttpClient));
        }
        if (appPreferences.getBffUrl() != null) {
            retrofitClientCache.put(DashboardDataRetrofitClient.class.toString(), retrofitClientBuilder.createDashboardDataClient(appPreferences.getBffUrl(), defaultOkHttpClient));
        }
        if (appPreferences.getBffUrl() != null) {
            retrofitClientCache.put(AppDataRetrofitClient.class.toString(), retrofitClientBuilder.createAppDataClient(appPreferences.getBffUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getMytaxiRadarUrl() != null){
            retrofitClientCache.put(MyTaxiRetrofitClient.class.toString(), retrofitClientBuilder.createMyTaxiClient(appPreferences.getMytaxiRadarUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getMoovelServiceUrl() != null){
            retrofitClientCache.put(MoovelRetrofitClient.class.toString(), retrofitClientBuilder.createMoovelClient(appPreferences.getMoovelServiceUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getInboxapiurlUrl() != null){
            retrofitClientCache.put(InboxRetrofitClient.class.toString(), retrofitClientBuilder.createInboxClient(appPreferences.getInboxapiurlUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getGuidevideoApiUrl() != null){
            retrofitClientCache.put(GuideVideosRetrofitClient.class.toString(), retrofitClientBuilder.createGuideVideosClient(appPreferences.getGuidevideoApiUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getWarninglampServiceUrl() != null){
            retrofitClientCache.put(WarninglampRetrofitClient.class.toString(), retrofitClientBuilder.createWarninglampClient(appPreferences.getWarninglampServiceUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getParkingServiceUrl() != null){
            retrofitClientCache.put(ParkingOffstreetRetrofitClient.class.toString(), retrofitClientBuilder.createParkingOffstreetClient(appPreferences.getParkingServiceUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getParkingOnstreetServiceUrl() != null){
            retrofitClientCache.put(ParkingOnstreetRetrofitClient.class.toString(), retrofitClientBuilder.createParkingOnstreetClient(appPreferences.getParkingOnstreetServiceUrl(), defaultOkHttpClient));
        }
        if(appPreferences.getParkingRealtimeServiceUrl() != null){
            retrofitClientCache.put(ParkingRealtimeRetrofitClient.class.toString(), retrofitClientBuilder.createParkingRealtimeClient(appPreferences.getParkingRealtimeServiceUrl(), defaultOkHttpClient));
        }

        if(appPreferences.getEvChargingServiceUrl() != null){
            retrofitClientCache.put(EVChargingRetrofitClient.class.toString(), retrofitClientBuilder.createEvChargingClient(appPreferences.getEvChargingServiceUrl(), defaultOkHttpClient));
        }

        if(appPreferences.getMasServiceUrl() != null){
            retrofitClientCache.put(RangeOnMapRetrofitClient.class.toString(), retrofitClientBuilder.createRangeOnMapClient(appPreferences.getMasServiceUrl(), defaultOkHttpClient));
        }

        if (appPreferences.getEvCoreServiceUrl() != null) {
            retrofitClientCache.put(EvCoreChargingRetrofitClient.class.toString(), retrofitClientBuilder.createEvCoreChargingClient(appPreferences.getEvCoreServiceUrl(), defaultOkHttpClient));
        }

        if (appPreferences.getEvEmspChargingServiceUrl() != null) {
            retrofitClientCache.put(EvEmspRetrofitClient.class.toString(), retrofitClientBuilder.createEvEmspClient(appPreferences.getEvEmspChargingServiceUrl(), defaultOkHttpClient));
        }

        if (appPreferences.getEvRangeAssistUrl() != null) {
            retrofitClientCache.put(EvRangeAssistRetrofitClient.class.toString(), retrofitClientBuilder.createEvRangeAssistClient(appPreferences.getEvRangeAssistUrl(), defaultOkHttpClient));
        }

        // Re-registers this factory with the OAuth repository after every rebuild.
        oAuthRepository.setRetrofitClientFactory(this);
    }

    private void createHttpClients() {
        // The argument true adds the OAuth interceptor for the shared service client, and false
        // leaves it off for the OAuth client.
        defaultOkHttpClient = buildOkHttpClient(true);
        oAuthOkHttpClient = buildOkHttpClient(false);

        // The web-view client gets the client certificate and current pins but none of the
        // interceptors.
        OscarOkClientBuilder builder = new OscarOkClientBuilder();
        builder.enableClientCert(clientCertSocketFactory);
        builder.setCertificatePins(getCertificatePins());
        webViewPinningClient = builder.build();
    }

    /**
     * Eviction runs on a separate thread and join makes the caller wait for it to finish. If the
     * wait is interrupted, the error is logged and the clients are still rebuilt; the thread's
     * interrupt flag is not restored.
     */
    private void resetHttpClients() {
        Thread httpClientEvictor = new Thread(this::evictConnectionPools);

        try {
            httpClientEvictor.start();
            httpClientEvictor.join();
        } catch (InterruptedException e) {
            Logger.error("Failure while trying to reset HTTP Clients. " + e.toString());
        }
        createHttpClients();
    }

    private String[][] getCertificatePins() {
        // Pins stored by the pinning service take precedence, and the build-time default pins are
        // used only when none are stored.
        if(certificatePinningService.hasPins()) {
            return certificatePinningService.getPins();
        } else {
            return BuildConfig.certificatePins;
        }
    }

    /**
     * Closes the idle connections in each client's pool, skipping clients that do not exist yet.
     * An exception from one client is logged and stops eviction for the clients after it.
     */
    private void evictConnectionPools() {
        try {
            if(webViewPinningClient != null && webViewPinningClient.connectionPool() !=null ) {
                webViewPinningClient.connectionPool().evictAll();
                Logger.debug("webViewPinningOkHttpClient connection Pool successfully evicted");
            }
            if(defaultOkHttpClient != null && defaultOkHttpClient.connectionPool() !=null ) {
                defaultOkHttpClient.connectionPool().evictAll();
                Logger.debug("defaultOkHttpClient connection Pool successfully evicted");
            }
            if(oAuthOkHttpClient != null && oAuthOkHttpClient.connectionPool() !=null) {
                oAuthOkHttpClient.connectionPool().evictAll();
                Logger.debug("oAuthOkHttpClient connection Pool successfully evicted");
            }
        } catch (Exception exception) {
            Logger.error(exception);
        }
    }

    /**
     * Never null after construction, because the constructor's initClients call creates the
     * repository.
     */
    public ConfigurationRepository getConfigurationRepository() {
        return configurationRepository;
    }

    /**
     * A cache hit is wrapped in Observable.just without any network work. On a miss the HTTP
     * clients are ensured, then the configuration chain runs and the result is cast to T
     * unchecked. For example, if no parking on-street URL is stored, the chain fetches hashes and
     * configuration. When the configuration changes, the URL is written, initClients caches the
     * client and createRetrofitClient returns that cached instance.
     */
    public <T> Observable<T> getRetrofitClient(Class<T> clazz) {
        Observable<T> observable;
        T cachedClient = getCachedClient(clazz);
        if (cachedClient != null) {
            observable = Observable.just(cachedClient);
        } else {
            if (defaultOkHttpClient == null || oAuthOkHttpClient == null) {
                createHttpClients();
            }

            observable = loadConfiguration().map(configuration -> (T) createRetrofitClient(clazz, configuration));
        }
        return observable;
    }

    /**
     * Rebuilds every client first so the Picasso downloader wraps the newest authenticated OkHttp
     * client; a null context still triggers the rebuild but leaves any earlier Picasso instance
     * unchanged.
     */
    public void initPicasso(Context context) {
        initClients();
        if (context != null) {
            picasso = new Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(defaultOkHttpClient))
                    .listener(RetrofitClientFactory::logPicassoError)
                    .build();
        }
    }

    /**
     * Null until initPicasso has been called with a non-null context.
     */
    public Picasso getPicasso() {
        return this.picasso;
    }

    /**
     * This and the getters below return the instances from the latest initClients run; a later
     * rebuild swaps the fields, and callers holding an earlier reference keep the old object.
     */
    public MtsRetrofitClient getMtsRetrofitClient() {
        return mtsClient;
    }

    public FoursquareRetrofitClient getFoursquareRetrofitClient() {
        return this.foursquareClient;
    }

    public CFSRetrofitClient getCfsRetrofitClient() {
        return cfsClient;
    }

    public OAuthRetrofitClient getOAuthRetrofitClient() {
        return this.oAuthClient;
    }

    public OkHttpClient getWebViewPinningClient() {
        return this.webViewPinningClient;
    }

    public SundownServiceRetrofitClient getSundownServiceRetrofitClient() {
        return this.sundownServiceClient;
    }
}
