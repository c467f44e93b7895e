/*
 * Base for dialogs that offer to install a maps app. Subclasses supply the install button's click
 * listener, and showInstallDialog builds and shows the alert with that button and, when allowed, a
 * Cancel button. isAppInstalled asks the package manager for a launch intent via the application
 * context.
 */
package com.ixtatia.mm.android.maps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;

public abstract class BaseMapsInstallationChecker {

    protected abstract DialogInterface.OnClickListener createInstallClickListener(Context context);

    public void showInstallDialog(final Context context,
                                  final String title,
                                  final String message,
                                  final boolean canBeCancelled) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setMessage(message);
        // Back and outside taps never close the dialog; canBeCancelled only adds a Cancel button,
        // which closes it with no callback.
        builder.setCancelable(false);

        final DialogInterface.OnClickListener installClickListener = createInstallClickListener(context);
        builder.setPositiveButton(AppResources.getString(R.string.Location_Install_Android), installClickListener);

        if (canBeCancelled) {
            builder.setNegativeButton(AppResources.getString(R.string.Cancel), null);
        }

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    public boolean isAppInstalled(final String packageName) {
        Context context = OscarApplication.getInstance().getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        // A package with no launchable activity counts as not installed.
        return packageManager.getLaunchIntentForPackage(packageName) != null;
    }
}
