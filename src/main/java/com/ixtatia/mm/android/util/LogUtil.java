/*
 * Helpers for the app's logs folder: finding a log file path, deleting the logs, zipping the files
 * that sit beside a target zip, and naming that zip from a VIN, an instance id and a timestamp.
 */
package com.ixtatia.mm.android.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.pmw.tinylog.Logger;

public final class LogUtil {

  private LogUtil() {
  }

  /**
   * Creates the logs directory if needed and returns null when that fails. The log file itself is
   * not created here.
   */
  public static File getLogFile(String appDirectory, String logFileName) {
    File logsDirectory = new File(appDirectory, "logs");

    if (!logsDirectory.exists()) {
      if (!logsDirectory.mkdirs()) {
        return null;
      }
    }

    String logFilePath = logsDirectory.getPath() + File.separator + logFileName;
    return new File(logFilePath);
  }

  public static void deleteLogs(Context context) {
    File logsDirectory = new File(context.getFilesDir(), "logs");
    if (logsDirectory.isDirectory()) {
      String[] files = logsDirectory.list();
      // Deletes entries one at a time and logs only successful deletions; failed deletions are
      // skipped silently.
      for (String file : files) {
        File f = new File(logsDirectory, file);
        if (f.delete()) {
          Logger.info("Deleted {}", file);
        }
      }
    }
  }

  /**
   * Zips every entry in zipFile's own parent folder except names containing ".zip". This keeps the
   * archive being written, and any other zips, out of the result. Entries are stored flat under
   * their file names.
   */
  public static void zipLogFiles(File zipFile) throws IOException {
    final int bufferSize = 2048;

    try (FileOutputStream fos = new FileOutputStream(zipFile.getAbsolutePath());
         ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(fos))) {

      byte[] buffer = new byte[bufferSize];
      File parentFolder = zipFile.getParentFile();

      for (File file : parentFolder.listFiles()) {
        if (file.getName().contains(".zip")) {
          continue;
        }

        try (FileInputStream fis = new FileInputStream(file);
             BufferedInputStream bis = new BufferedInputStream(fis, bufferSize)) {
          ZipEntry entry = new ZipEntry(file.getName());
          zos.putNextEntry(entry);

          int bytesRead;
          // Copies the file in 2048-byte chunks until read returns -1.
          while ((bytesRead = bis.read(buffer, 0, bufferSize)) != -1) {
            zos.write(buffer, 0, bytesRead);
          }
        }
      }
    }
  }

  /**
   * Example: vin ABC and id X give MMA_Android_2.15.4_ABC_X_<timestamp>.zip.
   */
  public static String buildZipFileName(String vin, String firebaseInstanceId) {
    return "MMA_Android_2.15.4_" + vin + "_" + firebaseInstanceId + "_"
        + TimeUtil.formatCurrentDate("yyyy-MM-dd_hh-mm-ss")
        + ".zip";
  }
}
