package com.ixtatia.mm.android.util;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Helper class to resize ui elements
 */
public class UiResizingHelper {

    /**
     * Resizes the given webView to a 16:9 aspect ratio based on the screen width.
     *
     * @param activity activity providing the context
     * @param webView the web view to resize
     * @param padding padding in dp that is subtracted from the screen width
     */
    public void resizeToAspectRatio (Activity activity, WebView webView, int padding) {
        // retrieve screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);

        int screenWidth = size.x;
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts pixels to dp. For example, 1080 px at density 3 is 360 dp. A padding of 16
        // leaves 344 dp, which is 1032 px.
        float screenWidthDp = screenWidth/density;

        screenWidthDp -= padding; // subtract the padding from the screen width

        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // whole dp converted back to pixels
        float widthPx = (int) screenWidthDp * density;
        params.width = (int) widthPx;

        // Uses a 16:9 ratio, so 1032 px wide gives 580 px high after truncation.
        webView.getLayoutParams().height = (int) (widthPx / 16 * 9);
    }
}
