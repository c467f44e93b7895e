package com.ixtatia.mm.android.authentication.util;

import android.os.AsyncTask;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.util.CertificatePinningService;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.pmw.tinylog.Logger;

import rx.Single;
import rx.SingleSubscriber;

public class OscarWebviewCertificatePinner {

    private boolean pinningEnabled;
    private RetrofitClientFactory retrofitClientFactory;
    private CertificatePinningService certificatePinningService;

    public OscarWebviewCertificatePinner(boolean pinningEnabled, RetrofitClientFactory retrofitClientFactory, CertificatePinningService certificatePinningService) {
        this.pinningEnabled = pinningEnabled;
        this.retrofitClientFactory = retrofitClientFactory;
        this.certificatePinningService = certificatePinningService;
    }

    private void pinCertificateAsync(final String url, final SingleSubscriber subscriber) {
        AsyncTask<Void, Void, Exception> backgroundTask = new AsyncTask<Void, Void, Exception>() {

            @Override
            protected Exception doInBackground(Void... params) {
                return checkCertificate(url);
            }

            @Override
            protected void onPostExecute(Exception exception) {
                if (exception == null) {
                    subscriber.onSuccess(new Object());
                } else {
                    subscriber.onError(exception);
                }
            }

        };
        backgroundTask.execute();
    }

    /**
     * Checks if the certificate is pinned: the check is only relevant for pinned hosts, others are trusted
     *
     * @return <code>null</code> in case host is trusted, the <code>SSLException</code> (such as
     *         <code>SSLPeerUnverifiedException</code>) or other error of the pinning probe in case the host is not trusted
     */
    private Exception verifyCertificate(String url) {
        boolean probing = false;
        try {
            URL urlToLoad = new URL(url);
            if (url.startsWith("https") && isPinnedHost(urlToLoad.getHost())) {
                Logger.debug("Proceed with cert pinning in WebView for " + url);
                probing = true;
                pinHost(urlToLoad.getHost());
            }
        } catch (SSLException spue) {
            Logger.error(spue.getMessage() + ": " + spue.getCause());
            return spue;
        } catch (IOException | NullPointerException exIO) {
            Logger.error("Error while verifying Url to load in WebView. " + exIO.getCause());
            if (probing) {
                return exIO;
            }
        }
        return null;
    }

    /**
     * @param host to check if it contains any of the predefined pins
     * @return <code>true</code> when the host is pinned, <code>false</code> otherwise
     */
    private boolean isPinnedHost(String host) {
        if (!certificatePinningService.hasPins()) {
            return false;
        }
        String[][] pinStrings = certificatePinningService.getPins();

        for (String[] pinString : pinStrings) {
            if (host.contains(pinString[0].replaceAll("\\*", ""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * @throws SSLPeerUnverifiedException in case the SSL verification fails
     */
    private void pinHost(String host) throws IOException {
        OkHttpClient client = this.retrofitClientFactory.getWebViewPinningClient();

        if (client == null) {
            throw new SSLPeerUnverifiedException("Can't verify pinning due to uninitialized OkHttpClient");
        }
        String preparedUrl = "https://" + host;

        Request request = new Request.Builder()
                .url(preparedUrl)
                .build();

        Response response = client.newCall(request).execute();
        response.close();
    }

    public Single<Object> pinCertificate(final String url) {
        return Single.create(subscriber -> pinCertificateAsync(url, subscriber));
    }

    /**
     * @param url
     * @return <code>null</code> when pinning is disabled or the check passed, the exception otherwise
     */
    protected Exception checkCertificate(final String url) {
        if (pinningEnabled) {
            return verifyCertificate(url);
        }

        return null;
    }
}
