/*
 * Pins each host seen by a WebView at most once per session. verifyPinning skips hosts already
 * checked, records a new host before its asynchronous pin starts, and reports failures to the
 * given listener with that host. clearCheckedHosts starts a fresh session.
 */
package com.ixtatia.mm.android.sso;

import android.net.Uri;

import com.annimon.stream.Stream;
import com.ixtatia.mm.android.authentication.util.OscarWebviewCertificatePinner;

import java.util.ArrayList;
import java.util.Collection;

import org.pmw.tinylog.Logger;

public class WebViewStackPinningSteward {

    private OscarWebviewCertificatePinner pinner;
    private Collection<String> checkedHosts;

    public WebViewStackPinningSteward(OscarWebviewCertificatePinner pinner) {
        this.pinner = pinner;
        checkedHosts = new ArrayList<>();
    }

    private static void notifyFailure(IWebViewPinningFailureListener listener, String currentHost, Throwable error) {
        listener.onPinningFailure(currentHost);
    }

    private static void logSuccess(String currentHost, Object result) {
        Logger.debug("SSL Pinning successful for: " + currentHost);
    }

    private static boolean hostMatches(String currentHost, String checkedHost) {
        // A null host matches any entry, so it is skipped once the list is non-empty; against an
        // empty list it is added and pinned.
        return currentHost == null || currentHost.equals(checkedHost);
    }

    void clearCheckedHosts() {
        checkedHosts = new ArrayList<>();
    }

    void verifyPinning(Uri url, IWebViewPinningFailureListener pinningFailureListener) {
        String currentHost = url.getHost();

        if (Stream.of(checkedHosts).anyMatch(checkedHost -> hostMatches(currentHost, checkedHost))) {
            return;
        }

        // Added before the result arrives, so a host whose pinning fails is still skipped on later
        // requests.
        checkedHosts.add(currentHost);

        pinner.pinCertificate(url.toString())
                .subscribe(result -> logSuccess(currentHost, result),
                        error -> notifyFailure(pinningFailureListener, currentHost, error));
    }

}
