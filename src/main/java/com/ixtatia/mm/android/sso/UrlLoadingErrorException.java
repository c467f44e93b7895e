/*
 * Signals a failed or empty page load through SSOWebViewClient's error subject.
 */
package com.ixtatia.mm.android.sso;

public class UrlLoadingErrorException extends Exception {

    public UrlLoadingErrorException() {
    }
}
