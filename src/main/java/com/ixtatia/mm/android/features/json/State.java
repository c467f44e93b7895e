/*
 * Four feature states, read by Feature from the JSON "status" key.
 */
package com.ixtatia.mm.android.features.json;

public enum State {
  ENABLED,
  DISABLED,
  UNKNOWN,
  TEASER,
}
