/*
 * SSO web view activity whose client watches for command callback urls and hands them to a
 * presenter that sends vehicle commands. start builds an intent carrying the url as data and the
 * vin as an extra. createWebViewClient wires a new presenter into the client. getStartUrl appends
 * a parameter built by that presenter, and onDestroy detaches the presenter again.
 */
package com.ixtatia.mm.android.sso;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;

public class SSOWebViewCommandActivity extends SSOWebViewActivity {

    private SSOWebViewCommandPresenter presenter;

    public static void start(Context context,
                             String vin,
                             String url,
                             int destinationFormatStringId,
                             int commandNameFormatResourceId,
                             String linkoutTitle) {
        Intent intent = createIntent(context, vin, url, destinationFormatStringId, commandNameFormatResourceId, linkoutTitle);
        context.startActivity(intent);
    }

    private static Intent createIntent(Context context,
                                       String vin,
                                       String url,
                                       int destinationFormatStringId,
                                       int commandNameFormatResourceId,
                                       String linkoutTitle) {
        SSOWebViewConfiguration ssoWebViewConfiguration = new SSOWebViewConfiguration(url, destinationFormatStringId, commandNameFormatResourceId, linkoutTitle);
        Intent intent = new Intent(context, SSOWebViewCommandActivity.class);
        intent.setData(Uri.parse(url));
        Bundle extras = buildExtras(ssoWebViewConfiguration);
        // Read back under the same key in getLinkoutTitle.
        extras.putString("vehicle-id", vin);
        intent.putExtras(extras);

        return intent;
    }

    private String getLinkoutTitle() {
        // The value is empty while presenter is still null, for example if getStartUrl runs before
        // createWebViewClient. Otherwise the stored vin goes to resolveVin and the returned token
        // is used.
        return "&vvacommandguid=" + (presenter != null ? presenter.resolveVin(getIntent().getStringExtra("vehicle-id")) : "");
    }

    @Override
    protected SSOWebViewClient createWebViewClient() {
        this.presenter = new SSOWebViewCommandPresenter();
        SSOWebViewCommandClient webViewClient = new SSOWebViewCommandClient(this);
        webViewClient.attachPresenter(presenter);
        return webViewClient;
    }

    @Override
    protected String getStartUrl() {
        if (getIntent() != null && getIntent().getDataString() != null) {
            // The suffix is appended as is: data "x?a=1" becomes "x?a=1&vvacommandguid=<token>".
            return getIntent().getDataString() + getLinkoutTitle();
        }

        return null;
    }

    @Override
    protected void onDestroy() {
        ((SSOWebViewCommandClient) webViewClient).detachPresenter();
        super.onDestroy();
    }
}
