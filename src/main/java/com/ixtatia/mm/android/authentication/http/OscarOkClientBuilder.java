/*
 * Wraps an OkHttpClient.Builder that the constructor sets up with 60-second connect and read
 * timeouts and a disk cache in the app cache directory. Callers then add interceptors or
 * certificate pins and call build.
 */
package com.ixtatia.mm.android.authentication.http;

import com.ixtatia.mm.android.BuildConfig;
import com.ixtatia.mm.android.OscarApplication;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OscarOkClientBuilder {

    /**
     * 60 seconds as 60000 ms, used for both the connect and read timeouts.
     */
    private final static int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(60);

    private OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();

    public OscarOkClientBuilder() {
        clientBuilder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        // The cache limit is Integer.MAX_VALUE bytes, about 2 GiB.
        clientBuilder.cache(new Cache(OscarApplication.getInstance().getCacheDir(),Integer.MAX_VALUE));
    }

    private void applyClientCert(OkHttpClient.Builder clientBuilder, ClientCertSocketFactory clientCertSocketFactory) {
        try {
            clientBuilder.sslSocketFactory(clientCertSocketFactory.createSocketFactory());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public OkHttpClient build() {
        // Each call creates a client from the builder's current settings, so later changes do not
        // reach clients already built.
        return clientBuilder.build();
    }

    public void enableClientCert(ClientCertSocketFactory clientCertSocketFactory) {
        if (!"prod_China_".equals("prod_Ece_") && !"prod_China_".equals("prod_China_") && !"prod_China_".startsWith("local")) {
            applyClientCert(clientBuilder, clientCertSocketFactory);
        }
    }

    public void addInterceptors(List<Interceptor> interceptors) {
        for (Interceptor interceptor : interceptors) {
            // Appended in list order after any already added; OkHttp runs application interceptors
            // in that order.
            clientBuilder.interceptors().add(interceptor);
        }
    }

    public void setCertificatePins(String[][] certificatePins) {
        // Pins are set only when BuildConfig.debugEnabled is true; otherwise the client keeps
        // OkHttp's default pinner, which has no pins.
        if (BuildConfig.debugEnabled) {
            clientBuilder.certificatePinner(OscarCertificatePinnerBuilder.build
                    (certificatePins));
        }
    }

}
