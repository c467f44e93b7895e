package com.ixtatia.mm.android.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.legal.configurablelogging.ConfigurableLoggingActivity;
import com.ixtatia.mm.android.legal.configurablewebview.ConfigurableWebviewActivity;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.stubs.BackendStub;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pmw.tinylog.Logger;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The legal screen's jobs, reached from the drawer's info button as a signed-in user does, under
 * the app's own OscarApplication against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalJobsTest {

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    private LegalActivity legal;

    /** A signed-in user whose language is English opens the dashboard, is greeted and taps its info button. */
    @Before
    public void openLegalFromTheDrawer() throws Exception {
        SignedInUser.signIn("expat", "abroad");
        javax.inject.Provider<ApplicationLifecycleHandler> lifecycle =
                ReflectionHelpers.getField(OscarApplication.getInstance().getOscarComponent(), "applicationLifecycleHandler");
        lifecycle.get().onStart(); // as LoginActivity.onLoginCompleted
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        assertTrue(SignedInUser.await(() -> drawer.findViewById(R.id.tv_dash2_hello) != null
                && "Hello Emma Clark!".equals(((TextView) drawer.findViewById(R.id.tv_dash2_hello)).getText().toString())));
        drawer.findViewById(R.id.toolbar_info).performClick();
        Intent started = shadowOf(drawer).getNextStartedActivity();
        legal = Robolectric.buildActivity(LegalActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
    }

    // the English provider notice shows its text
    @Test
    public void providerNoticeShowsItsText() {
        String html = shadowOf((WebView) legal.findViewById(R.id.legal_webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("The provider of the services named in the legal notices."));
        assertTrue(html, html.contains("<style>") && !html.contains("<link"));
    }

    // logging is turned off and on from its screen; the log file follows
    @Test
    public void loggingIsSetFromItsScreen() throws Exception {
        ConfigurableLoggingActivity logging = open(R.id.app_logging_configuration, "Logging", ConfigurableLoggingActivity.class);
        Switch toggle = logging.findViewById(R.id.logging_switch);
        File log = new File(logging.getFilesDir() + File.separator + "logs", "MMA_Android.log");

        toggle.performClick();
        Logger.info("a line while logging is off");
        assertFalse(logging.getSharedPreferences("logging_prefs", Context.MODE_PRIVATE).getBoolean("logging_key", true));
        toggle.performClick();
        Logger.info("a line while logging is on");
        String written = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("a line while logging is on") && !written.contains("while logging is off"));
        // the log is shared zipped
        assertTrue(SignedInUser.await(() -> ReflectionHelpers.getField(logging, "logFileName") != null));
        logging.findViewById(R.id.logging_send).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes taps again a frame later: the next test's too
        Intent share = shadowOf(logging).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", share.getType());
        assertEquals("com.ixtatia.mmchina.android.fileprovider", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    // the configurable web view loads the address the user gives (the stand-in's) in the SSO web view
    @Test
    public void configurableWebViewLoadsTheGivenAddress() throws Exception {
        ConfigurableWebviewActivity configurable = open(R.id.app_webview_link, "Web view", ConfigurableWebviewActivity.class);
        String page = BackendStub.start().url() + "/pages/sso.html";
        ((EditText) configurable.findViewById(R.id.url_edittext)).setText(page.substring("http://".length()));
        configurable.findViewById(R.id.open_Url_button).performClick();

        SSOWebViewActivity web = Robolectric.buildActivity(SSOWebViewActivity.class,
                shadowOf(configurable).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.ssowebview);
        assertTrue(SignedInUser.await(() -> page.equals(shadowOf(view).getLastLoadedUrl())));
        // with the user's token; a PDF it links is handed on to a viewer
        assertTrue(shadowOf(view).getLastAdditionalHttpHeaders().get("Authorization").startsWith("Bearer at-"));
        String pdf = "http://localhost:" + new java.net.URL(page).getPort() + "/pages/doc.pdf?title=sso";
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, pdf);
        assertEquals(pdf, shadowOf(web).getNextStartedActivity().getDataString());
    }

    /** The legal screen's link shows its word; tapped, it opens its screen. */
    private <T extends android.app.Activity> T open(int link, String word, Class<T> screen) {
        TextView shown = legal.findViewById(link);
        assertEquals(word, shown.getText().toString());
        shown.performClick();
        Intent started = shadowOf(legal).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
