/*
 * Builds Retrofit RestAdapter clients for the app's backend service interfaces, each one pairing
 * an endpoint with an OkHttp client, a request interceptor and a JSON converter. Callers set
 * appPreferences and objectMapper first, then call initInterceptors to fill the shared interceptor
 * fields, and only after that ask for clients. A client is requested either through
 * createRetrofitClient, which picks a factory by the requested interface class and reads its
 * endpoint from the configuration, or by calling a per-service factory directly. Most factories go
 * through checked helpers that return null for a null or empty endpoint; the fixed-endpoint ones
 * use unchecked helpers that always build an adapter. Apart from the parking clients, every client
 * built by this builder shares the same interceptor instances.
 */
package com.ixtatia.mm.android

import com.ixtatia.mm.android.authentication.OAuthService
import com.ixtatia.mm.android.authentication.repository.OAuthRetrofitClient
import com.ixtatia.mm.android.configuration.CFSHeadersRequestInterceptor
import com.ixtatia.mm.android.configuration.CFSRetrofitClient
import com.ixtatia.mm.android.configuration.json.Configuration
import com.ixtatia.mm.android.features.FtsRetrofitClient
import com.ixtatia.mm.android.features.LanguageHeadersRequestInterceptor
import com.ixtatia.mm.android.guidevideos.GuideVideoHeadersRequestInterceptor
import com.ixtatia.mm.android.guidevideos.GuideVideosRetrofitClient
import com.ixtatia.mm.android.location.car2go.Car2goRetrofitClient
import com.ixtatia.mm.android.location.evcharging.EVChargingRetrofitClient
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRetrofitClient
import com.ixtatia.mm.android.location.evemsp.EvEmspRequestInterceptor
import com.ixtatia.mm.android.location.evemsp.EvEmspRetrofitClient
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistRetrofitClient
import com.ixtatia.mm.android.location.moovel.MoovelRetrofitClient
import com.ixtatia.mm.android.location.mytaxi.MyTaxiRetrofitClient
import com.ixtatia.mm.android.location.parking.ParkingOffstreetRetrofitClient
import com.ixtatia.mm.android.location.parking.ParkingOnstreetRetrofitClient
import com.ixtatia.mm.android.location.parking.ParkingRealtimeRetrofitClient
import com.ixtatia.mm.android.location.parking.ParkingRequestInterceptor
import com.ixtatia.mm.android.location.rangeonmap.RangeOnMapRetrofitClient
import com.ixtatia.mm.android.maintenance.MtsRetrofitClient
import com.ixtatia.mm.android.news.api.NFPHeadersRequestInterceptor
import com.ixtatia.mm.android.news.api.NFPSettingsHeadersRequestInterceptor
import com.ixtatia.mm.android.news.api.NewsFeedRetrofitClient
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRetrofitClient
import com.ixtatia.mm.android.poi.PoiRetrofitClient
import com.ixtatia.mm.android.productiontracker.COMSRetrofitClient
import com.ixtatia.mm.android.productiontracker.ComsHeadersRequestInterceptor
import com.ixtatia.mm.android.profile.inbox.InboxRetrofitClient
import com.ixtatia.mm.android.repositories.interceptors.AppDataRequestInterceptor
import com.ixtatia.mm.android.repositories.interceptors.DashboardDataRequestInterceptor
import com.ixtatia.mm.android.repositories.retrofitclients.AppDataRetrofitClient
import com.ixtatia.mm.android.repositories.retrofitclients.DashboardDataRetrofitClient
import com.ixtatia.mm.android.repositories.retrofitclients.VehicleDataRetrofitClient
import com.ixtatia.mm.android.repositories.sas.SasRequestInterceptor
import com.ixtatia.mm.android.repositories.sas.SasRetrofitClient
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.settings.BffRetrofitClient
import com.ixtatia.mm.android.settings.SESRetrofitClient
import com.ixtatia.mm.android.settings.device.DeviceServiceRetrofitClient
import com.ixtatia.mm.android.sundown.SundownServiceRetrofitClient
import com.ixtatia.mm.android.user.UserServiceRetrofitClient
import com.ixtatia.mm.android.util.AddContentTypeHeaderInterceptor
import com.ixtatia.mm.android.util.BackendHost
import com.ixtatia.mm.android.util.FeatureServiceJsonConverter
import com.ixtatia.mm.android.util.LanguageHelper
import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.vehicle.VHSRetrofitClient
import com.ixtatia.mm.android.warninglamp.WarninglampRetrofitClient
import com.fasterxml.jackson.databind.ObjectMapper
import com.jakewharton.retrofit.Ok3Client

