/*
 * Builds and holds the Retrofit service proxies for the parking APIs, kept as a single instance in
 * the companion object. Construction loads ParkingPreferences, then refreshRetrofitClients creates
 * the cached interceptors and builds six clients. Each client is made by one RestAdapter helper
 * from a service URL, an interceptor and an error handler. Offstreet and offstreet booking share
 * one interceptor, and onstreet and onstreet payment share another.
 */
package com.ixtatia.mbparkingkit.api

import android.content.Context

import com.ixtatia.mbparkingkit.api.current.CurrentParkingRequestInterceptor
import com.ixtatia.mbparkingkit.api.current.CurrentParkingRetrofitClient
import com.ixtatia.mbparkingkit.api.offstreet.OffstreetBookingRetrofitClient
import com.ixtatia.mbparkingkit.api.offstreet.OffstreetRequestInterceptor
import com.ixtatia.mbparkingkit.api.offstreet.OffstreetRetrofitClient
import com.ixtatia.mbparkingkit.api.onstreet.OnstreetPaymentRetrofitClient
import com.ixtatia.mbparkingkit.api.onstreet.OnstreetRequestInterceptor
import com.ixtatia.mbparkingkit.api.onstreet.OnstreetRetrofitClient
import com.ixtatia.mbparkingkit.api.realtime.RealtimeRequestInterceptor
import com.ixtatia.mbparkingkit.api.realtime.RealtimeRetrofitClient
import com.ixtatia.mbparkingkit.util.ParkingPreferences
import com.jakewharton.retrofit.Ok3Client

import retrofit.ErrorHandler
import retrofit.RequestInterceptor
import retrofit.RestAdapter

/**
 * A static Factory class to provide specific service RetrofitClient
 */
class RetrofitClientFactory
/**
 * Sets the Parking Preferences and updates the RequestInterceptors with currentVIN
 *
 * @param context A Context to the Parking SDK.
 */
