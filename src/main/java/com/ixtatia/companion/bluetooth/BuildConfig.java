package com.ixtatia.companion.bluetooth;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixtatia.companion.bluetooth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "examplebrand";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.3.3";
}
