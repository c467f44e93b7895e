/*
 * Loads and saves the holiday mode part of the user settings for the holiday mode screen.
 * loadHolidaySettings requests user settings by device alias key and passes their holiday mode
 * settings to the listener. enableHolidayMode sends the flag and both dates converted to
 * milliseconds, then reports success or the error. Both subscriptions are tracked, so
 * cancelRequests drops any pending result.
 */
package com.ixtatia.mm.android.settings.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.settings.json.UserSettings;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.DateFormatUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HolidayModePresenter extends BasePresenter<IHolidayModeSettingsListener> {

  @Inject
  SettingsRepository settingsRepository;

  @Inject
  AppPreferences appPreferences;

  /**
   * The same object the superclass receives as its view.
   */
  private final IHolidayModeSettingsListener listener;

  public HolidayModePresenter(Context context, IHolidayModeSettingsListener listener) {
    super(context, listener);
    this.listener = listener;
  }

  @Override
  protected void onInitialize() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  public void enableHolidayMode(boolean enabled, String startDate, String endDate) {
    // The start and end dates go through parseDateToMillis with different flags. The UserSettings
    // returned on success serve only to signal the listener.
    addSubscription(
            settingsRepository.updateHolidayMode(enabled,
                    DateFormatUtils.parseDateToMillis(startDate, true),
                    DateFormatUtils.parseDateToMillis(endDate, false))
                    .subscribe(this::showHolidayModeSaved, listener::showSaveError)
    );
  }

  private void showHolidayModeSaved(UserSettings userSettings) {
    listener.showHolidayModeSaved();
  }

  /**
   * Loads the user settings by device alias key and shows their holiday mode part.
   */
  public void loadHolidaySettings() {
    addSubscription(
        settingsRepository.setVin(appPreferences.getDeviceAliasKey())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::showHolidaySettings, listener::showLoadError)
    );
  }

  private void showHolidaySettings(UserSettings userSettings) {
    // Only the holiday mode part of the loaded settings reaches the listener.
    listener.showHolidayModeSettings(userSettings.getHolidayModeSettings());
  }

  /**
   * Unsubscribes pending loads and saves so that no listener callback arrives afterwards.
   */
  public void cancelRequests() {
    clearSubscriptions();
  }

}
