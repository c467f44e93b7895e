/*
 * Turns the typed text into a URL and opens it; empty input does nothing.
 */
package com.ixtatia.mm.android.legal.configurablewebview;

import com.ixtatia.mm.android.util.Strings;

public class ConfigurableWebviewPresenter {

    private IConfigurableWebviewListener listener;

    public ConfigurableWebviewPresenter(IConfigurableWebviewListener listener) {
        this.listener = listener;
    }
    public void submitUrl() {
        String input = listener.getUrl();
        if (Strings.isNullOrEmpty(input)) {
            return;
        }

        if (!input.startsWith("http")) {
            input = "http://" + input;
        }
        listener.setUrl(input);
        listener.openUrl(input);
    }

}
