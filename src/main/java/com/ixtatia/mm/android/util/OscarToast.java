/*
 * Shows toasts by posting them to the given Handler and, by default, only while this app's process
 * is in the foreground. Every public method ends in postToastOnMainThread, which runs showToast on
 * the handler's thread. showToast sets the gravity and an offset converted from dp to pixels,
 * checks the foreground state unless forced, and on display extends a static visible-until time.
 * That time is shared by all instances and lets isToastVisible estimate whether a toast, or a run
 * of them, is still on screen.
 */
package com.ixtatia.mm.android.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

import org.joda.time.DateTime;
import org.pmw.tinylog.Logger;

/**
 * A utility class that wraps Toast creation logic in a main thread handler.
 */
public class OscarToast {

  private final Context context;
  private final Handler handler;
  private final DPtoPXConverter dpToPxConverter;
  /**
   * Wall-clock millis until which the last shown toast is assumed visible. It is static, so all
   * instances share it, and it is not tied to the actual Toast state.
   */
  private static long visibleUntilMillis;
  /**
   * Public and mutable. Each shown toast adds this much (4000 ms) to the visible-until time.
   */
  public static long defaultDurationMillis = 4 * 1000;

  public OscarToast(Context context, Handler handler, DPtoPXConverter dpToPxConverter) {
    this.context = context;
    this.handler = handler;
    this.dpToPxConverter = dpToPxConverter;
  }

  /**
   * Shows a toast with the given gravity and vertical offset.
   *
   * @param message the message being displayed
   * @param show true if the toast should be displayed even when this app is in background.
   */
  private void showToast(String message, int gravity, int yOffset, boolean show) {
    // Unless forced, show toast only if app is in foreground (not backgrounded)
    Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
    toast.setGravity(gravity, 0, dpToPxConverter.dpToPx(yOffset));
    if (show) {
      updateVisibleUntil();
      toast.show();
    } else {
      Optional<ActivityManager.RunningAppProcessInfo> foreground = findForegroundProcess();
      // null means there is no ActivityManager or no process list; the toast is then dropped
      // without any log.
      if (foreground == null) return;

      // The toast is shown only when a process named after this package exists and reports
      // IMPORTANCE_FOREGROUND.
      if (foreground.isPresent() && foreground.get().importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        updateVisibleUntil();
        toast.show();
      } else {
        Logger.info("Not creating toast because app is in background. Toast message is: " + message);
      }
    }
  }

  private void postToastOnMainThread(String message, boolean showWhenBackgrounded, int gravity, int yOffset) {
    handler.post(() -> showToast(message, gravity, yOffset, showWhenBackgrounded));
  }

  public static boolean isToastVisible() {
    DateTime now = new DateTime();
    return visibleUntilMillis >= now.getMillis();
  }

  private boolean isForegroundProcess(ActivityManager.RunningAppProcessInfo p) {
    // Null processes and processes with empty names never match.
    if (p != null && !p.processName.isEmpty()) {
      return p.processName.equals(context.getPackageName());
    }
    return false;
  }

  private void updateVisibleUntil() {
    // A toast shown while another is still visible extends from the old end time. Example: visible
    // until now+1000 becomes now+5000; with nothing visible, the result is now+4000.
    DateTime toastVisibleUntil = isToastVisible() ? new DateTime(visibleUntilMillis) : new DateTime();
    visibleUntilMillis = toastVisibleUntil.getMillis() + defaultDurationMillis;
  }

  private Optional<ActivityManager.RunningAppProcessInfo> findForegroundProcess() {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null) return null;

    List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
    if (runningProcesses == null || runningProcesses.isEmpty()) {
      return null;
    }
    return Stream.of(runningProcesses).filter(this::isForegroundProcess).findFirst();
  }

  public void showToastResource(int messageResId) {
    showToastDefault(context.getString(messageResId));
  }

  public void showToastDefault(String message) {
    showToastFlagged(message, false);
  }

  public void showToastAtGravity(String message, int gravity) {
    showToastFlaggedAtGravity(message, false, gravity);
  }

  public void showToastFlagged(String message, boolean showWhenBackgrounded) {
    // Default placement: bottom centre, lifted 64 dp.
    postToastOnMainThread(message, showWhenBackgrounded, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 64);
  }

  public void showToastFlaggedAtGravity(String message, boolean showWhenBackgrounded, int gravity) {
    postToastOnMainThread(message, showWhenBackgrounded, gravity, 0);
  }
}
