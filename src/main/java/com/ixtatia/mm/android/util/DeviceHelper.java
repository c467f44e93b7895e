/*
 * Helpers for leaving the app: confirmation dialogs that open a URI or launch another installed
 * package, a chooser that lists only other apps, checks for installed packages and emulators,
 * locale switching, and tracking of app store linkouts. The constructor takes its analytics and
 * store helper from the application's injection component, so the application must be set up
 * before an instance is created. Failures to start another app are logged rather than thrown.
 */
package com.ixtatia.mm.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class DeviceHelper {
    @Inject OmnitureAnalytics analytics;
    @Inject AppStoreHelper appStoreHelper;

    /**
     * Injection happens here, so both fields are set once the constructor returns.
     */
    public DeviceHelper() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * A null context returns without a dialog. The negative button has no listener and only
     * dismisses; the positive button opens the URI.
     */
    public void showOpenUriDialog(final String uri, final Context context, @StringRes int title,@StringRes int message) {
        if (context == null) {
            return;
        }

        new AlertDialog.Builder(context, R.style.alert_dialog_theme)
                .setTitle(title)
                .setMessage(AppResources.getString(message))
                .setPositiveButton(R.string.Okay, (dialog, which) -> onOpenUriConfirmed(uri, context, dialog, which))
                .setNegativeButton(R.string.DontAllow, null)
                .show();
    }

    /**
     * Same dialog flow as showOpenUriDialog, but confirming launches the package's main activity.
     */
    public void showLaunchDialog(final String packageName, final Context context, @StringRes int title, @StringRes int message) {
        if (context == null) {
            return;
        }

        new AlertDialog.Builder(context, R.style.alert_dialog_theme)
                .setTitle(title)
                .setMessage(AppResources.getString(message))
                .setPositiveButton(R.string.Okay, (dialog, which) -> onLaunchConfirmed(packageName, context, dialog, which))
                .setNegativeButton(R.string.DontAllow, null)
                .show();
    }

    @Nullable
    public Intent createChooserIntent(final String rootPackageName, final Uri uri, final Intent intent, final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);

        final List<Intent> targetedShareIntents = new ArrayList<>();
        for (final ResolveInfo info : infos) {
            final String packageItem = info.activityInfo.packageName;
            if (!packageItem.contains(rootPackageName)) {
                final Intent targetedShare = new Intent(android.content.Intent.ACTION_VIEW, uri);
                targetedShare.setPackage(packageItem);
                targetedShareIntents.add(targetedShare);
            }
        }

        //If any other app can handle the intent
        if (targetedShareIntents.size() > 0) {
            // remove(0) takes the base target out of the list, so it does not appear a second time
            // among the extra intents.
            final Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0),
                    AppResources.getString(R.string.Intent_Chooser_Title_Android));
            final Parcelable[] arrayIntent = targetedShareIntents.toArray(new Parcelable[] {});
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayIntent);
            return chooserIntent;
        }
        return null;
    }

    private void onOpenUriConfirmed(String ptdURI, Context ctx, DialogInterface dialog, int which) {
        openUri(ptdURI, ctx);
    }

    private void onLaunchConfirmed(String packageName, Context ctx, DialogInterface dialog, int which) {
        launchPackage(packageName, ctx);
    }

    /**
     * Any exception thrown while starting the launch intent is logged with the package name and
     * not passed on.
     */
    private void launchPackage(String packageName, Context context) {
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            Logger.error("{} app not found", packageName);
        }
    }

    /**
     * Any exception while starting the view intent is logged with the URI.
     */
    private void openUri(final String uri, Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }
        catch (Exception e) {
            Logger.error(" app could not be started via uri {}", uri);
        }
    }

    /**
     * The same Configuration object, now carrying the locale, is applied to the given context's
     * resources and to the application base context's resources, so lookups through either one use
     * the new locale.
     */
    public void updateLocale(Locale locale, Context context) {
        Resources resources = context.getResources();

        Configuration config = resources.getConfiguration();
        config.setLocale(locale);

        resources.updateConfiguration(config, resources.getDisplayMetrics());

        resources = OscarApplication.getInstance().getBaseContext().getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Substring checks on the device model name only.
     */
    public boolean isEmulator() {
        return Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86");
    }

    /**
     * Needs both a launch intent and at least one activity that resolves it with the default
     * category.
     */
    public boolean isPackageAvailable(String packageName, Context context) {
        PackageManager pkgManager = context.getPackageManager();
        Intent intent = pkgManager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        List<ResolveInfo> resolved = pkgManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !resolved.isEmpty();
    }

    /**
     * The value returned by openAppStore is sent as the analytics event's value.
     */
    public void trackLinkoutClick(final String packageName, Context context) {
        final String store = appStoreHelper.openAppStore(packageName, context);
        analytics.trackEvent("[MMA Linkout] Linkout clicked", store);
    }
}
