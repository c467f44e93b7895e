/*
 * Persists every known vehicle as strings in one private SharedPreferences file. A string set
 * under "vehicles" lists the known crcs, and each field lives under "crc.field". saveVehicle
 * registers a crc and writes its authentication fields. setVehicleData writes one data value, plus
 * its arrival time under "crc.field.time". The getters read these raw strings back, or null when
 * they are absent. Every write is queued with apply.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.TirePressure;
import com.ixtatia.companion.bluetooth.models.VehicleModel;

import java.util.HashSet;
import java.util.Set;

/**
 * The vehicles whose head units this phone has met, keyed by the head unit identifier (crc): their
 * basic data from authentication, whether the user enabled the connection, and the last vehicle
 * data each head unit sent (with the time it arrived). Kept in private shared preferences.
 */
public class VehicleStore {

    static final String PREFERENCES_NAME = "companion_vehicle_store";
    private static final String KEY_VEHICLES = "vehicles";
    /**
     * For example, crc "A1" keeps its fuel level under "A1.fuelLevel" and the arrival time under
     * "A1.fuelLevel.time".
     */
    private static final String TIME_SUFFIX = ".time";

    private static VehicleStore instance;

    private final SharedPreferences preferences;

    private VehicleStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Uses the application context when there is one. The first caller's context is kept, and
     * later contexts are ignored until reset.
     */
    public static synchronized VehicleStore getInstance(Context context) {
        if (instance == null) {
            instance = new VehicleStore(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Forgets the instance (a new context, e.g. in tests). */
    static synchronized void reset() {
        instance = null;
    }

    public boolean containsVehicle(String crc) {
        // A null crc is false without reading the file. Before any save, the empty default set
        // makes every crc unknown.
        return crc != null && preferences.getStringSet(KEY_VEHICLES, new HashSet<String>()).contains(crc);
    }

    /**
     * Stores (or updates) a vehicle from its authentication data. The head unit id is the crc
     * itself until deleteVehicle overwrites it. Returns true when the vehicle was new.
     */
    public synchronized boolean saveVehicle(VehicleModel vehicle) {
        String crc = vehicle.getHuIdentifier();
        // Computed before the crc is added, so re-saving a known vehicle returns false.
        boolean isNew = !containsVehicle(crc);
        // Copies the stored set before adding, since the set returned by getStringSet must not be
        // changed in place.
        Set<String> vehicles = new HashSet<>(preferences.getStringSet(KEY_VEHICLES, new HashSet<String>()));
        vehicles.add(crc);
        SharedPreferences.Editor editor = preferences.edit().putStringSet(KEY_VEHICLES, vehicles);
        // Reads the committed file, not this editor, so only a first save seeds the id with the
        // crc itself. A value set through setHuDeviceId survives later saves.
        if (get(crc, "huDeviceId") == null) {
            put(editor, crc, "huDeviceId", crc);
        }
        // A null value here removes the stored field, so re-saving without a car line clears the
        // old one.
        put(editor, crc, "carLine", vehicle.getCarline());
        put(editor, crc, "telematics", vehicle.getTelematics() == null ? null : vehicle.getTelematics().getCodeName());
        put(editor, crc, "screenSize", vehicle.getScreenSize() == null ? null : String.valueOf(vehicle.getScreenSize().getDiagonalSize()));
        put(editor, crc, "vLine", vehicle.getVline());
        put(editor, crc, "bodyStyle", vehicle.getBstyle());
        // Only written when present, so a save without a VIN keeps one stored earlier, for example
        // by VIN_INFO data.
        if (vehicle.getVin() != null) {
            put(editor, crc, "vin", vehicle.getVin());
        }
        editor.apply();
        return isNew;
    }

    /** Stores one vehicle data value as the head unit sent it, with the time it arrived. */
    public void setVehicleData(String crc, MbEnums.VehicleDataType type, String value) {
        // Any null argument writes nothing.
        if (crc == null || type == null || value == null) return;
        String field = fieldOf(type);
        SharedPreferences.Editor editor = preferences.edit();
        put(editor, crc, field, value);
        // The time is stored as milliseconds since the epoch, in decimal text.
        editor.putString(key(crc, field) + TIME_SUFFIX, String.valueOf(System.currentTimeMillis()));
        editor.apply();
    }

    /**
     * Maps each data type to the field its getter reads, so VIN_INFO lands in the same "vin" field
     * that saveVehicle writes. Types without a case fall back to the enum constant's name.
     */
    private static String fieldOf(MbEnums.VehicleDataType type) {
        switch (type) {
            case FUEL_TANK_INFO: return "fuelLevel";
            case TIRE_PRESSURE_INFO: return "tirePressure";
            case RANGE_INFO: return "rangeInfo";
            case ODOMETER_INFO: return "odometer";
            case VIN_INFO: return "vin";
            case MAINTENANCE_INFO: return "maintenanceInfo";
            case TEMP_SPEED_INFO: return "tempSpeedInfo";
            case HU_LANG_INFO: return "huLangInfo";
            case COUNTRY_INFO: return "countryInfo";
            case HYBRID_INFO: return "hybridInfo";
            default: return type.name();
        }
    }

    /**
     * A null status removes the field.
     */
    public void setEnabledStatus(String crc, String status) {
        SharedPreferences.Editor editor = preferences.edit();
        put(editor, crc, "enabled", status);
        editor.apply();
    }

    public void setHuDeviceId(String crc, String huDeviceId) {
        SharedPreferences.Editor editor = preferences.edit();
        put(editor, crc, "huDeviceId", huDeviceId);
        editor.apply();
    }

    public String getHuDeviceId(String crc) { return get(crc, "huDeviceId"); }
    public String getEnabledStatus(String crc) { return get(crc, "enabled"); }
    public String getBodyStyle(String crc) { return get(crc, "bodyStyle"); }
    public String getCarLine(String crc) { return get(crc, "carLine"); }
    public String getVLine(String crc) { return get(crc, "vLine"); }
    public String getVin(String crc) { return get(crc, "vin"); }
    public String getTelematics(String crc) { return get(crc, "telematics"); }
    public String getScreenSize(String crc) { return get(crc, "screenSize"); }
    public String getCountryInfo(String crc) { return get(crc, "countryInfo"); }
    public String getFuelLevel(String crc) { return get(crc, "fuelLevel"); }
    public String getHuLangInfo(String crc) { return get(crc, "huLangInfo"); }
    public String getHybridInfo(String crc) { return get(crc, "hybridInfo"); }
    public String getMaintenanceInfo(String crc) { return get(crc, "maintenanceInfo"); }
    public String getOdometer(String crc) { return get(crc, "odometer"); }
    public String getRangeInfo(String crc) { return get(crc, "rangeInfo"); }
    public String getTripCompInfo(String crc) { return get(crc, "tripCompInfo"); }
    public String getTempSpeedInfo(String crc) { return get(crc, "tempSpeedInfo"); }
    public String getTirePressureRaw(String crc) { return get(crc, "tirePressure"); }

    /**
     * Trip data has its own setter and, unlike setVehicleData, stores no arrival time.
     */
    public void setTripCompInfo(String crc, String value) {
        if (crc == null || value == null) return;
        SharedPreferences.Editor editor = preferences.edit();
        put(editor, crc, "tripCompInfo", value);
        editor.apply();
    }

    public String[] getFuelLevelWithTimeStamp(String crc) { return withTime(crc, "fuelLevel"); }
    public String[] getHybridInfoWithTimeStamp(String crc) { return withTime(crc, "hybridInfo"); }
    public String[] getTirePressureRawWithTimeStamp(String crc) { return withTime(crc, "tirePressure"); }

    /** The tire pressures as last sent; null when none were. */
    public TirePressure getTirePressure(String crc) {
        String raw = getTirePressureRaw(crc);
        if (raw == null) return null;
        String time = preferences.getString(key(crc, "tirePressure") + TIME_SUFFIX, null);
        // Without a stored time, the pressures are built from the raw text alone.
        return time == null ? new TirePressure(raw) : new TirePressure(raw, Long.valueOf(time));
    }

    /**
     * Returns the value and its time text; the second element is null when no time was stored.
     */
    private String[] withTime(String crc, String field) {
        String value = get(crc, field);
        if (value == null) return null;
        return new String[]{value, preferences.getString(key(crc, field) + TIME_SUFFIX, null)};
    }

    private String get(String crc, String field) {
        if (crc == null) return null;
        return preferences.getString(key(crc, field), null);
    }

    /**
     * Removing the key on null makes the getters return null rather than a stale value.
     */
    private static void put(SharedPreferences.Editor editor, String crc, String field, String value) {
        if (value == null) {
            editor.remove(key(crc, field));
        } else {
            editor.putString(key(crc, field), value);
        }
    }

    private static String key(String crc, String field) {
        return crc + "." + field;
    }
}
