/*
 * View side of the URL screen: it reads and rewrites the field and opens a URL.
 */
package com.ixtatia.mm.android.legal.configurablewebview;

public interface IConfigurableWebviewListener {
    String getUrl();
    void setUrl(String url);
    void openUrl(String url);
}
