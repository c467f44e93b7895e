/*
 * Stand-in for a charging point that the eMSP starts and stops (not a real charging point): a
 * plain charging session per account that moves through the states the app reads. A start makes
 * it "ready" (the station waits for the cable), each later look-up moves it on: "active" (energy
 * and price grow with each look-up), then "charging complete" after a few look-ups; a stop ends
 * it, after which a look-up finds no active session (the ended session stays known by its id).
 */
package com.ixtatia.stubs;

import java.util.HashMap;
import java.util.Map;

public final class EvChargingSessionStandIn {

    /** How many look-ups an active session charges for before it reports complete. */
    static final int LOOKUPS_UNTIL_COMPLETE = 5;

    /** One charging session on one EVSE. */
    public static final class Session {
        public final String sessionId;
        public final String evseId;
        public final String providerId;
        public final String countryCode;
        public final String startTime;
        public String status = "ready";
        public int lookups;
        public double totalEnergy;
        public double grossPrice;

        Session(String sessionId, String evseId, String providerId, String countryCode, String startTime) {
            this.sessionId = sessionId;
            this.evseId = evseId;
            this.providerId = providerId;
            this.countryCode = countryCode;
            this.startTime = startTime;
        }
    }

    private final Map<String, Session> sessionsByAccount = new HashMap<>();
    private final Map<String, Session> endedSessions = new HashMap<>();
    private int nextSessionNumber = 1;

    /** Starts a session for the account on the EVSE; null if the account already charges. */
    public synchronized Session start(String ciamId, String evseId, String providerId, String countryCode, String startTime) {
        Session running = sessionsByAccount.get(ciamId);
        if (running != null) {
            return null;
        }
        Session session = new Session("S-" + (nextSessionNumber++), evseId, providerId, countryCode, startTime);
        sessionsByAccount.put(ciamId, session);
        return session;
    }

    /** The EVSE of the account's session, or null when it has none. */
    public synchronized String evseOf(String ciamId) {
        Session session = sessionsByAccount.get(ciamId);
        return session == null ? null : session.evseId;
    }

    /**
     * The account's session as a look-up sees it, moved one step on (kWh per step and price per
     * kWh given); null when there is none.
     */
    public synchronized Session lookUp(String ciamId, double kwhPerLookup, double grossPricePerKwh) {
        Session session = sessionsByAccount.get(ciamId);
        if (session == null) {
            return null;
        }
        if ("ready".equals(session.status)) {
            session.status = "active";
        } else if ("active".equals(session.status)) {
            session.lookups++;
            session.totalEnergy = Math.round((session.totalEnergy + kwhPerLookup) * 100) / 100.0;
            session.grossPrice = Math.round(session.totalEnergy * grossPricePerKwh * 100) / 100.0;
            if (session.lookups >= LOOKUPS_UNTIL_COMPLETE) {
                session.status = "charging complete";
            }
        }
        return session;
    }

    /** The session with this id, running or ended; null when there is none. */
    public synchronized Session byId(String sessionId) {
        for (Session session : sessionsByAccount.values()) {
            if (session.sessionId.equals(sessionId)) {
                return session;
            }
        }
        return endedSessions.get(sessionId);
    }

    /** Ends the session with this id for the account; the ended session, or null if none. */
    public synchronized Session stop(String ciamId, String sessionId) {
        Session session = sessionsByAccount.get(ciamId);
        if (session == null || !session.sessionId.equals(sessionId)) {
            return null;
        }
        sessionsByAccount.remove(ciamId);
        session.status = "stopped";
        endedSessions.put(sessionId, session);
        return session;
    }
}
