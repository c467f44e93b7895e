/*
 * Keeps process-wide library state behind a lazily created singleton. Authentication state is read
 * and written through AppState, not stored here, so both always agree. Requests sent to the head
 * unit wait in an insertion-ordered map until takeTransaction removes the one an answer names,
 * while a single slot holds the call-status request. Destinations saved for a vehicle identifier
 * wait in a separate map until takePendingPois hands them over after authentication.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.authentication.MbCallback;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.Poi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the library keeps for one app process: the app context, the authentication state (held in
 * AppState), the head unit seen last, the requests waiting for an answer from the head unit
 * (transactions keyed by their id) and the destinations waiting for an authenticated link.
 */
public class AppContextProvider {

    /**
     * Created by the first getInstance call; reset() drops it so the next call builds a fresh one.
     */
    private static AppContextProvider instance;

    private Context context;
    private MbCallback callback;
    private boolean deviceConnectedToHeadUnit;
    private String headUnitAddress;
    private String lastTriedVehicle;
    private String inProcessVehicle;
    private LatLng lastDestination;
    private LatLng carLastKnownLocation;
    /**
     * Insertion order is kept, so when two keys differ only in case, takeTransaction removes the
     * older one. The wrapper locks single calls, and the scan in takeTransaction holds the map's
     * lock itself.
     */
    private final Map<String, MbConnectionManager.TransactionResponseObject> transactions =
            Collections.synchronizedMap(new LinkedHashMap<String, MbConnectionManager.TransactionResponseObject>());
    /**
     * One slot only: a new call-status request replaces any one still waiting.
     */
    private MbConnectionManager.TransactionResponseObject callStatusTransaction;
    /**
     * Keyed by vehicle identifier and touched only inside this object's synchronized methods.
     */
    private final Map<String, List<Poi>> pendingPois = new HashMap<>();

    public static synchronized AppContextProvider getInstance() {
        if (instance == null) {
            instance = new AppContextProvider();
        }
        return instance;
    }

    /** Creates the instance if needed and takes the context given to LibFramework. */
    public static synchronized void initialize() {
        AppContextProvider provider = getInstance();
        // Only a missing context is filled in, so a context stored earlier is kept.
        if (provider.context == null) {
            provider.context = LibFramework.getAppContext();
        }
    }

    public static Context getContext() {
        AppContextProvider provider = getInstance();
        // Falls back to LibFramework's context when initialize has not stored one yet.
        return provider.context != null ? provider.context : LibFramework.getAppContext();
    }

    public MbEnums.AuthState getAuthState() {
        return AppState.getInstance().getAuthState();
    }

    public void setAuthState(MbEnums.AuthState authState) {
        AppState.getInstance().setAuthState(authState);
    }

    public boolean isAuthenticated() {
        // Only AUTH_SUCC_FINISHED counts; every other state, null included, gives false.
        return AppState.getInstance().getAuthState() == MbEnums.AuthState.AUTH_SUCC_FINISHED;
    }

    public MbCallback getCallback() { return callback; }
    public void setCallback(MbCallback callback) { this.callback = callback; }

    public boolean isDeviceConnectedToHeadUnit() { return deviceConnectedToHeadUnit; }
    public void setDeviceConnectedToHeadUnit(boolean connected) { this.deviceConnectedToHeadUnit = connected; }

    public String getHeadUnitAddress() { return headUnitAddress; }
    public void setHeadUnitAddress(String headUnitAddress) { this.headUnitAddress = headUnitAddress; }

    public String getLastTriedVehicle() { return lastTriedVehicle; }
    public void setLastTriedVehicle(String crc) { this.lastTriedVehicle = crc; }

    public String getInProcessVehicle() { return inProcessVehicle; }
    public void setInProcessVehicle(String crc) { this.inProcessVehicle = crc; }

    public LatLng getLastDestination() { return lastDestination; }
    public void setLastDestination(LatLng lastDestination) { this.lastDestination = lastDestination; }

    public LatLng getCarLastKnownLocation() { return carLastKnownLocation; }
    public void setCarLastKnownLocation(LatLng location) { this.carLastKnownLocation = location; }

    /** Null while no context is known. */
    public VehicleStore getVehicleStore() {
        Context c = getContext();
        return c == null ? null : VehicleStore.getInstance(c);
    }

    public void enableVehicleConnectionStatus(String crc) {
        VehicleStore store = getVehicleStore();
        if (store != null && crc != null) store.setEnabledStatus(crc, MbConnectionManager.EnableStatus.TRUE);
    }

    public void disableVehicleConnectionStatus(String crc) {
        VehicleStore store = getVehicleStore();
        if (store != null && crc != null) store.setEnabledStatus(crc, MbConnectionManager.EnableStatus.FALSE);
    }

    // -- requests waiting for the head unit's answer --

    public void addTransaction(MbConnectionManager.TransactionResponseObject transaction) {
        // Stored under the id exactly as given; an entry with the identical id is replaced.
        transactions.put(transaction.getId(), transaction);
    }

    /** Removes and returns the transaction with this id (ids compare case-insensitively). */
    MbConnectionManager.TransactionResponseObject takeTransaction(String id) {
        if (id == null) return null;
        // Scans a copy of the keys under the map's lock and removes the first key, in insertion
        // order, that matches without regard to case; the cost grows with the number of waiting
        // requests.
        synchronized (transactions) {
            for (String key : new ArrayList<>(transactions.keySet())) {
                if (key.equalsIgnoreCase(id)) {
                    return transactions.remove(key);
                }
            }
        }
        return null;
    }

    public synchronized void addCallStatusTransaction(String id, MbConnectionManager.TransactionResponseObject transaction) {
        // The id is not kept; only the transaction fills the slot.
        callStatusTransaction = transaction;
    }

    synchronized MbConnectionManager.TransactionResponseObject takeCallStatusTransaction() {
        MbConnectionManager.TransactionResponseObject t = callStatusTransaction;
        callStatusTransaction = null;
        return t;
    }

    public boolean isWaitingForCallStatus() {
        return callStatusTransaction != null;
    }

    /** Drops every request still waiting for an answer. */
    public void clearPendingRequests() {
        // Listeners of the dropped requests are not called.
        transactions.clear();
        callStatusTransaction = null;
    }

    // -- destinations waiting for authentication --

    public synchronized void savePendingPoi(String crc, Poi poi) {
        // A null identifier is a valid key here, and the same destination may be saved more than
        // once; it is then sent once for each save.
        List<Poi> pois = pendingPois.get(crc);
        if (pois == null) {
            pois = new ArrayList<>();
            pendingPois.put(crc, pois);
        }
        pois.add(poi);
    }

    /** Removes and returns the destinations saved for this vehicle (an empty list if none). */
    synchronized List<Poi> takePendingPois(String crc) {
        List<Poi> pois = pendingPois.remove(crc);
        // Returns a new empty list when nothing was saved, so callers can loop without a null
        // check.
        return pois == null ? new ArrayList<Poi>() : pois;
    }

    public String getDebugString() {
        AppState state = AppState.getInstance();
        return "auth=" + state.getAuthState()
                + " socket=" + state.isSocketConnected()
                + " hu=" + state.getHuIdentifier()
                + " telematics=" + state.getTelematics()
                + " address=" + headUnitAddress
                + " lastTried=" + lastTriedVehicle
                + " pendingRequests=" + transactions.size();
    }

    /** Forgets all state (tests, or a new process start). */
    static synchronized void reset() {
        // References taken earlier still point to the old object and its data.
        instance = null;
    }
}
