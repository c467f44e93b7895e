/*
 * Full-screen notice for a missing internet connection or a backend maintenance mode, chosen by
 * the intent extras that the two start helpers set. onCreate reads the mode, defaulting it to
 * NONE, and the no-internet flag, then fills the views through showNoInternet or showMaintenance.
 * Both retry buttons reset the views to a spinner and, two seconds later, ask the connectivity
 * checker to check maintenance again with this activity. In MMABE mode a portal link button is
 * added whose URL is fetched off the main thread, falling back to a built-in URL on an empty
 * result or an error. A static flag records whether the screen is currently started.
 */
package com.ixtatia.mm.android.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.maintenance.json.Mode;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.UrlUtils;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;
import com.ixtatia.mm.android.view.LoadingSpinner;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConnectionInfoActivity extends BaseOscarActivity {
  /**
   * Set true in onStart and false in onStop; being static, it is shared by all instances and
   * reflects only the most recent start or stop.
   */
  public static boolean isVisible = false;
  @BindView(R.id.retry_button)
  Button retryButton;

  @BindView(R.id.info_message)
  TextView infoMessage;
  @BindView(R.id.load_spinner)
  LoadingSpinner loadSpinner;
  @BindView(R.id.action_button)
  Button actionButton;
  @Inject
  UrlUtils urlUtils;
  @BindView(R.id.portal_suggestion_message)
  TextView portalSuggestionMessage;
  @Inject
  LinkoutUrlProvider linkoutUrlProvider;
  @BindView(R.id.legal_info_icon)
  ImageView legalInfoIcon;
  /**
   * Not null after onCreate, which replaces a missing extra with NONE.
   */
  private Mode mode;
  private boolean isNoInternet;

  /**
   * Only the no-internet flag is set; the mode extra is absent, so onCreate falls back to NONE.
   */
  public static void startNoInternet(Context context) {
    Intent intent = new Intent(context, ConnectionInfoActivity.class);
    intent.putExtra("EXTRA_IS_NO_INTERNET", true);
    context.startActivity(intent);
  }

  public static void start(Context context, Mode mode) {
    Intent intent = new Intent(context, ConnectionInfoActivity.class);
    intent.putExtra("EXTRA_MODE", mode);
    intent.putExtra("EXTRA_IS_NO_INTERNET", false);
    context.startActivity(intent);
  }

  /**
   * Retry from the maintenance view: the spinner shows at once and the maintenance check runs two
   * seconds later on the main thread.
   */
  private void onRetryClicked(View view) {
    resetViews();

    new Handler(Looper.getMainLooper()).postDelayed(this::trackViewShown, 2000L);
  }

  /**
   * Reuses the action button as the linkout button, replacing any earlier text and click listener.
   */
  private void showLinkoutButton(String url) {
    this.actionButton.setText(R.string.MMP_Linkout);
    this.actionButton.setVisibility(View.VISIBLE);
    this.actionButton.setOnClickListener((view) -> {
      openLinkout(url, view);
    });
  }

  private void openLinkout(String url, View view) {
    urlUtils.openUri(this, Uri.parse(url), omnitureAnalytics, "[MMA Linkout] Linkout clicked", url);
  }

  /**
   * A failed URL lookup still yields a working button by falling back to the built-in MMP URL.
   */
  private void onUrlError(Throwable throwable) {
    showLinkoutButton(Urls.urlsFromFallbackValues().getMmpUrl());
  }

  /**
   * Called before each delayed retry so only the spinner is visible while the check is pending.
   */
  private void resetViews() {
    retryButton.setVisibility(View.INVISIBLE);
    infoMessage.setVisibility(View.GONE);
    actionButton.setVisibility(View.INVISIBLE);
    portalSuggestionMessage.setVisibility(View.GONE);
    loadSpinner.show();
  }

  private void onSettingsClicked(View view) {
    startActivity(new Intent(Settings.ACTION_SETTINGS));
  }

  /**
   * Only MMABE mode shows the suggestion; first() takes a single URL, the lookup runs on the io
   * scheduler, and both callbacks run on the main thread where views may be touched. Other modes
   * hide the suggestion and the action button.
   */
  private void updatePortalSuggestion(Mode mode) {
    if (Mode.MMABE.equals(mode)) {
      portalSuggestionMessage.setVisibility(View.VISIBLE);
      linkoutUrlProvider.getServiceActivationUrl()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .first()
          .subscribe((url) -> {
            showUrlOrFallback(url);
          }, (throwable) -> {
            onUrlError(throwable);
          });
    } else {
      portalSuggestionMessage.setVisibility(View.GONE);
      actionButton.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * A null or empty URL falls back to the MMP URL, so the button always has a target.
   */
  private void showUrlOrFallback(String url) {
    showLinkoutButton(Strings.isNullOrEmpty(url) ? Urls.urlsFromFallbackValues().getMmpUrl() : url);
  }

  private void trackViewShown() {
    connectivityChecker.checkMaintenance(this);
  }

  /**
   * Retry from the no-internet view, with the same reset and two-second delayed maintenance check
   * as onRetryClicked.
   */
  private void onRetryMaintenanceClicked(View view) {
    resetViews();

    new Handler(Looper.getMainLooper()).postDelayed(this::trackViewRetry, 2000L);
  }


  private void trackViewRetry() {
    connectivityChecker.checkMaintenance(this);
  }

  // Back navigation is disabled on this screen
  @Override
  public void onBackPressed() {
  }

  private void onLegalInfoClicked(View view) {
    LegalActivity.start(this);
  }

  /**
   * Here the action button opens the system settings instead of a linkout.
   */
  public void showNoInternet() {
    loadSpinner.hide();
    infoMessage.setText(AppResources.getString(R.string.Error_Message_NoInternet));
    infoMessage.setVisibility(View.VISIBLE);
    portalSuggestionMessage.setVisibility(View.GONE);
    retryButton.setVisibility(View.VISIBLE);
    retryButton.setOnClickListener(this::onRetryMaintenanceClicked);
    actionButton.setVisibility(View.VISIBLE);
    actionButton.setText(R.string.DrawerNavigation_Settings_Android);
    actionButton.setOnClickListener(this::onSettingsClicked);

  }

  /**
   * The gray status bar color is set first and then overridden by black when the mode is NONE; the
   * legal icon is hidden only in this view.
   */
  public void showMaintenance(Mode mode) {
    loadSpinner.hide();
    infoMessage.setText(AppResources.getString(R.string.Maintenance_Message));
    infoMessage.setVisibility(View.VISIBLE);
    legalInfoIcon.setVisibility(View.GONE);
    retryButton.setVisibility(View.VISIBLE);
    retryButton.setOnClickListener(this::onRetryClicked);
    viewHelpers.setStatusBarColor(this, R.color.gray_maintenance);
    if (mode == Mode.NONE) {
      viewHelpers.setStatusBarBlack(this);
    }
    updatePortalSuggestion(mode);
  }

  @Override
  protected void injectDependencies() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  /**
   * Builds the name from suffixes, e.g. no internet with mode NONE gives "maintenance activity |
   * NoInternetConnection", and maintenance in VC gives "maintenance activity | MaintenanceVC";
   * modes other than MMABE and VC add nothing. The null check covers calls made before onCreate
   * has set the mode.
   */
  @Override
  @NonNull
  public String getAnalyticsName() {
    String analyticsName = "maintenance activity";
    if (isNoInternet) {
      analyticsName += " | NoInternetConnection";
    }
    if (mode == null) {
      return analyticsName;
    }
    switch (mode) {
      case MMABE:
        analyticsName += " | MaintenanceMMA";
        break;
      case VC:
        analyticsName += " | MaintenanceVC";
        break;
      default:
        return analyticsName;
    }
    return analyticsName;
  }

  /**
   * The no-internet flag wins: when it is set the mode is still read, but the maintenance views
   * are not shown.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.connection_info_activity);
    ButterKnife.bind(this);

    legalInfoIcon.setOnClickListener(this::onLegalInfoClicked);
    mode = (Mode) getIntent().getSerializableExtra("EXTRA_MODE");
    if (mode == null) {
      mode = Mode.NONE;
    }
    isNoInternet = getIntent().getBooleanExtra("EXTRA_IS_NO_INTERNET", false);
    if (isNoInternet) {
      showNoInternet();
    } else {
      showMaintenance(mode);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    isVisible = true;
  }


  @Override
  protected void onStop() {
    isVisible = false;
    super.onStop();
  }
}
