package com.ixtatia.mm.android.legal;

import android.webkit.WebView;
import android.widget.TextView;

/**
 * Intentionally empty: configure leaves every passed view unchanged.
 */
public class LegalConfiguration {
    public void configure(WebView body, TextView toolbarTitle, TextView shareButton, LegalActivity activity) {
        // NOOP
    }
}