import kotlin.jvm.JvmField

import okhttp3.OkHttpClient

import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.converter.JacksonConverter

/**
 * Holds no clients itself. Each create call builds a new RestAdapter and service proxy, so a
 * caller that wants reuse must keep the result.
 */
class RetrofitClientBuilder {

    /**
     * These interceptor fields all start null and only initInterceptors assigns them. The
     * factories read them with !!, so a factory called before initInterceptors throws a
     * NullPointerException instead of returning null.
     */
    private var vhsHeadersInterceptor: VHSHeadersRequestInterceptor? = null
    private var nfpHeadersInterceptor: NFPHeadersRequestInterceptor? = null
    private var nfpSettingsHeadersInterceptor: NFPSettingsHeadersRequestInterceptor? = null
    private var comsHeadersInterceptor: ComsHeadersRequestInterceptor? = null
    private var oscarBaseInterceptor: OscarBaseRequestInterceptor? = null
    private var cfsHeadersInterceptor: CFSHeadersRequestInterceptor? = null
    private var parkingInterceptor: ParkingRequestInterceptor? = null
    private var languageHeadersInterceptor: LanguageHeadersRequestInterceptor? = null
    private var guideVideoHeadersInterceptor: GuideVideoHeadersRequestInterceptor? = null
    private var contentTypeHeaderInterceptor: AddContentTypeHeaderInterceptor? = null
    private var sasInterceptor: SasRequestInterceptor? = null
    private var evEmspInterceptor: EvEmspRequestInterceptor? = null
    private var appDataInterceptor: AppDataRequestInterceptor? = null
    private var dashboardDataInterceptor: DashboardDataRequestInterceptor? = null

    /**
     * Read in three places: when initInterceptors runs, where several interceptors receive it at
     * construction; when createMtsClient builds its endpoint; and on every parking request,
     * through currentVinParkingInterceptor. Replacing it after initInterceptors has run does not
     * reach interceptors that already hold the old value.
     */
    @JvmField
    var appPreferences: AppPreferences? = null
    /**
     * Read each time a Jackson-based helper builds an adapter, so it must be set before those
     * clients are created. The logging helper and the feature-service helper do not use it.
     */
    @JvmField
    var objectMapper: ObjectMapper? = null

    /**
     * Builds a Jackson client with no request interceptor, so requests carry only what the OkHttp
     * client adds. Only the device-service and SES factories use it. For example, an empty url
     * returns null before any adapter is built.
     */
    private fun <T> createJacksonRestClient(service: Class<T>, url: String, client: OkHttpClient): T? {
        if (Strings.isNullOrEmpty(url)) {
            return null
        }
        val adapter = RestAdapter.Builder()
            .setConverter(JacksonConverter(objectMapper))
            .setEndpoint(url)
            .setClient(Ok3Client(client))
            .build()

        return adapter.create(service)
    }

    /**
     * Sets no converter, so Retrofit falls back to its default converter instead of the shared
     * objectMapper. It sets the FULL log level, so request and response bodies are logged. Used by
     * the three parking clients and the range-on-map client.
     */
    private fun <T> createLoggingRestClient(service: Class<T>, url: String, requestInterceptor: RequestInterceptor, client: OkHttpClient): T? {
        if (Strings.isNullOrEmpty(url)) {
            return null
        }

        val adapter = RestAdapter.Builder()
            .setEndpoint(url)
            .setClient(Ok3Client(client))
            .setRequestInterceptor(requestInterceptor)
            .setLogLevel(RestAdapter.LogLevel.FULL)
            .build()

        return adapter.create(service)
    }

    /**
     * Used by most service factories: it applies the Jackson converter together with a per-service
     * header interceptor. The empty-endpoint check runs first, so a missing URL never needs
     * objectMapper.
     */
    private fun <T> createJacksonRestClientWithInterceptor(service: Class<T>, url: String,
                interceptor: RequestInterceptor, client: OkHttpClient): T? {
        if (Strings.isNullOrEmpty(url)) {
            return null
        }
        val adapter = RestAdapter.Builder()
            .setConverter(JacksonConverter(objectMapper))
            .setEndpoint(url)
            .setClient(Ok3Client(client))
            .setRequestInterceptor(interceptor)
            .build()

        return adapter.create(service)
    }

