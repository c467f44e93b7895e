/*
 * Resolves localized text by building a context whose configuration carries the requested locale,
 * then reading raw resources or strings through that context. It also reports the system locale
 * and can set the locale on the app's resources. LanguageHelper is used only to normalize the
 * locale on the raw-resource path for legal pages.
 */
package com.ixtatia.mm.android.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.ixtatia.mm.android.legal.LegalPage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.pmw.tinylog.Logger;

public class ResourceHelper {
    private Context context;
    private LanguageHelper languageHelper;

    public ResourceHelper(Context context, LanguageHelper languageHelper) {
        this.context = context;
        this.languageHelper = languageHelper;
    }

    public String readRawResource(int rawId, Locale locale) {
        // The locale is set on a copy of the configuration taken from the context's resources. The
        // context built from it then resolves the raw resource for that locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        InputStream rawResourceStream = context.createConfigurationContext(configuration).getResources().openRawResource(rawId);
        return IOUtils.readFully(rawResourceStream);
    }

    /**
     * Only when the locale's country contains a hyphen does it try the asset
     * legal_resources/html/<language>-<country>/<page path>. An IOException there is logged and
     * falls back to the page's raw resource for the normalized locale, which is also the path for
     * every other locale.
     */
    public String getLegalPageHtml(LegalPage page, Locale requestedLocale) {
        if (requestedLocale.getCountry().contains("-")) {
            try {
                return IOUtils.readFully(context.getAssets().open("legal_resources/html/" + requestedLocale.getLanguage() + "-" + requestedLocale.getCountry() + "/" + page.getPath()));
            } catch (IOException e) {
                Logger.error("Failed to open legal HTML asset for " + requestedLocale.toString(), e);
            }
        }

        return readRawResource(page.getRawRes(), languageHelper.normalizeLocale(requestedLocale));
    }

    /**
     * Reads the system-wide configuration rather than this context's, so setLocale does not change
     * the result; from API 24 the first locale in the list is returned.
     */
    public Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            return Resources.getSystem().getConfiguration().locale;
        }
    }

    /**
     * Changes the configuration held by the context's resources in place, not a copy.
     */
    public void setLocale(Locale language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(language);
    }

    public String getStringResource(int stringId, Locale language) {
        Configuration conf =  new Configuration(context.getResources().getConfiguration());
        conf.setLocale(language);
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources().getString(stringId);
    }
}
