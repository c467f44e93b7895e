/*
 * Adds lifecycle work to activities of a signed-in user. Each onResume checks whether the market
 * is disabled, moving to MarketDisabledActivity and finishing when it is, and fetches the inbox so
 * its unread count is saved in appPreferences. onPause clears the subscriptions added here.
 * Configuration changes send the device registration and refresh the news tags. Subclasses call
 * loadBadgeCounts to bind a badge view to the stored unread count.
 */
package com.ixtatia.mm.android.util.activity;

import android.content.res.Configuration;

import com.ixtatia.mbparkingkit.util.ParkingPreferences;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.onboarding.MarketDisabledActivity;
import com.ixtatia.mm.android.profile.inbox.InboxRepository;
import com.ixtatia.mm.android.profile.inbox.model.InboxItems;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
import com.ixtatia.mm.android.settings.json.BffSettings;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.view.CircleBadgeView;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base activity for screens of an authenticated user: checks the market status,
 * fetches the inbox and updates the device registration.
 */
public abstract class BaseAuthenticatedActivity extends BaseOscarActivity {

  @Inject
  public PushRegistration pushRegistration;
  @Inject
  protected FeatureStatusRepository featureStatusRepository;
  @Inject
  protected GatewayRepository gatewayRepository;
  @Inject
  protected DeviceRepository deviceRepository;
  @Inject
  protected InboxRepository inboxRepository;

  /**
   * Assigned on each onResume; updateProfileBadge uses it, so badge updates must come after the
   * first onResume.
   */
  private ParkingPreferences parkingPreferences;

  private void fetchInbox() {
    // don't fetch these updates, if user is not yet authenticated with the backend
    if (!oAuthService.isAuthenticated()) {
      return;
    }

    // The unread count goes to appPreferences rather than to a view, and loadBadgeCounts reads it
    // from there. subscribeOn applies wherever it stands in the chain, so the request runs on the
    // io scheduler.
    addSubscription(inboxRepository.fetchInboxItems()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onInboxItems, BaseAuthenticatedActivity::showFetchError));
  }

  private static void showFetchError(Throwable e) {
    Logger.error("InboxItems could not be fetched from the MMP", e);
  }

  private void onInboxItems(InboxItems inboxItems) {
    appPreferences.saveInboxCount(inboxItems.getUnread());
  }

  private void registerPush() {
    if (oAuthService.isAuthenticated()) {
      pushRegistration.refreshNewsTags();
    }
  }

  private void checkMarketStatus() {

    // A disabled flag saved earlier skips the network check, so once it is set the activity is
    // left on every resume without a request.
    if (appPreferences.isMarketDisabled()) {
      MarketDisabledActivity.start(this);
      finish();
    } else {
      addSubscription(gatewayRepository.loadFeatureEnablements("")
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::onStatusItemsLoaded, Logger::error));
    }
  }

  private void onStatusItemsLoaded(List<FeatureEnablement> featureEnablements) {
    // Only an ACTIVATED enablement for MARKET_DISABLED counts; saving the flag lets the next
    // resume take the short path in checkMarketStatus.
    if (FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.MARKET_DISABLED.name()) == Enablement.ACTIVATED) {
      appPreferences.setMarketDisabled(true);
      MarketDisabledActivity.start(this);
      finish();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Runs on every configuration change, such as a rotation, sending the current device id, app
    // id and tags; unlike registerPush it does not check authentication first.
    addSubscription(deviceRepository.updateDevice(pushRegistration.getDeviceId(), pushRegistration.getAppId(), pushRegistration.getTags())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseAuthenticatedActivity::onSettingsFetched,
                    BaseAuthenticatedActivity::logDeviceError));
    registerPush();
  }

  private static void logDeviceError(Throwable e) {
    Logger.error("DeviceService could not be fetched", e);
  }

  private static void onSettingsFetched(BffSettings response) {
    Logger.info("Successfully fetched DeviceService");
  }

  @Override
  public void onPause() {
    // Subscriptions are cleared on every pause, and onResume starts the market check and inbox
    // fetch again.
    clearSubscriptions();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    parkingPreferences = ParkingPreferences.Companion.getInstance(OscarApplication.getInstance().getApplicationContext());

    // The lifecycle is started before the market check, which may finish the activity; the inbox
    // fetch runs in either case.
    activitiesTracker.ensureLifecycleStarted();
    checkMarketStatus();
    fetchInbox();
  }

  protected void loadBadgeCounts(CircleBadgeView view) {
    // The stored count is shown at once, then each value from the count observable updates the
    // badge and the parking preferences.
    if (appPreferences != null) {
      setBadgeCount(view, appPreferences.getInboxCount());
      addSubscription(appPreferences.getInboxCountObservable()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(counter -> updateProfileBadge(view, counter), BaseAuthenticatedActivity::showSettingsError));
    }
  }

  private static void showSettingsError(Throwable e) {
    Logger.error("the number of unread messages could not be fetched", e);
  }

  private void updateProfileBadge(CircleBadgeView badgeView, Integer counter) {
    setBadgeCount(badgeView, counter);
    parkingPreferences.setProfileMessageCount(counter);
  }

  private void setBadgeCount(CircleBadgeView view, int count) {
    view.setCounter(count);
  }
}
