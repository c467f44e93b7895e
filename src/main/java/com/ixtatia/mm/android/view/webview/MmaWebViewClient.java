package com.ixtatia.mm.android.view.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ClientCertRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtatia.mm.android.BuildConfig;
import com.ixtatia.mm.android.authentication.util.OscarWebviewCertificatePinner;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BuildConfiguration;

import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

/**
 * Base class for the app's WebViewClients: answers client certificate requests with the
 * bundled client certificate and opens mailto links in a mail app.
 */
public abstract class MmaWebViewClient extends WebViewClient {

    /**
     * Certificate pinner to be used to pin server certificates fetched by the webview.
     */
    @Inject
    protected OscarWebviewCertificatePinner certificatePinner;

    private X509Certificate[] clientCertificateChain;
    private PrivateKey clientPrivateKey;

    /**
     * Loads the client key and certificate from the bundled PKCS12 resource. Any failure is logged
     * and the fields are not filled.
     */
    private void loadClientCertificate() {
        int certificateId = AppResources.getIdentifier("com.ixtatia.mmchina.android:raw/client_cert");

        try (InputStream clientCertificateIs = AppResources.openRawResource(certificateId)) {
            KeyStore clientCertificateKeyStore = KeyStore.getInstance("PKCS12");
            // The same passphrase unlocks both the store and the key entry.
            char[] passPhrase = BuildConfig.placeholderValue.toCharArray();
            clientCertificateKeyStore.load(clientCertificateIs, passPhrase);

            // Only the first alias is used. An empty store throws here, and the exception is
            // caught and logged below.
            String alias = clientCertificateKeyStore.aliases().nextElement();
            Key tempKey = clientCertificateKeyStore.getKey(alias, passPhrase);
            if (!(tempKey instanceof PrivateKey)) {
                // If the entry is not a private key, both fields stay unset.
                return;
            }

            clientPrivateKey = (PrivateKey) tempKey;
            Certificate clientCertificate = clientCertificateKeyStore.getCertificate(alias);
            clientCertificateChain = new X509Certificate[1];
            clientCertificateChain[0] = (X509Certificate) clientCertificate;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {

        if(!BuildConfiguration.isClientCertificateDisabled()) {
            // Loaded lazily on the first request, and retried on each request while either field
            // is still null.
            if (clientCertificateChain == null || clientPrivateKey == null) {
                loadClientCertificate();
            }
            request.proceed(clientPrivateKey, clientCertificateChain);
        } else {
            // With client certificates disabled, the default WebViewClient handling applies.
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("mailto:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            view.getContext().startActivity(intent);
            // Returning true stops the WebView from loading the mailto URL itself.
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
