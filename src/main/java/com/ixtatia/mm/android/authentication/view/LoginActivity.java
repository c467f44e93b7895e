/*
 * Hosts the OAuth login in a WebView and turns the outcome of the web flow into app navigation.
 * Static starters build an intent that carries a freshly generated authorize URL. onCreate binds
 * the views, may log out the old session, clears the session through the presenter, and then loads
 * the URL through a LoginWebViewClient once cookies are wiped. The web client reports redirects
 * and errors through ILoginWebViewListener, while the presenter answers through the
 * ILoginContract.ILoginListener methods. The static flags clearSessionOnCreate and skipDrawerOnce
 * are shared across the process, and each is reset once it is read.
 */
package com.ixtatia.mm.android.authentication.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.authentication.SessionManager;
import com.ixtatia.mm.android.authentication.presenter.ILoginContract;
import com.ixtatia.mm.android.authentication.presenter.LoginPresenter;
import com.ixtatia.mm.android.authentication.util.OAuthUrlProvider;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.onboarding.CoachingActivity;
import com.ixtatia.mm.android.onboarding.UserAgreementActivity;
import com.ixtatia.mm.android.util.BackendHost;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.PKCEUtil;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.OverlayDetectingWebview;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class LoginActivity extends BaseOscarActivity implements ILoginContract.ILoginListener, ILoginWebViewListener {

    /**
     * Emits true on each completed login, including completions found in onResume. Because it is
     * static, its subscribers outlive any single activity instance.
     */
    public static PublishSubject<Boolean> loginResultSubject = PublishSubject.create();
    /**
     * startFreshLogin sets this just before starting the activity. onCreate consumes it by logging
     * out and resetting it, so only the next creation is affected.
     */
    public static boolean clearSessionOnCreate = false;

    public static void startLoginWithUrl(Context context, String url) {
        launchLogin(context, url, true);
    }

    private static void launchLogin(Context context, String url, boolean startDrawerActivity) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(SHOULD_START_DRAWER_ACTIVITY, startDrawerActivity);
        intent.putExtra(URL_TO_LOAD, url);

        context.startActivity(intent);
    }

    public static void startLogin(Context context, boolean startDrawerActivity) {
        String url = getLoginUrl();
        launchLogin(context, url, startDrawerActivity);
    }

    /**
     * Runs once cookie removal reports back. The result flag is not consulted, so the page loads
     * whether or not clearing succeeded.
     */
    private static void loadAfterCookieClear(LoginWebViewClient client, Boolean isClearedSuccessfully) {
        client.loadLoginPage();
    }

    /**
     * Runs after cookies are removed on a successful login, and passes firstLogin as true so the
     * success is tracked.
     */
    private void completeLogin(Boolean isClearedSuccessfully) {
        onLoginCompleted(true);
    }

    private boolean keyboardVisible;

    /**
     * Treats the keyboard as open when the screen area below the visible frame exceeds 15 percent
     * of the root height. For a 2000 px root with a visible bottom at 1600, 400 exceeds 300, so
     * keyboardVisible becomes true.
     */
    private void updateKeyboardState(View root) {
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        double screenHeight = root.getRootView().getHeight();
        double keyboardOpenThreshold = 0.15;
        keyboardVisible = (screenHeight - rect.bottom) > screenHeight * keyboardOpenThreshold;
    }


    private static final String SHOULD_START_DRAWER_ACTIVITY = "SHOULD_START_DRAWER_ACTIVITY";
    protected static final String URL_TO_LOAD = "URL_TO_LOAD";

    /**
     * Lets a caller suppress opening the drawer for exactly one completed login; shouldStartDrawer
     * clears it on first read.
     */
    public static boolean skipDrawerOnce = false;

    @Inject
    protected ApplicationLifecycleHandler lifecycleHandler;
    @Inject
    protected UiOscarErrorActionBuilder errorActionBuilder;
    @Inject
    protected SessionManager sessionManager;

    @BindView(R.id.web_view)
    OverlayDetectingWebview webView;
    @BindView(R.id.auto_login_button)
    Button autoLoginButton;
    @BindView(com.ixtatia.mmchina.android.R.id.spinner_container)
    LoadingSpinnerView transparentLoadingSpinner;

    /**
     * Created in onCreate, so every method that uses it must run after onCreate.
     */
    protected ILoginContract.ILoginPresenter presenter;
    /**
     * Kept only to enrich the error report in showLoginError; onResume resets it to an empty
     * string.
     */
    protected String callbackUrl;
    private AlertDialog errorDialog;

    /**
     * The logout request travels in a static field rather than in the intent, so it takes effect
     * in whichever LoginActivity is created next. The flags make the login the only task.
     */
    public static void startFreshLogin(boolean clearSession) {
        Context context = OscarApplication.getInstance();
        Intent loginActivityIntent = new Intent(context, LoginActivity.class);
        loginActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loginActivityIntent.putExtra(URL_TO_LOAD, getLoginUrl());

        clearSessionOnCreate = clearSession;
        context.startActivity(loginActivityIntent);
    }

    private void showError(String fullMessage) {
        // The result of this flavor comparison is not used
        if (!OscarApplication.getInstance().isTestMode()) {
            "prod_China_".equals("_uitest_");
        }
    }

    /**
     * A code challenge is created before it is read, so each call returns a URL carrying the
     * challenge created for that call.
     */
    protected static String getLoginUrl() {
        PKCEUtil.createCodeChallenge();
        String authorizeEndpoint = OAuthUrlProvider.buildAuthorizeUrl(PKCEUtil.getCodeChallenge());
        return BackendHost.resolve("https://api.vendor.example") + authorizeEndpoint;
    }

    private void hideSpinnerAndFinish() {
        transparentLoadingSpinner.hideSpinner();
        this.finish();
    }

    /**
     * Returns false once when skipDrawerOnce is set and resets the flag. Otherwise it follows the
     * intent extra, defaulting to true when the extra is absent, as with startFreshLogin.
     */
    private boolean shouldStartDrawer() {
        if (skipDrawerOnce) {
            skipDrawerOnce = false;
            return false;
        }
        return getIntent().getBooleanExtra(SHOULD_START_DRAWER_ACTIVITY, true);
    }

    @Override
    public void onLoginFailed() {
        showLoginError();
    }

    protected void observeLayout(View root) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> updateKeyboardState(root));
    }

    @Override
    public void onCallbackUrlReceived(String url) {
        // Stores the URL for error reporting and hides the web view behind the spinner while the
        // presenter logs in with it. The result comes back through the ILoginListener methods this
        // class implements.
        callbackUrl = url;
        transparentLoadingSpinner.showSpinner();
        webView.setVisibility(View.GONE);
        presenter.loginWithAuthCode(url);
    }

    @Override
    public void onLoginCompleted(boolean firstLogin) {
        presenter.onResume();
        loginResultSubject.onNext(true);

        if (firstLogin) {
            omnitureAnalytics.trackSimpleAction("Login Successful");
        }
        // lifecycleHandler.onStart runs only when the drawer is opened here; the activity finishes
        // in either case.
        if (shouldStartDrawer()) {
            lifecycleHandler.onStart();
            DrawerActivity.start(this, new DrawerViewModel().withCollapseBackStack(true));
        }
        hideSpinnerAndFinish();
    }

    @Override
    public void onReloginFailed() {
        // N/A
    }

    @Override
    public void onPinningVerified(String baseUrl) {
        // Hides the spinner once the first finished page has passed the pinning check.
        transparentLoadingSpinner.hideSpinner();
        showError(baseUrl);
    }

    @Override
    public void onLoginSuccess() {
        // Completion waits for the asynchronous callback that reports all WebView cookies removed.
        CookieManager.getInstance().removeAllCookies(isClearedSuccessfully -> completeLogin(isClearedSuccessfully));
    }

    protected void setupWebView(String urlToLoad) {
        // Constructing the client attaches it to webView. The page load is deferred to the cookie
        // removal callback so the login page starts without earlier cookies.
        LoginWebViewClient client = new LoginWebViewClient(webView, this, urlToLoad);
        CookieManager.getInstance().removeAllCookies((isClearedSuccessfully) -> loadAfterCookieClear(client, isClearedSuccessfully));
        omnitureAnalytics.trackSimpleAction(getAttemptMessage());
    }

    @Override
    public void onLoginError() {
        showLoginError();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that arrives while another window obscures this one and the keyboard is open
        // closes the keyboard and is consumed by returning false without dispatching. Obscured
        // touches with the keyboard hidden, and all other touches, dispatch normally.
        boolean touchOutsideEvent = (ev.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED;
        if (touchOutsideEvent && keyboardVisible) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } else {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void onUserAgreementRequired() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        // Clearing the task lets the agreement screen replace the whole stack before this activity
        // finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("SKIP_COACHING", false);
        startActivity(intent);
        finish();
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Login Screen";
    }

    /**
     * Clears any existing session before the login page loads; ReLoginActivity overrides this to
     * keep the session.
     */
    protected void startPresenter() {
        presenter.clearSession();
    }

    protected void loadLoginUrl() {
        transparentLoadingSpinner.showSpinner();
        String url = getIntent().getStringExtra(URL_TO_LOAD);
        // Falls back to generating a new URL when the starter passed none.
        if (url == null) {
            url = getLoginUrl();
        }
        setupWebView(url);
    }

    public boolean hasActiveSession() {
        return oAuthService.isAuthenticated();
    }

    protected void showLoginError() {
        // Tracks the failure and reports a generic network error whose throwable names the
        // callback URL when one was received. It then restarts the app at the coaching screen in a
        // cleared task.
        String failureMessage = getFailureMessage();
        omnitureAnalytics.trackSimpleAction(failureMessage);

        String callBackUrlInfo = "";
        if (!Strings.isNullOrEmpty(callbackUrl)) {
            callBackUrlInfo = "(callBackUrl: " + callbackUrl + ")";
        }
        errorActionBuilder
                .withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
                .withLogMessage(getString(R.string.LinkOut_ErrorDescription))
                .build()
                .handle(new Throwable("Failed to login!" + callBackUrlInfo));
        CoachingActivity.startClearingTask(OscarApplication.getInstance());
    }

    protected String getFailureMessage() {
        return "Login unsuccessful";
    }

    protected String getAttemptMessage() {
        return "Login attempt";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before the layout observer and presenter use them, the
        // optional logout runs before the presenter clears the session, and the page loads last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_activity);
        ButterKnife.bind(this);
        observeLayout(getWindow().getDecorView().getRootView());
        // Initialize presenter
        presenter = new LoginPresenter(this);

        if (clearSessionOnCreate) {
            sessionManager.logout();
            clearSessionOnCreate = false;
        }
        // Prepare presenter
        startPresenter();

        // Start web view
        loadLoginUrl();
    }

    @Override
    protected void onDestroy() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        transparentLoadingSpinner.hideSpinner();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        handlePause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An existing session skips the web flow and completes at once with firstLogin false,
        // which finishes the activity. The callback URL is then reset so a later error report
        // carries no stale value.
        if (hasActiveSession()) {
            onLoginCompleted(false);
        }
        callbackUrl = "";
    }


}
