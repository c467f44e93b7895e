/*
 * Abstracts the component that issues runtime permission requests and decides whether a rationale
 * should be shown.
 */
package com.ixtatia.mm.android.util.permissions;

import android.support.annotation.NonNull;

public interface IPermissionsExecutor
{
  void requestPermissions(@NonNull String[] permissions, int requestCode);

  boolean shouldShowRationale(@NonNull String permission);
}
