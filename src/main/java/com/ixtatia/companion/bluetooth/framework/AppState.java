/*
 * Holds one process-wide record of the head-unit link, created lazily by getInstance and dropped
 * by reset. Callers write each value through its setter as the link advances and read it back from
 * any thread. The three link flags are volatile, so a write on one thread is seen by other threads
 * without locking; the other fields have no such guarantee. setSocketConnected(false) also clears
 * the head-unit flag and a finished authentication. It leaves the market, the auth phase and the
 * head unit's parameters untouched until reset.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.constants.MbEnums;

/**
 * The link's state as the head unit reported it: socket and authentication state, the market
 * chosen at start, and the head unit's parameters from its auth-request.
 */
public class AppState {

    /**
     * Created under the class lock by getInstance; after reset the next getInstance builds a fresh
     * instance with all defaults.
     */
    private static AppState instance;

    private Context appContext;
    /**
     * Starts as UNKNOWN and never becomes null, because setMarket maps null to UNKNOWN.
     */
    private MbEnums.SupportedMarket market = MbEnums.SupportedMarket.UNKNOWN;
    private volatile boolean socketConnected;
    private volatile boolean huConnected;
    /**
     * Only AUTH_SUCC_FINISHED is undone by a socket close; any other state, such as one in
     * progress, is kept as it is.
     */
    private volatile MbEnums.AuthState authState = MbEnums.AuthState.AUTH_NOT_AUTHENTICATED;
    /**
     * These parameters survive a socket close; only reset clears them, by dropping the instance.
     */
    private MbEnums.AuthPhaseType authPhase;
    private String version;
    private String rcaId;
    private String challenge;
    private String carLine;
    private MbEnums.Telematics telematics;
    private String vLine;
    private String bstyle;
    private String huIdentifier;
    private LatLng vehiclePosition;

    /**
     * Synchronized so that two threads calling first cannot each create an instance.
     */
    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /** Forgets all state (tests, or a new process start). */
    static synchronized void reset() {
        instance = null;
    }

    public Context getAppContext() { return appContext; }
    public void setAppContext(Context appContext) { this.appContext = appContext; }

    public MbEnums.SupportedMarket getSupportedMarket() { return market; }
    public void setMarket(MbEnums.SupportedMarket market) {
        this.market = market == null ? MbEnums.SupportedMarket.UNKNOWN : market;
    }

    public boolean isSocketConnected() { return socketConnected; }

    /**
     * A closed socket also ends the head unit connection and its authentication, so the next
     * connection authenticates again.
     */
    public void setSocketConnected(boolean socketConnected) {
        this.socketConnected = socketConnected;
        if (!socketConnected) {
            huConnected = false;
            // For example, AUTH_SUCC_FINISHED becomes AUTH_NOT_AUTHENTICATED, while any other
            // state is left unchanged.
            if (authState == MbEnums.AuthState.AUTH_SUCC_FINISHED) {
                authState = MbEnums.AuthState.AUTH_NOT_AUTHENTICATED;
            }
        }
    }

    /** Connected means: socket open and authentication finished. */
    public boolean isHuConnected() { return huConnected && socketConnected; }
    /**
     * Setting this to true alone does not make isHuConnected true while the socket flag is false.
     */
    public void setHuConnected(boolean huConnected) { this.huConnected = huConnected; }

    public MbEnums.AuthState getAuthState() { return authState; }
    public void setAuthState(MbEnums.AuthState authState) { this.authState = authState; }

    public MbEnums.AuthPhaseType getAuthPhase() { return authPhase; }
    public void setAuthPhase(MbEnums.AuthPhaseType authPhase) { this.authPhase = authPhase; }

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getRcaId() { return rcaId; }
    public void setRcaId(String rcaId) { this.rcaId = rcaId; }
    public String getChallenge() { return challenge; }
    public void setChallenge(String challenge) { this.challenge = challenge; }
    public String getCarLine() { return carLine; }
    public void setCarLine(String carLine) { this.carLine = carLine; }
    public MbEnums.Telematics getTelematics() { return telematics; }
    public void setTelematics(MbEnums.Telematics telematics) { this.telematics = telematics; }
    public String getVLine() { return vLine; }
    public void setVLine(String vLine) { this.vLine = vLine; }
    public String getBstyle() { return bstyle; }
    public void setBstyle(String bstyle) { this.bstyle = bstyle; }
    public String getHuIdentifier() { return huIdentifier; }
    public void setHuIdentifier(String huIdentifier) { this.huIdentifier = huIdentifier; }
    public LatLng getVehiclePosition() { return vehiclePosition; }
    public void setVehiclePosition(LatLng vehiclePosition) { this.vehiclePosition = vehiclePosition; }
}
