package com.ixtatia.mm.android;

import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.presenter.ILoginContract;
import com.ixtatia.mm.android.authentication.presenter.LoginPresenter;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.util.PKCEUtil;
import com.ixtatia.stubs.BackendStub;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * A signed-in user for tests, signed in as the app signs in: the stand-in's sign-in page is sent
 * the user's name and password with the PKCE challenge the login screen made (as the login web
 * view does), and the callback it redirects to is handed to LoginPresenter.loginWithAuthCode (as
 * LoginActivity does), which exchanges the code at the stand-in's token endpoint and stores the
 * tokens in the app's OAuthService. Needs the app pointed at the stand-in (oscar.backend.url).
 */
public final class SignedInUser {

    /** The redirect the app's sign-in expects (OAuthService.extractAuthCode). */
    public static final String REDIRECT = "https://gateway.example/endpoint/api/v1/redirect";

    private SignedInUser() {
    }

    /** Signs in as the stand-in's user "driver" (stubs/data/shell.json). */
    public static OAuthService signIn() throws Exception {
        return signIn("driver", "drive");
    }

    public static OAuthService signIn(String user, String password) throws Exception {
        // A device has an Android ID (Robolectric's has none); a signed-in user's requests carry
        // the device token the app derives from it (AppPreferences.getDeviceAliasKey).
        if (Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5d0c1e2f3a4b5c6d");
        }
        // PKCEUtil keeps the verifier in a static field that any login screen replaces
        // (LoginActivity.getLoginUrl); a former test's requests, still running in the same
        // sandbox, can start one between challenge and exchange, so a refused exchange is tried
        // once more.
        for (int attempt = 1; ; attempt++) {
            try {
                return signInOnce(user, password);
            } catch (IllegalStateException refused) {
                if (attempt == 2) {
                    throw refused;
                }
            }
        }
    }

    private static OAuthService signInOnce(String user, String password) throws Exception {
        PKCEUtil.createCodeChallenge();
        String callback = signInAtStandIn(user, password, PKCEUtil.getCodeChallenge());
        AtomicBoolean done = new AtomicBoolean();
        AtomicBoolean failed = new AtomicBoolean();
        LoginPresenter presenter = new LoginPresenter(new ILoginContract.ILoginListener() {
            @Override public void onLoginFailed() { failed.set(true); }
            @Override public void onLoginSuccess() { done.set(true); }
            @Override public void onReloginFailed() { failed.set(true); }
        });
        presenter.loginWithAuthCode(callback);
        await(() -> done.get() || failed.get());
        if (!done.get()) {
            throw new IllegalStateException("sign-in at the stand-in failed");
        }
        // The presenter's OAuthService is the app's one (a singleton of the app's component).
        return ReflectionHelpers.getField(presenter, "oAuthService");
    }

    /**
     * Loads the signed-in user's profile through the app's UserServiceRepository (the user service
     * stand-in, GET /api/v2/user), which stores the user's ciamId and countries and, when no
     * vehicle is selected yet, selects the user's first vehicle; returns the selected VIN.
     */
    public static String loadProfile() throws Exception {
        javax.inject.Provider<UserServiceRepository> users = ReflectionHelpers.getField(
                OscarApplication.getInstance().getOscarComponent(), "userServiceRepository");
        AtomicBoolean loaded = new AtomicBoolean();
        users.get().refreshUserData(false).subscribe(user -> loaded.set(true), error -> { });
        if (!await(loaded::get)) {
            throw new IllegalStateException("the user service stand-in gave no profile");
        }
        AppPreferences preferences = ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
        return preferences.getCurrentVehicleVin();
    }

    /**
     * Posts the sign-in form to the stand-in's sign-in page and returns the callback address it
     * redirects to (the redirect with the authorization code).
     */
    public static String signInAtStandIn(String user, String password, String challenge) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendStub.start().url()
                + "/oidc10/auth/oauth/v2/login").openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        String form = "username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&redirect_uri=" + URLEncoder.encode(REDIRECT, "UTF-8")
                + "&code_challenge=" + URLEncoder.encode(challenge, "UTF-8") + "&code_challenge_method=S256";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 302) {
            throw new IllegalStateException("sign-in page answered " + connection.getResponseCode());
        }
        return connection.getHeaderField("Location");
    }

    /**
     * Runs the main looper, moving its clock, with real time for the app's io threads, until the
     * condition holds or 15 s have passed; returns whether it holds.
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * The title of the page the stand-in answers at an address the app opens, or the status where
     * it answers no page.
     */
    public static String pageTitle(String address) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        if (connection.getResponseCode() != 200) {
            return "HTTP " + connection.getResponseCode();
        }
        String page = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return page.replaceFirst("(?s).*<title>(.*?)</title>.*", "$1");
    }

    /**
     * The user chooses these values (name, value, …) on the command page the web view shows and
     * sends its form (GET: its action with its hidden fields and the values, a navigation of the
     * page that its client is asked about first, as the web view does), then taps its Save link.
     */
    public static void chosenAndSaved(android.webkit.WebView web, String... chosen) throws java.io.IOException {
        String shown = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        String page = new String(new URL(shown).openStream().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder form = new StringBuilder(page.replaceFirst("(?s).*<form[^>]* action=\"([^\"]*)\".*", "$1?"));
        java.util.regex.Matcher hidden = java.util.regex.Pattern.compile("type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
        while (hidden.find()) {
            form.append(hidden.group(1)).append('=').append(hidden.group(2)).append('&');
        }
        for (int i = 0; i < chosen.length; i += 2) {
            form.append(chosen[i]).append('=').append(URLEncoder.encode(chosen[i + 1], StandardCharsets.UTF_8)).append('&');
        }
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(web).getWebViewClient();
        String sent = new URL(new URL(shown), form.toString()).toString();
        if (!client.shouldOverrideUrlLoading(web, sent)) {
            web.loadUrl(sent);
        }
        ShadowLooper.idleMainLooper();
        client.shouldOverrideUrlLoading(web, page.replaceFirst("(?s).*id=\"command\" href=\"([^\"]*)\".*", "$1"));
    }
}
