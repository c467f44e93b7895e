package com.ixtatia.mm.android.util.permissions;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;

import org.pmw.tinylog.Logger;

public class PermissionsUtil
{
  private PermissionsUtil() {
  }

  /**
   * Returns the target sdk version for the app. Important for runtime permission check.
   */
  public static int getTargetSdkVersion(Context context) {
    // Falls back to LOLLIPOP if the package info cannot be read, so hasPermission then takes the
    // pre-M check.
    int targetSdkVersion = Build.VERSION_CODES.LOLLIPOP;

    try {
      PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      targetSdkVersion = pInfo.applicationInfo.targetSdkVersion;

    } catch (PackageManager.NameNotFoundException e) {
      Logger.error("could not read target sdk version");
    }
    return targetSdkVersion;
  }

  /**
   * Check if given permission is granted.
   *
   * @return <code>true</code> if permission is granted
   */
  public static boolean hasPermission(Context context, String permission) {
    int targetSdkVersion = PermissionsUtil.getTargetSdkVersion(context);

    // Apps targeting below M use the legacy model, where PermissionChecker also consults app-op
    // state rather than only the manifest grant.
    if (targetSdkVersion >= Build.VERSION_CODES.M) {
      // runtime permissions supported by app target
      return ContextCompat.checkSelfPermission(context, permission)
          == PackageManager.PERMISSION_GRANTED;
    }
    // use the backwards compatible permission check
    return PermissionChecker.checkSelfPermission(context, permission)
        == PackageManager.PERMISSION_GRANTED;
  }
}
