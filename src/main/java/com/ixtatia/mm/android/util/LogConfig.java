/*
 * Sets up tinylog at DEBUG level. Logcat output is always on. When logging is enabled, a rolling
 * file in the app's files/logs directory is added with a detailed line format, and a block of
 * startup and device details is then written.
 */
package com.ixtatia.mm.android.util;

import android.content.Context;
import android.os.Build;

import java.io.File;

import org.pmw.tinylog.Configurator;
import org.pmw.tinylog.Level;
import org.pmw.tinylog.Logger;
import org.pmw.tinylog.labelers.CountLabeler;
import org.pmw.tinylog.policies.Policy;
import org.pmw.tinylog.policies.SizePolicy;
import org.pmw.tinylog.policies.StartupPolicy;
import org.pmw.tinylog.writers.LogcatWriter;
import org.pmw.tinylog.writers.RollingFileWriter;

/**
 * Configures logging for the application.
 */
public final class LogConfig {

  private static final String FILE_LOG_FORMAT_PATTERN =
      "{date:yyyy/MM/dd HH:mm:ss.SSS} {level} [{class_name} {method} {line}] {message}";
  private static final String LOGCAT_FORMAT_PATTERN = "{message}";
  /**
   * Threshold passed to SizePolicy: 10 × 1024 = 10240 bytes before the file rolls over.
   */
  private static final int MAX_LOG_FILE_SIZE = 10 * 1024;
  private static final String LOG_FILE_NAME = "MMA_Android.log";

  private LogConfig() {
  }

  public static void logStartupInfo() {
    Logger.info("##############################");
    Logger.info("Timestamp: {}", TimeUtil.formatCurrentDate("yyyy-MM-dd_hh-mm-ss"));
    Logger.info("App Name: CarCompanion");
    Logger.info("Version: {}", "2.15.4");
    Logger.info("Build: {}", 783);
    Logger.info("Manufacturer: {}", Build.MANUFACTURER);
    Logger.info("Device Model: {}", Build.MODEL);
    Logger.info("System Name: Android");
    Logger.info("System Version: {}", Build.VERSION.RELEASE);
    Logger.info("##############################");
  }

  public static void configureLogging(Context context, Boolean loggingEnabled) {
    File logFile = new File(context.getFilesDir() + File.separator + "logs", LOG_FILE_NAME);
    // Keeps up to 10 backups numbered by CountLabeler and starts a new file at each startup or
    // once the size limit is passed. The writer is built even when file logging is off, but it is
    // then never registered.
    RollingFileWriter fileWriter = new RollingFileWriter(logFile.getAbsolutePath(), 10, new CountLabeler(),
        new Policy[]{new StartupPolicy(), new SizePolicy(MAX_LOG_FILE_SIZE)});

    // loggingEnabled is unboxed here, so a null Boolean throws NullPointerException.
    if (loggingEnabled) {
      Configurator.defaultConfig()
          .level(Level.DEBUG)
          .writer(new LogcatWriter())
          .addWriter(fileWriter, FILE_LOG_FORMAT_PATTERN)
          .formatPattern(LOGCAT_FORMAT_PATTERN)
          .activate();
      // Runs after activate, so the startup block also reaches the new file writer.
      logStartupInfo();
    } else {
      Configurator.defaultConfig()
          .level(Level.DEBUG)
          .writer(new LogcatWriter())
          .formatPattern(LOGCAT_FORMAT_PATTERN)
          .activate();
    }
  }
}
