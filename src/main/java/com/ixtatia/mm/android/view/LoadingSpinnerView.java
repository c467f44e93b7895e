/*
 * A full-size overlay with two states: a spinning loader, or a no-connection screen with logo,
 * message and retry button. The constructor inflates and binds the child views, then picks the
 * first state from a styled attribute. showSpinner, showNoConnection and hideSpinner each set the
 * visibility of the overlay and its children, so the last call decides what is shown.
 */
package com.ixtatia.mm.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.AnalyticsTrackableView;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

public class LoadingSpinnerView extends FrameLayout implements AnalyticsTrackableView {

  @BindView(R.id.load_spinner)
  LoadingSpinner loadSpinner;

  @BindView(R.id.retry_message)
  View retryMessage;

  @BindView(R.id.logo)
  View spinnerLogo;

  @BindView(R.id.retry_button)
  Button retryButton;

  /**
   * Records that the no-connection screen has already been shown, so trackView runs at most once
   * per view.
   */
  boolean analyticsTracked = false;

  public LoadingSpinnerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public void setRetryListener(Runnable retryAction) {
    // Replaces any earlier listener; retryButton is bound in the constructor, so this works right
    // after construction.
    retryButton.setOnClickListener(v -> runRetryAction(retryAction, v));
  }

  public LoadingSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    inflate(context, R.layout.view_transparent_spinner, this);

    ButterKnife.bind(this);

    // Skipped in the layout editor, where the injected spinner helper would be absent.
    if (!isInEditMode()) {
      boolean shouldDisplay = shouldShowSpinner(attrs);

      if (shouldDisplay)
        showSpinner();
      else
        hideSpinner();
    }
  }

  private static void runRetryAction(Runnable retryAction, View v) {
    retryAction.run();
  }

  private boolean shouldShowSpinner(AttributeSet attrs) {
    TypedArray a = getContext().getTheme().obtainStyledAttributes(
        attrs,
        R.styleable.LoadingSpinnerView,
        0, 0);
    try {
      // When the attribute is absent, the default true shows the spinner.
      return a.getBoolean(0, true);
    } finally {
      a.recycle();
    }
  }

  public void showSpinner() {
    setVisibility(VISIBLE);
    spinnerLogo.setVisibility(GONE);
    retryMessage.setVisibility(GONE);
    retryButton.setVisibility(GONE);
    loadSpinner.show();
  }

  public void showNoConnection(OmnitureAnalytics analytics) {
    // The flag is set even when analytics is null, so a later call that passes analytics will not
    // track.
    if(analytics!=null && !analyticsTracked){
      analytics.trackView(this);
    }
    analyticsTracked = true;
    setVisibility(VISIBLE);
    spinnerLogo.setVisibility(VISIBLE);
    retryMessage.setVisibility(VISIBLE);
    retryButton.setVisibility(VISIBLE);
    loadSpinner.hide();
  }

  public void hideSpinner() {
    // Hides the whole overlay, not only the spinner, so the retry screen disappears too.
    setVisibility(GONE);
    loadSpinner.hide();
  }

  public boolean isSpinning() {
    return loadSpinner.isSpinning();
  }

  @NonNull
  @Override
  public String getAnalyticsName() {
    return "maintenance activity | NoBackendConnection";
  }
}
