/*
 * Wraps a SecurePreferences store as the app's typed settings layer, where most public methods
 * read or write a single key with a fixed default. Unit settings and points of interest are turned
 * into JSON by JsonConverter on save and parsed back on read, falling back to an UNKNOWN value,
 * null or an empty list when the key is absent. A persisted vehicle command is spread over several
 * keys that share the command name as a suffix, so saveVehicleCommand, getPersistedVehicleCommand
 * and clearVehicleCommand must be called with the same name. saveInboxCount both stores the count
 * and pushes it to an Rx subject that getInboxCountObservable exposes. clearAll wipes the whole
 * store, while clearStoredKeys removes only a fixed set of user and vehicle keys.
 */
package com.ixtatia.mm.android.settings;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.common.data.toc.AcceptedToC;
import com.ixtatia.mm.android.common.data.units.UserUnits;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.news.model.PjPushHotnewsToggle;
import com.ixtatia.mm.android.poi.PointOfInterest;
import com.ixtatia.mm.android.util.AndroidIdProvider;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.CurrentTimeProvider;
import com.ixtatia.mm.android.util.HashMapUtil;
import com.ixtatia.mm.android.util.JsonConverter;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.RandomProvider;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.polling.PersistedVehicleCommand;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.securepreferences.SecurePreferences;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Keeps no values of its own between calls: every getter goes back to the store, so a value
 * written through one instance is seen by the next read. Most writes use apply(), which updates
 * the in-memory map at once and writes to disk in the background. A few writes use commit(), which
 * writes synchronously on the calling thread.
 */
public class AppPreferences {

    /**
     * The backing key-value store for every accessor. It is assigned only in the constructor.
     */
    private SecurePreferences preferences;
    private final AndroidIdProvider androidIdProvider;
    private BuildConfiguration buildConfiguration;
    /**
     * May be null. hashValue checks for that case and falls back to a random UUID instead of a
     * digest.
     */
    private final MessageDigest messageDigest;
    /**
     * Used only by hashValue, and only when no MessageDigest was supplied.
     */
    private final RandomProvider randomProvider;
    /**
     * Supplies "now" to isLastUpdateIgnored and saveLastUpdateIgnoreTimestamp, so both measure the
     * update-ignore window against the same clock.
     */
    private final CurrentTimeProvider timeProvider;

    /**
     * A PublishSubject emits only to subscribers that are present when saveInboxCount runs; a late
     * subscriber gets no replay of the last count and has to call getInboxCount for it.
     */
    private final PublishSubject<Integer> inboxCountSubject = PublishSubject.create();

    /**
     * Result of getTosAcceptance, which compares the version name saved by saveTosAcceptance with
     * the running build's version name.
     */
    public enum TosAcceptance {
        UPGRADED_APP_VERSION,
        SAME_APP_VERSION,
        UNKNOWN
    }

    /**
     * Stores the collaborators without null checks. Only messageDigest is handled as possibly
     * null, inside hashValue; a null store or provider fails later, on first use.
     */
    public AppPreferences(final SecurePreferences preferences,
                          final CurrentTimeProvider timeProvider,
                          final MessageDigest messageDigest,
                          final RandomProvider random,
                          final AndroidIdProvider androidIdProvider,
                          final BuildConfiguration buildConfiguration) {
        this.preferences = preferences;
        this.timeProvider = timeProvider;
        this.messageDigest = messageDigest;
        this.randomProvider = random;
        this.androidIdProvider = androidIdProvider;
        this.buildConfiguration = buildConfiguration;
    }

    /**
     * Returns defaultValue when the key is absent, and also when the store throws
     * ClassCastException because the key holds another type. That error is logged rather than
     * propagated, so for example getInboxCount yields 0 for an unreadable INBOX_COUNT.
     */
    private int getInt(final String key, final int defaultValue) {
        int retVal = defaultValue;
        try {
            retVal = preferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            Logger.error("AppPreferences: " + e);
        }

        return retVal;
    }

    /**
     * With a digest, hashes the UTF-8 bytes of the input and hex-encodes them, so the same input
     * always gives the same string. Without one, returns a fresh UUID that has no relation to the
     * input and differs on every call; getDeviceAliasKey persists the result so the alias stays
     * stable afterwards.
     */
    private String hashValue(String string) {
        if (messageDigest != null) {
            byte[] keyBytes = messageDigest.digest(string.getBytes(StandardCharsets.UTF_8));
            return TosSignatureProvider.toHexString(keyBytes);
        } else {
            return randomProvider.generateUuid();
        }
    }

    /**
     * Turns a null result from the store into defaultValue. With a null default the result can
     * still be null, which is what the many URL getters below depend on. Unlike getInt, this does
     * not catch ClassCastException.
     */
    private String getString(final String key, final String defaultValue) {
        final String result = preferences.getString(key, defaultValue);
        return result != null ? result : defaultValue;
    }

    public String getEvRangeAssistUrl() {
        return getString("EV_RANGE_ASSIST_URL", null);
    }

    public void setMoovelApiKey(String value) {
        preferences.edit().putString("MOOVEL_API_KEY", value).apply();
    }

    public void setImageCachingEnabled(boolean value) {
        preferences.edit().putBoolean("IMAGE_CACHING_ENABLED", value).apply();
    }

    public String getEvEmspChargingServiceUrl() {
        return getString("EV_EMSP_CHARGING_SERVICE_URL", null);
    }

    public void setGuidevideoApiUrl(String value) {
        preferences.edit().putString("GUIDEVIDEO_API_URL", value).apply();
    }

    /**
     * The fallback is computed from the device locale at call time and is never written back. A
     * stored value wins, even if the device language has changed since it was saved.
     */
    public String getEvLocaleQueryParameter() {
        return getString("EV_LOCALE_QUERY_PARAMETER", LanguageHelper.getLocaleKey(Locale.getDefault()));
    }

    public void setCollisionAlarmLinkoutFallbackUrl(String value) {
        preferences.edit().putString("COLLISION_ALARM_LINKOUT_FALLBACK_URL", value).apply();
    }

    public void setComsServiceUrl(String value) {
        preferences.edit().putString("COMS_SERVICE_URL", value).apply();
    }

    /**
     * Defaults to false. The key is also removed by clearStoredKeys, which returns it to false.
     */
    public boolean isEvChargingToggleButtonState() {
        return preferences.getBoolean("EV_CHARGING_TOGGLE_BUTTON_STATE", false);
    }

    public void setWarninglampServiceUrl(String value) {
        preferences.edit().putString("WARNINGLAMP_SERVICE_URL", value).apply();
    }

    public boolean isMytaxiToggleButtonState() {
        return preferences.getBoolean("MYTAXI_TOGGLE_BUTTON_STATE", false);
    }

    /**
     * Returns null when no URL was stored, so callers must handle null before building requests.
     */
    public String getParkingServiceUrl() {
        return getString("PARKING_SERVICE_URL", null);
    }

    public void setNewsfeedFilterUrl(String value) {
        preferences.edit().putString("NEWSFEED_FILTER_URL", value).apply();
    }

    public String getParkingOnstreetServiceUrl() {
        return getString("PARKING_ONSTREET_SERVICE_URL", null);
    }

    public void setNewsfeedUrl(String value) {
        preferences.edit().putString("NEWSFEED_URL", value).apply();
    }

    public String getParkingRealtimeServiceUrl() {
        return getString("PARKING_REALTIME_SERVICE_URL", null);
    }

    /**
     * CAR_MODEL_YEAR is not in the clearStoredKeys list, unlike CAR_MODEL, so it survives
     * clearStoredKeys and is removed only by clearAll.
     */
    public void setCarModelYear(String carModelYear) {
        preferences.edit().putString("CAR_MODEL_YEAR", carModelYear).apply();
    }

    public String getParkingOffstreetBookingServiceUrl() {
        return getString("PARKING_OFFSTREET_BOOKING_SERVICE_URL", null);
    }

    public void setCarModel(String value) {
        preferences.edit().putString("CAR_MODEL", value).apply();
    }

    public String getParkingOnstreetPaymentUrl() {
        // Unlike most URL getters, this one never returns null unless null is stored: a built-in
        // address is used when the key is absent.
        return getString("PARKING_ONSTREET_PAYMENT_URL", "https://onstreet-payment.app-portal.example");
    }

    /**
     * Read by getCiamId. The key is one of those clearStoredKeys removes.
     */
    public void setCiamId(String ciamId) {
        preferences.edit().putString("CIAM_ID", ciamId).apply();
    }

    public String getCpdLegalCountryCode() {
        return getString("CPD_LEGAL_COUNTRY_CODE", null);
    }

    public void setNewsfeedPath(String newsFeedPath) {
        preferences.edit().putString("NEWSFEED_PATH", newsFeedPath).apply();
    }

    public String getCpdLegalLanguageCode() {
        return getString("CPD_LEGAL_LANGUAGE_CODE", null);
    }

