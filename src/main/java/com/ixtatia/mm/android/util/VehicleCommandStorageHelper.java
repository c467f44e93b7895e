/*
 * Keeps one pending vehicle command per class name in the app preferences, together with a timeout
 * and a JSON map from VIN to feature state value. storeVehicleCommand and removeVehicleCommand
 * read the map with loadCommandMap, change one VIN entry and write everything back through
 * saveCommand. loadVehicleCommand and getTimestamp only read. When preferences is not injected,
 * reads return empty results and writes do nothing. Failed reads or writes clear the stored entry
 * for the class name.
 */
package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.polling.PersistedVehicleCommand;

import java.util.HashMap;
import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONObject;
import org.pmw.tinylog.Logger;

/**
 * A helper to save a pending VHA feature command together with its timeout,
 * stored in the preferences under the given class name.
 */
public class VehicleCommandStorageHelper {

  @Inject
  AppPreferences preferences;

  /**
   * Key for the timeout, the map and the command, so helpers built with different names keep
   * separate entries.
   */
  private String className;

  public VehicleCommandStorageHelper(String className) {
    this.className = className;
    // Without an application instance nothing is injected and preferences stays null, which every
    // method checks first.
    if (OscarApplication.getInstance() != null) {
      OscarApplication.getInstance().getOscarComponent().inject(this);
    }
  }

  private void saveCommand(HashMap<String, Integer> map, long timeout, PersistedVehicleCommand persistedVehicleCommand) {
    if (preferences == null || persistedVehicleCommand == null) {
      return;
    }

    // The timeout is written before the map and command; if either write throws, the entry for
    // this class name is cleared.
    try {
      preferences.saveVehicleCommandTimeout(className, timeout);
      preferences.saveVehicleCommand(className, map, persistedVehicleCommand);
    } catch (Exception e) {
      Logger.error("Error when saving vehicle command for class " + className + ": " + e.getMessage());
      clearStoredCommand();
    }
  }

  private HashMap<String, Integer> loadCommandMap() {
    HashMap<String, Integer> map = new HashMap<>();

    if (preferences == null) {
      return map;
    }

    try {
      String data = preferences.getVehicleCommandDataPrefix(className);

      if (data == null) {
        return map;
      }

      // The stored string is a JSON object from VIN to state integer, for example {"A":1,"B":3};
      // only non-empty keys with a value are kept.
      JSONObject jsonObject = new JSONObject(data);
      Iterator<String> keys = jsonObject.keys();

      while (keys.hasNext()) {
        String vin = keys.next();
        Integer featureStatus = (Integer) jsonObject.get(vin);
        if (!Strings.isNullOrEmpty(vin) && featureStatus != null) {
          map.put(vin, featureStatus);
        }
      }
    } catch (Exception e) {
      Logger.error("Error in " + className + ": " + e.getMessage());
      clearStoredCommand();
    }

    return map;

  }

  private void clearStoredCommand() {

    if (preferences == null) {
      return;
    }

    preferences.clearVehicleCommand(className);
  }

  /**
   * Deserialize the stored polling command.
   *
   * @return the stored command
   */
  public VehicleCommand loadVehicleCommand() {

    if (preferences == null) {
      return null;
    }
    PersistedVehicleCommand persistedVehicleCommand = preferences.getPersistedVehicleCommand(className);

    if (persistedVehicleCommand != null){
      return persistedVehicleCommand.toVehicleCommand();
    }

    Logger.error("Can not deserialize polling command for " + className);

    clearStoredCommand();

    return null;
  }

  /**
   * Removes the command's entry from the saved map.
   */
  public boolean removeVehicleCommand(VehicleCommand command) {
    try {
      PersistedVehicleCommand persistedVehicleCommand = PersistedVehicleCommand.Companion.fromVehicleCommand(command);

      if (persistedVehicleCommand == null) {
        return false;
      }

      HashMap<String, Integer> map = loadCommandMap();

      // Only this command's VIN is dropped; entries for other VINs stay in the map.
      map.remove(persistedVehicleCommand.getVin());

      // A timeout of 0 is stored, so getTimestamp returns 0 afterwards, while the command itself
      // is still written next to the reduced map.
      saveCommand(map, 0, persistedVehicleCommand);
    } catch (Exception e) {
      return false;
    }

    return true;
  }

  /**
   * Serialize the current VHA command for later usage.
   *
   * @param command the command which should be saved
   * @param pollingInterval the value stored as the command timeout
   * @return true if storing was successful
   */
  public boolean storeVehicleCommand(VehicleCommand command, long pollingInterval) {
    try {
      PersistedVehicleCommand persistedVehicleCommand = PersistedVehicleCommand.Companion.fromVehicleCommand(command);

      if (persistedVehicleCommand == null) {
        return false;
      }

      HashMap<String, Integer> map = loadCommandMap();

      // Replaces any earlier value for the same VIN: storing VIN "A" with state 2 over
      // {"A":1,"B":3} gives {"A":2,"B":3}.
      map.put(persistedVehicleCommand.getVin(), persistedVehicleCommand.getState().getValue());

      // The polling interval becomes the one timeout for this class name, so the last stored
      // command decides what getTimestamp returns.
      saveCommand(map, pollingInterval, persistedVehicleCommand);
    } catch (Exception e) {
      return false;
    }

    return true;
  }

  /**
   * @return the timeout stored for this command
   */
  public long getTimestamp() {
    return preferences == null ? 0 : preferences.getVehicleCommandTimeout(className);
  }

}
