/*
 * Base for the legal screens: holds the injected helpers, the current locale and PDF sharing. On
 * resume it reads the app's chosen locale, applies it through the device helper, and recreates the
 * activity when that locale object is not the default one, but only once. On pause it sets the
 * device default locale back. The recreate flag is static, so it is shared by all subclasses and
 * instances. After the first recreate, no legal screen recreates again while the process lives.
 */
package com.ixtatia.mm.android.legal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.FileProvider;
import android.view.MenuItem;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.OscarLegalFileProvider;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.ResourceHelper;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;

import java.util.Locale;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public abstract class LegalBaseActivity extends BaseOscarActivity {
    private static boolean recreatedOnce;

    @Inject
    protected DeviceHelper deviceHelper;

    @Inject
    protected AppPreferences appPreferences;

    @Inject
    protected RetrofitClientFactory retrofitClientFactory;

    @Inject
    LanguageHelper languageHelper;

    @Inject
    ResourceHelper resourceHelper;

    @Inject
    OscarLegalFileProvider legalFileProvider;

    protected Locale locale;

    /**
     * This check-and-set is not synchronized and depends on being called only from lifecycle
     * callbacks on the main thread. It returns true exactly once per process.
     */
    private static boolean tryClaimRecreate() {
        if (!recreatedOnce) {
            recreatedOnce = true;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shares the legal PDF through a system chooser. The file is exposed through a FileProvider
     * content URI. If no app can take the intent, it is logged and nothing else happens.
     */
    public void shareLegalPdf() {
        final Uri fileUri = FileProvider.getUriForFile(this, "com.ixtatia.mmchina.android.fileprovider", legalFileProvider.getLegalFile());
        final ShareCompat.IntentBuilder shareIntentBuilder = ShareCompat
                .IntentBuilder
                .from(this)
                .setType("application/pdf")
                .addStream(fileUri);
        final Intent chooserIntent = shareIntentBuilder.createChooserIntent();

        try {
            startActivity(chooserIntent);
        } catch (ActivityNotFoundException e) {
            Logger.info(e, "No activity available for intent: {}", chooserIntent);
        }
    }

    @Override
    protected abstract void injectDependencies();

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "LegalBase";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OscarApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only home, finishes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Putting the device default back before pausing means the next screen starts with the
        // default locale and not the legal one.
        deviceHelper.updateLocale(Locale.getDefault(), this);

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        locale = languageHelper.getCurrentLocale();

        deviceHelper.updateLocale(locale, this);

        // != compares object identity, not equality, and recreate() runs only when
        // tryClaimRecreate still allows it.
        if (locale != Locale.getDefault() && tryClaimRecreate()) {
            recreate();
        }
    }
}
