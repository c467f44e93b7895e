/*
 * Builds the Retrofit 1 proxy for EvRetrofitClient. It uses a Jackson converter that tolerates
 * unknown fields, takes its endpoint from preferences, and runs over an OkHttp3 client with
 * 60-second timeouts. Each request passes through the caller's Retrofit RequestInterceptor and
 * then the OkHttp interceptor, which sets the JSON content type and an "Authentication" header
 * holding the raw token. The endpoint is read once when the adapter is built, so a changed URL
 * needs a new client, while the token is re-read per request.
 */
package com.ixtatia.mbevcorekit.network;

import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jakewharton.retrofit.Ok3Client;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;

/**
 * Retrofit Factory with Jackson Converter and OAuth handled using OkHttpClient.
 */

public class EvEmspRetrofitFactory {

    /**
     * Seconds; applied to both the connect and the read timeout.
     */
    private static final long TIMEOUT = 60;
    private final EvEmspPreferences appPreferences;

    public EvEmspRetrofitFactory(EvEmspPreferences appPreferences) {
        this.appPreferences = appPreferences;
    }

    private OkHttpClient getOkHttpClient() {
        // A new OkHttpClient is created for every getEvRetrofitClient call, so clients share no
        // connection pool.
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // header() replaces any existing Content-Type, whereas addHeader() appends, so an
                // Authentication value added earlier would remain alongside this one.
                Request.Builder builder = original.newBuilder()
                        .header("Content-Type", "application/json")
                        .addHeader("Authentication", appPreferences.getOAuthToken());
                Request request = builder.build();
                return chain.proceed(request);

            }
        }).connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS);
        return httpClient.build();
    }

    public EvRetrofitClient getEvRetrofitClient(RequestInterceptor requestInterceptor) {
        // Disabling unknown-property failures covers every response type, including classes
        // without their own ignore annotation.
        ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setConverter(new JacksonConverter(mapper))
                .setRequestInterceptor(requestInterceptor)
                .setEndpoint(appPreferences.getEvEmspChargingServiceUrl())
                // Headers carry the OAuth token, so only request lines are logged
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setClient(new Ok3Client(getOkHttpClient()))
                .build();
        // Retrofit returns a dynamic proxy whose methods perform the HTTP calls declared on the
        // interface.
        return restAdapter.create(EvRetrofitClient.class);
    }

}
