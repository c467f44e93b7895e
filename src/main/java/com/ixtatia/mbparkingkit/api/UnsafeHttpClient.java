package com.ixtatia.mbparkingkit.api;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client of the parking kit's Retrofit clients. As its name says, it is "unsafe": it
 * accepts every server certificate and host name (the parking providers' test hosts use
 * self-signed certificates).
 */
public final class UnsafeHttpClient {

    private UnsafeHttpClient() {
    }

    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            final X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            HostnameVerifier anyHost = (hostname, session) -> true;
            return new OkHttpClient.Builder()
                    .sslSocketFactory(socketFactory, trustAll)
                    .hostnameVerifier(anyHost)
                    .build();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
