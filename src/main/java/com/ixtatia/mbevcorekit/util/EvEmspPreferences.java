package com.ixtatia.mbevcorekit.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over one private SharedPreferences file. Every setter uses apply(): the in-memory
 * value changes at once, so a getter called right after sees it, while the disk write finishes in
 * the background.
 */
@SuppressWarnings("UnusedReturnValue")
public class EvEmspPreferences {

    /**
     * This is the name of the file on disk. Renaming it leaves all previously stored values behind
     * in the old file.
     */
    private static final String EV_CORE_SHARED_PREFERENCE = "Ev_Core_SharedPreference";

    private static final String FILE_PROVIDER_AUTHORITY = "FILE_PROVIDER_AUTHORITY";
    /**
     * The stored key strings differ from the constant names. Changing a string orphans values
     * already saved under the old key.
     */
    private static final String COMPOSITE_VEHICLE_BATTERY_POWER = "BATTERY_POWER";
    private static final String COMPOSITE_VEHICLE_CURRENT_SOC = "CURRENT_SOC";
    private static final String COMPOSITE_VEHICLE_ELECTRIC_RANGE = "ELECTRIC_RANGE";
    private static final String COMPOSITE_VEHICLE_MAX_SOC = "MAX_SOC";
    private static final String VIN = "VIN";
    private static final String STATION_ID = "STATION_ID";
    private static final String SESSION_ID = "SESSION_ID";
    private static final String UNPAID_BILLS_SESSION_ID = "UNPAID_BILLS_SESSION_ID";
    private static final String BUILD_FLAVOR = "BUILD_FLAVOR";
    private static final String EV_CORE_SERVICE_URL = "EV_CORE_SERVICE_URL";
    private static final String CIAM = "CIAM";
    private static final String LOCALE = "LOCALE";
    private static final String EV_EMSP_CHARGING_SERVICE_URL = "EV_EMSP_CHARGING_SERVICE_URL";


    /**
     * The instance holds the Context from the first getInstance call. The Context arguments of
     * later calls are ignored.
     */
    private static EvEmspPreferences instance;

    private final Context context;

    private SharedPreferences sharedPreferences;

    private EvEmspPreferences(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(EV_CORE_SHARED_PREFERENCE,
                Context.MODE_PRIVATE);
    }

    /**
     * Method to return the {@link EvEmspPreferences} singleton instance
     */
    public static synchronized EvEmspPreferences getInstance(Context context) {
        // synchronized ensures only one instance is created when first calls race on several
        // threads.
        if (instance == null) {
            instance = new EvEmspPreferences(context);
        }
        return instance;
    }


    /**
     * Method to retrieve a String value from SharedPreferences
     * If the key does not exist or contains a null value, it returns the given default
     */
    private String getStringSafe(String key, String defaultChain) {
        String result = sharedPreferences.getString(key, defaultChain);
        // Falls back to the default whenever the lookup yields null, so callers passing a non-null
        // default never receive null.
        return result != null ? result : defaultChain;
    }

    /***
     * Method to get the build flavor
     * */
    public String getBuildFlavor() {
        // Reads directly rather than through getStringSafe and returns "" when the key is absent.
        return sharedPreferences.getString(BUILD_FLAVOR, "") ;
    }

    /**
     * Method to get the CIAM id
     */
    public String getCiamID() {
        return getStringSafe(CIAM, "");
    }

    /**
     * Method to get the battery power info
     */
    public float getCompositeVehicleBatteryPower() {
        // -1 means nothing has been stored yet, so callers can tell "not set" from a real reading
        // of 0. The getter type must match the put type used for the key, or SharedPreferences
        // throws ClassCastException.
        return sharedPreferences.getFloat(COMPOSITE_VEHICLE_BATTERY_POWER, -1);
    }

    /**
     * Method to get the current soc value
     */
    public int getCompositeVehicleCurrentSoc() {
        // -1 means nothing has been stored yet. The key is written with putInt, so it must be read
        // with getInt.
        return sharedPreferences.getInt(COMPOSITE_VEHICLE_CURRENT_SOC, -1);
    }

    /**
     * Method to get the composite vehicle electric range
     */
    public long getCompositeVehicleElectricRange() {
        // -1 means nothing has been stored yet. The key is written with putLong, so it must be
        // read with getLong.
        return sharedPreferences.getLong(COMPOSITE_VEHICLE_ELECTRIC_RANGE, -1);
    }

    /**
     * Method to get the composite vehicle stored max soc
     */
    public int getCompositeVehicleMaxSoc() {
        return sharedPreferences.getInt(COMPOSITE_VEHICLE_MAX_SOC, -1);
    }

    /**
     * Method to return the current VIN selected
     */
    public String getCurrentVin() {
        return getStringSafe(VIN, "");
    }

    /**
     * Method to get the ev core service url
     */

