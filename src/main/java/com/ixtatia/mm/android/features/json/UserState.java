/*
 * Ten account states; FeatureStatus groups them, with USER_LOGGED_OUT landing in STATE_2 by
 * default.
 */
package com.ixtatia.mm.android.features.json;

public enum UserState {
  MAIN_USER,
  SUB_USER,
  USER,
  USER_INTEREST_ORDER,
  MAIN_USER_DONGLE,
  SUB_USER_DONGLE,
  USER_DONGLE,
  USER_LEGACY,
  USER_INTEREST,
  USER_LOGGED_OUT,
}
