package com.ixtatia.mbrangeassistkit.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Dao class for range assist shared preferences
 */
public class EvRangeAssistLocalDao {
    private static final String CHARGING_STATION_STATE_VALUE = "CHARGING_STATION_STATE_VALUE";
    private static final String CURRENT_STATE_STATUS = "CURRENT_STATE_STATUS";
    private static final String CURRENT_STATE_VALUE = "CURRENT_STATE_VALUE";
    private static final String DESTINATION_STATE_VALUE = "DESTINATION_STATE_VALUE";
    private static final String EQ_OPTIMIZED_STATE = "EQ_OPTIMIZED_STATE";
    private static final String SELECT_ONLY_MERCEDES_ME_STATION = "SELECT_ONLY_MERCEDES_ME_STATION";
    private static final String USER_DISTANCE_UNIT_PREFERENCE_MILES = "USER_DISTANCE_UNIT_PREFERENCE_MILES";
    private static final String RWA_SHARED_PREFERNCE = "RwA_SharedPreference";
    /**
     * When nothing is stored, the charging-station and destination values fall back to 10, while
     * the current value falls back to 50.
     */
    private static final int DEFAULT_SOC_VALUE = 10;
    public static final int DEFAULT_CURRENT_SOC_VALUE = 50;

    /**
     * This field is static and shared by every caller. All getters and setters use it without a
     * null check, so getInstance must have run first.
     */
    private static SharedPreferences sharedPreferences;
    private static EvRangeAssistLocalDao instance;

    /**
     * Gets instance.
     *
     * @param context the context
     * @return the instance
     */
    public static EvRangeAssistLocalDao getInstance(Context context) {
        // The preferences are looked up again on every call, so the latest context is used. The
        // same file name and MODE_PRIVATE always give the same stored data.
        sharedPreferences = context.getSharedPreferences(RWA_SHARED_PREFERNCE, Context.MODE_PRIVATE);
        // The instance is created only once and holds no data itself; all state lives in the
        // static preferences field.
        if (instance == null) {
            instance = new EvRangeAssistLocalDao();
        }
        return instance;
    }

    /**
     * Clear range assist preference data.
     */
    public void clearRangeAssistPreferenceData() {
        // Before any getInstance call this method does nothing.
        if (sharedPreferences == null) return;
        // apply() writes to disk asynchronously, but reads through the same SharedPreferences
        // object see the cleared values at once.
        sharedPreferences.edit().clear().apply();
    }

    /**
     * Gets charging station state value.
     *
     * @return the charging station state value
     */
    public int getChargingStationStateValue() {
        return sharedPreferences.getInt(CHARGING_STATION_STATE_VALUE, DEFAULT_SOC_VALUE);
    }

    /**
     * Gets current state status.
     *
     * @return the current state status
     */
    public boolean getCurrentStateStatus() {
        // The status flags default to true when unset, while the two filter flags below default to
        // false.
        return sharedPreferences.getBoolean(CURRENT_STATE_STATUS, true);
    }

    /**
     * Gets current state value.
     *
     * @return the current state value
     */
    public int getCurrentStateValue() {
        return sharedPreferences.getInt(CURRENT_STATE_VALUE, DEFAULT_CURRENT_SOC_VALUE);
    }

    /**
     * Gets destination state value.
     *
     * @return the destination state value
     */
    public int getDestinationStateValue() {
        return sharedPreferences.getInt(DESTINATION_STATE_VALUE, DEFAULT_SOC_VALUE);
    }

    /**
     * Gets eq optimized status.
     *
     * @return the eq optimized status
     */
    public boolean getEqOptimizedStatus() {
        return sharedPreferences.getBoolean(EQ_OPTIMIZED_STATE, true);
    }

    /**
     * Gets show only mercedes me charge station [filter button status]
     *
     * @return the show only mercedes me charge station
     */
    public boolean getShowOnlyMercedesMeChargeStation() {
        return sharedPreferences.getBoolean(SELECT_ONLY_MERCEDES_ME_STATION, false);
    }

    /**
     * Gets user distance unit
     *
     * @return true if the user distance unit is miles
     */
    public boolean getUserDistanceUnitMiles() {
        return sharedPreferences.getBoolean(USER_DISTANCE_UNIT_PREFERENCE_MILES, false);
    }

    /**
     * Sets charging station state value.
     *
     * @param chargingStationStateValue the charging station state value
     */
    public void setChargingStationStateValue(int chargingStationStateValue) {
        sharedPreferences.edit().putInt(CHARGING_STATION_STATE_VALUE, chargingStationStateValue).apply();
    }

    /**
     * Sets current state status.
     *
     * @param currentStateStatus the current state Status
     */
    public void setCurrentStateStatus(boolean currentStateStatus) {
        sharedPreferences.edit().putBoolean(CURRENT_STATE_STATUS, currentStateStatus).apply();
    }

    /**
     * Sets current state value.
     *
     * @param currentStateValue the current state value
     */
    public void setCurrentStateValue(int currentStateValue) {
        sharedPreferences.edit().putInt(CURRENT_STATE_VALUE, currentStateValue).apply();
    }

    /**
     * Sets destination state value.
     *
     * @param destinationStateValue the destination state value
     */
    public void setDestinationStateValue(int destinationStateValue) {
        sharedPreferences.edit().putInt(DESTINATION_STATE_VALUE, destinationStateValue).apply();
    }

    /**
     * Sets eq optimized status.
     *
     * @param eqStateStatus the eq state status
     */
    public void setEqOptimizedStatus(boolean eqStateStatus) {
        sharedPreferences.edit().putBoolean(EQ_OPTIMIZED_STATE, eqStateStatus).apply();
    }

    /**
     * Sets show only mercedes me charge stations
     *
     * @param state true if switched to show only mercedes me stations
     */
    public void setShowOnlyMercedesMeChargeStation(boolean state) {
        sharedPreferences.edit().putBoolean(SELECT_ONLY_MERCEDES_ME_STATION, state).apply();
    }

    /**
     * Sets user preference of distance unit
     *
     * @param state true if the distance unit is miles
     */
    public void setUserDistanceUnitMiles(boolean state) {
        sharedPreferences.edit().putBoolean(USER_DISTANCE_UNIT_PREFERENCE_MILES, state).apply();
    }
}
