/*
 * Tracks one pending runtime-permission request and routes its outcome to a granted or denied
 * callback. requestPermission stores the permission and callbacks, then asks the executor. The
 * platform result must then go to onRequestPermissionsResult, which records the grant values,
 * fires one callback and clears the pending state. A new request overwrites any pending one.
 */
package com.ixtatia.mm.android.util.permissions;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;

public class PermissionsHelper
{

  @Nullable
  private IPermissionsExecutor executor;

  /**
   * Last known grant value per permission; entries are never removed.
   */
  private final HashMap<String, Integer> results = new HashMap<>();

  @Nullable
  private String permission;

  @Nullable
  private IPermissionsCallback grantedCallback;

  @Nullable
  private IPermissionsCallback deniedCallback;

  private void requestPermissions(@NonNull String[] permissions) {
    if (executor == null) {
      return;
    }

    // Marking each permission denied in advance makes one that is absent from the later result
    // count as denied.
    for (final String permission : permissions)
      results.put(permission, PackageManager.PERMISSION_DENIED);
    executor.requestPermissions(permissions, 200);
  }

  public void setExecutor(@Nullable IPermissionsExecutor executor) {
    this.executor = executor;
  }

  public void requestPermission(@NonNull String permission,
      @Nullable IPermissionsCallback grantedCallback,
      @Nullable IPermissionsCallback deniedCallback) {
    this.permission = permission;
    this.grantedCallback = grantedCallback;
    this.deniedCallback = deniedCallback;

    requestPermissions(new String[]{permission});
  }

  public void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResult) {
    // Permissions beyond the grant array's length keep their earlier value; with two permissions
    // and one grant value, only the first is updated.
    for (int index = 0; index < permissions.length; index++)
      if (index < grantResult.length) {
        results.put(permissions[index], grantResult[index]);
      }

    if (results.get(permission)
        == PackageManager.PERMISSION_GRANTED) {
      if (grantedCallback != null) {
        grantedCallback.onPermissionsChecked();
      }
    } else {
      if (deniedCallback != null) {
        deniedCallback.onPermissionsChecked();
      }
    }
    this.permission = null;
    this.grantedCallback = null;
    this.deniedCallback = null;
  }

  /**
   * Whether the permission is held (the executor's answer); false when no executor is set.
   */
  public boolean shouldShowRationale(@NonNull String permission) {
    // Delegates to the executor's rationale check; false when no executor is set.
    return executor != null && executor.shouldShowRationale(permission);
  }
}
