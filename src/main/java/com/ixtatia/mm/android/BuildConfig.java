package com.ixtatia.mm.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String placeholderValue = null;
  public static final String[][] certificatePins = {{"*.service-gateway.example","sha256/wwayOBDn/6gpoOHgRpaWO1WkVCopaC/yhj0oWa1sApg="},{"*.service-gateway.example","sha256/dHyN7qMplRSGhoxVBFjo70VzKXlhwPhdjFDo1Z+Mz6c="}};
  public static final Boolean debugEnabled = Boolean.valueOf(true);
  public static final Boolean releaseDisabled = Boolean.valueOf(false);
}
