/*
 * Hosts a navigation drawer and one content frame, and switches that frame between hero pages
 * (dashboard, mobility, products, assistance, news). On the dashboard, the fragment shown depends
 * on the user group passed to showInitialDialogs. onResume attaches a DrawerPresenter and reads
 * the requested page from the intent. resumeSelectedPage then calls showHeroPage, or stores a
 * deep-link VIN and asks the presenter to reload user state; the listener methods fill in the
 * drawer menu, vehicle list and dashboard fragment. heroPageType is the shared state that
 * showHeroPage, back handling and saved instance state all read and write, and fragment swaps go
 * through replaceFragment, directly or after a 400 ms post that lets the drawer close first.
 */
package com.ixtatia.mm.android.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.assist.AssistanceFragment;
import com.ixtatia.mm.android.dashboard.drawermenu.DrawerMenu;
import com.ixtatia.mm.android.dashboard.identifier.HeroPageType;
import com.ixtatia.mm.android.dashboard.presenter.DrawerPresenter;
import com.ixtatia.mm.android.dashboard.presenter.IDrawerContract;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.features.json.UserGroup;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.location.fragment.IDrawerFragmentSwitchingCallback;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.news.NewsFeedFragment;
import com.ixtatia.mm.android.news.NewsSettingsActivity;
import com.ixtatia.mm.android.news.model.PjPushHotnewsToggle;
import com.ixtatia.mm.android.productiontracker.AddNewOrOrderedVehicleActivity;
import com.ixtatia.mm.android.products.ProductsFragment;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.sundown.SundownPhaseNullActivity;
import com.ixtatia.mm.android.sundown.SundownPhaseOneActivity;
import com.ixtatia.mm.android.user.UserRatingHelper;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.PushNotificationHelper;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

/**
 * Serves both as the presenter's listener and as the drawer fragment-switching callback. The
 * presenter is only created in onPostCreate or onResume, so the listener methods and page code
 * assume it already exists.
 */
public class DrawerActivity extends BaseAuthenticatedActivity implements IDrawerContract.IDrawerListener, IDrawerFragmentSwitchingCallback {

  @Inject LocationService locationService;
  @Inject OscarToast toast;
  /**
   * Hidden again by every setupToolbar call; its click is routed to onBackPressed.
   */
  @BindView(R.id.back_button) ImageView backButton;
  @Inject UserRatingHelper userRatingHelper;
  @Inject EasterEggHelper easterEggHelper;
  /**
   * Tab, vehicle and add-vehicle selections come back from this menu through the listeners
   * registered in onCreate.
   */
  @BindView(R.id.drawer_menu) DrawerMenu drawerMenu;
  @Inject AppPreferences appPreferences;
  @Inject UiOscarErrorActionBuilder errorActionBuilder;
  @Inject AlertDialogUtil alertDialogUtil;

