package com.ixtatia.mm.android.location.mapapis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.maps.BaseMapsInstallationChecker;
import com.ixtatia.mm.android.util.AppResources;

import javax.inject.Inject;

/**
 * The China build navigates with the Amap (AutoNavi) app: it checks that the app is installed,
 * offers to install it, and builds the Amap route URI to a destination.
 */
public class MapsInstallationChecker extends BaseMapsInstallationChecker {

    static final String AMAP_PACKAGE = "com.autonavi.minimap";

    @Inject
    public MapsInstallationChecker() {
    }

    @Override
    protected DialogInterface.OnClickListener createInstallClickListener(Context context) {
        return (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AMAP_PACKAGE));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + AMAP_PACKAGE))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            dialog.dismiss();
        };
    }

    public boolean isMapsAppInstalled() {
        return isAppInstalled(AMAP_PACKAGE);
    }

    public boolean detectInstalledMapApp() {
        return isMapsAppInstalled();
    }

    /** Asks to install the maps app; the user may decline. */
    public void requestMapsInstallation(Context context) {
        showInstallDialog(context, AppResources.getString(R.string.Location_InstallMapsApp_Title),
                AppResources.getString(R.string.Location_InstallMapsApp_Message), true);
    }

    /** Asks to install the maps app, without a way to decline. */
    public void showInstallAutoNaviNonCancelable(Context context) {
        showInstallDialog(context, AppResources.getString(R.string.Location_InstallMapsApp_Title),
                AppResources.getString(R.string.Location_InstallMapsApp_Message), false);
    }

    /**
     * The Amap route to the point: transport "w" walks, any other drives; the name labels the
     * destination.
     */
    public Uri createNavigationUri(String transport, double latitude, double longitude, String name) {
        return new Uri.Builder()
                .scheme("amapuri")
                .authority("route")
                .path("/plan/")
                .appendQueryParameter("dlat", String.valueOf(latitude))
                .appendQueryParameter("dlon", String.valueOf(longitude))
                .appendQueryParameter("dname", name == null ? "" : name)
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "w".equals(transport) ? "2" : "0")
                .build();
    }
}
