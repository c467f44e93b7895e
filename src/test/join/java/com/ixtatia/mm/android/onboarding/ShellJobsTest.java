package com.ixtatia.mm.android.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.robolectric.shadows.ShadowBuild;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.presenter.ILoginContract;
import com.ixtatia.mm.android.authentication.presenter.LoginPresenter;
import com.ixtatia.mm.android.onboarding.appstart.AppStartActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.PKCEUtil;
import com.ixtatia.stubs.BackendStub;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app shell's jobs, from the app's own Application against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    private static final String REDIRECT = "https://gateway.example/endpoint/api/v1/redirect";

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    private static AppPreferences preferences() {
        return ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
    }

    /** Runs the main looper until the condition holds or 15 s have passed. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    // job 1: start
    @Test
    public void cleanDeviceFirstStartShowsSplashThenCountrySelection() throws Exception {
        ShadowBuild.setTags("release-keys");
        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class).setup();
        ShadowLooper.idleMainLooper();

        assertNotNull(start.get().getSupportFragmentManager().findFragmentByTag("SplashFragment"));
        await(() -> peekStarted() != null);
        assertEquals(CountrySelectionInfoActivity.class.getName(), peekStarted().getComponent().getClassName());
    }

    @Test
    public void rootedDeviceShowsRootDetection() {
        ShadowBuild.setTags("test-keys");
        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class).setup();
        ShadowLooper.idleMainLooper();

        assertNotNull(start.get().getSupportFragmentManager().findFragmentByTag("RootDetectionFragment"));
        assertTrue(preferences().isDeviceRooted());
    }

    // job 2: user agreement accepted and stored
    @Test
    public void acceptedAgreementIsStoredAndLeadsToCoaching() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class)
                .putExtra("SELECTED_COUNTRY", "CN").putExtra("SELECTED_LANGUAGE", "zh");
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();

        agreement.findViewById(com.ixtatia.mm.android.R.id.accept_tos_checkbox).performClick();
        agreement.findViewById(com.ixtatia.mm.android.R.id.continue_button).performClick();
        await(() -> peekStarted() != null);

        assertTrue(new com.ixtatia.mm.android.util.TermsOfUseUtil(agreement, preferences()).hasAcceptedTerms());
        assertEquals(CoachingActivity.class.getName(), peekStarted().getComponent().getClassName());
    }

    // job 3: sign-in through the stand-in, token exchange, refresh
    @Test
    public void signInExchangesTheCodeAndRefreshesTheToken() throws Exception {
        PKCEUtil.createCodeChallenge();
        String callback = signInAtStandIn("driver", "drive", PKCEUtil.getCodeChallenge());
        AtomicBoolean success = new AtomicBoolean();
        LoginPresenter presenter = new LoginPresenter(new ILoginContract.ILoginListener() {
            @Override public void onLoginFailed() { }
            @Override public void onLoginSuccess() { success.set(true); }
            @Override public void onReloginFailed() { }
        });

        presenter.loginWithAuthCode(callback);
        await(success::get);
        OAuthService oAuthService = ReflectionHelpers.getField(presenter, "oAuthService");
        assertTrue(oAuthService.isAuthenticated());

        String firstRefresh = oAuthService.getRefreshToken();
        oAuthService.invalidateAccessToken();
        oAuthService.ensureValidToken().toBlocking().first();
        assertTrue(!firstRefresh.equals(oAuthService.getRefreshToken()));
    }

    // job 4: coaching, connection info, market disabled
    @Test
    public void coachingLoginLeadsToSignIn() {
        CoachingActivity coaching = Robolectric.buildActivity(CoachingActivity.class).setup().get();

        coaching.findViewById(com.ixtatia.mm.android.R.id.login_button).performClick();

        assertEquals(com.ixtatia.mm.android.authentication.view.LoginActivity.class.getName(),
                shadowOf(coaching).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noInternetShowsItsMessageWithRetry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionInfoActivity.class)
                .putExtra("EXTRA_IS_NO_INTERNET", true);
        ConnectionInfoActivity info = Robolectric.buildActivity(ConnectionInfoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(info.getString(com.ixtatia.mm.android.R.string.Error_Message_NoInternet),
                ((android.widget.TextView) info.findViewById(com.ixtatia.mm.android.R.id.info_message)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(com.ixtatia.mm.android.R.id.retry_button).getVisibility());
    }

    @Test
    public void disabledMarketSendsSignedInScreensToMarketDisabled() {
        preferences().setMarketDisabled(true);
        ShareTutorialActivity screen = Robolectric.buildActivity(ShareTutorialActivity.class).setup().get();

        assertTrue(screen.isFinishing());
        assertEquals(MarketDisabledActivity.class.getName(), peekStarted().getComponent().getClassName());
    }

    // job 5: a network failure shown with retry
    @Test
    public void preloadErrorShowsErrorDialogWhoseRetryRuns() {
        ShadowBuild.setTags("release-keys");
        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        AtomicBoolean retried = new AtomicBoolean();

        start.onPreloadError(new java.io.IOException("offline"), () -> retried.set(true));
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) start.getSupportFragmentManager()
                .findFragmentByTag("UiErrorHandler.ErrorDialog");
        assertNotNull(dialog);
        View retry = dialog.getView().findViewById(com.ixtatia.mm.android.R.id.error_dialog_retry_button);
        retry.performClick();

        assertTrue(retried.get());
    }

    // job 6: the configuration fetch sets every service address
    @Test
    public void configurationFetchPointsTheServicesAtTheStandIn() {
        javax.inject.Provider<RetrofitClientFactory> provider = ReflectionHelpers.getField(
                OscarApplication.getInstance().getOscarComponent(), "retrofitClientFactory");
        String base = BackendStub.start().url();

        provider.get().getRetrofitClient(com.ixtatia.mm.android.repositories.sas.SasRetrofitClient.class)
                .toBlocking().first();

        assertEquals(base, preferences().getSasServiceUrl());
        assertEquals(base + "/newsfeed/v1", preferences().getNewsfeedUrl());
    }

    private static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Signs in at the stand-in's sign-in page as the web view would and returns the callback. */
    private static String signInAtStandIn(String user, String password, String challenge) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendStub.start().url()
                + "/oidc10/auth/oauth/v2/login").openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        String form = "username=" + user + "&password=" + password
                + "&redirect_uri=" + URLEncoder.encode(REDIRECT, "UTF-8")
                + "&code_challenge=" + URLEncoder.encode(challenge, "UTF-8") + "&code_challenge_method=S256";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }
}
