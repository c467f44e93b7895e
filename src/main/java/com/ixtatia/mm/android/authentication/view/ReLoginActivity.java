/*
 * Runs the same web login to re-authenticate from an authenticated screen and reports the outcome
 * to the caller as an activity result instead of opening the drawer. It keeps the existing
 * session, always shows the login page, and uses ReLoginWebViewClient. It finishes with RESULT_OK
 * or RESULT_CANCELED plus an ERROR_KEY code.
 */
package com.ixtatia.mm.android.authentication.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.CookieManager;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.errorhandling.logic.model.BaseErrorType;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;

public class ReLoginActivity extends LoginActivity {

    public static void startReLogin(Context context) {
        Intent reLoginIntent = new Intent(context, ReLoginActivity.class);
        reLoginIntent.putExtra(URL_TO_LOAD, getLoginUrl());

        ((BaseAuthenticatedActivity) context).startActivityForResult(reLoginIntent, 51);
    }

    private static void loadAfterCookieClear(ReLoginWebViewClient client, Boolean isClearedSuccessfully) {
        client.loadLoginPage();

    }

    @Override
    public void onCallbackUrlReceived(String url) {
        callbackUrl = url;
        transparentLoadingSpinner.showSpinner();
        webView.setVisibility(View.GONE);
        // Uses relogin instead of loginWithAuthCode; the presenter's outcome arrives through
        // onLoginSuccess or onReloginFailed.
        presenter.relogin(url);
    }

    @Override
    public void onLoginCompleted(boolean firstLogin) {
        if (firstLogin) {
            omnitureAnalytics.trackAction("Re-Login Successful");
        }
        finishWithResult(true, 0);
    }

    /**
     * ERROR_KEY carries 0 on success and 511 from onReloginFailed.
     */
    protected void finishWithResult(boolean isSuccess, int failure) {
        Intent result = new Intent();
        result.putExtra("ERROR_KEY", failure);
        setResult(isSuccess ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }

    @Override
    public void onReloginFailed() {
        omnitureAnalytics.trackAction(getFailureMessage());
        errorActionBuilder.withErrorType(BaseErrorType.LOG_ERROR).build().handle(new Throwable("Re-login error - different user!"));
        finishWithResult(false, 511);
    }

    @Override
    public void onPinningVerified(String baseUrl) {
        super.onPinningVerified(baseUrl);
    }

    @Override
    public void onLoginSuccess() {
        // Unlike LoginActivity, completes at once without clearing cookies.
        onLoginCompleted(true);
    }

    @Override
    protected void setupWebView(String urlToLoad) {
        ILoginWebViewListener listener = this;
        ReLoginWebViewClient client = new ReLoginWebViewClient(webView ,listener , urlToLoad);
        CookieManager.getInstance().removeAllCookies((isClearedSuccessfully) -> loadAfterCookieClear(client, isClearedSuccessfully));
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Re-Login Screen";
    }

    @Override
    protected void startPresenter() {
        // do not clear the session while re-logging in
    }

    @Override
    public boolean hasActiveSession() {
        // always show the login page for a re-login
        return false;
    }

    @Override
    public void showLoginError() {
        String callBackUrlInfo = "";
        if (!callbackUrl.isEmpty()) {
            callBackUrlInfo = "(callBackUrl: " + callbackUrl + ")";
        }
        errorActionBuilder
                .withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
                .withMessage(getString(R.string.LinkOut_ErrorDescription))
                .build()
                .handle(new Throwable("Re-login error!" + callBackUrlInfo));
        finish();
    }

    @Override
    protected String getFailureMessage() {
        return "Re-Login unsuccessful";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults the result to canceled, so leaving by any path other than a successful
        // finishWithResult reports failure to the caller.
        setResult(RESULT_CANCELED);
    }

}
