package com.ixtatia.mm.android.legal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Scanner;

/**
 * The legal pages as the legal screens find them: a page's path (the link the leaf screen gets)
 * leads back to the page, whose raw HTML comes in the user's language.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalPageTest {

    private static String read(Context context, int rawRes) throws Exception {
        try (InputStream in = context.getResources().openRawResource(rawRes);
             Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    private static Context inLanguage(Locale locale) {
        Configuration configuration = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        configuration.setLocale(locale);
        return RuntimeEnvironment.getApplication().createConfigurationContext(configuration);
    }

    @Test
    public void aPageLinkLeadsToThePageInTheUsersLanguage() throws Exception {
        LegalPage page = LegalPage.fromPath(LegalPage.TERMS_OF_USE.getUri().getHost() + LegalPage.TERMS_OF_USE.getUri().getPath());
        assertEquals(LegalPage.TERMS_OF_USE, page);

        String chinese = read(inLanguage(Locale.SIMPLIFIED_CHINESE), page.getRawRes());
        String english = read(inLanguage(Locale.UK), page.getRawRes());
        assertTrue(chinese.contains("使用条款"));
        assertTrue(english.contains("Terms of use"));
        // the leaf screen fills the support link into the page and replaces its CSS link
        assertTrue(chinese.contains("$$APP_SUPPORT_LINK_PLACEHOLDER$$") && chinese.contains("<link"));
    }

    @Test(expected = EnumConstantNotPresentException.class)
    public void anUnknownPagePathIsRefused() {
        LegalPage.fromPath("cookies.html");
    }
}
