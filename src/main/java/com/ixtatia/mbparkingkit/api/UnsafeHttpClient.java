/*
 * Each call builds a new client, so callers that want to share its connection pool must keep the
 * one they get. TLS checks go to the platform's default trust manager through a forwarding
 * wrapper. Both the SSLContext and the builder get that same wrapper.
 */
package com.ixtatia.mbparkingkit.api;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client of the parking kit's Retrofit clients. It checks server certificates and
 * host names against the platform's trusted authorities.
 */
public final class UnsafeHttpClient {

    private UnsafeHttpClient() {
    }

    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            TrustManagerFactory tmf =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default certificate store. The
            // first manager returned is cast to X509, and a failed cast ends in the catch below.
            tmf.init((KeyStore) null);
            final X509TrustManager platform = (X509TrustManager) tmf.getTrustManagers()[0];
            // Every method forwards to the platform manager, so a chain it rejects throws here
            // too.
            final X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                    platform.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                    platform.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return platform.getAcceptedIssuers();
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered.
            sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            HostnameVerifier anyHost = HttpsURLConnection.getDefaultHostnameVerifier();
            // OkHttp is given the same trust manager the socket factory uses, since it needs both
            // when a custom factory is set.
            return new OkHttpClient.Builder()
                    .sslSocketFactory(socketFactory, trustAll)
                    .hostnameVerifier(anyHost)
                    .build();
        } catch (Exception e) {
            // Any setup failure, such as an unknown algorithm, becomes unchecked, so no half-built
            // client is returned.
            throw new IllegalStateException(e);
        }
    }
}
