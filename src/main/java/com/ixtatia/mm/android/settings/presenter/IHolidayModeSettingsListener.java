/*
 * Callbacks for holiday mode: loaded settings, save confirmation, and the throwables of failed
 * loads and saves.
 */
package com.ixtatia.mm.android.settings.presenter;

import com.ixtatia.mm.android.settings.json.HolidayModeSettings;

public interface IHolidayModeSettingsListener {

  void showHolidayModeSettings(HolidayModeSettings holidayModeSettings);

  void showLoadError(Throwable e);

  void showHolidayModeSaved();

  void showSaveError(Throwable e);
}
