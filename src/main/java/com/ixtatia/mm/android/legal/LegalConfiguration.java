package com.ixtatia.mm.android.legal;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.legal.configurablelogging.ConfigurableLoggingActivity;
import com.ixtatia.mm.android.legal.configurablewebview.ConfigurableWebviewActivity;

/**
 * Fills the legal screen's configurable links: each shows its word and opens its screen (the
 * logging configuration, the web view for a given address). The legal web view is left as it is.
 */
public class LegalConfiguration {
    public void configure(WebView body, TextView configurableWebviewLink, TextView configurableLoggingLink, LegalActivity activity) {
        configurableWebviewLink.setText(R.string.Legal_ConfigurableWebview);
        configurableWebviewLink.setOnClickListener(v -> activity.startActivity(new Intent(activity, ConfigurableWebviewActivity.class)));
        configurableLoggingLink.setText(R.string.Legal_ConfigurableLogging);
        configurableLoggingLink.setOnClickListener(v -> activity.startActivity(new Intent(activity, ConfigurableLoggingActivity.class)));
    }
}