    /**
     * Uses FeatureServiceJsonConverter in place of the shared objectMapper. Only the FTS client
     * goes through it.
     */
    private fun <T> createFeatureServiceRestClient(service: Class<T>, url: String,
                                            interceptor: RequestInterceptor, client: OkHttpClient): T? {
        if (Strings.isNullOrEmpty(url)) {
            return null
        }
        val adapter = RestAdapter.Builder()
            .setConverter(FeatureServiceJsonConverter())
            .setRequestInterceptor(interceptor)
            .setEndpoint(url)
            .setClient(Ok3Client(client))
            .build()

        return adapter.create(service)
    }

    /**
     * Has no endpoint check, so it returns a non-null client even for an empty url. It serves the
     * fixed-endpoint CFS, Sundown and MTS clients, whose URLs come from BackendHost.resolve.
     */
    private fun <T> createUncheckedRestClient(service: Class<T>, url: String,
                                            interceptor: RequestInterceptor, client: OkHttpClient): T {
        val adapter = RestAdapter.Builder()
            .setConverter(JacksonConverter(objectMapper))
            .setEndpoint(url)
            .setClient(Ok3Client(client))
            .setRequestInterceptor(interceptor)
            .build()

        return adapter.create(service)
    }

    /**
     * Builds the same adapter configuration as createUncheckedRestClient. Its only caller is
     * createOAuthClient.
     */
    private fun <T> createUncheckedJacksonRestClient(service: Class<T>, url: String,
                                                  interceptor: RequestInterceptor, client: OkHttpClient): T {
        val adapter = RestAdapter.Builder()
            .setConverter(JacksonConverter(objectMapper))
            .setEndpoint(url)
            .setClient(Ok3Client(client))
            .setRequestInterceptor(interceptor)
            .build()

        return adapter.create(service)
    }

     /**
      * Adds the shared language-headers interceptor. A null services.poi reaches here as ""
      * through createRetrofitClient, and the result is then null.
      */
     fun createPoiClient(poiUrl: String, defaultOkHttpClient: OkHttpClient) =
                createJacksonRestClientWithInterceptor(PoiRetrofitClient::class.java,
                        poiUrl, languageHeadersInterceptor!!, defaultOkHttpClient)

