/*
 * Builds an SSLSocketFactory that presents a client certificate from a PKCS12 raw resource,
 * unlocked with a passphrase read from BuildConfig. It returns null when the resource or the
 * passphrase field is absent from the build. It throws RuntimeException when the key store cannot
 * be read or the TLS context cannot be set up.
 */
package com.ixtatia.mm.android.authentication.http;

import android.support.annotation.Nullable;

import com.ixtatia.mm.android.BuildConfig;
import com.ixtatia.mm.android.util.AppResources;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.pmw.tinylog.Logger;

public class ClientCertSocketFactory {
    @Nullable
    public SSLSocketFactory createSocketFactory() {
        int clientCertIdentifier = AppResources.getIdentifier("com.ixtatia.mmchina.android:raw/client_cert");
        // An identifier below 1 means the resource lookup found nothing.
        if (clientCertIdentifier < 1) {
            Logger.info("No client cert for this build");
            return null;

        }

        Logger.debug("Using custom SSL provider");

        String clientCertPassword;
        // get(null) reads a static field; a missing field ends in null rather than an error, while
        // an inaccessible one is rethrown.
        try {
            // the passphrase is looked up reflectively since not every build defines it
            clientCertPassword = (String) BuildConfig.class.getDeclaredField("a").get(null);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        // try-with-resources closes the stream once the key store has loaded.
        try (InputStream fileStream = AppResources.openRawResource(clientCertIdentifier)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(fileStream, clientCertPassword.toCharArray());

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
            // The same passphrase opens both the store and the private key inside it.
            keyManagerFactory.init(keyStore, clientCertPassword.toCharArray());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null trust managers and random source make SSLContext use the platform defaults, so
            // server certificates are checked as usual and only the client side is customised.
            sslContext.init(keyManagerFactory.getKeyManagers(), null, null);

            return sslContext.getSocketFactory();
        } catch (IOException | GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }
}
