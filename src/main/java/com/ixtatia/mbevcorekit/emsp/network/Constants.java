/*
 * Holds shared status values, bundle keys, content headers and timing numbers used by the charging
 * network code.
 */
package com.ixtatia.mbevcorekit.emsp.network;

public class Constants {

    public static final String STATUS_ACTIVE = "active";
    public static final String STATUS_INACTIVE = "inactive";
    /**
     * Same text as STATUS_ACTIVE, so comparisons against either constant match the same value.
     */
    public static final String ACTIVE = "active";
    public static final String STATUS_READY = "ready";
    /**
     * Evaluates to 2000, and POLLING_TIMEOUT to 150000, so if both use the same unit a timeout
     * spans 75 intervals.
     */
    public static final int TIMER_INTERVAL = 2 * 1000;
    public static final long POLLING_TIMEOUT = 150 * 1000;
    public static final String CONNECTORS_DETAILS = "connector_details";
    public static final String CONNECTORS_PROVIDER_NAME = "connector_provider_name";
    /**
     * Upper case, unlike STATUS_READY, so a case-sensitive equals tells the two apart but
     * equalsIgnoreCase does not.
     */
    public static final String READY = "READY";
    public static final String STATUS_SESSION_COMPLETE = "session complete";
    public static final String STATUS_CHARGING_COMPLETE = "charging complete";
    /**
     * Same text as STATUS_CHARGING_COMPLETE.
     */
    public static final String CHARGING_COMPLETE = "charging complete";
    public static final String NO_ACTIVE_SESSIONS_FOUND = "No active sessions found.";
    public static final String AUTHENTICATION = "Authentication";
    public static final String BUNDLE_LOCATION_ID = "bundle_location_id";
    public static final String BUNDLE_COUNTRY_CODE = "bundle_country_code";
    public static final String BUNDLE_START_CHARGE_TYPE = "bundle_start_charge_type";


    public static final String APPLICATION_JSON = "application/json";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String SUCCESS = "SUCCESS";

    /**
     * 422 is the standard HTTP Unprocessable Entity status.
     */
    public static final int HTTP_UNPROCESSABLE_ENTITY = 422;

}
