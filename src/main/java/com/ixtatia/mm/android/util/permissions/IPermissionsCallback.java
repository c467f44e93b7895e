/*
 * Single callback run, without arguments, once a permission request's outcome is known.
 */
package com.ixtatia.mm.android.util.permissions;

public interface IPermissionsCallback
{
  void onPermissionsChecked();
}
