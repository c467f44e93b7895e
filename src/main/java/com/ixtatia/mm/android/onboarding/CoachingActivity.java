/*
 * Login and registration entry screen: the login button opens the login screen, and the register
 * button goes through a CoachingPresenter that fetches a prelogin configuration and answers
 * through the ICoachingListener callbacks. On creation the presenter is attached and asked to load
 * registration data. A later openRegistrationUrl callback rebinds the register button so taps go
 * straight to registration with the given URL and toggle. With the one-web toggle on, registration
 * is offered in a dialog that opens the URL externally with a language query; otherwise the login
 * screen is started with the URL. On resume an authenticated user moves on to the dashboard, or
 * the screen closes after a share intent.
 */
package com.ixtatia.mm.android.onboarding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.authentication.view.LoginActivity;
import com.ixtatia.mm.android.configuration.json.PreloginConfiguration;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.errorhandling.ui.UiErrorHandler;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.onboarding.presenter.CoachingPresenter;
import com.ixtatia.mm.android.onboarding.presenter.ICoachingContract;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.UrlUtils;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mmchina.android.R;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class CoachingActivity extends BaseOscarActivity implements ICoachingContract.ICoachingListener {

    @Inject
    UrlUtils urlUtils;
    @Inject
    AlertDialogUtil alertDialogUtil;
    /**
     * Created and attached in onCreate and detached in onDestroy; the retry callback and the first
     * register handler both call loadConfiguration on it, so it must exist before any click or
     * error arrives.
     */
    protected CoachingPresenter presenter;
    @BindView(R.id.spinner_container)
    LoadingSpinnerView loadingDialog;
    @BindView(com.ixtatia.mm.android.R.id.login_button)
    Button loginButton;
    @BindView(com.ixtatia.mm.android.R.id.register_button)
    Button registerButton;

    /**
     * Passed as the retry action of the error handler in showError, so a retry repeats the
     * configuration fetch without showing the spinner again.
     */
    private void retryFetch() {
        presenter.loadConfiguration();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoachingActivity.class));
    }


    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Initial register handler: starts a configuration fetch and shows the spinner, which
     * showConfiguration hides on success and showError hides on failure.
     */
    private void onRegisterClicked(View view) {
        presenter.loadConfiguration();
        loadingDialog.showSpinner();
    }


    private void openLinkout(String url, DialogInterface dialog, int which) {
        urlUtils.openUri(this, Uri.parse(url), omnitureAnalytics, "[MMA Linkout] Linkout clicked", null);
    }

    private void onRegisterButtonClicked(String url, boolean oneWebToggle, View view) {

        openRegistration(url, oneWebToggle);
    }

    /**
     * Starts this screen as the root of a fresh task, so activities already on the back stack are
     * cleared.
     */
    public static void startClearingTask(Context context) {
        Intent intent = new Intent(context, CoachingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void onLoginClicked(View view) {
        LoginActivity.startLogin(this, true);
    }

    /**
     * With the toggle on, a language tag from the system locale is appended, e.g. a URL ending in
     * /register under locale en_US becomes /register?lang=en-US, and the user confirms in a
     * dialog; with it off, the plain URL goes to the login screen instead.
     */
    private void openRegistration(String url, boolean oneWebToggle) {
        if (oneWebToggle) {
            showRegisterDialog(url + "?lang=" + Resources.getSystem().getConfiguration().locale.getLanguage() + "-" + Resources.getSystem().getConfiguration().locale.getCountry());
        } else {
            LoginActivity.startLoginWithUrl(this, url);
        }
    }

    /**
     * Registration is opened first, and only then are the spinner and any error dialog left from
     * an earlier failed fetch dismissed.
     */
    @Override
    public void showConfiguration(PreloginConfiguration preloginConfiguration) {

        openRegistration(preloginConfiguration.getUrls().getRegistrationUrl(), preloginConfiguration.getIsOneWebToggleEnabled());
        loadingDialog.hideSpinner();
        UiErrorHandler.dismissErrorDialog();
    }


    /**
     * The positive button opens the URL through UrlUtils with analytics tracking, and the negative
     * button only dismisses; the register string is used both as title and as confirm label.
     */
    protected void showRegisterDialog(String url) {
        alertDialogUtil.showDialog(this,
                getResources().getString(com.ixtatia.mm.android.R.string.Onboarding_Info_Register),
                getResources().getString(com.ixtatia.mm.android.R.string.Registration_Message),
                getResources().getString(com.ixtatia.mm.android.R.string.Onboarding_Info_Register),
                getResources().getString(com.ixtatia.mm.android.R.string.Cancel),
                (dialog, which) -> openLinkout(url, dialog, which),
                (dialog, which) -> dismissDialog(dialog, which));
    }

    /**
     * Replaces the onRegisterClicked listener set in onCreate, so later register taps skip the
     * configuration fetch and use the captured URL and toggle directly.
     */
    @Override
    public void openRegistrationUrl(String url, boolean oneWebToggle) {
        registerButton.setOnClickListener(view -> onRegisterButtonClicked(url, oneWebToggle, view));
    }

    /**
     * Logs the failure, shows the prelogin-fetch error with retryFetch as its retry action, then
     * hides the spinner started by onRegisterClicked.
     */
    @Override
    public void showError(Throwable throwable) {
        Logger.error("The configuration could not be fetched from the CFS", throwable);
        UiOscarErrorActionBuilder builder = new UiOscarErrorActionBuilder(this);
        builder.withErrorType(UiErrorType.PRELOGIN_FETCHING_FAILED)
                .withLogMessage(getString(com.ixtatia.mm.android.R.string.Coaching_PreloginFetching_Failed))
                .withCallback(this::retryFetch)
                .build()
                .handleError(throwable);
        loadingDialog.hideSpinner();
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Coaching Screen Login/Register";
    }

    /**
     * Views must be bound before listeners are set, and the presenter must be attached before
     * loadRegistration so its callbacks reach this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.ixtatia.mm.android.R.layout.coaching_activity);
        ButterKnife.bind(this);

        loginButton.setOnClickListener(this::onLoginClicked);
        registerButton.setOnClickListener(this::onRegisterClicked);
        presenter = new CoachingPresenter();
        presenter.attachView(this);
        presenter.loadRegistration();
    }

    /**
     * Pairs with attachView in onCreate, and runs before the activity itself is torn down.
     */
    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }


    @OnClick(com.ixtatia.mm.android.R.id.info_icon_coaching)
    public void onInfoButtonClick(View view) {
        LegalActivity.start(this);
    }

    /**
     * Clears a spinner left running, for example after coming back from a linkout or the login
     * screen. Unauthenticated users stay here. Authenticated ones go to the dashboard with its
     * back stack collapsed, unless the share-intent flag is set, in which case the flag is reset
     * and this screen just finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (loadingDialog != null && loadingDialog.isSpinning()) {
            loadingDialog.hideSpinner();
        }
        if (!this.oAuthService.isAuthenticated()){
            return;
        }

        if (!appPreferences.isShareIntent()){
            DrawerActivity.start(this, new DrawerViewModel().withCollapseBackStack(true));
        } else {
            appPreferences.setShareIntent(false);
            finish();
        }

    }
}