  /**
   * Rebuilt by every setupToolbar call, which runs for each showHeroPage. onConfigurationChanged
   * and onOptionsItemSelected forward to whichever toggle is current.
   */
  protected ActionBarDrawerToggle drawerToggle;
  /**
   * Looked up in setupToolbar instead of being bound, so closeDrawer, openDrawer and onBackPressed
   * need setupToolbar to have run first.
   */
  protected DrawerLayout drawerLayout;
  @BindView(R.id.info_banner) InfoBanner infoBanner;
  /**
   * Non-null while a disclosure dialog exists, so needsDataUsageDialog will not build a second
   * one; onPause dismisses it and sets it back to null.
   */
  private AlertDialog dataUsageDialog;
  /**
   * Kept so showNotificationsDialog can return early while an earlier dialog is still on screen.
   */
  private AlertDialog notificationsDialog;
  /**
   * Null until onPostCreate, with onResume creating it if it is still missing. It is attached in
   * onResume and detached in onPause.
   */
  private IDrawerContract.IDrawerPresenter presenter;
  @BindView(R.id.toolbar_news_settings) ImageView newsSettingsIcon;
  @BindView(R.id.toolbar_title) TextView titleView;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.circle_badge) CircleBadgeView txtProfileIconCircleBadge;

  /**
   * Page currently selected; it comes from the intent extra, restored state or showHeroPage. Group
   * updates in showFragmentForGroupState are ignored unless this is DASHBOARD.
   */
  protected HeroPageType heroPageType = HeroPageType.DASHBOARD;
  /**
   * Created with the activity, so it posts to the main thread's looper; openFragmentDelayed clears
   * and reuses it for every delayed switch.
   */
  private Handler handler = new Handler();



  /**
   * Each view-model option is applied only when it is non-null. For example, collapseBackStack
   * true adds NEW_TASK and CLEAR_TASK, withAnimation false adds NO_ANIMATION, and a null
   * withAnimation adds no flag at all.
   */
  public static void start(Context context, DrawerViewModel drawerViewModel) {
    Intent drawerActivity = new Intent(context, DrawerActivity.class);

    if (drawerViewModel.getHeroPageType() != null) drawerActivity.putExtra(SELECTED_PAGE, drawerViewModel.getHeroPageType());
    if (drawerViewModel.getCollapseBackStack() != null && drawerViewModel.getCollapseBackStack()) drawerActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    if (drawerViewModel.getWithAnimation() != null && !drawerViewModel.getWithAnimation()) drawerActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    if (drawerViewModel.getSkipCoaching() != null && drawerViewModel.getSkipCoaching()) drawerActivity.putExtra(SKIP_COACHING, true);
    if (drawerViewModel.getInfoBannerViewModel() != null) drawerActivity.putExtra(INFO_BANNER, drawerViewModel.getInfoBannerViewModel());

    context.startActivity(drawerActivity);
  }

  /** Starts the drawer as the only screen of a new task. */
  public static void startActivityAtRootLevel(Context context, DrawerViewModel drawerViewModel) {
    start(context, drawerViewModel.withCollapseBackStack(true));
  }

  /**
   * Dismissing without choosing leaves the location preference untouched but still opens the
   * location screen.
   */
  private void onLocationDialogDismissed(DialogInterface dialog) {
    openFragmentDelayed(new LocationFragment());
  }

  /**
   * Stores the refusal and tracks it with label "0", against "1" in onLocationAllowed; both paths
   * then open the location fragment after the drawer delay.
   */
  private void onLocationDenied(DialogInterface dialog, int which) {
    appPreferences.setAccessCurrentLocation(false);
    omnitureAnalytics.trackAction("Allow current location dialog clicked", "0");

    openFragmentDelayed(new LocationFragment());

  }

  /**
   * Replaces the frame only when no state-2 fragment is already there, so repeated group updates
   * do not recreate it. Unlike every other group, this hides the drawer's vehicle list toggle.
   */
  private void showDashboardState2Fragment(Fragment currentFragment) {
    if (!(currentFragment instanceof DashboardFragmentState2)) {
      DashboardFragmentState2 fragment = new DashboardFragmentState2();
      // Page choices made inside the fragment are routed through showHeroPage, the same path as
      // drawer tabs.
      fragment.setHeroPageSelectionListener(this::showHeroPage);
      super.showFragmentInContainer(fragment, R.id.content_frame);
    }
    drawerMenu.setVehicleListToggleVisibility(View.GONE);
  }

  /**
   * The vehicle list is requested first so the drawer can fill it through showVehicleList. When
   * the TAC acceptance succeeded, a new state-42 fragment carrying COMPLETION_REASON
   * TAC_ACCEPTANCE is shown even if one is already present. Otherwise a state-4 fragment is shown
   * only if one is not already showing.
   */
  private void showStateFourFragment(Fragment currentFragment, boolean isTacAcceptance) {
    presenter.loadVehicleList();
    if (isTacAcceptance) {
      Bundle extra = new Bundle();
      extra.putString(COMPLETION_REASON, TAC_ACCEPTANCE);
      DashboardFragmentState42 fragment = new DashboardFragmentState42();
      // The fragment reports a vehicle update, and only the first value is used, as the drawer's
      // license-plate text.
      fragment.setVehicleUpdatedListener((vin, mileage) -> selectDrawerVinForTac(vin, mileage));
      fragment.setArguments(extra);
      super.showFragmentInContainer(fragment, R.id.content_frame);
    } else if (!(currentFragment instanceof DashboardFragmentState4)) {
      DashboardFragmentState4 fragment = new DashboardFragmentState4();
      fragment.setVehicleUpdatedListener((vin, mileage) -> selectDrawerVinForState4(vin, mileage));
      super.showFragmentInContainer(fragment, R.id.content_frame);
    }
    drawerMenu.setVehicleListToggleVisibility(View.VISIBLE);
  }

  /**
   * The presenter selects the vehicle before the dashboard is reloaded. updateFragmentVehicle runs
   * after showHeroPage and updates whichever fragment is in the content frame at that moment.
   */
  private void onVehicleSwitched(CompactVehicle vehicle) {
    presenter.selectVehicle(vehicle);
    omnitureAnalytics.trackPlainAction("Vehicle switched");
    showHeroPage(HeroPageType.DASHBOARD);
    updateFragmentVehicle(vehicle);
  }

  /**
   * Returns false so the long click is not consumed; setupToolbar attaches this only in in-house
   * builds.
   */
  private boolean onToolbarLongClick(View v) {
    easterEggHelper.activateEasterEgg(this, appPreferences);
    return false;
  }

  private void onLocationAllowed(DialogInterface dialog, int which) {
    appPreferences.setAccessCurrentLocation(true);
    omnitureAnalytics.trackAction("Allow current location dialog clicked", "1");
    openFragmentDelayed(new LocationFragment());

  }

  /**
   * Same pattern as state 2, but it loads the vehicle list and shows the vehicle toggle, and the
   * fragment feeds VIN updates back to the drawer.
   */
  private void showDashboardState3Fragment(Fragment currentFragment) {
    presenter.loadVehicleList();
    if (!(currentFragment instanceof DashboardFragmentState3)) {
      DashboardFragmentState3 fragment = new DashboardFragmentState3();
      fragment.setVehicleUpdatedListener((vin, mileage) -> selectDrawerVinForState3(vin, mileage));
      super.showFragmentInContainer(fragment, R.id.content_frame);
    }
    drawerMenu.setVehicleListToggleVisibility(View.VISIBLE);
  }

  /**
   * Used for STATE_43. The production tracker is shown when it is loading; otherwise the state-2
   * fragment is shown. Both branches keep the vehicle toggle visible, unlike
   * showDashboardState2Fragment.
   */
  private void showDashboardFragmentForGroup(Fragment currentFragment, boolean isLoadingProductionTracker) {
    if (isLoadingProductionTracker) {
      presenter.loadVehicleList();
      if (!(currentFragment instanceof DashboardFragmentProductionTracker)) {
        super.showFragmentInContainer(new DashboardFragmentProductionTracker(), R.id.content_frame);
      }
    } else if (!(currentFragment instanceof DashboardFragmentState2)) {
      DashboardFragmentState2 fragment = new DashboardFragmentState2();
      fragment.setHeroPageSelectionListener(this::showHeroPage);
      super.showFragmentInContainer(fragment, R.id.content_frame);
    }

    drawerMenu.setVehicleListToggleVisibility(View.VISIBLE);
  }

  /**
   * The drawer is closed after the launch, so it is already shut when the user returns.
   */
  private void onAddNewVehicleClicked(View view) {
    AddNewOrOrderedVehicleActivity.launch(this);
    closeDrawer();
  }

  /**
   * Returns early when another page is selected, so a late group update cannot replace the
   * products, news or other pages. The current fragment is read once and passed down, so each
   * helper can skip recreating a fragment of the same type.
   */
  private void showFragmentForGroupState(UserGroup userGroup, boolean isLoadingProductionTracker, boolean isAcceptTACSuccessful) {
    if (heroPageType != HeroPageType.DASHBOARD) return;
    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

    // For STATE_4 only, the presenter checks the rating prompt before the fragment is chosen.
    if (userGroup == UserGroup.STATE_4) {
      presenter.checkUserRating(userGroup);
    }

    switch (userGroup) {
      case STATE_3:
        showDashboardState3Fragment(currentFragment);
        break;
      case STATE_4:
        showStateFourFragment(currentFragment, isAcceptTACSuccessful);
        break;
      case STATE_42:
        showVehicleActivationFragment();
        break;
      case STATE_43:
        showDashboardFragmentForGroup(currentFragment, isLoadingProductionTracker);
        break;
      // Any group not listed above falls back to the state-2 dashboard.
      default:
        showDashboardState2Fragment(currentFragment);
        break;
    }
  }

  /**
   * Only fragments extending BaseOscarFragment receive the vehicle's FIN; any other fragment in
   * the frame is left as it is.
   */
  private void updateFragmentVehicle(CompactVehicle vehicle) {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
    if (fragment instanceof BaseOscarFragment) {
      ((BaseOscarFragment) fragment).updateVehicle(vehicle.getFin());
    }
  }

  /**
   * Marking the disclosure as seen makes needsDataUsageDialog false from now on, so the dialog is not
   * offered again.
   */
  private void onDataUsageAccepted(DialogInterface dialog, int which) {
    appPreferences.setHasSeenAppUsageDisclosure(true);
    // Analytics is switched on only after acceptance, and this activity is tracked at once so the
    // current screen is counted.
    omnitureAnalytics.setEnabled(true);
    omnitureAnalytics.trackActivity(this);
    presenter.saveNotificationSettings(null, true, null);
  }

  /**
   * commitNow runs the replacement synchronously, tagged with the fragment's simple class name. If
   * the transaction throws IllegalStateException, for example after state has been saved, it is
   * logged and the page stays as it was.
   */
  private void replaceFragment(BaseOscarFragment fragment) {
    try {
      getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName()).commitNow();
      getSupportFragmentManager().executePendingTransactions();
    } catch (IllegalStateException e) {
      Logger.error("IllegalStateException when trying to switch Fragments", e);
    }

    // This runs even when the commit failed. Moving to a page outside the tabbed dashboard
    // fragments, such as NewsFeedFragment, cancels any rating prompt that showUserRating
    // scheduled.
    if (!isTabbedFragment(fragment)) {
      userRatingHelper.cancelScheduledPrompt();
    }
  }

  private void setNewsSettingsIconVisible(boolean isVisible) {
    newsSettingsIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Wired to the deny button of the notifications dialog: it stores news notifications as off and
   * marks the prompt as shown.
   */
  private void onDataUsageDeclined(DialogInterface dialog, int which) {
    applyHotnewsSetting(false);
  }

  /**
   * Both notification answers pass through here, so offerNotificationsDialog never offers the
   * prompt again after either choice.
   */
  private void applyHotnewsSetting(boolean isEnabled) {
    saveHotnewsToggle(isEnabled);
    markDashboardSeen();
  }

  /**
   * The rating prompt scheduled in scheduleRatingPrompt survives only while one of these fragments is
   * shown.
   */
  private boolean isTabbedFragment(BaseOscarFragment fragment) {
    return fragment instanceof DashboardFragmentProductionTracker || fragment instanceof DashboardFragmentState3
      || fragment instanceof DashboardFragmentState4 || fragment instanceof DashboardFragmentState42;
  }

  /**
   * Besides storing the setting, this registers for push through the helper, using the inherited
   * pushRegistration.
   */
  private void onNotificationsAllowed(DialogInterface dialog, int which) {
    applyHotnewsSetting(true);
    new PushNotificationHelper(appPreferences, pushRegistration).enablePushNotifications();
  }

  /**
   * This is the target of the delayed post in openFragmentDelayed.
   */
  private void showFragment(BaseOscarFragment fragment) {
    replaceFragment(fragment);
  }

  /**
   * The toggle is stored both as a flag and as a PjPushHotnewsToggle, and the presenter sends it
   * as the user's news-feed notification setting.
   */
  private void saveHotnewsToggle(boolean isEnabled) {
    appPreferences.setNewsfeedPreferenceActive(isEnabled);
    appPreferences.savePushHotnewsToggle(new PjPushHotnewsToggle(isEnabled));
    presenter.saveNotificationSettings(null, null, isEnabled);
  }

  /**
   * Checks run in a fixed order: the news-article extra first, then the mobility page, then the
   * news page, and only then the dashboard and deep link.
   */
  private void resumeSelectedPage() {
    // The extra is removed after use so later resumes do not reopen the news feed.
    if (getIntent().getBooleanExtra(START_NEWSFEED_FROM_NEWSARTICLE, false)) {
      drawerMenu.onNewsMenuItemClicked();
      hideProgress();
      getIntent().removeExtra(START_NEWSFEED_FROM_NEWSARTICLE);
    } else if (heroPageType == HeroPageType.MOBILITY) {
      // The mobility page is only re-shown while BLE settings were neither set nor skipped; no
      // screen of this version stores BLE settings, so they count as never set.
      boolean neverSetBLESettings = true;
      if (neverSetBLESettings) {
        showHeroPage(heroPageType);
      }
    } else if(heroPageType == HeroPageType.NEWS) {
      showHeroPage(heroPageType);
    } else {
      // For example, if the deep link carries vin=X while the stored VIN is Y, X becomes current,
      // the deep link is cleared so it applies only once, and the presenter reloads with Y. No
      // hero page is shown in that branch.
      String newVin = getVinFromDeeplink();
      if (!Strings.isNullOrEmpty(newVin)) {
        String oldVin = appPreferences.getCurrentVehicleVin();
        appPreferences.setCurrentVehicleVin(newVin);
        appPreferences.setDeepLinkContent("");
        presenter.loadUserState(oldVin);

      } else {
        showHeroPage(heroPageType);
      }
    }
  }

  /**
   * Called from each setContentView override and from each showHeroPage. It therefore resets the
   * back button and news icon every time, and replaces the drawer toggle and its listener.
   */
  private void setupToolbar() {
    backButton.setVisibility(View.GONE);
    setNewsSettingsIconVisible(false);

    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
    }

    // Must follow setContentView, because the view only exists once the layout has been inflated.
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.ActionBar_DrawerOpen_Android, R.string.ActionBar_DrawerClose_Android) {
      @Override
      public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        // Collapsing the vehicle list on close pairs with openDrawer, which expands it.
        drawerMenu.setVehicleListExpanded(false);
      }
    };
    // Aligns the toolbar icon with the drawer's current open state; onPostCreate repeats this
    // after any state restore.
    drawerToggle.syncState();
    drawerLayout.setDrawerListener(drawerToggle);

    // Builds that are not in-house return here and never get the long-click listener.
    if (!BuildConfiguration.isInhouseBuild()) return;
    toolbar.setOnLongClickListener(this::onToolbarLongClick);
  }

  private void hideVehicleLoading() {
  }

  /**
   * Always creates a new state-42 fragment, even if one is showing. It differs from the TAC branch
   * of showStateFourFragment only by the COMPLETION_REASON value.
   */
  private void showVehicleActivationFragment() {
    presenter.loadVehicleList();
    Bundle extra = new Bundle();
    extra.putString(COMPLETION_REASON, VEHICLE_ACTIVATION);
    DashboardFragmentState42 fragment = new DashboardFragmentState42();
    fragment.setVehicleUpdatedListener((vin, mileage) -> selectDrawerVin(vin, mileage));
    fragment.setArguments(extra);

    super.showFragmentInContainer(fragment, R.id.content_frame);
    drawerMenu.setVehicleListToggleVisibility(View.VISIBLE);
  }

  /**
   * The flag is set by markDashboardSeen after either answer. On the main thread, runOnUiThread
   * runs the dialog code immediately.
   */
  private void offerNotificationsDialog() {
    if (!appPreferences.isNotificationPromptShown()) {
      runOnUiThread(this::showNotificationsDialog);
    }
  }

  /**
   * Not cancelable, so the user must pick allow or deny. Showing is skipped while the activity is
   * finishing, so no window is opened for a closing activity.
   */
  private void showNotificationsDialog() {
    if (notificationsDialog != null && notificationsDialog.isShowing()) {
      return;
    }
    notificationsDialog = new AlertDialog.Builder(this)
      .setTitle(R.string.Onboarding_EnableNotifications_Dialog_Title)
      .setMessage(R.string.Onboarding_EnableNotifications_Dialog_Message)
      .setCancelable(false)
      .setPositiveButton(R.string.Onboarding_EnableNotifications_Dialog_Allow, (dialog, which) -> this.onNotificationsAllowed(dialog, which))
      .setNegativeButton(R.string.Onboarding_EnableNotifications_Dialog_Deny, (dialog, which) -> this.onDataUsageDeclined(dialog, which))
      .create();

    if (!isFinishing()) notificationsDialog.show();
  }

  /**
   * Offers the disclosure only while it has not been seen and no dialog object is already held.
   */
  private boolean needsDataUsageDialog() {
    return !appPreferences.isHasSeenAppUsageDisclosure() && dataUsageDialog == null && !"prod_China_".toLowerCase().contains("_uitest_");
  }

  /**
   * Has only an OK button and cannot be cancelled, so it ends either by acceptance or by onPause
   * dismissing it.
   */
  private void showDataUsageDialog() {
    dataUsageDialog = new AlertDialog.Builder(this)
      .setTitle(R.string.Onboarding_DataUsage_TitleText)
      .setMessage(R.string.Onboarding_DataUsage_MessageText)
      .setCancelable(false)
      .setPositiveButton(R.string.Okay, (dialog, which) -> this.onDataUsageAccepted(dialog, which))
      .create();
    if (!isFinishing()) dataUsageDialog.show();
  }

  private void showLocationScreen() {
    LocationFragment locationFragment = new LocationFragment();
    // Progress is hidden right away; the fragment itself appears after the 400 ms drawer delay.
    hideProgress();
    openFragmentDelayed(locationFragment);
  }

  /**
   * No fragment is placed here. Dashboard fragments are placed by showFragmentForGroupState, which
   * is reached through showInitialDialogs.
   */
  private void showDashboard() {
    presenter.loadDashboard();

    closeDrawer();
  }

  /**
   * Allow, deny and a plain dismiss all open the location screen; only allow and deny write the
   * preference.
   */
  private void showLocationPermissionDialog() {
    alertDialogUtil.showDialogWithDismiss(this, getString(R.string.Location_AllowAlertTitle_Android),
      getString(R.string.Location_AllowAlertMessage_Android), getString(R.string.Location_AllowButton_Android),
      getString(R.string.Location_DontAllowButton_Android), (dialog, which) -> this.onLocationAllowed(dialog, which),
      (dialog, which) -> this.onLocationDenied(dialog, which),
      dialog -> this.onLocationDialogDismissed(dialog));

    hideProgress();
  }

  private void showDataUsageDialogIfNeeded() {
    if (needsDataUsageDialog()) {
      showDataUsageDialog();
    }
  }

  private void markDashboardSeen() {
    appPreferences.setNotificationPromptShown(true);
  }

  /**
   * The extra is removed once read, so the banner appears once per intent even though every
   * showHeroPage call runs this.
   */
  private void showInfoBanner() {
    if (getIntent().hasExtra(INFO_BANNER)) {
      InfoBanner.ViewModel viewModel = getIntent().getParcelableExtra(INFO_BANNER);
      getIntent().removeExtra(INFO_BANNER);
      infoBanner.showViewModel(viewModel);
    }
  }

  /**
   * A deep link whose host is appstart.dashboard, compared ignoring case, with a query vin=ABC
   * returns ABC. Any other host, a missing vin, or an empty stored link returns null.
   */
  private String getVinFromDeeplink() {
    String deepLink = appPreferences.getDeepLinkContent();
    if (deepLink == null || deepLink.isEmpty()) return null;

    Uri uri = Uri.parse(deepLink);
    if (uri.getHost() != null && uri.getHost().equalsIgnoreCase("appstart.dashboard") && uri.getQueryParameter("vin") != null) {
      return uri.getQueryParameter("vin");
    }
    return null;
  }

  private void selectDrawerVin(String vin, String salesOrigin) {
    drawerMenu.setLicensePlateText(vin);
  }

  private void selectDrawerVinForState4(String vin, String actSalesOrigin) {
    drawerMenu.setLicensePlateText(vin);
  }

  private void selectDrawerVinForTac(String vin, String actSalesOrigin) {
    drawerMenu.setLicensePlateText(vin);
  }

  private void selectDrawerVinForState3(String vin, String actSalesOrigin) {
    drawerMenu.setLicensePlateText(vin);
  }

  /**
   * The prompt is delayed by 2000 ms; replaceFragment and onPause can cancel it before it appears.
   */
  @Override public void scheduleRatingPrompt() {
    userRatingHelper.scheduleRatingPrompt(this, 2000L);
  }

  /**
   * Switches at once after closing the drawer, unlike openFragmentDelayed.
   */
  public void switchToFragment(BaseOscarFragment fragment) {
    closeDrawer();
    replaceFragment(fragment);
  }

  @Override public void onHeroPageSelected(HeroPageType heroPageType) {
    showHeroPage(heroPageType);
  }

  /**
   * The group argument is not consulted; the helper alone decides whether a prompt is due.
   */
  @Override public void showUserRating(UserGroup userGroup) {
    if (!userRatingHelper.shouldShowPrompt()) return;
    scheduleRatingPrompt();
  }

  /**
   * Goes straight to the group dispatch, which still does nothing unless the dashboard page is
   * selected.
   */
  @Override public void showInitialDialogs(UserGroup state, boolean isProductionTrackerLoaded, boolean isTACAccepted) {
    showFragmentForGroupState(state, isProductionTrackerLoaded, isTACAccepted);
  }

  @Override public void setProductsEnabled(Boolean isProductsEnabled) {
    drawerMenu.setProductsTabVisibility(isProductsEnabled ? View.VISIBLE : View.GONE);
  }

  /**
   * Phase one takes precedence when both flags are true; when both are false nothing starts.
   */
  @Override public void showDialogs(Boolean isSundownPhaseNull, Boolean isSundownPhaseOne) {
    Intent dashboardIntent = null;
    if (isSundownPhaseOne) {
      dashboardIntent = new Intent(this, SundownPhaseOneActivity.class);
    } else if (isSundownPhaseNull) {
      dashboardIntent = new Intent(this, SundownPhaseNullActivity.class);
    } else return;
    startActivity(dashboardIntent);
  }

  /**
   * Only logs; the user sees nothing.
   */
  @Override public void showError(Throwable error) {
    Logger.error("Error while fetching featureStatusRepository", error);
  }

  @Override public void showErrorWithRetry(Throwable error, Runnable retryAction) {
    showRetryableError(error, retryAction);
  }

  /**
   * The drawer's vehicles are replaced only when a list and a non-empty selected FIN are both
   * given. Progress is hidden either way.
   */
  @Override public void showVehicleList(List<CompactVehicle> vehicleList, String selectedFIN) {
    hideVehicleLoading();
    if (vehicleList != null && !Strings.isNullOrEmpty(selectedFIN)) {
      drawerMenu.setVehicles(vehicleList, selectedFIN);
    }
    hideProgress();
  }

  @Override public void setPersonalizedNewsfeedEnabled(boolean isEnabled) {
    setNewsSettingsIconVisible(isEnabled);
  }

  public void closeDrawer() {
    drawerLayout.closeDrawer(Gravity.START);
  }

  /**
   * removeCallbacksAndMessages(null) drops any earlier pending switch. For example, two calls 100
   * ms apart show only the second fragment, 400 ms after the second call.
   */
  public void openFragmentDelayed(final BaseOscarFragment fragment) {
    closeDrawer();
    final long sensoryFeedbackDelay = 400L;
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(() -> showFragment(fragment), sensoryFeedbackDelay);
  }

  /**
   * A null page becomes DASHBOARD. The page is stored before the toolbar is rebuilt, and the news
   * settings icon is visible only for NEWS.
   */
  public void showHeroPage(HeroPageType heroPageType) {
    if (heroPageType == null) {
      heroPageType = HeroPageType.DASHBOARD;
    }

    this.heroPageType = heroPageType;

    setupToolbar();

    BaseOscarFragment fragment;

    switch (heroPageType) {
      case DASHBOARD:
        showDashboard();
        setNewsSettingsIconVisible(false);
        break;
      case MOBILITY:
        showMobilityScreen();
        setNewsSettingsIconVisible(false);
        break;
      case PRODUCTS:
        fragment = new ProductsFragment();
        switchToFragment(fragment);
        setNewsSettingsIconVisible(false);
        break;
      case ASSISTANCE:
        fragment = AssistanceFragment.newInstance();
        switchToFragment(fragment);
        setNewsSettingsIconVisible(false);
        break;
      case NEWS:
        fragment = new NewsFeedFragment();
        switchToFragment(fragment);
        setNewsSettingsIconVisible(true);
        presenter.loadPersonalizedNewsfeed();
        break;
      default:
        // An unsupported page is logged and the frame is left unchanged, yet heroPageType keeps
        // the new value and the tab is still highlighted.
        Logger.error("current heroPage is not supported yet");
        break;
    }

    // After the switch, the drawer highlights the matching tab and any banner passed in the intent
    // is shown.
    drawerMenu.updateSelectedTab(heroPageType);
    showInfoBanner();
  }

  @Override public void setMobilityEnabled(Boolean isMobilityEnabled) {
    drawerMenu.setMobilityTabVisibility(isMobilityEnabled ? View.VISIBLE : View.GONE);
  }

  @Override public void onRatingPromptCancelled(Throwable error) {
    Logger.error("Showing user rating dialog was cancelled due to error: " + error);
  }

  @Override public void setAddNewVehicleEnabled(boolean isEnabled) {
    drawerMenu.setAddNewVehicleTabVisibility(isEnabled);
  }

  @Override protected void injectDependencies() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  /**
   * Expanding the vehicle list on open pairs with the collapse in onDrawerClosed.
   */
  public void openDrawer() {
    drawerLayout.openDrawer(Gravity.START);
    drawerMenu.setVehicleListExpanded(true);
  }

  @Override public void setNewsEnabled(Boolean isNewsEnabled) {
    drawerMenu.setNewsTabVisibility(isNewsEnabled ? View.VISIBLE : View.GONE);
  }

  /**
   * Logs at debug level and shows the toast text for a deep-link VIN that was not found.
   */
  @Override public void showSettingsError(Throwable throwable) {
    Logger.debug(throwable, throwable.getMessage());
    toast.showToastDefault(AppResources.getString(R.string.Deeplink_Vin_Not_Found));
  }

  @NonNull @Override public String getAnalyticsName() {
    return "Do not track";
  }

  /**
   * Sets heroPageType itself, so it is also correct when called outside showHeroPage. If the
   * location fragment is already showing, it only closes the drawer.
   */
  protected void showMobilityScreen() {
    heroPageType = HeroPageType.MOBILITY;
    Fragment currentShowingFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
    if (currentShowingFragment instanceof LocationFragment) {
      closeDrawer();
      return;
    }
    // The permission dialog is used only when no sharing choice is stored and some location
    // provider is enabled; otherwise the location screen opens directly.
    if (appPreferences.getLocationSharingSetting() == AppPreferences.LocationSharingSetting.SHARING_NOT_SET
        && locationService.isAnyProviderEnabled()) {
      showLocationPermissionDialog();
    } else {
      showLocationScreen();
    }
  }

  /**
   * Reports a generic network error through the error action builder, using a newly built
   * Throwable as the cause.
   */
  @Override public void showEmptyState() {
    errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR).build().handle(new Throwable("Failed to save NotificationSettings!"));
  }

  /**
   * On return from the VIN activation request, the dashboard is reloaded and a showing state-42
   * fragment displays its spinner. For other requests the disclosure is offered again if needed.
   * That sets dataUsageDialog, so the check in the following onResume does not build a second
   * dialog.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == CALL_VIN_ACTIVATION) {
      presenter.loadDashboard();
      Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
      if (fragment instanceof DashboardFragmentState42) {
        ((DashboardFragmentState42) fragment).showSpinner();
      }
    } else if (needsDataUsageDialog()) {
      showDataUsageDialog();
    }
  }

  @OnClick(R.id.back_button)
  public void onBackButtonClicked() {
    onBackPressed();
  }

  /**
   * Back first closes an open drawer, then returns from any other page to the dashboard, and only
   * then leaves. For example, on NEWS with the drawer shut, one press shows the dashboard and a
   * second press runs the default back behaviour.
   */
  @Override public void onBackPressed() {
    if (drawerLayout.isDrawerOpen(Gravity.START)) {
      closeDrawer();
      return;
    }
    if (heroPageType != HeroPageType.DASHBOARD) {
      showHeroPage(HeroPageType.DASHBOARD);
      return;
    }
    super.onBackPressed();
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The toggle must see configuration changes to keep its icon in step.
    this.drawerToggle.onConfigurationChanged(newConfig);
  }

  /**
   * setContentView binds the views and sets up the toolbar, so the drawer menu listeners can be
   * attached straight afterwards.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.drawer_activity);
    setupBaseViews();
    drawerMenu.setTabSelectionListener(this::showHeroPage);
    this.drawerMenu.setVehicleSelectionListener(this::onVehicleSwitched);
    this.drawerMenu.setAddNewVehicleClickListener(this::onAddNewVehicleClicked);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_no_buttons, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override protected void onDestroy() {
    hideProgress();
    super.onDestroy();
  }

  @OnClick(R.id.toolbar_info)
  public void onInfoButtonClick(View v) {
    LegalActivity.start(this);
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    if (getIntent().hasExtra(SELECTED_PAGE)) {
      heroPageType = (HeroPageType) getIntent().getSerializableExtra(SELECTED_PAGE);
      showHeroPage(heroPageType);
      getIntent().removeExtra(SELECTED_PAGE);
    }
  }

  @OnClick(R.id.toolbar_news_settings)
  public void onNewsSettingsButtonClick(View v) {
    startActivity(NewsSettingsActivity.createIntent(this));
  }

  /**
   * The drawer toggle handles the home icon first; other items fall through to the default
   * handling.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    return this.drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  /**
   * The data usage dialog is dropped and nulled so needsDataUsageDialog allows it again on the next
   * resume if it was not accepted.
   */
  @Override public void onPause() {
    if (dataUsageDialog != null) {
      dataUsageDialog.dismiss();
      dataUsageDialog = null;
    }
    unsubscribeAll();
    presenter.detachView();
    userRatingHelper.cancelScheduledPrompt();
    super.onPause();
  }

  /**
   * The presenter is created here, before the first onResume attaches it, and syncState runs after
   * any restored drawer state is applied.
   */
  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    presenter = new DrawerPresenter(this, this);
    drawerToggle.syncState();
  }

  @OnClick(R.id.toolbar_profile)
  public void onProfileButtonClick(View v) {
    ProfileActivity.start(this);
  }

  /**
   * A saved state without a page falls back to DASHBOARD.
   */
  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    if (savedInstanceState != null) {
      HeroPageType storedHeroPage = (HeroPageType) savedInstanceState.getSerializable(SELECTED_PAGE);
      heroPageType = storedHeroPage == null ? HeroPageType.DASHBOARD : storedHeroPage;
    }
  }

  /**
   * The presenter is attached before any page code, because that code calls into it. A page passed
   * in the intent overrides the restored one, and its extra is removed so a later resume keeps the
   * user's own choice.
   */
  @Override public void onResume() {
    super.onResume();
    if (presenter == null) {
      presenter = new DrawerPresenter(this, this);
    }
    presenter.attachView(this);
    if (getIntent().hasExtra(SELECTED_PAGE)) {
      heroPageType = (HeroPageType) getIntent().getSerializableExtra(SELECTED_PAGE);
      getIntent().removeExtra(SELECTED_PAGE);
    }
    resumeSelectedPage();
    loadBadgeCounts(txtProfileIconCircleBadge);
    offerNotificationsDialog();
    showDataUsageDialogIfNeeded();
    presenter.loadFeatureStatus();
  }

  /**
   * The page is saved under the same key used for the intent extra, so onRestoreInstanceState can
   * read it back.
   */
  @Override protected void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);

    if (savedInstanceState != null) {
      savedInstanceState.putSerializable(SELECTED_PAGE, heroPageType);
    }
  }

  /**
   * Views are bound before setupToolbar, which uses the bound toolbar, back button and news icon.
   */
  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    ButterKnife.bind(this);
    setupToolbar();
  }

  @Override public void setContentView(View view) {
    super.setContentView(view);
    setupToolbar();
  }

  @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    setupToolbar();
  }

  /**
   * The title goes to the custom toolbar TextView; the superclass method is not called.
   */
  @Override public void setTitle(CharSequence title) {
    titleView.setText(title);
  }

  /**
   * SELECTED_PAGE serves as both an intent extra key and a saved-state key; the COMPLETION_REASON
   * values go into state-42 fragment arguments.
   */
  private static final String INFO_BANNER = "INFO_BANNER";
  private static final String SELECTED_PAGE = "SELECTED_PAGE";
  private static final String SKIP_COACHING = "SKIP_COACHING";
  private static final String COMPLETION_REASON = "COMPLETION_REASON";
  private static final String TAC_ACCEPTANCE = "TAC_ACCEPTANCE";
  private static final String VEHICLE_ACTIVATION = "VEHICLE_ACTIVATION";
  private static final String START_NEWSFEED_FROM_NEWSARTICLE = "START_NEWSFEED_FROM_NEWSARTICLE";
  /**
   * Request code that onActivityResult compares against to detect a return from VIN activation.
   */
  private static final int CALL_VIN_ACTIVATION = 4711;

}