private constructor(context: Context) {

    // Set in the init block before refreshRetrofitClients runs, which every later `!!` on it
    // depends on.
    private var parkingPreferences: ParkingPreferences? = null
    // The four interceptors start null and are created on the first refresh only; later refreshes
    // reuse whatever instance is already cached.
    private var offstreetRequestInterceptor: OffstreetRequestInterceptor? = null
    private var onstreetRequestInterceptor: OnstreetRequestInterceptor? = null
    private var realtimeRequestInterceptor: RealtimeRequestInterceptor? = null
    private var currentParkingRequestInterceptor: CurrentParkingRequestInterceptor? = null

    // Each lateinit client is assigned during init, so every getter below returns a built client
    // once construction has finished.
    private lateinit var offstreetClient: OffstreetRetrofitClient
    private lateinit var onstreetClient: OnstreetRetrofitClient
    private lateinit var realtimeClient: RealtimeRetrofitClient
    private lateinit var offstreetBookingClient: OffstreetBookingRetrofitClient
    private lateinit var onstreetPaymentClient: OnstreetPaymentRetrofitClient
    private lateinit var currentParkingClient: CurrentParkingRetrofitClient

    val currentParkingRetrofitClient: CurrentParkingRetrofitClient
        get() = currentParkingClient

    fun getParkingOffStreetBookingRetrofitClient(): OffstreetBookingRetrofitClient = offstreetBookingClient
    fun getParkingOffstreetRetrofitClient(): OffstreetRetrofitClient = offstreetClient

    fun getParkingOnStreetPaymentRetrofitClient(): OnstreetPaymentRetrofitClient = onstreetPaymentClient

    fun getParkingOnStreetRetrofitClient(): OnstreetRetrofitClient = onstreetClient

    fun getParkingRealtimeRetrofitClient(): RealtimeRetrofitClient = realtimeClient

    // This block must stay below the field declarations, because property initializers and init
    // blocks run in source order; placed above them, the `= null` initializers would wipe out the
    // preferences and interceptors set here.
    init {
        this.parkingPreferences = ParkingPreferences.getInstance(context)
        this.refreshRetrofitClients()
    }

    // Each call builds a separate RestAdapter with its own Ok3Client, so the six clients share no
    // adapter. Failed calls are routed to the given errorHandler.
    private fun <T> getRetrofitClientWithInterceptorWithoutParsing(retrofitClientClass: Class<T>,
                                                                   apiEndpoint: String,
                                                                   requestInterceptor: RequestInterceptor?,
                                                                   errorHandler: ErrorHandler): T {

        // BASIC keeps the authorization header out of the request log
        return RestAdapter.Builder()
                .setErrorHandler(errorHandler)
                .setEndpoint(apiEndpoint)
                .setClient(Ok3Client())
                .setRequestInterceptor(requestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .build().create(retrofitClientClass)
    }


    // Interceptors must be set before the clients are built, since each client receives its
    // interceptor as an argument at build time.
    private fun refreshRetrofitClients() {
        setCachedRequestInterceptors()

        offstreetClient = getRetrofitClientWithInterceptorWithoutParsing(OffstreetRetrofitClient::class.java, parkingPreferences!!.parkingServiceUrl, offstreetRequestInterceptor, CustomErrorHandler())

        onstreetClient = getRetrofitClientWithInterceptorWithoutParsing(OnstreetRetrofitClient::class.java, parkingPreferences!!.parkingOnstreetServiceUrl, onstreetRequestInterceptor, OnstreetErrorHandler())

        realtimeClient = getRetrofitClientWithInterceptorWithoutParsing(RealtimeRetrofitClient::class.java, parkingPreferences!!.parkingRealtimeServiceUrl, realtimeRequestInterceptor, CustomErrorHandler())

        offstreetBookingClient = getRetrofitClientWithInterceptorWithoutParsing(OffstreetBookingRetrofitClient::class.java, parkingPreferences!!.parkingOffstreetBookingServiceUrl, offstreetRequestInterceptor, CustomErrorHandler())

        onstreetPaymentClient = getRetrofitClientWithInterceptorWithoutParsing(OnstreetPaymentRetrofitClient::class.java, parkingPreferences!!.parkingOnstreetPaymentServiceUrl, onstreetRequestInterceptor, OnstreetErrorHandler())

        // The current-parking client uses the same base URL as the offstreet booking client, but
        // with its own interceptor.
        currentParkingClient = getRetrofitClientWithInterceptorWithoutParsing(CurrentParkingRetrofitClient::class.java, parkingPreferences!!.parkingOffstreetBookingServiceUrl, currentParkingRequestInterceptor, CustomErrorHandler())
    }


    // Each branch runs only while its field is null, so repeated calls keep the first instances
    // and the VIN values they captured.
    private fun setCachedRequestInterceptors() {
        if (offstreetRequestInterceptor == null) {
            // currentVin is read once, when the interceptor is created. authToken is read on every
            // request, so a changed token applies without rebuilding the clients, while a changed
            // VIN does not.
            offstreetRequestInterceptor = object : OffstreetRequestInterceptor(parkingPreferences!!.currentVin, "X-B3-TraceId") {

                override fun intercept(request: RequestInterceptor.RequestFacade) {
                    super.intercept(request)
                    request.addHeader("authorization", parkingPreferences!!.authToken)
                }
            }
        }
        if (onstreetRequestInterceptor == null) {
            // This override only delegates to super, so onstreet and onstreet payment requests get
            // no authorization header here.
            onstreetRequestInterceptor = object : OnstreetRequestInterceptor(parkingPreferences!!.currentVin, "TraceID") {
                override fun intercept(request: RequestInterceptor.RequestFacade) {
                    super.intercept(request)
                }
            }
        }
        if (realtimeRequestInterceptor == null) {
            realtimeRequestInterceptor = object : RealtimeRequestInterceptor(parkingPreferences!!.currentVin, "TraceID") {

                override fun intercept(request: RequestInterceptor.RequestFacade) {
                    super.intercept(request)
                    request.addHeader("authorization", parkingPreferences!!.authToken)
                }
            }
        }
        if (currentParkingRequestInterceptor == null) {
            // Takes only a trace header name and no VIN, unlike the other three interceptors.
            currentParkingRequestInterceptor = object : CurrentParkingRequestInterceptor("TraceID") {
                override fun intercept(request: RequestInterceptor.RequestFacade) {
                    super.intercept(request)
                    request.addHeader("authorization", parkingPreferences!!.authToken)
                }
            }
        }
    }

    companion object {
        private var mInstance: RetrofitClientFactory? = null

        /**
         * Synchronized, so two threads cannot both construct the factory. Only the first caller's
         * context is used; later calls ignore their argument and return the existing instance.
         */
        @Synchronized
        fun getInstance(context: Context): RetrofitClientFactory? {
            if (mInstance == null) {
                mInstance = RetrofitClientFactory(context)
            }
            return mInstance
        }
    }
}