    fun createSasClient(sasUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(SasRetrofitClient::class.java,
                    sasUrl, sasInterceptor!!, defaultOkHttpClient)

    /**
     * The only factory that uses the separate OAuth OkHttp client. The endpoint is fixed and
     * resolved through BackendHost, and the configuration is ignored.
     */
    fun createOAuthClient(oAuthOkHttpClient: OkHttpClient) =
            createUncheckedJacksonRestClient(OAuthRetrofitClient::class.java,
                BackendHost.resolve("https://api.secure.automaker.example"), contentTypeHeaderInterceptor!!, oAuthOkHttpClient)

    /**
     * Reached from createRetrofitClient with services.bff, the same base URL that the vehicle
     * data, BFF, dashboard data and app data clients use. The clients differ only in interface and
     * interceptor.
     */
    fun createVhsClient(vhsUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(VHSRetrofitClient::class.java,
                    vhsUrl, vhsHeadersInterceptor!!, defaultOkHttpClient)

    /**
     * Dispatches on the exact Class object. An unlisted type returns null. The unchecked cast to
     * T? holds because each branch builds the interface named by its key. Null service entries are
     * replaced by "", which the checked helpers turn into null. The last three fixed-endpoint
     * clients ignore configuration.
     */
    fun <T> createRetrofitClient(configuration: Configuration, retrofitClientType: Class<T>,
                                    defaultOkHttpClient: OkHttpClient, oAuthOkHttpClient: OkHttpClient):  T? {
        // The branch order does not matter, because each key is a distinct Class object. A
        // subclass or proxy class of a listed interface falls through to else and returns null.
        return when (retrofitClientType) {
            Car2goRetrofitClient::class.java -> createCar2goClient(configuration.urls.car2GoUrl, defaultOkHttpClient)
            COMSRetrofitClient::class.java -> createComsClient(configuration.urls.comsUrl, defaultOkHttpClient)
            NewsFeedRetrofitClient::class.java -> createNewsFeedClient(configuration.urls.newsfeedUrl, defaultOkHttpClient)
            // Service entries may be null and are defaulted to "". The urls entries are passed as
            // they are, except urls.geteMobilityServiceProviderUrl(), which is read through a
            // call.
            SasRetrofitClient::class.java -> createSasClient(configuration.services.sas ?: "", defaultOkHttpClient)
            SESRetrofitClient::class.java -> createSesClient(configuration.services.ses ?: "", defaultOkHttpClient)
            PoiRetrofitClient::class.java -> createPoiClient(configuration.services.poi ?: "", defaultOkHttpClient)
            NewsFeedSettingsRetrofitClient::class.java -> createNewsFeedSettingsClient(configuration.urls.newsFilterUrl, defaultOkHttpClient)
            FtsRetrofitClient::class.java -> createFtsClient(configuration.services.fts ?: "", defaultOkHttpClient)
            VHSRetrofitClient::class.java -> createVhsClient(configuration.services.bff ?: "", defaultOkHttpClient)
            UserServiceRetrofitClient::class.java -> createUserServiceClient(configuration.services.usr ?: "", defaultOkHttpClient)
            DeviceServiceRetrofitClient::class.java -> createDeviceServiceClient(configuration.services.dvs ?: "", defaultOkHttpClient)
            // Five branches read services.bff. If that entry is null, all five of those clients
            // come back null together.
            VehicleDataRetrofitClient::class.java -> createVehicleDataClient(configuration.services.bff ?: "", defaultOkHttpClient)
            BffRetrofitClient::class.java -> createBffClient(configuration.services.bff ?: "", defaultOkHttpClient)
            DashboardDataRetrofitClient::class.java -> createDashboardDataClient(configuration.services.bff ?: "", defaultOkHttpClient)
            AppDataRetrofitClient::class.java -> createAppDataClient(configuration.services.bff ?: "", defaultOkHttpClient)
            MyTaxiRetrofitClient::class.java -> createMyTaxiClient(configuration.urls.myTaxiRadarUrl, defaultOkHttpClient)
            MoovelRetrofitClient::class.java -> createMoovelClient(configuration.urls.moovelUrl, defaultOkHttpClient)
            InboxRetrofitClient::class.java -> createInboxClient(configuration.urls.inboxApiUrl, defaultOkHttpClient)
            GuideVideosRetrofitClient::class.java -> createGuideVideosClient(configuration.urls.assistServicesGuideVideoUrl, defaultOkHttpClient)
            WarninglampRetrofitClient::class.java -> createWarninglampClient(configuration.urls.assistServicesWarningLampUrl, defaultOkHttpClient)
            ParkingOffstreetRetrofitClient::class.java -> createParkingOffstreetClient(configuration.urls.parkingServiceUrl, defaultOkHttpClient)
            ParkingOnstreetRetrofitClient::class.java -> createParkingOnstreetClient(configuration.urls.parkingOnStreetServiceUrl, defaultOkHttpClient)
            ParkingRealtimeRetrofitClient::class.java -> createParkingRealtimeClient(configuration.urls.parkingRealtimeServiceUrl, defaultOkHttpClient)
            EVChargingRetrofitClient::class.java -> createEvChargingClient(configuration.urls.chargingStationsUrl, defaultOkHttpClient)
            // Passes services.mas without a default. createRangeOnMapClient accepts a nullable
            // value and turns null into "" itself.
            RangeOnMapRetrofitClient::class.java -> createRangeOnMapClient(configuration.services.mas, defaultOkHttpClient)
            EvCoreChargingRetrofitClient::class.java -> createEvCoreChargingClient(configuration.urls.evCoreChargingStationProviderUrl, defaultOkHttpClient)
            EvEmspRetrofitClient::class.java -> createEvEmspClient(configuration.urls.geteMobilityServiceProviderUrl(), defaultOkHttpClient)
            // These three branches never read the configuration. If initInterceptors has not run,
            // they throw instead of returning null.
            MtsRetrofitClient::class.java -> createMtsClient(defaultOkHttpClient)
            CFSRetrofitClient::class.java -> createCfsClient(defaultOkHttpClient)
            SundownServiceRetrofitClient::class.java -> createSundownClient(defaultOkHttpClient)
            OAuthRetrofitClient::class.java -> createOAuthClient(oAuthOkHttpClient)
            EvRangeAssistRetrofitClient::class.java -> createEvRangeAssistClient(configuration.urls.evRangeAssistProviderUrl, defaultOkHttpClient)
            else -> null
        } as T?
    }

    /**
     * Each field is assigned only while it is still null, so repeated calls keep the first
     * instances and ignore new oAuthService or languageHelper arguments. appPreferences is
     * captured when each interceptor is built, so it should be set first. If appPreferences is
     * null when appDataInterceptor is still unset, the !! throws after the earlier fields have
     * already been assigned. Those earlier interceptors then keep the null preferences on the next
     * call.
     */
    fun initInterceptors(oAuthService: OAuthService, languageHelper: LanguageHelper) {
        if (comsHeadersInterceptor == null) {
            comsHeadersInterceptor = ComsHeadersRequestInterceptor()
        }
        if (guideVideoHeadersInterceptor == null) {
            guideVideoHeadersInterceptor = GuideVideoHeadersRequestInterceptor()
        }
        if (parkingInterceptor == null) {
            // This one only marks the parking interceptor as set up: the parking clients build
            // theirs on each request, with the vehicle VIN current then.
            parkingInterceptor = ParkingRequestInterceptor(appPreferences?.currentVehicleVin, "TrackingID")
        }
        if (nfpSettingsHeadersInterceptor == null) {
            nfpSettingsHeadersInterceptor = NFPSettingsHeadersRequestInterceptor(oAuthService, appPreferences)
        }
        if (nfpHeadersInterceptor == null) {
            nfpHeadersInterceptor = NFPHeadersRequestInterceptor(appPreferences)
        }
        // Feeds only the VHS client, whose interceptor takes both the preferences and the language
        // helper.
        if (vhsHeadersInterceptor == null) {
            vhsHeadersInterceptor = VHSHeadersRequestInterceptor(appPreferences, languageHelper)
        }
        if (languageHeadersInterceptor == null) {
            languageHeadersInterceptor = LanguageHeadersRequestInterceptor()
        }
        if (cfsHeadersInterceptor == null) {
            // Both this interceptor and the inbox and news-feed-settings interceptor receive
            // oAuthService. The CFS client is the only user of this one.
            cfsHeadersInterceptor = CFSHeadersRequestInterceptor(oAuthService, appPreferences, languageHelper)
        }
        if (contentTypeHeaderInterceptor == null) {
            contentTypeHeaderInterceptor = AddContentTypeHeaderInterceptor()
        }
        if (sasInterceptor == null) {
            sasInterceptor = SasRequestInterceptor()
        }
        if (evEmspInterceptor == null) {
            evEmspInterceptor = EvEmspRequestInterceptor()
        }
        if (appDataInterceptor == null) {
            // Unlike the other fields, this requires non-null preferences at this point. It feeds
            // only the app data client.
            appDataInterceptor = AppDataRequestInterceptor(appPreferences!!)
        }
        if (dashboardDataInterceptor == null) {
            dashboardDataInterceptor = DashboardDataRequestInterceptor()
        }
        // A new anonymous subclass is created on every call, but it is stored only when the field
        // is empty. Because of that, all clients that use oscarBaseInterceptor share the instance
        // from the first call.
        val interceptor = object : OscarBaseRequestInterceptor() {}
        if (oscarBaseInterceptor == null) {
            oscarBaseInterceptor = interceptor
        }
    }

    /**
     * The endpoint is fixed and resolved through BackendHost. The CFS headers interceptor is its
     * only user.
     */
    fun createCfsClient(defaultOkHttpClient: OkHttpClient) =
            createUncheckedRestClient(CFSRetrofitClient::class.java, BackendHost.resolve("https://cfs.cn.secure.automaker.example"),
                    cfsHeadersInterceptor!!, defaultOkHttpClient)

    /**
     * Has no header interceptor, so createJacksonRestClient is used.
     */
    fun createDeviceServiceClient(dvsUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClient(DeviceServiceRetrofitClient::class.java,
                    dvsUrl, defaultOkHttpClient)

    /**
     * Shares the oscarBaseInterceptor with the BFF, MyTaxi, Moovel, EV charging, EV core, EV range
     * assist, range-on-map, user service, Car2go, Sundown and MTS clients.
     */
    fun createVehicleDataClient(vhsUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(VehicleDataRetrofitClient::class.java,
                    vhsUrl, oscarBaseInterceptor!!, defaultOkHttpClient)

    /**
     * The endpoint is fixed and ignores the configuration, so it does not change when the
     * configuration is reloaded.
     */
    fun createSundownClient(defaultOkHttpClient: OkHttpClient) =
        createUncheckedRestClient(SundownServiceRetrofitClient::class.java,
            BackendHost.resolve("https://mock.test.secure.automaker.example/endpoint/sundown"), oscarBaseInterceptor!!,
            defaultOkHttpClient)

    /**
     * maintenanceCheckUrl is read once, when the client is built. A later change needs a new
     * client. A null value is passed to BackendHost.resolve as "".
     */
    fun createMtsClient(defaultOkHttpClient: OkHttpClient) =
        createUncheckedRestClient(MtsRetrofitClient::class.java, BackendHost.resolve(appPreferences?.maintenanceCheckUrl ?: ""), oscarBaseInterceptor!!, defaultOkHttpClient)

    fun createBffClient(bffUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(BffRetrofitClient::class.java, bffUrl,
                    oscarBaseInterceptor!!, defaultOkHttpClient)

    /**
     * The URL comes from urls.myTaxiRadarUrl in createRetrofitClient. An empty value gives null.
     */
    fun createMyTaxiClient(mytaxiServiceUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(MyTaxiRetrofitClient::class.java, mytaxiServiceUrl,
                    oscarBaseInterceptor!!, defaultOkHttpClient)

    fun createMoovelClient(moovelServiceUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(MoovelRetrofitClient::class.java, moovelServiceUrl,
                    oscarBaseInterceptor!!, defaultOkHttpClient)

    /**
     * Uses the same interceptor instance as the news-feed-settings client.
     */
    fun createInboxClient(inboxApiUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(InboxRetrofitClient::class.java, inboxApiUrl,
                    nfpSettingsHeadersInterceptor!!, defaultOkHttpClient)

    /**
     * The guide-video interceptor is dedicated to this client.
     */
    fun createGuideVideosClient(guideVideoApiUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(GuideVideosRetrofitClient::class.java, guideVideoApiUrl,
                    guideVideoHeadersInterceptor!!, defaultOkHttpClient)

    /**
     * Shares the language-headers interceptor with the POI and FTS clients.
     */
    fun createWarninglampClient(warninglampServiceUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(WarninglampRetrofitClient::class.java, warninglampServiceUrl,
                    languageHeadersInterceptor!!, defaultOkHttpClient)

    /**
     * Returns a wrapper rather than the stored field, so each request reads appPreferences when it
     * is sent. Switching vehicles therefore changes the VIN sent without rebuilding the client,
     * and null preferences give a null VIN.
     */
    private fun currentVinParkingInterceptor(): RequestInterceptor {
        // This throws if initInterceptors has not run, which keeps the parking factories under the
        // same call order as the others, even though the stored instance is never used.
        parkingInterceptor!!
        return RequestInterceptor { request ->
            ParkingRequestInterceptor(appPreferences?.currentVehicleVin, "TrackingID").intercept(request)
        }
    }

    /**
     * The three parking clients use the current vehicle VIN on each request and log full request
     * and response bodies.
     */
    fun createParkingOffstreetClient(parkingUrl: String, defaultOkHttpClient: OkHttpClient) =
            createLoggingRestClient(ParkingOffstreetRetrofitClient::class.java, parkingUrl,
                    currentVinParkingInterceptor(), defaultOkHttpClient)

    /**
     * Gets its own wrapper from currentVinParkingInterceptor, with the same per-request VIN lookup
     * as the off-street client.
     */
    fun createParkingOnstreetClient(parkingUrl: String, defaultOkHttpClient: OkHttpClient) =
            createLoggingRestClient(ParkingOnstreetRetrofitClient::class.java, parkingUrl,
                    currentVinParkingInterceptor(), defaultOkHttpClient)

    /**
     * The same per-request VIN lookup and full logging as the other two parking clients.
     */
    fun createParkingRealtimeClient(parkingUrl: String, defaultOkHttpClient: OkHttpClient) =
            createLoggingRestClient(ParkingRealtimeRetrofitClient::class.java, parkingUrl,
                    currentVinParkingInterceptor(), defaultOkHttpClient)

    /**
     * The URL comes from urls.chargingStationsUrl. An empty value makes the checked helper return
     * null.
     */
    fun createEvChargingClient(evChargingServiceUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(EVChargingRetrofitClient::class.java, evChargingServiceUrl,
                    oscarBaseInterceptor!!, defaultOkHttpClient)

    /**
     * A null or empty masServiceUrl makes the logging helper return null.
     */
    fun createRangeOnMapClient(masServiceUrl: String?, defaultOkHttpClient: OkHttpClient) =
            createLoggingRestClient(RangeOnMapRetrofitClient::class.java, masServiceUrl ?: "",
                    oscarBaseInterceptor!!, defaultOkHttpClient)

    /**
     * Jackson with the shared oscarBaseInterceptor. The URL comes from
     * urls.evCoreChargingStationProviderUrl.
     */
    fun createEvCoreChargingClient(evCoreServiceUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(EvCoreChargingRetrofitClient::class.java, evCoreServiceUrl,
                    oscarBaseInterceptor!!, defaultOkHttpClient)

    /**
     * The only client that uses the EV eMSP interceptor.
     */
    fun createEvEmspClient(evEmspChargingServiceUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(EvEmspRetrofitClient::class.java, evEmspChargingServiceUrl,
                    evEmspInterceptor!!, defaultOkHttpClient)

    /**
     * Jackson with the shared oscarBaseInterceptor. The URL comes from
     * urls.evRangeAssistProviderUrl.
     */
    fun createEvRangeAssistClient(evRangeAssistUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(EvRangeAssistRetrofitClient::class.java, evRangeAssistUrl,
                    oscarBaseInterceptor!!, defaultOkHttpClient)

    /**
     * Parsed by FeatureServiceJsonConverter instead of Jackson. A null services.fts becomes "" and
     * yields null.
     */
    fun createFtsClient(ftsUrl: String, defaultOkHttpClient: OkHttpClient) =
            createFeatureServiceRestClient(FtsRetrofitClient::class.java, ftsUrl,
                    languageHeadersInterceptor!!, defaultOkHttpClient)

    /**
     * Uses the app data interceptor, which was built with the preferences that were non-null when
     * initInterceptors ran.
     */
    fun createAppDataClient(bffUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(AppDataRetrofitClient::class.java, bffUrl,
                    appDataInterceptor!!, defaultOkHttpClient)

    /**
     * Shares the BFF base URL, but uses its own dashboard interceptor.
     */
    fun createDashboardDataClient(bffUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(DashboardDataRetrofitClient::class.java, bffUrl,
                    dashboardDataInterceptor!!, defaultOkHttpClient)

    /**
     * The URL comes from services.usr, defaulted to "" when null.
     */
    fun createUserServiceClient(userServiceUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(UserServiceRetrofitClient::class.java, userServiceUrl,
                    oscarBaseInterceptor!!, defaultOkHttpClient)

    /**
     * The same interceptor instance as the inbox client, which was built with oAuthService and
     * appPreferences.
     */
    fun createNewsFeedSettingsClient(newsFeedSettingsUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(NewsFeedSettingsRetrofitClient::class.java, newsFeedSettingsUrl,
                    nfpSettingsHeadersInterceptor!!, defaultOkHttpClient)

    /**
     * Has no header interceptor. A null services.ses becomes "", so the result is null.
     */
    fun createSesClient(settingsServiceUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClient(SESRetrofitClient::class.java, settingsServiceUrl,
                    defaultOkHttpClient)

    /**
     * Uses the NFP headers interceptor, built with appPreferences only.
     */
    fun createNewsFeedClient(newsFeedUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(NewsFeedRetrofitClient::class.java, newsFeedUrl,
                    nfpHeadersInterceptor!!, defaultOkHttpClient)

    /**
     * The COMS interceptor takes no arguments and is used only here.
     */
    fun createComsClient(comsServiceUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(COMSRetrofitClient::class.java, comsServiceUrl,
                    comsHeadersInterceptor!!, defaultOkHttpClient)

    /**
     * Jackson with the shared oscarBaseInterceptor. The URL comes from urls.car2GoUrl.
     */
    fun createCar2goClient(car2goServiceUrl: String, defaultOkHttpClient: OkHttpClient) =
            createJacksonRestClientWithInterceptor(Car2goRetrofitClient::class.java, car2goServiceUrl,
                    oscarBaseInterceptor!!, defaultOkHttpClient)
}
