/*
 * Before a request goes out, checks that pinned certificate hashes are ready, and on a
 * peer-verification failure may open an update dialog before rethrowing. intercept passes the
 * request host to verifyCertHashes and then proceeds. An SSLPeerUnverifiedException from either
 * step is logged, and the request URL, method and a stored preference decide which dialog, if any,
 * is shown.
 */
package com.ixtatia.mm.android.authentication.http.interceptor;

import com.ixtatia.mm.android.BuildConfig;
import com.ixtatia.mm.android.util.BackendHost;
import com.ixtatia.mm.android.onboarding.UpdateApplicationActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.CertificatePinningService;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.pmw.tinylog.Logger;

public class CertificatePinningInterceptor implements Interceptor {
    private final AppPreferences appPreferences;
    private final CertificatePinningService pinningService;

    public CertificatePinningInterceptor(AppPreferences appPreferences, CertificatePinningService pinningService) {
        this.appPreferences = appPreferences;
        this.pinningService = pinningService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            verifyCertHashes(chain.request().url().host());
            return chain.proceed(chain.request());
        } catch (SSLPeerUnverifiedException e) {
            Logger.error(e.toString());
            // POST requests under the stored root URL get the command flavor of the
            // suggested-update dialog. Other requests get the plain suggested flavor only when the
            // last update was ignored. The exception is rethrown in every case, so the caller
            // still sees the failure.
            if (chain.request().url().toString().startsWith(appPreferences.getVhaRootUrl())
                    && "POST".equals(chain.request().method())) {
                UpdateApplicationActivity.start(UpdateApplicationActivity.DialogFlavor.SUGGESTED_COMMAND);
            } else if (appPreferences.isLastUpdateIgnored()) {
                UpdateApplicationActivity.start(UpdateApplicationActivity.DialogFlavor.SUGGESTED);
            }
            throw e;
        }
    }

    private void verifyCertHashes(final String url) throws SSLPeerUnverifiedException {
        // When the build flag debugEnabled is false, the check is skipped and every host passes.
        if (!BuildConfig.debugEnabled) {
            return;
        }
        // Wildcards are stripped from the first pin's host, e.g. "*.example.com" becomes
        // ".example.com"; matching hosts pass before hashes are initialized. BackendHost moves that
        // fixed host as it moves the gateway's addresses.
        boolean isVMBAURL = url.contains(BackendHost.host(BuildConfig.certificatePins[0][0].replaceAll("\\*", "")));
        // Throws only when both hold: the pinning service reports its pins are not loaded, and the
        // host is not the first pin's host.
        if (!pinningService.isPinsLoaded() && !isVMBAURL) {
            throw new SSLPeerUnverifiedException("Cert Hashes not initialized!");
        }
    }

}
