/*
 * Maps each push type to the string it carries in payloads and to the notification channel used
 * for it. fromWireName turns a payload string back into a constant and falls back to UNKNOWN, so
 * callers never receive null. Most types use CONNECT_SERVICES; HOT_NEWS uses a separate news
 * channel, and EPS_PUSH and UNKNOWN use OTHERS.
 */
package com.ixtatia.mm.android.pushnotifications;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public enum PushType {
    /**
     * Several wire names differ from the constant names, for example SPEED_FENCING is
     * "speed_alert" and LEA_PRECONDITION is "lea_preentry"; fromWireName returns the first match
     * in declaration order, so a duplicated wire name would leave the later constant unreachable.
     */
    COMMUTE_LEAVE_NOW("commute_leave_now", OscarNotificationChannel.CONNECT_SERVICES),
    COMMUTE_LEAVE_LATER("commute_leave_later", OscarNotificationChannel.CONNECT_SERVICES),
    DOORS_LEFT_UNLOCKED("doors_left_unlocked", OscarNotificationChannel.CONNECT_SERVICES),
    ENGINE_WARNING("engine_warning", OscarNotificationChannel.CONNECT_SERVICES),
    LAST_MILE_NAVI("last_mile_navi", OscarNotificationChannel.CONNECT_SERVICES),
    TIRE_PRESSURE("tire_pressure", OscarNotificationChannel.CONNECT_SERVICES),
    HOT_NEWS("hot_news", OscarNotificationChannel.MERCEDES_ME_NEWS),
    ELIGIBILITY_CHECK("eligibility_check", OscarNotificationChannel.CONNECT_SERVICES),
    BATTERY_CHARGING_START("battery_charging_start", OscarNotificationChannel.CONNECT_SERVICES),
    BATTERY_CHARGING_END("battery_charging_end", OscarNotificationChannel.CONNECT_SERVICES),
    BATTERY_CHARGING_ERROR("battery_charging_error", OscarNotificationChannel.CONNECT_SERVICES),
    EQ_NAVIGATION("eq_navigation", OscarNotificationChannel.CONNECT_SERVICES),
    /**
     * PushParsingHelper also matches this wire name case-insensitively when it arrives under the
     * category key.
     */
    STARTER_BATTERY("starter_battery_critical", OscarNotificationChannel.CONNECT_SERVICES),
    AUXHEAT_WARNING("auxheat_warning", OscarNotificationChannel.CONNECT_SERVICES),
    COLLISION_ALARM("collision_alarm", OscarNotificationChannel.CONNECT_SERVICES),
    CAR_ALARM("car_alarm", OscarNotificationChannel.CONNECT_SERVICES),
    REMOTE_ENGINE("remote_engine_aborted", OscarNotificationChannel.CONNECT_SERVICES),
    PRECONDITION("precondition_push", OscarNotificationChannel.CONNECT_SERVICES),
    VALET_PROTECTION("valet_protection", OscarNotificationChannel.CONNECT_SERVICES),
    SPEED_FENCING("speed_alert", OscarNotificationChannel.CONNECT_SERVICES),
    EPS_PUSH("eps_push", OscarNotificationChannel.OTHERS),
    LEA_PRECONDITION("lea_preentry", OscarNotificationChannel.CONNECT_SERVICES),
    HOLIDAY_MODE("holiday_mode", OscarNotificationChannel.CONNECT_SERVICES),
    TRAFFIC_VIOLATION("traffic_violation", OscarNotificationChannel.CONNECT_SERVICES),
    BATTERY_CHARGING_DEMAND("battery_charging_demand", OscarNotificationChannel.CONNECT_SERVICES),
    PRECOND_DEPARTURE_START("precond_departure_start", OscarNotificationChannel.CONNECT_SERVICES),
    PRECOND_DEPARTURE_STOP("precond_departure_stop", OscarNotificationChannel.CONNECT_SERVICES),
    PRECOND_DEPARTURE_ERROR("precond_departure_error", OscarNotificationChannel.CONNECT_SERVICES),
    RWA_DRIVE_ON_TIME_CHANGE("rwa_drive_on_time_change", OscarNotificationChannel.CONNECT_SERVICES),
    RWA_CHARGING_END("rwa_charging_end", OscarNotificationChannel.CONNECT_SERVICES),
    SELECTED_SOC_REACHED("selected_soc_reached", OscarNotificationChannel.CONNECT_SERVICES),
    TRAFFIC_RESTRICTION("traffic_restriction", OscarNotificationChannel.CONNECT_SERVICES),

    /**
     * Fallback for unmatched names; a payload whose type is literally "unknown" resolves here too.
     */
    UNKNOWN("unknown", OscarNotificationChannel.OTHERS);

    @NonNull
    private final String wireName;

    @NonNull
    private final OscarNotificationChannel channel;

    PushType(@NonNull String wireName, @NonNull OscarNotificationChannel channel) {
        this.wireName = wireName;
        this.channel = channel;
    }

    @NonNull
    public static PushType fromWireName(@Nullable String wireName) {
        // Linear, case-sensitive scan over all constants: "hot_news" gives HOT_NEWS but "HOT_NEWS"
        // gives UNKNOWN.
        for (PushType value : PushType.values()) {
            // Calling equals on the stored name means a null argument simply never matches, so
            // null yields UNKNOWN rather than an exception.
            if (value.wireName.equals(wireName)) {
                return value;
            }
        }
        return UNKNOWN;
    }

    @NonNull
    public String getWireName() {
        return wireName;
    }

    @NonNull
    public OscarNotificationChannel getChannel() {
        return channel;
    }
}