    /**
     * Read by getCurrentBaumuster, which returns an empty string rather than null when the key is
     * absent or cleared.
     */
    public void setCurrentBaumuster(final String value) {
        preferences.edit().putString("CURRENT_BAUMUSTER", value).apply();
    }

    public void setInboxapiurlUrl(String value) {
        preferences.edit().putString("INBOXAPIURL_URL", value).apply();
    }

    /**
     * Defaults to false. It is written by setUserAddressCountryHasChanged.
     */
    public boolean isUserAddressCountryHasChanged() {
        return preferences.getBoolean("USER_ADDRESS_COUNTRY_HAS_CHANGED", false);
    }

    public String getCar2goServiceUrl() {
        return getString("CAR2GO_SERVICE_URL", null);
    }

    public void setInboxUrl(String value) {
        preferences.edit().putString("INBOXURL_URL", value).apply();
    }

    public String getMytaxiRadarUrl() {
        return getString("MYTAXI_RADAR_URL", null);
    }

    public void setDesignatedDriverUrl(String value) {
        preferences.edit().putString("DESIGNATED_DRIVER_URL", value).apply();
    }

    public String getMoovelServiceUrl() {
        return getString("MOOVEL_SERVICE_URL", null);
    }

    public void setWallboxUrl(String value) {
        preferences.edit().putString("WALLBOX_URL", value).apply();
    }

    public String getMoovelApiKey() {
        return getString("MOOVEL_API_KEY", null);
    }

    public void setLocalePlateRestrictionUrl(String value) {
        preferences.edit().putString("LOCALE_PLATE_RESTRICTION_URL", value).apply();
    }

    public String getGuidevideoApiUrl() {
        return getString("GUIDEVIDEO_API_URL", null);
    }

    public void setTrafficVoilationUrl(String value) {
        preferences.edit().putString("TRAFFIC_VOILATION_URL", value).apply();
    }

    public String getCollisionAlarmLinkoutFallbackUrl() {
        return getString("COLLISION_ALARM_LINKOUT_FALLBACK_URL", null);
    }

    public void setSpeedFencingDetailsUrl(String value) {
        preferences.edit().putString("SPEED_FENCING_DETAILS_URL", value).apply();
    }

    public String getComsServiceUrl() {
        return getString("COMS_SERVICE_URL", null);
    }

    public void setValetProtectUrl(String value) {
        preferences.edit().putString("VALET_PROTECT_URL", value).apply();
    }

    public String getWarninglampServiceUrl() {
        return getString("WARNINGLAMP_SERVICE_URL", null);
    }

    public void setSpeedFencingUrl(String value) {
        preferences.edit().putString("SPEED_FENCING_URL", value).apply();
    }

    public String getNewsfeedFilterUrl() {
        return getString("NEWSFEED_FILTER_URL", null);
    }

    public void setSettingsServiceUrl(String value) {
        preferences.edit().putString("SETTINGS_SERVICE_URL", value).apply();
    }

    public String getNewsfeedUrl() {
        return getString("NEWSFEED_URL", null);
    }

    public void setSasServiceUrl(String value) {
        preferences.edit().putString("SAS_SERVICE_URL", value).apply();
    }

    /**
     * Returns null when no token is stored; the key is not part of clearStoredKeys and is removed
     * only by clearAll.
     */
    public String getUserToken() {
        return getString("USER_TOKEN", null);
    }

    /**
     * Returns null when no PIN code entry exists under this key.
     */
    public String getPinCode() {
        return getString("PIN_CODE", null);
    }

    public String getCiamId() {
        return getString("CIAM_ID", null);
    }

    public void setCheckTermsandconditionsUrl(String value) {
        preferences.edit().putString("CHECK_TERMSANDCONDITIONS_URL", value).apply();
    }

    public String getNewsfeedPath() {
        return getString("NEWSFEED_PATH", null);
    }

    public void setBffUrl(String value) {
        preferences.edit().putString("BFF_URL", value).apply();
    }

    /**
     * Uses an empty string as the default, so callers check isEmpty rather than null.
     */
    public String getCurrentBaumuster() {
        return getString("CURRENT_BAUMUSTER", "");
    }

    public void setDvsUrl(String value) {
        preferences.edit().putString("DVS_URL", value).apply();
    }

    /**
     * Returns an empty string when no VIN is stored. setCurrentVehicleVin writes this key with
     * commit, and clearStoredKeys removes it.
     */
    public String getCurrentVehicleVin() {
        return getString("CURRENT_VEHICLE_VIN", "");
    }

    /**
     * Writes the store before emitting, so a subscriber that reacts by calling getInboxCount reads
     * the new value; apply() updates the in-memory map before returning.
     */
    public void saveInboxCount(int count) {
        preferences.edit().putInt("INBOX_COUNT", count).apply();

        inboxCountSubject.onNext(count);
    }

    /**
     * Stores the given milliseconds as they are. getAppInstallationDate returns 0 until this has
     * been called.
     */
    public void saveAppInstallationDate(long currentTime) {
        preferences.edit().putLong("APP_INSTALLATION_DATE", currentTime).apply();
    }

    /**
     * A null unit is ignored, so an existing stored unit stays in place. The JSON written here is
     * what getUserConsumptionUnitCo parses back.
     */
    public void saveConsumptionUnitCo(UserUnits.UserConsumptionUnitCo consumptionUnit) {
        if (consumptionUnit == null) {
            return;
        }

        String consumptionUnitJson = new JsonConverter<UserUnits.UserConsumptionUnitCo>().toJson(consumptionUnit);
        preferences.edit().putString("USER_CONSUMPTION_CO_UNIT", consumptionUnitJson).apply();
    }

    /**
     * Same pattern as the other unit savers: null leaves the stored value alone, otherwise the
     * JSON form replaces it under USER_CONSUMPTION_EV_UNIT.
     */
    public void saveConsumptionUnitEv(UserUnits.UserConsumptionUnitEv userConsumptionUnitEv) {
        if (userConsumptionUnitEv == null) {
            return;
        }

        String userConsumptionEvUnitJson = new JsonConverter<UserUnits.UserConsumptionUnitEv>().toJson(userConsumptionUnitEv);
        preferences.edit().putString("USER_CONSUMPTION_EV_UNIT", userConsumptionEvUnitJson).apply();
    }

    /**
     * Null is skipped; otherwise the JSON form of the gas unit replaces the stored one, read back
     * by getUserConsumptionUnitGas.
     */
    public void saveConsumptionUnitGas(UserUnits.UserConsumptionUnitGas consumptionUnit) {
        if (consumptionUnit == null) {
            return;
        }

        String consumptionUnitJson = new JsonConverter<UserUnits.UserConsumptionUnitGas>().toJson(consumptionUnit);
        preferences.edit().putString("USER_CONSUMPTION_GAS_UNIT", consumptionUnitJson).apply();
    }

    /**
     * Null is skipped; getUserSpeedDistanceUnit returns UNKNOWN until a non-null unit has been
     * saved here.
     */
    public void saveSpeedDistanceUnit(UserUnits.UserSpeedDistanceUnit speedDistanceUnit) {
        if (speedDistanceUnit == null) {
            return;
        }

        String speedDistanceJson = new JsonConverter<UserUnits.UserSpeedDistanceUnit>().toJson(speedDistanceUnit);
        preferences.edit().putString("USER_SPEED_DISTANCE_UNIT", speedDistanceJson).apply();
    }

    /**
     * Null is skipped; getUserTempUnit returns UNKNOWN until a non-null unit has been saved.
     */
    public void saveTempUnit(UserUnits.UserTempUnit tempUnit) {
        if (tempUnit == null) {
            return;
        }

        String tempUnitJson = new JsonConverter<UserUnits.UserTempUnit>().toJson(tempUnit);
        preferences.edit().putString("USER_TEMP_UNIT", tempUnitJson).apply();
    }

    /**
     * Null is skipped; getUserTimeFormat returns UNKNOWN until a non-null format has been saved.
     */
    public void saveTimeFormat(UserUnits.UserTimeFormat timeFormat) {
        if (timeFormat == null) {
            return;
        }

        String timeFormatJson = new JsonConverter<UserUnits.UserTimeFormat>().toJson(timeFormat);
        preferences.edit().putString("USER_TIME_FORMAT", timeFormatJson).apply();
    }

    /**
     * Null is skipped; the JSON is stored under USER_TIRE_PRESSURE_UNIT and read back by
     * getUserTirePressureUnit.
     */
    public void saveTirePressureUnit(UserUnits.UserTirePressureUnit tirePressureUnit) {
        if (tirePressureUnit == null) {
            return;
        }

        String tempUnitJson = new JsonConverter<UserUnits.UserTirePressureUnit>().toJson(tirePressureUnit);
        preferences.edit().putString("USER_TIRE_PRESSURE_UNIT", tempUnitJson).apply();
    }