    public String getEvCoreServiceUrl() {
        return getStringSafe(EV_CORE_SERVICE_URL, "");
    }

    /**
     * Method to get the ev emsp charging service url
     */

    public String getEvEmspChargingServiceUrl() {
        return getStringSafe(EV_EMSP_CHARGING_SERVICE_URL, "");
    }


    /***
     * Method to get file provider authority
     * */
    public String getFileProviderAuthority() {
        return sharedPreferences.getString(FILE_PROVIDER_AUTHORITY, "") ;
    }

    /**
     * Method to get the locale info
     */
    public String getLocale() {
        return getStringSafe(LOCALE, "");
    }

    /**
     * Method to return the Authorisation token
     */
    public String getOAuthToken() {
        // The key is a literal also used by setOAuthToken. Both strings must stay identical, or
        // the token written is never read back.
        return getStringSafe("BEARER_TOKEN", "");
    }

    /**
     * Method to return the session ID used in charge station
     */
    public String getSessionId() {
        return sharedPreferences.getString(SESSION_ID, "");
    }

    /**
     * Method to return the currently selected charge station ID
     */
    public String getStationId() {
        return sharedPreferences.getString(STATION_ID, "") ;
    }

    /**
     * Method to return the session ID of unpaid bills
     */
    public String getUnPaidBillsSessionId() {
        return sharedPreferences.getString(UNPAID_BILLS_SESSION_ID, "");
    }

    /***
     * Method to set build flavor
     * */
    public void setBuildFlavor(String buildFlavor) {
        sharedPreferences.edit().putString(BUILD_FLAVOR, buildFlavor).apply();
    }


    /**
     * Method to set the CIAM id
     */
    public void setCiamID(String ciamID) {
        sharedPreferences.edit().putString(CIAM, ciamID).apply();
    }

    /**
     * Method to set battery power info
     *
     * @param batteryPower
     */
    public void setCompositeVehicleBatteryPower(float batteryPower) {
        // Stored with putFloat, so it can only be read back with getFloat.
        sharedPreferences.edit().putFloat(COMPOSITE_VEHICLE_BATTERY_POWER, batteryPower).apply();
    }

    /**
     * Method to set the current soc value
     *
     * @param soc
     */
    public void setCompositeVehicleCurrentSoc(int soc) {
        sharedPreferences.edit().putInt(COMPOSITE_VEHICLE_CURRENT_SOC, soc).apply();
    }

    /**
     * Method to set the composite vehicle electric range
     *
     * @param range
     */
    public void setCompositeVehicleElectricRange(long range) {
        sharedPreferences.edit().putLong(COMPOSITE_VEHICLE_ELECTRIC_RANGE, range).apply();
    }


    /**
     * Method to store max soc
     *
     * @param soc
     */
    public void setCompositeVehicleMaxSoc(int soc) {
        sharedPreferences.edit().putInt(COMPOSITE_VEHICLE_MAX_SOC, soc).apply();
    }

    /**
     * Method to set the current VIN selected
     *
     * @param vin
     */
    public void setCurrentVin(String vin) {
        sharedPreferences.edit().putString(VIN, vin).apply();
    }


    /**
     * Method to set the ev core service url
     */

    public void setEvCoreServiceUrl(String evCoreServiceStage) {
        sharedPreferences.edit().putString(EV_CORE_SERVICE_URL, evCoreServiceStage).apply();
    }

    /**
     * Method to set the ev emsp charging service url
     */

    public void setEvEmspChargingServiceUrl(String evCoreServiceStage) {
        sharedPreferences.edit().putString(EV_EMSP_CHARGING_SERVICE_URL, evCoreServiceStage).apply();
    }

    /**
     * Method to set file provider authority
     * */
    public void setFileProviderAuthority(String authority) {
        sharedPreferences.edit().putString(FILE_PROVIDER_AUTHORITY, authority).apply() ;
    }

    /**
     * Method to set the locale info
     */
    public void setLocale(String locale) {
        sharedPreferences.edit().putString(LOCALE, locale).apply();
    }


    /**
     * Method to set the Authorisation token
     */
    public void setOAuthToken(String oauthToken) {
        // Must match the literal key read in getOAuthToken.
        sharedPreferences.edit().putString("BEARER_TOKEN", oauthToken).apply();
    }

    /**
     * Method to set the session ID used in charge station
     */
    public void setSessionId(String sessionId) {
        sharedPreferences.edit().putString(SESSION_ID, sessionId).apply();
    }

    /**
     * Method to set the currently selected charge station ID
     */
    public void setStationId(String stationId) {
        sharedPreferences.edit().putString(STATION_ID, stationId).apply() ;
    }

    /**
     * Method to set the session ID of unpaid bills
     */
    public void setUnPaidBillsSessionId(String unPaidBillsSessionId) {
        sharedPreferences.edit().putString(UNPAID_BILLS_SESSION_ID, unPaidBillsSessionId).apply();
    }
}
