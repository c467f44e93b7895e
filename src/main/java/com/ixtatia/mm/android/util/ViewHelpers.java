/*
 * View utilities: font typefaces loaded lazily from assets and cached in static fields, plus small
 * setters for alpha, visibility, top margin and the status bar color. The typeface and view
 * setters are static, while the status bar methods need an instance.
 */
package com.ixtatia.mm.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixtatia.mm.android.R;

public class ViewHelpers {

  /**
   * Each typeface is read from assets on the first call and reused by later calls, whatever
   * context they pass.
   */
  private static Typeface demiboldTypeface;
  private static Typeface corporateTypeface;
  private static Typeface defaultTypeface;


  public static Typeface getDemiboldTypeface(Context context) {
    if (demiboldTypeface == null) {
      demiboldTypeface = Typeface
              .createFromAsset(context.getAssets(), context.getString(R.string.font_oscar_demibold));
    }
    return demiboldTypeface;
  }

  public static Typeface getDefaultTypeface(Context context) {
    if (defaultTypeface == null) {
      defaultTypeface = Typeface
              .createFromAsset(context.getAssets(), context.getString(R.string.font_oscar_default));
    }
    return defaultTypeface;
  }

  public static Typeface getCorporateTypeface(Context context) {
    if (corporateTypeface == null) {
      corporateTypeface = Typeface
              .createFromAsset(context.getAssets(), context.getString(R.string.font_oscar_corporate_a));
    }
    return corporateTypeface;
  }

  public static void fadeIn(View view, long duration) {
    // Alpha is zeroed before the view becomes visible so it does not appear at full opacity before
    // the animation starts.
    view.setAlpha(0);
    view.setVisibility(View.VISIBLE);
    view.animate().alpha(1).setDuration(duration);
  }

  public static void setVisibleOrHidden(View view, boolean visible) {
    // INVISIBLE keeps the view's layout space, unlike GONE.
    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  public static void setDimmed(View view, boolean dimmed) {
    view.setAlpha(dimmed ? 0.6f : 1f);
  }

  public static void setImageDimmed(ImageView view, boolean dimmed) {
    // Image alpha runs from 0 to 255, so 150 is about 59 percent, close to the 0.6 used by
    // setDimmed.
    view.setImageAlpha(dimmed ? 150 : 255);
  }

  public static void setTopMargin(View view, int newTopMargin) {
    // The layout params must be MarginLayoutParams or this cast throws; setting them again makes
    // the view lay out anew.
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    layoutParams.setMargins(layoutParams.leftMargin, newTopMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
    view.setLayoutParams(layoutParams);
  }

  public void setStatusBarBlack(final Activity activity) {
    setStatusBarColor(activity, R.color.black);
  }

  /**
   * statusBarColor is a color resource id, resolved through the activity's resources, not a color
   * value.
   */
  public void setStatusBarColor(final Activity activity, int statusBarColor) {
    // Only set status bar color on Android 5.0 and newer
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = activity.getWindow();
      // Translucent status must be off and system bar backgrounds drawn for setStatusBarColor to
      // take effect.
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(activity.getResources().getColor(statusBarColor));
    }
  }

}