    /**
     * Stores the enum constant's name, not JSON. getUserState returns that raw name, or an empty
     * string when nothing was saved.
     */
    public void saveUserState(final UserState userState) {
        if (userState == null) {
            return;
        }

        preferences.edit().putString("CURRENT_USERSTATE", userState.name()).apply();
    }

    /**
     * Uses commit(), so the int is on disk before this returns. getPushHotnewsToggle reads it back
     * with a default of -1 when nothing was saved.
     */
    public void savePushHotnewsToggle(final PjPushHotnewsToggle toggle) {
        if (toggle == null) {
            return;
        }

        preferences.edit().putInt("IS_PUSH_HOTNEWS_ENABLED", toggle.getValue()).commit();
    }

    /**
     * Null is skipped, so passing null does not remove a saved home location; clearPoiData does
     * that.
     */
    public void saveHomePoi(final PointOfInterest poi) {
        if (poi == null) {
            return;
        }

        preferences.edit().putString("POI_HOME_DATA", new JsonConverter<PointOfInterest>().toJson(poi)).apply();
    }

    /**
     * The Boolean is unboxed for putBoolean, so a null argument throws NullPointerException.
     */
    public void setDeviceRooted(final Boolean isDeviceRooted) {
        preferences.edit().putBoolean("IS_DEVICE_ROOTED", isDeviceRooted).apply();
    }

    /**
     * Uses commit() for a synchronous write. Reads fall back to an empty string when the key is
     * absent.
     */
    public void setCurrentVehicleVin(@Nullable final String vin) {
        preferences.edit().putString("CURRENT_VEHICLE_VIN", vin).commit();
    }

    /**
     * The key is the prefix with the command name appended and no separator. clearVehicleCommand
     * removes it, and getVehicleCommandTimeout reads it with a default of 0.
     */
    public void saveVehicleCommandTimeout(String command, long timeout) {
        preferences.edit().putLong("VEHICLE_COMMAND_TIMEOUT" + command, timeout).apply();
    }

    public void saveEulaCiamCountries(String countryCode, String ciamId) {
        //if either is null or empty, there is nothing to add to the mapping of accepted TOCs.
        if (Strings.isNullOrEmpty(ciamId) || Strings.isNullOrEmpty(countryCode)) {
            return;
        }

        // Reads the current mapping first, so the new pair is added to what was already accepted
        // instead of replacing it; an empty mapping is returned when nothing is stored yet.
        final AcceptedToC mappingAcceptedTos = getEulaCiamCountries();

        // HashMapUtil merges the CIAM id into the set for this country code. Because the value
        // type is a set, saving the same pair twice leaves one entry.
        final HashMap<String, HashSet<String>> mappingCountryCiamIds = HashMapUtil.addCiamIdForCountry(mappingAcceptedTos, countryCode, ciamId);

        //actually store this mapping, regardless of current mapping
        final String mappingCountryCiamIdsJson = new JsonConverter<HashMap<String, HashSet<String>>>().toJson(mappingCountryCiamIds);
        preferences.edit().putString("APP_EULA_CIAM_COUNTRIES", mappingCountryCiamIdsJson).apply();
    }

    /**
     * Writes six keys that all end in the command name, each through its own editor and apply().
     * persistedClass and its state must be non-null because both are dereferenced.
     * getPersistedVehicleCommand rebuilds the object from these keys. For command name X the class
     * is stored under VEHICLE_COMMAND_CLASSX. The timeout is saved separately through
     * saveVehicleCommandTimeout.
     */
    public void saveVehicleCommand(String command, Map<String, Integer> data, PersistedVehicleCommand persistedClass) {
        preferences.edit()
                .putString("VEHICLE_COMMAND_DATA_PREFIX" + command, new JSONObject(data).toString())
                .apply();
        preferences.edit()
                .putInt("VEHICLE_COMMANDVEHICLE_COMMAND_STATE" + command, persistedClass.getState().getValue())
                .apply();
        preferences.edit()
                .putString("VEHICLE_COMMANDVEHICLE_COMMAND_VIN" + command, persistedClass.getVin())
                .apply();
        preferences.edit()
                .putString("VEHICLE_COMMANDVEHICLE_COMMAND_LICENSE" + command, persistedClass.getLicense())
                .apply();
        preferences.edit()
                .putString("VEHICLE_COMMANDVEHICLE_COMMAND_MODEL" + command, persistedClass.getModel())
                .apply();
        preferences.edit()
                .putString("VEHICLE_COMMAND_CLASS" + command, persistedClass.getVehicleCommand())
                .apply();

    }

