/*
 * Keeps the web view's normal content in contentView and swaps the activity between it and a black
 * container built around the custom view. onShowCustomView records the view and its callback;
 * onHideCustomView reverses the swap, clears both views and then fires the callback. customView
 * being non-null marks that a custom view is showing.
 */
package com.ixtatia.mm.android.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Shows a web page's custom view (e.g. a fullscreen video) in place of the activity content,
 * optionally switching the window to fullscreen while it is shown.
 */
public class FullscreenVideoWebClient extends WebChromeClient {

  private View contentView;
  private FrameLayout fullscreenContainer;
  private WebChromeClient.CustomViewCallback customViewCallback;
  private View customView;
  private Activity activity;
  private int originalOrientation;
  private int originalUiVisibility;
  private boolean immersive;

  public FullscreenVideoWebClient(Activity activity, View contentView, boolean immersive) {
    this.activity = activity;
    this.contentView = contentView;
    this.immersive = immersive;
    // Orientation and system UI flags are captured once here, and onHideCustomView restores these
    // values, not the values in effect when the view was shown.
    if(immersive) {
      originalOrientation = this.activity.getRequestedOrientation();
      originalUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
    }
  }

  /**
   * Needs customView to be set first; both the container and the view fill their parent.
   */
  private void setupFullscreenContainer() {
    FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    fullscreenContainer = new FrameLayout(activity);
    fullscreenContainer.setLayoutParams(layoutParameters);
    fullscreenContainer.setBackgroundResource(android.R.color.black);
    customView.setLayoutParams(layoutParameters);
    fullscreenContainer.addView(customView);

  }

  @Override
  public void onHideCustomView() {
    // A hide without a matching show is ignored.
    if (customView == null) {
      return;
    }
    if(immersive) {
      activity.setRequestedOrientation(originalOrientation);
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      activity.getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility);
    }
    fullscreenContainer.removeView(customView);
    fullscreenContainer.setVisibility(View.GONE);
    fullscreenContainer = null;
    customView = null;
    // Tells the WebView the custom view has left the screen; it runs after the fields are cleared,
    // so a new show request is accepted.
    customViewCallback.onCustomViewHidden();
    contentView.setVisibility(View.VISIBLE);
    // Puts the original content back as the activity's content view.
    activity.setContentView(contentView);
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    // if a view already exists then immediately terminate the new one
    if (customView != null) {
      callback.onCustomViewHidden();
      return;
    }
    if(immersive) {
      // Lets the user rotate freely while the video is full screen, and hides the status and
      // navigation bars.
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

      activity.getWindow().setFlags(
          WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);

      activity.getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
    contentView.setVisibility(View.GONE);
    // customView must be set before setupFullscreenContainer, which adds it to the new container.
    customView = view;
    setupFullscreenContainer();
    customViewCallback = callback;
    fullscreenContainer.setVisibility(View.VISIBLE);
    activity.setContentView(fullscreenContainer);
  }

}