    /**
     * Adds 14 calendar days in the default time zone and stores the result as epoch milliseconds.
     * A date at T ms is stored as T + 1,209,600,000 ms, unless a daylight-saving change falls
     * between them and shifts the result by the clock change. getSundownPhaseNullNextDate treats 0
     * as "not set".
     */
    public void saveSundownPhaseNullNextDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 14);
        Long newValue = c.getTimeInMillis();

        preferences.edit().putLong("SUNDOWN_PHASE_NULL_NEXT_DATE", newValue).apply();
    }

    /**
     * Null and empty lists are ignored, so saving an empty list does not clear the favourites.
     * clearPoiData removes them.
     */
    public void saveFavoritePois(final List<PointOfInterest> poiList) {
        if (poiList == null || poiList.isEmpty()) {
            return;
        }

        final String favoritePoiListJson = new JsonConverter<List<PointOfInterest>>().toJson(poiList);
        preferences.edit().putString("POI_FAV_DATA", favoritePoiListJson).apply();
    }

    /**
     * Removes the old entry and then writes the new map, in two separate apply() calls. Entries
     * not present in cachedMetaData therefore do not survive, and the result is a full
     * replacement.
     */
    public void saveCachedImgMetadata(final Map<String, String> cachedMetaData) {
        clearCachedImgMetadata();
        preferences.edit().putString("CACHED_IMG_METADATA", new JSONObject(cachedMetaData).toString()).apply();
    }

    /**
     * Defaults to false on read through isIgnoreNotificationsDisabled.
     */
    public void setIgnoreNotificationsDisabled(final boolean ignoreNotificationsDisabled) {
        preferences.edit().putBoolean("IGNORE_NOTIFICATIONS_DISABLED", ignoreNotificationsDisabled).apply();
    }

    public String getCarSharingDeeplinkMain() {
        return getString("CAR_SHARING_DEEPLINK_MAIN", null);
    }

    public String getCarSharingDeeplinkSubuser() {
        return getString("CAR_SHARING_DEEPLINK_SUBUSER", null);
    }

    public String getPoiUrl() {
        return getString("POI_URL", null);
    }

    /**
     * Both an absent key and an empty string give null, so callers need only one null check.
     */
    public PointOfInterest getHomePoi() {
        final String poi = getString("POI_HOME_DATA", null);
        return Strings.isNullOrEmpty(poi) ? null : new JsonConverter<PointOfInterest>().fromJson(poi, PointOfInterest.class);
    }

    /**
     * Same rule as getHomePoi: an absent or empty value gives null. saveWorkPoi writes this key.
     */
    public PointOfInterest getWorkPoi() {
        final String poi = getString("POI_WORK_DATA", null);
        return Strings.isNullOrEmpty(poi) ? null : new JsonConverter<PointOfInterest>().fromJson(poi, PointOfInterest.class);
    }

    /**
     * Returns Collections.emptyList() when nothing is stored. That list is immutable, so callers
     * that want to add to it must copy it first.
     */
    public List<PointOfInterest> getFavoritePois() {
        final String favoritePoiJson = getString("POI_FAV_DATA", null);
        return Strings.isNullOrEmpty(favoritePoiJson) ? Collections.<PointOfInterest>emptyList() : new JsonConverter<PointOfInterest>().fromJsonToList(favoritePoiJson, PointOfInterest[].class);
    }

    public boolean isEulaReconfirmNeeded() {
        return preferences.getBoolean("APP_EULA_RECONFIRM_NEEDED", false);
    }

    /**
     * Get the mapping of EULA countries accepted per CIAM id.
     * If nothing is stored, return an empty mapping.
     */
    public AcceptedToC getEulaCiamCountries() {
        // The empty-string default means the branch below handles both an absent key and an
        // explicitly stored empty string the same way.
        final String mappingCountryCiamIdsJson = getString("APP_EULA_CIAM_COUNTRIES", "");
        if (Strings.isNullOrEmpty(mappingCountryCiamIdsJson)) {
            final HashMap<String, HashSet<String>> emptyMap = new HashMap<>();
            return new AcceptedToC(emptyMap);
        } else {
            // Parses the HashMap JSON written by saveEulaCiamCountries into AcceptedToC; both
            // methods must keep using the same key and shape.
            return new JsonConverter<AcceptedToC>().fromJson(mappingCountryCiamIdsJson, AcceptedToC.class);
        }
    }

    /**
     * Removes the home, work and favourite entries through three separate apply() calls.
     * Afterwards getHomePoi and getWorkPoi return null, and getFavoritePois returns an empty list.
     */
    public void clearPoiData() {
        preferences.edit().remove("POI_HOME_DATA").apply();
        preferences.edit().remove("POI_WORK_DATA").apply();
        preferences.edit().remove("POI_FAV_DATA").apply();
    }

    public String getSelectedLegalCountry() {
        return getString("SELECTED_LEGAL_COUNTRY", null);
    }


    /**
     * Returns null until setSelectedTocCountry has stored a value.
     */
    public String getSelectedTocCountry() {
        return getString("SELECTED_TOC_COUNTRY", null);
    }

    public String getSelectedLegalLanguage() {
        return getString("SELECTED_LEGAL_LANGUAGE", null);
    }


    /**
     * Defaults to false until setOtherCountrySelected writes the key.
     */
    public boolean isOtherCountrySelected() {
        return preferences.getBoolean("OTHER_COUNTRY_SELECTED", false);
    }

    /**
     * Defaults to false. This boolean is separate from the version name that saveTosAcceptance
     * stores for getTosAcceptance.
     */
    public boolean isTermsOfServicesAccepted() {
        return preferences.getBoolean("TERMS_OF_SERVICES_ACCEPTED", false);
    }

    /**
     * Reads the store directly instead of through getString. With a null default the result is the
     * same: null when no token is stored, or after clearStoredKeys.
     */
    public String getOauthRefreshToken() {
        return preferences.getString("OAUTH_REFRESH_TOKEN", null);
    }

    public String getDeepLinkContent() {
        return getString("DEEP_LINK_CONTENT", null);
    }

    /**
     * Each parking flag below defaults to false and has a matching setter further down.
     */
    public boolean isParkingOffstreetSubscribed() {
        return preferences.getBoolean("PARKING_OFFSTREET_SUBSCRIPTION", false);
    }

    public boolean isParkingOnstreetSubscribed() {
        return preferences.getBoolean("PARKING_ONSTREET_SUBSCRIPTION", false);
    }

    public boolean isParkingRealtimeSubscribed() {
        return preferences.getBoolean("PARKING_REALTIME_SUBSCRIPTION", false);
    }

    public boolean isParkingOffStreetBooking() {
        return preferences.getBoolean("PARKING_OFF_STREET_BOOKING", false);
    }

    public boolean isParkingOnStreetPayment() {
        return preferences.getBoolean("PARKING_ON_STREET_PAYMENT", false);
    }

    public boolean isEvCoreChargingToggleButtonState() {
        return preferences.getBoolean("EV_CORE_CHARGING_TOGGLE_BUTTON_STATE", false);
    }

    /**
     * Only a null value gives UNKNOWN; any other stored string, including an empty one, goes to
     * the JSON parser.
     */
    public UserUnits.UserSpeedDistanceUnit getUserSpeedDistanceUnit() {
        String userSpeedDistanceJson = getString("USER_SPEED_DISTANCE_UNIT", null);
        if (userSpeedDistanceJson == null) {
            return UserUnits.UserSpeedDistanceUnit.UNKNOWN;
        }
        return new JsonConverter<UserUnits.UserSpeedDistanceUnit>().fromJson(userSpeedDistanceJson, UserUnits.UserSpeedDistanceUnit.class);
    }

    /**
     * Returns UNKNOWN when nothing is stored; otherwise parses what saveConsumptionUnitCo wrote.
     */
    public UserUnits.UserConsumptionUnitCo getUserConsumptionUnitCo() {
        String userConsumptionCoJson = getString("USER_CONSUMPTION_CO_UNIT", null);
        if (userConsumptionCoJson == null) {
            return UserUnits.UserConsumptionUnitCo.UNKNOWN;
        }
        return new JsonConverter<UserUnits.UserConsumptionUnitCo>().fromJson(userConsumptionCoJson, UserUnits.UserConsumptionUnitCo.class);
    }

    /**
     * Returns UNKNOWN when nothing is stored; otherwise parses what saveConsumptionUnitEv wrote.
     */
    public UserUnits.UserConsumptionUnitEv getUserConsumptionUnitEv() {
        String userConsumptionUnitEvJson = getString("USER_CONSUMPTION_EV_UNIT", null);
        if (userConsumptionUnitEvJson == null) {
            return UserUnits.UserConsumptionUnitEv.UNKNOWN;
        }
        return new JsonConverter<UserUnits.UserConsumptionUnitEv>().fromJson(userConsumptionUnitEvJson, UserUnits.UserConsumptionUnitEv.class);
    }

    /**
     * Returns UNKNOWN when nothing is stored; otherwise parses what saveConsumptionUnitGas wrote.
     */
    public UserUnits.UserConsumptionUnitGas getUserConsumptionUnitGas() {
        String userConsumptionGasJson = getString("USER_CONSUMPTION_GAS_UNIT", null);
        if (userConsumptionGasJson == null) {
            return UserUnits.UserConsumptionUnitGas.UNKNOWN;
        }
        return new JsonConverter<UserUnits.UserConsumptionUnitGas>().fromJson(userConsumptionGasJson, UserUnits.UserConsumptionUnitGas.class);
    }

    /**
     * Returns the raw enum name saved by saveUserState, or an empty string. Converting it back to
     * UserState is left to the caller.
     */
    public String getUserState() {
        return getString("CURRENT_USERSTATE", "");
    }

    public void setChargingSettingsUrl(String value) {
        preferences.edit().putString("CHARGING_SETTINGS_URL", value).apply();
    }

    public String getInboxapiurlUrl() {
        return getString("INBOXAPIURL_URL", null);
    }

    public void setZevDayNightUrl(String value) {
        preferences.edit().putString("ZEV_DAY_NIGHT_URL", value).apply();
    }

    public String getInboxUrl() {
        return getString("INBOXURL_URL", null);
    }

    public void setMeClubUrl(String value) {
        preferences.edit().putString("ME_CLUB_URL", value).apply();
    }

    /**
     * This getter and the next few default to an empty string, not null, so an unset URL cannot be
     * told apart from one stored as empty.
     */
    public String getDesignatedDriverUrl() {
        return getString("DESIGNATED_DRIVER_URL", "");
    }

    public void setOneWebUrl(String value) {
        preferences.edit().putString("ONE_WEB_URL", value).apply();
    }

    public String getWallboxUrl() {
        return getString("WALLBOX_URL", "");
    }

    public void setMeConnectStoreUrl(String value) {
        preferences.edit().putString("ME_CONNECT_STORE_URL", value).apply();
    }

    public String getLocalePlateRestrictionUrl() {
        return getString("LOCALE_PLATE_RESTRICTION_URL", "");
    }

    public void setCarSharingDeeplinkMain(String value) {
        preferences.edit().putString("CAR_SHARING_DEEPLINK_MAIN", value).apply();
    }

    public String getTrafficVoilationUrl() {
        return getString("TRAFFIC_VOILATION_URL", "");
    }

    public void setCarSharingDeeplinkSubuser(String value) {
        preferences.edit().putString("CAR_SHARING_DEEPLINK_SUBUSER", value).apply();
    }

    @Nullable
    public String getSpeedFencingDetailsUrl() {
        return getString("SPEED_FENCING_DETAILS_URL", null);
    }

    public void setPoiUrl(String value) {
        preferences.edit().putString("POI_URL", value).apply();
    }

    public String getValetProtectUrl() {
        return getString("VALET_PROTECT_URL", "");
    }

    public void setSelectedLegalCountry(String selectedLegalCountry) {
        preferences.edit().putString("SELECTED_LEGAL_COUNTRY", selectedLegalCountry).apply();
    }

    public String getSpeedFencingUrl() {
        return getString("SPEED_FENCING_URL", "");
    }

    public void setSelectedTocCountry(String selectedTocCountry) {
        preferences.edit().putString("SELECTED_TOC_COUNTRY", selectedTocCountry).apply();
    }

    public String getSettingsServiceUrl() {
        return getString("SETTINGS_SERVICE_URL", null);
    }

    public void setSelectedLegalLanguage(String selectedLegalLanguage) {
        preferences.edit().putString("SELECTED_LEGAL_LANGUAGE", selectedLegalLanguage).apply();
    }

    public String getSasServiceUrl() {
        return getString("SAS_SERVICE_URL", null);
    }

    public void setOauthRefreshToken(final String value) {
        preferences.edit().putString("OAUTH_REFRESH_TOKEN", value).apply();
    }

    /**
     * The fallback combines the locale key from LanguageHelper with the device's ISO country code.
     * Both are computed on every call, even when a stored URL makes them unnecessary. For a device
     * whose locale country is DE, the fallback carries market=DE.
     */
    public String getCheckTermsandconditionsUrl() {
        String locale = LanguageHelper.getLocaleKey(Locale.getDefault());
        String country = Locale.getDefault().getCountry(); //iso code - not keys

        return getString("CHECK_TERMSANDCONDITIONS_URL", "https://wizard.app-portal.example/profile?locale=" + locale + "&market=" + country);
    }

    public void setDeepLinkContent(String value) {
        preferences.edit().putString("DEEP_LINK_CONTENT", value).apply();
    }

    /**
     * Goes through getInt, so a value of the wrong type is logged and read as 0.
     */
    public int getInboxCount() {
        return getInt("INBOX_COUNT", 0);
    }

    /**
     * When nothing is stored the result is the text of an empty JSON object, "{}", so callers can
     * always parse the result as a JSONObject.
     */
    public String getVehicleCommandDataPrefix(String command) {
        return preferences.getString("VEHICLE_COMMAND_DATA_PREFIX" + command, new JSONObject().toString());
    }

    public PersistedVehicleCommand getPersistedVehicleCommand(String command) {
        // The class entry acts as the marker that a command is stored at all: without it the other
        // keys are not read.
        String vehicleCommandClazz = preferences.getString("VEHICLE_COMMAND_CLASS" + command, "");
        if (Strings.isNullOrEmpty(vehicleCommandClazz)) {
            return null;
        }
        // An absent state key is read as 0, which FeatureState.fromValue converts. A null from it
        // makes this method return null below.
        CompositeVehicle.FeatureState state = CompositeVehicle.FeatureState.fromValue(preferences.getInt("VEHICLE_COMMANDVEHICLE_COMMAND_STATE" + command, 0));
        String vin = preferences.getString("VEHICLE_COMMANDVEHICLE_COMMAND_VIN" + command, "");
        String license = preferences.getString("VEHICLE_COMMANDVEHICLE_COMMAND_LICENSE" + command, "");
        String model = preferences.getString("VEHICLE_COMMANDVEHICLE_COMMAND_MODEL" + command, "");

        // Both a null state and an empty VIN give null, so a partly written record is treated as
        // absent.
        if (state == null || vin.isEmpty()) {
            return null;
        }
        return new PersistedVehicleCommand(vehicleCommandClazz, state, vin, license, model);
    }

    /**
     * Returns the subject typed as Observable, so callers can subscribe but cannot push counts
     * into it.
     */
    public Observable<Integer> getInboxCountObservable() {
        return inboxCountSubject;
    }

    /**
     * 0 means no timeout was saved for this command, or it was removed by clearVehicleCommand.
     */
    public long getVehicleCommandTimeout(String command) {
        return preferences.getLong("VEHICLE_COMMAND_TIMEOUT" + command, 0L);
    }

    public boolean isToggleCar2goButtonState() {
        return preferences.getBoolean("TOGGLE_CAR2GO_BUTTON_STATE", false);
    }

    /**
     * Removes the six keys written by saveVehicleCommand and the timeout key, each in its own
     * apply(). Afterwards getPersistedVehicleCommand returns null for this command.
     */
    public void clearVehicleCommand(String command) {
        preferences.edit().remove("VEHICLE_COMMAND_DATA_PREFIX" + command).apply();
        preferences.edit().remove("VEHICLE_COMMANDVEHICLE_COMMAND_STATE" + command).apply();
        preferences.edit().remove("VEHICLE_COMMANDVEHICLE_COMMAND_VIN" + command).apply();
        preferences.edit().remove("VEHICLE_COMMANDVEHICLE_COMMAND_LICENSE" + command).apply();
        preferences.edit().remove("VEHICLE_COMMANDVEHICLE_COMMAND_MODEL" + command).apply();
        preferences.edit().remove("VEHICLE_COMMAND_CLASS" + command).apply();
        preferences.edit().remove("VEHICLE_COMMAND_TIMEOUT" + command).apply();
    }

    public boolean isRangeOnMapToggleButtonState() {
        return preferences.getBoolean("RANGE_ON_MAP_TOGGLE_BUTTON_STATE", false);
    }

    public void setMyCarInfoUrl(String value) {
        preferences.edit().putString("MY_CAR_INFO_URL", value).apply();
    }

    public boolean isNewsfeedPreferenceActive() {
        return preferences.getBoolean("NEWSFEED_PREFERENCE_ACTIVE", false);
    }

    public void setAppFamilyStoreUrl(String value) {
        preferences.edit().putString("APP_FAMILY_STORE_URL", value).apply();
    }

    /**
     * Defaults to false when setDeviceRooted was never called.
     */
    public boolean isDeviceRooted() {
        return preferences.getBoolean("IS_DEVICE_ROOTED", false);
    }

    public String getMaintenanceCheckUrl() {
        // Falls back to a built-in address when no URL is stored, so this never returns null
        // unless null was stored.
        return getString("MAINTENANCE_CHECK_URL", "https://mts.app-portal.example");
    }

    public void setMyCarAppstoreUrl(String value) {
        preferences.edit().putString("MY_CAR_APPSTORE_URL", value).apply();
    }

    public String getBffUrl() {
        return getString("BFF_URL", null);
    }

    public void setLastUpdatedCache(String lastUpdatedCacheTime) {
        preferences.edit().putString("LAST_UPDATED_CACHE", lastUpdatedCacheTime).apply();
    }

    public String getDvsUrl() {
        return getString("DVS_URL", null);
    }

    public String getChargingSettingsUrl() {
        return getString("CHARGING_SETTINGS_URL", null);
    }

    public String getZevDayNightUrl() {
        return getString("ZEV_DAY_NIGHT_URL", null);
    }

    public String getMeClubUrl() {
        return getString("ME_CLUB_URL", null);
    }

    public String getMeConnectStoreUrl() {
        return getString("ME_CONNECT_STORE_URL", null);
    }

    /**
     * Stores the running version name; a later getTosAcceptance compares it with the version that
     * is running then.
     */
    public void saveTosAcceptance() {
        preferences.edit().putString("TOS_ACCEPTANCE", buildConfiguration.getVersionName()).apply();
    }

    /**
     * Stores the value as given. getUserRatingPostponed returns 0 when nothing was saved.
     */
    public void saveUserRatingPostponed(long comparisonValue) {
        preferences.edit().putLong("USER_RATING_POSTPONED", comparisonValue).apply();
    }

    /**
     * Null is skipped, as in saveHomePoi; only clearPoiData removes a saved work location.
     */
    public void saveWorkPoi(final PointOfInterest poi) {
        if (poi == null) {
            return;
        }

        preferences.edit().putString("POI_WORK_DATA", new JsonConverter<PointOfInterest>().toJson(poi)).apply();
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setSundownPhaseNullShowAgain(final Boolean newValue) {
        preferences.edit().putBoolean("SUNDOWN_PHASE_NULL_SHOW_AGAIN", newValue).apply();
    }

    /**
     * getTermsOfUseHash returns an empty string until a hash has been saved here.
     */
    public void saveTermsOfUseHash(String newValue) {
        preferences.edit().putString("TERMS_OF_USE_HASH", newValue).apply();
    }

    /**
     * Adds three calendar days: a date at T ms is stored as T + 259,200,000 ms, unless a
     * daylight-saving change falls in between. getSundownPhaseOneNextDate reads 0 as "not set".
     */
    public void saveSundownPhaseOneNextDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, 3);
        Long newValue = c.getTimeInMillis();

        preferences.edit().putLong("SUNDOWN_PHASE_ONE_NEXT_DATE", newValue).apply();
    }

    public void setPushNotificationsEnabled(final boolean isPushNotificationsEnabled) {
        preferences.edit().putBoolean("PUSH_NOTIFICATIONS_ENABLED", isPushNotificationsEnabled).apply();
    }

    /**
     * Returns UNKNOWN when nothing is stored; otherwise parses what saveTempUnit wrote.
     */
    public UserUnits.UserTempUnit getUserTempUnit() {
        final String tempUnitJson = getString("USER_TEMP_UNIT", null);
        if (tempUnitJson == null) {
            return UserUnits.UserTempUnit.UNKNOWN;
        }

        return new JsonConverter<UserUnits.UserTempUnit>().fromJson(tempUnitJson, UserUnits.UserTempUnit.class);
    }

    /**
     * Returns UNKNOWN when nothing is stored; otherwise parses what saveTimeFormat wrote.
     */
    public UserUnits.UserTimeFormat getUserTimeFormat() {
        final String timeFormatJson = getString("USER_TIME_FORMAT", null);
        if (timeFormatJson == null) {
            return UserUnits.UserTimeFormat.UNKNOWN;
        }

        return new JsonConverter<UserUnits.UserTimeFormat>().fromJson(timeFormatJson, UserUnits.UserTimeFormat.class);
    }

    /**
     * Returns UNKNOWN when nothing is stored; otherwise parses what saveTirePressureUnit wrote.
     */
    public UserUnits.UserTirePressureUnit getUserTirePressureUnit() {
        final String tirePressureJson = getString("USER_TIRE_PRESSURE_UNIT", null);
        if (tirePressureJson == null) {
            return UserUnits.UserTirePressureUnit.UNKNOWN;
        }

        return new JsonConverter<UserUnits.UserTirePressureUnit>().fromJson(tirePressureJson, UserUnits.UserTirePressureUnit.class);
    }

    /**
     * The read and the write are separate steps, so the counter starts from the default of 1. With
     * no key stored, the first call reads 1 and stores 2, the next reads 2 and stores 3. At
     * Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE.
     */
    public void incrementAppStartCount() {
        int currentStartCount = getAppStartCount();
        int newStartCount = currentStartCount + 1;
        preferences.edit().putInt("APP_START_COUNT", newStartCount).apply();
    }

    /**
     * A default of 1 means a fresh install reports one start before incrementAppStartCount has
     * run.
     */
    public int getAppStartCount() {
        return getInt("APP_START_COUNT", 1);
    }

    /**
     * Returns 0 until saveAppInstallationDate has stored a time.
     */
    public long getAppInstallationDate() {
        return preferences.getLong("APP_INSTALLATION_DATE", 0L);
    }

    public long getUserRatingPostponed() {
        return preferences.getLong("USER_RATING_POSTPONED", 0L);
    }

    public boolean isUserRatingPerformed() {
        return preferences.getBoolean("USER_RATING_PERFORMED", false);
    }

    public boolean isShareIntent() {
        return preferences.getBoolean("SHARE_INTENT", false);
    }

    public boolean isMarketDisabled() {
        return preferences.getBoolean("MARKET_DISABLED", false);
    }

    public boolean isMarketDisabledSundown() {
        return preferences.getBoolean("MARKET_DISABLED_SUNDOWN", false);
    }

    public boolean isRefreshVhsDynamicData() {
        return preferences.getBoolean("REFRESH_VHS_DYNAMIC_DATA", false);
    }

    /**
     * Defaults to 15,000 ms. setPollingIntervalGeneral stores any long without a range check.
     */
    public long getPollingIntervalGeneral() {
        return preferences.getLong("POLLING_INTERVAL_GENERAL", TimeUnit.SECONDS.toMillis(15));
    }

    /**
     * Defaults to 5,000 ms. setPollingIntervalCommand stores any long without a range check.
     */
    public long getPollingIntervalCommand() {
        return preferences.getLong("POLLING_INTERVAL_COMMAND", TimeUnit.SECONDS.toMillis(5));
    }

    /**
     * The primitive result is boxed, so this Boolean is never null.
     */
    public Boolean getSundownPhaseNullShowAgain() {
        return preferences.getBoolean("SUNDOWN_PHASE_NULL_SHOW_AGAIN", false);
    }

    public Date getSundownPhaseNullNextDate() {
        Long nextDateMillis = preferences.getLong("SUNDOWN_PHASE_NULL_NEXT_DATE", 0L);
        // 0 stands for "not set", so a stored instant of exactly the epoch also reads back as
        // null.
        if (nextDateMillis == 0) {
            return null;
        }
        return new Date(nextDateMillis);
    }

    public Boolean getSundownPhaseOneShowNotAgain() {
        return preferences.getBoolean("SUNDOWN_PHASE_ONE_SHOW_NOT_AGAIN", false);
    }

    public Date getSundownPhaseOneNextDate() {
        Long nextDateMillis = preferences.getLong("SUNDOWN_PHASE_ONE_NEXT_DATE", 0L);
        // Same rule as getSundownPhaseNullNextDate: a stored 0 or an absent key gives null.
        if (nextDateMillis == 0) {
            return null;
        }
        return new Date(nextDateMillis);
    }

    public String getMyCarInfoUrl() {
        return getString("MY_CAR_INFO_URL", null);
    }

    public String getAppFamilyStoreUrl() {
        return getString("APP_FAMILY_STORE_URL", null);
    }

    public String getMyCarAppstoreUrl() {
        return getString("MY_CAR_APPSTORE_URL", null);
    }

    public boolean isImageCachingEnabled() {
        return preferences.getBoolean("IMAGE_CACHING_ENABLED", false);
    }

    /**
     * Starts from an empty map and returns it unchanged if reading or parsing throws; the
     * exception is logged, not rethrown. The normal path parses the JSON written by
     * saveCachedImgMetadata into a String-to-String map.
     */
    public Map<String, String> getCachedImgMetadata() {
        Map<String, String> cachedImgMetadata = new HashMap<>();
        try {
            String metaDataJsonString = preferences.getString("CACHED_IMG_METADATA", new JSONObject().toString());
            // Handles a store that returns null despite the non-null default: the entry is removed
            // and parsing continues with an empty JSON object.
            if (metaDataJsonString == null) {
                clearCachedImgMetadata();
                metaDataJsonString = new JSONObject().toString();
            }
            // The anonymous TypeToken subclass records the generic type HashMap<String, String>,
            // which Gson needs to build typed keys and values.
            final Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();

            cachedImgMetadata = new Gson().fromJson(metaDataJsonString, type);

        } catch (Exception e) {
            Logger.error("AppPreferences: " + e);
        }
        return cachedImgMetadata;
    }


    public void clearCachedImgMetadata() {
        preferences.edit().remove("CACHED_IMG_METADATA").apply();
    }

    public String getLastUpdatedCache() {
        // Reads the store directly; null when setLastUpdatedCache was never called.
        return preferences.getString("LAST_UPDATED_CACHE", null);
    }

    public String getTermsOfUseHash() {
        return getString("TERMS_OF_USE_HASH", "");
    }

    public void setPollingIntervalGeneral(long pollingIntervalGeneral) {
        preferences.edit().putLong("POLLING_INTERVAL_GENERAL", pollingIntervalGeneral).apply();
    }

    public void setSundownPhaseOneShowNotAgain(final Boolean newValue) {
        preferences.edit().putBoolean("SUNDOWN_PHASE_ONE_SHOW_NOT_AGAIN", newValue).apply();
    }

    /**
     * The string is stored without validation. getRecentlySentAddressesJson returns an empty JSON
     * array when the key is absent, and clearStoredKeys removes it.
     */
    public void saveRecentlySentAddressesJson(String recentlySentAddressesJson) {
        preferences.edit().putString("RECENTLY_SENT_ADDRESSES_JSON", recentlySentAddressesJson).apply();
    }

    /**
     * The key is also read by getLocationSharingSetting, which treats a stored false differently
     * from an absent key.
     */
    public void setAccessCurrentLocation(boolean accessCurrentLocation) {
        preferences.edit().putBoolean("ACCESS_CURRENT_LOCATION", accessCurrentLocation).apply();
    }

    public TosAcceptance getTosAcceptance() {
        String acceptedTos = null;
        try {
            acceptedTos = getString("TOS_ACCEPTANCE", null);
        } catch (ClassCastException e) {
            // a stored value of another type counts as unknown
        }
        // No stored version means the terms were never accepted through saveTosAcceptance, or the
        // store was cleared since then.
        if (acceptedTos == null) {
            return TosAcceptance.UNKNOWN;
        }

        // Any difference counts as an upgrade, including a lower version. With A stored and A
        // running the result is SAME_APP_VERSION; with A stored and B running it is
        // UPGRADED_APP_VERSION.
        if (acceptedTos.equals(buildConfiguration.getVersionName())) {
            return TosAcceptance.SAME_APP_VERSION;
        } else {
            return TosAcceptance.UPGRADED_APP_VERSION;
        }
    }

    public void setPollingIntervalCommand(long pollingIntervalCommand) {
        preferences.edit().putLong("POLLING_INTERVAL_COMMAND", pollingIntervalCommand).apply();
    }

    /**
     * Removed again by clearStoredKeys.
     */
    public void setLastVehiclePicture(String resourcePath) {
        preferences.edit().putString("LAST_VEHICLE_PICTURE", resourcePath).apply();
    }

    public void setTrackAppUsage(final boolean isAllowedToTrack) {
        preferences.edit().putBoolean("TRACK_APP_USAGE", isAllowedToTrack).apply();
    }

    /**
     * Defaults to an empty JSON array so callers can always parse the result as a list.
     */
    public String getRecentlySentAddressesJson() {
        return getString("RECENTLY_SENT_ADDRESSES_JSON", "[]");
    }

    public void setVhaRootUrl(String value) {
        preferences.edit().putString("VHA_ROOT_URL", value).apply();
    }

    public void setHasSeenAppUsageDisclosure(boolean value) {
        preferences.edit().putBoolean("HAS_SEEN_APP_USAGE_DISCLOSURE", value).apply();
    }

    /**
     * Removes every key, including DEVICE_ALIAS_KEY and saved vehicle commands, and then runs
     * clearStoredKeys as well. Subscribers of the inbox observable are not told that the count was
     * removed.
     */
    @SuppressLint("CommitPrefEdits")
    public void clearAll() {
        preferences.edit().clear().apply();
        clearStoredKeys();
    }

    public void setVehicleServiceUrl(String value) {
        preferences.edit().putString("VEHICLE_SERVICE_URL", value).apply();
    }

    public void setParkingToggleButtonState(boolean value) {
        preferences.edit().putBoolean("PARKING_TOGGLE_BUTTON_STATE", value).apply();
    }

    /**
     * Creates the alias on first call and saves it with commit(), so it is on disk before
     * returning. With a digest, the same Android ID gives the same alias again after clearAll.
     * Without a digest, a new UUID is generated after the key is cleared.
     */
    public String getDeviceAliasKey() {
        String ALIAS_KEY_PREF = "DEVICE_ALIAS_KEY";
        String key = getString(ALIAS_KEY_PREF, null);
        if (key == null) {
            key = hashValue(androidIdProvider.getAndroidId());
            preferences.edit().putString(ALIAS_KEY_PREF, key).commit();
        }
        return key;
    }

    public void setFeatureServiceUrl(String value) {
        preferences.edit().putString("FEATURE_SERVICE_URL", value).apply();
    }

    public void setEvChargingToggleButtonState(boolean value) {
        preferences.edit().putBoolean("EV_CHARGING_TOGGLE_BUTTON_STATE", value).apply();
    }

    public void setUserServiceUrl(String value) {
        preferences.edit().putString("USER_SERVICE_URL", value).apply();
    }

    public void setMytaxiToggleButtonState(boolean value) {
        preferences.edit().putBoolean("MYTAXI_TOGGLE_BUTTON_STATE", value).apply();
    }

    public boolean isIgnoreNotificationsDisabled() {
        return preferences.getBoolean("IGNORE_NOTIFICATIONS_DISABLED", false);
    }

    /**
     * -1 is passed when no toggle was saved, or when the stored value is not an int.
     */
    public PjPushHotnewsToggle getPushHotnewsToggle() {
        return new PjPushHotnewsToggle(getInt("IS_PUSH_HOTNEWS_ENABLED", -1));
    }

    public void setMasServiceUrl(String value) {
        preferences.edit().putString("MAS_SERVICE_URL", value).apply();
    }

    public void setUserAddressCountryHasChanged(boolean value) {
        preferences.edit().putBoolean("USER_ADDRESS_COUNTRY_HAS_CHANGED", value).apply();
    }

    public void setParkingServiceUrl(String value) {
        preferences.edit().putString("PARKING_SERVICE_URL", value).apply();
    }

    public void setToggleCar2goButtonState(boolean value) {
        preferences.edit().putBoolean("TOGGLE_CAR2GO_BUTTON_STATE", value).apply();
    }

    public boolean isPushNotificationsEnabled() {
        return preferences.getBoolean("PUSH_NOTIFICATIONS_ENABLED", false);
    }

    public void setParkingOnstreetServiceUrl(String value) {
        preferences.edit().putString("PARKING_ONSTREET_SERVICE_URL", value).apply();
    }

    public void setRangeOnMapToggleButtonState(boolean value) {
        preferences.edit().putBoolean("RANGE_ON_MAP_TOGGLE_BUTTON_STATE", value).apply();
    }

    public boolean isAccessCurrentLocation() {
        return preferences.getBoolean("ACCESS_CURRENT_LOCATION", false);
    }

    public void setParkingRealtimeServiceUrl(String value) {
        preferences.edit().putString("PARKING_REALTIME_SERVICE_URL", value).apply();
    }

    public void setNewsfeedPreferenceActive(boolean value) {
        preferences.edit().putBoolean("NEWSFEED_PREFERENCE_ACTIVE", value).apply();
    }

    public boolean isTrackAppUsage() {
        return preferences.getBoolean("TRACK_APP_USAGE", false);
    }

    /**
     * Uses contains to tell an unset key apart from a stored false. No key gives SHARING_NOT_SET,
     * stored true gives SHARING_ON, and stored false gives SHARING_OFF.
     */
    public LocationSharingSetting getLocationSharingSetting() {
        if (preferences.contains("ACCESS_CURRENT_LOCATION"))
            return (preferences.getBoolean("ACCESS_CURRENT_LOCATION", false) ? LocationSharingSetting.SHARING_ON : LocationSharingSetting.SHARING_OFF);
        else
            return LocationSharingSetting.SHARING_NOT_SET;
    }

    public void setParkingOffstreetBookingServiceUrl(String value) {
        preferences.edit().putString("PARKING_OFFSTREET_BOOKING_SERVICE_URL", value).apply();
    }

    public void setEulaReconfirmNeeded(final boolean newValue) {
        preferences.edit().putBoolean("APP_EULA_RECONFIRM_NEEDED", newValue).apply();
    }

    public void setParkingOnstreetPaymentUrl(String value) {
        preferences.edit().putString("PARKING_ONSTREET_PAYMENT_URL", value).apply();
    }

    public void setOtherCountrySelected(boolean value) {
        preferences.edit().putBoolean("OTHER_COUNTRY_SELECTED", value).apply();
    }

    public boolean isLastUpdateIgnored() {
        // Without a saved timestamp the answer is false.
        if (!preferences.contains("TIMESTAMP_OF_LAST_UPDATE_IGNORE")) {
            return false;
        }

        // Adds three days (259,200,000 ms) to the saved time. If the timestamp is T, a check at T
        // plus two days returns false and a check at T plus four days returns true.
        final DateTime lastIgnoredTimestamp = new DateTime(TimeUnit.DAYS.toMillis(3) +
                preferences.getLong("TIMESTAMP_OF_LAST_UPDATE_IGNORE", 0));

        return timeProvider.getCurrentTime().isAfter(lastIgnoredTimestamp);
    }

    /**
     * Saves the current time from timeProvider in milliseconds; isLastUpdateIgnored measures its
     * three-day window from this value.
     */
    public void saveLastUpdateIgnoreTimestamp() {
        preferences.edit().putLong("TIMESTAMP_OF_LAST_UPDATE_IGNORE", timeProvider.getCurrentTime().getMillis()).apply();
    }

    public void setVehicleAssignmentUrl(String value) {
        preferences.edit().putString("VEHICLE_ASSIGNMENT_URL", value).apply();
    }

    public void setTermsOfServicesAccepted(final boolean newValue) {
        preferences.edit().putBoolean("TERMS_OF_SERVICES_ACCEPTED", newValue).apply();
    }

    /**
     * Writes ONEWEB_DEEPLINK_VEHICLEWIZARDURL. setOneWebDeeplinkVehicleWizardUrl writes a
     * different key, so the two setters do not overwrite each other.
     */
    public void setOnewebDeeplinkVehiclewizardurl(String value) {
        preferences.edit().putString("ONEWEB_DEEPLINK_VEHICLEWIZARDURL", value).apply();
    }

    public void setParkingOffstreetSubscription(boolean value) {
        preferences.edit().putBoolean("PARKING_OFFSTREET_SUBSCRIPTION", value).apply();
    }

    public boolean isHasSeenAppUsageDisclosure() {
        return preferences.getBoolean("HAS_SEEN_APP_USAGE_DISCLOSURE", false);
    }

    /**
     * Collects every removal in one editor with a single apply(), so the listed keys disappear
     * together. Keys not listed, such as the service URLs and unit settings, are kept.
     */
    public void clearStoredKeys() {
        preferences.edit().remove("hashedPin")
                .remove("IS_HASH_PBKDF")
                .remove("RECENTLY_SENT_ADDRESSES_JSON")
                .remove("CURRENT_BAUMUSTER")
                .remove("CAR_MODEL")
                .remove("LAST_VEHICLE_PICTURE")
                .remove("CURRENT_VEHICLE_VIN")
                .remove("MYTAXI_TOGGLE_BUTTON_STATE")
                .remove("CIAM_ID")
                .remove("TOGGLE_CAR2GO_BUTTON_STATE")
                .remove("PARKING_TOGGLE_BUTTON_STATE")
                .remove("EV_CHARGING_TOGGLE_BUTTON_STATE")
                .remove("INBOX_COUNT")
                .remove("OAUTH_REFRESH_TOKEN")
                .remove("OAUTH_REFRESH_TOKEN_VALID_DATE")
                .remove("RANGE_ON_MAP_TOGGLE_BUTTON_STATE")
                .apply();
    }

    public void setEvChargingServiceUrl(String value) {
        preferences.edit().putString("EV_CHARGING_SERVICE_URL", value).apply();
    }

    public void setParkingOnstreetSubscription(boolean value) {
        preferences.edit().putBoolean("PARKING_ONSTREET_SUBSCRIPTION", value).apply();
    }

    /**
     * Returns the literal NOT_SET rather than null when absent, so callers compare against that
     * string.
     */
    public String getVhaRootUrl() {
        return getString("VHA_ROOT_URL", "NOT_SET");
    }

    public void setEvCoreServiceUrl(String value) {
        preferences.edit().putString("EV_CORE_SERVICE_URL", value).apply();
    }

    public void setParkingRealtimeSubscription(boolean value) {
        preferences.edit().putBoolean("PARKING_REALTIME_SUBSCRIPTION", value).apply();
    }

    public String getVehicleServiceUrl() {
        return getString("VEHICLE_SERVICE_URL", null);
    }

    public void setEvRangeAssistUrl(String value) {
        preferences.edit().putString("EV_RANGE_ASSIST_URL", value).apply();
    }

    public void setParkingOffStreetBooking(boolean value) {
        preferences.edit().putBoolean("PARKING_OFF_STREET_BOOKING", value).apply();
    }

    public String getFeatureServiceUrl() {
        return getString("FEATURE_SERVICE_URL", null);
    }

    public void setEvEmspChargingServiceUrl(String value) {
        preferences.edit().putString("EV_EMSP_CHARGING_SERVICE_URL", value).apply();
    }

    public void setParkingOnStreetPayment(boolean value) {
        preferences.edit().putBoolean("PARKING_ON_STREET_PAYMENT", value).apply();
    }

    public @Nullable
    String getUserServiceUrl() {
        return getString("USER_SERVICE_URL", null);
    }

    public void setEvLocaleQueryParameter(String value) {
        preferences.edit().putString("EV_LOCALE_QUERY_PARAMETER", value).apply();
    }

    public void setEvCoreChargingToggleButtonState(boolean value) {
        preferences.edit().putBoolean("EV_CORE_CHARGING_TOGGLE_BUTTON_STATE", value).apply();
    }

    public @Nullable
    String getMasServiceUrl() {
        return getString("MAS_SERVICE_URL", null);
    }

    public void setCpdLegalCountryCode(String value) {
        preferences.edit().putString("CPD_LEGAL_COUNTRY_CODE", value).apply();
    }

    public void setUserRatingPerformed(boolean value) {
        preferences.edit().putBoolean("USER_RATING_PERFORMED", value).apply();
    }

    public String getVehicleAssignmentUrl() {
        return getString("VEHICLE_ASSIGNMENT_URL", null);
    }

    public void setCpdLegalLanguageCode(String value) {
        preferences.edit().putString("CPD_LEGAL_LANGUAGE_CODE", value).apply();
    }

    public void setShareIntent(boolean value) {
        preferences.edit().putBoolean("SHARE_INTENT", value).apply();
    }

    public void setCar2goServiceUrl(String value) {
        preferences.edit().putString("CAR2GO_SERVICE_URL", value).apply();
    }

    public void setMarketDisabled(boolean value) {
        preferences.edit().putBoolean("MARKET_DISABLED", value).apply();
    }

    public boolean isParkingToggleButtonState() {
        return preferences.getBoolean("PARKING_TOGGLE_BUTTON_STATE", false);
    }

    public String getEvChargingServiceUrl() {
        return getString("EV_CHARGING_SERVICE_URL", null);
    }

    public void setMytaxiRadarUrl(String value) {
        preferences.edit().putString("MYTAXI_RADAR_URL", value).apply();
    }

    public void setMarketDisabledSundown(boolean value) {
        preferences.edit().putBoolean("MARKET_DISABLED_SUNDOWN", value).apply();
    }

    public String getEvCoreServiceUrl() {
        return getString("EV_CORE_SERVICE_URL", null);
    }

    public void setMoovelServiceUrl(String value) {
        preferences.edit().putString("MOOVEL_SERVICE_URL", value).apply();
    }

    public void setRefreshVhsDynamicData(final boolean newValue) {
        preferences.edit().putBoolean("REFRESH_VHS_DYNAMIC_DATA", newValue).apply();
    }

    // -- service URLs UrlStorageHelper stores that nothing reads yet --

    public void setChargingStationsUrlPrefix(String value) {
        preferences.edit().putString("CHARGING_STATIONS_URL_PREFIX", value).apply();
    }

    public void setChargingStationsUrlSuffix(String value) {
        preferences.edit().putString("CHARGING_STATIONS_URL_SUFFIX", value).apply();
    }

    public void setMoovelUrlPrefix(String value) {
        preferences.edit().putString("MOOVEL_URL_PREFIX", value).apply();
    }

    public void setMoovelUrlSuffix(String value) {
        preferences.edit().putString("MOOVEL_URL_SUFFIX", value).apply();
    }

    public void setStoreUrl(String value) {
        preferences.edit().putString("STORE_URL", value).apply();
    }

    public void setMyCarUrl(String value) {
        preferences.edit().putString("MY_CAR_URL", value).apply();
    }

    /**
     * Writes the same key as setCarSharingDeeplinkMain, so a value from either setter is what
     * getCarSharingDeeplinkMain returns.
     */
    public void setCarSharingMainUser(String value) {
        preferences.edit().putString("CAR_SHARING_DEEPLINK_MAIN", value).apply();
    }

    /**
     * Writes the same key as setCarSharingDeeplinkSubuser, so getCarSharingDeeplinkSubuser returns
     * the value from whichever of the two ran last.
     */
    public void setCarSharingSubUser(String value) {
        preferences.edit().putString("CAR_SHARING_DEEPLINK_SUBUSER", value).apply();
    }

    public void setCgsService(String value) {
        preferences.edit().putString("CGS_SERVICE_URL", value).apply();
    }

    /**
     * Writes ONE_WEB_DEEPLINK_VEHICLE_WIZARD_URL, which is a different key from the one
     * setOnewebDeeplinkVehiclewizardurl writes.
     */
    public void setOneWebDeeplinkVehicleWizardUrl(String value) {
        preferences.edit().putString("ONE_WEB_DEEPLINK_VEHICLE_WIZARD_URL", value).apply();
    }

    // -- read and written through SettingsManager --

    public boolean isNotificationPromptShown() {
        return preferences.getBoolean("NOTIFICATION_PROMPT_SHOWN", false);
    }

    public void setNotificationPromptShown(boolean value) {
        preferences.edit().putBoolean("NOTIFICATION_PROMPT_SHOWN", value).apply();
    }

    /**
     * Defaults to true, while the companion flag read by isBluetoothFeaturesEnabledByFts defaults
     * to false; the two keys are independent.
     */
    public boolean isBluetoothFeaturesEnabledByUser() {
        return preferences.getBoolean("BLUETOOTH_FEATURES_ENABLED_BY_USER", true);
    }

    public void setBluetoothFeaturesEnabledByUser(boolean value) {
        preferences.edit().putBoolean("BLUETOOTH_FEATURES_ENABLED_BY_USER", value).apply();
    }

    public boolean isBluetoothFeaturesEnabledByFts() {
        return preferences.getBoolean("BLUETOOTH_FEATURES_ENABLED_BY_FTS", false);
    }

    public void setBluetoothFeaturesEnabledByFts(boolean value) {
        preferences.edit().putBoolean("BLUETOOTH_FEATURES_ENABLED_BY_FTS", value).apply();
    }

    /** Written by ActivitiesTracker when the app's activity count returns to zero. */
    public void setInForeground(boolean value) {
        preferences.edit().putBoolean("APP_IN_FOREGROUND", value).apply();
    }

    /** The push device token the app registered with; null until one is stored. */
    public String getDeviceToken() {
        return preferences.getString("DEVICE_TOKEN", null);
    }

    /** Time (ms) of the last lock request; 0 when none was made. */
    public long getLastTimeLockRequested() {
        // Reads the store directly; neither clearStoredKeys nor any other partial clear removes
        // this key, only clearAll.
        return preferences.getLong("LAST_TIME_LOCK_REQUESTED", 0L);
    }

    public void setLastTimeLockRequested(long value) {
        preferences.edit().putLong("LAST_TIME_LOCK_REQUESTED", value).apply();
    }

    /** Time (ms) until which the app stays locked; 0 when not locked to a time. */
    public long getLockedTo() {
        return preferences.getLong("LOCKED_TO", 0L);
    }

    public void setLockedTo(long value) {
        preferences.edit().putLong("LOCKED_TO", value).apply();
    }

    /**
     * Defaults to false. The key is independent of LOCKED_TO, so callers must keep the two
     * consistent themselves.
     */
    public boolean isLocked() {
        return preferences.getBoolean("LOCKED", false);
    }

    public void setLocked(boolean value) {
        preferences.edit().putBoolean("LOCKED", value).apply();
    }

    /** Removes one stored lock request; with none stored nothing changes. */
    public void removeLockRequest() {
        // Only a positive count is decremented, so the stored count never goes below zero: 2
        // becomes 1, and 0 stays 0 with no write.
        final int count = preferences.getInt("LOCK_REQUEST_COUNT", 0);
        if (count > 0) {
            preferences.edit().putInt("LOCK_REQUEST_COUNT", count - 1).apply();
        }
    }

    /**
     * Values returned by getLocationSharingSetting. SHARING_NOT_SET means the location key was
     * never written, or the store was cleared since.
     */
    public enum LocationSharingSetting {
        SHARING_ON,
        SHARING_OFF,
        SHARING_NOT_SET
    }
}
