/*
 * Keeps the parking kit's settings in a SecurePreferences store, including the current VIN, auth
 * token, service URLs, feature flags and locale. Callers get the one cached instance through
 * getInstance, which builds it once from the application context. Each property reads its own key
 * through a typed helper that returns a fallback when nothing is stored. Each setter writes that
 * key back with apply.
 */
package com.ixtatia.mbparkingkit.util

import android.content.Context
import com.securepreferences.SecurePreferences

class ParkingPreferences {

    /**
     * Set to the application context when one exists, so the cached singleton does not keep a
     * shorter-lived context alive.
     */
    private val applicationContext: Context
    private val sharedPreferences: SecurePreferences
    /**
     * These key strings name the stored entries, and each property uses exactly one of them.
     * Changing a key's value leaves earlier saved data under the old name, where no property reads
     * it.
     */
    private val CURRENT_VEHICLE_VIN_KEY = "CURRENT_VEHICLE_VIN"

    private val CIAM = "CIAM_ID"

    private val PARKING_SERVICE_URL = "PARKING_SERVICE_URL"

    private val PARKING_OFFSTREET_BOOKING_SERVICE_URL = "PARKING_OFFSTREET_BOOKING_SERVICE_URL"

    private val PARKING_ONSTREET_SERVICE_URL = "PARKING_ONSTREET_SERVICE_URL"

    private val PARKING_ONSTREET_PAYMENT_SERVICE_URL = "PARKING_ONSTREET_PAYMENT_SERVICE_URL"

    private val PARKING_REALTIME_SERVICE_URL = "PARKING_REALTIME_SERVICE_URL"

    private val PARKING_OFF_STREET_BOOKING = "PARKING_OFF_STREET_BOOKING"

    private val PARKING_ON_STREET_PAYMENT = "PARKING_ON_STREET_PAYMENT"

    private val LOCALE = "LOCALE"

    private val ME_PORTAL = "ME_PORTAL"

    private val AUTH_TOKEN = "AUTH_TOKEN"

    private val PROFILE_MESSAGE_COUNT = "PROFILE_MESSAGE_COUNT"

    private val COUNTRY_CODE = "COUNTRY_CODE"

    private val ONSTREET_LICENSE_PLATE_URL = "ONSTREET_LICENSE_PLATE_URL"

    private val BUILD_FLAVOR = "BUILD_FLAVOR"

    /**
     * Private, so every instance comes from getInstance.
     */
    private constructor(context: Context) {

        // If applicationContext is null, the given context is kept instead.
        this.applicationContext = context.applicationContext ?: context
        this.sharedPreferences = SecurePreferences(applicationContext)
    }

    /**
     * Returns fallbackValue when the key has no stored entry.
     */
    private fun getBooleanSafe(key: String, fallbackValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, fallbackValue)
    }

    private fun getIntSafe(key: String, fallbackValue: Int): Int {
        return sharedPreferences.getInt(key, fallbackValue)
    }

    /**
     * The library's getString result is nullable in Kotlin. The elvis turns a null into
     * fallbackValue, so every String property below returns a non-null value.
     */
    private fun getStringSafe(key: String, fallbackValue: String): String {
        return sharedPreferences.getString(key, fallbackValue) ?: fallbackValue
    }


    /**
     * Every setter uses apply, which does not report whether the write succeeded, unlike commit.
     */
    var profileMessageCount: Int
        get() = getIntSafe(PROFILE_MESSAGE_COUNT, 0)
        set(profileMessageCount) = sharedPreferences.edit().putInt(PROFILE_MESSAGE_COUNT, profileMessageCount).apply()

    var authToken: String
        get() = getStringSafe(AUTH_TOKEN, "")
        set(authToken) = sharedPreferences.edit().putString(AUTH_TOKEN, authToken).apply()

    /**
     * An unset key and a key stored with the fallback value read back the same, so callers cannot
     * tell them apart.
     */
    var currentVin: String
        get() = getStringSafe(CURRENT_VEHICLE_VIN_KEY, "")
        set(value) = sharedPreferences.edit().putString(CURRENT_VEHICLE_VIN_KEY, value).apply()

    var ciamID: String
        get() = getStringSafe(CIAM, "")
        set(ciamKey) = sharedPreferences.edit().putString(CIAM, ciamKey).apply()

    var parkingServiceUrl: String
        get() = getStringSafe(PARKING_SERVICE_URL, "")
        set(value) = sharedPreferences.edit().putString(PARKING_SERVICE_URL, value).apply()

    var parkingOffstreetBookingServiceUrl: String
        get() = getStringSafe(PARKING_OFFSTREET_BOOKING_SERVICE_URL, "")
        set(value) = sharedPreferences.edit().putString(PARKING_OFFSTREET_BOOKING_SERVICE_URL, value).apply()

    var parkingOnstreetServiceUrl: String
        get() = getStringSafe(PARKING_ONSTREET_SERVICE_URL, "")
        set(value) = sharedPreferences.edit().putString(PARKING_ONSTREET_SERVICE_URL, value).apply()

    var parkingOnstreetPaymentServiceUrl: String
        get() = getStringSafe(PARKING_ONSTREET_PAYMENT_SERVICE_URL, "")
        set(value) = sharedPreferences.edit().putString(PARKING_ONSTREET_PAYMENT_SERVICE_URL, value).apply()

    var parkingRealtimeServiceUrl: String
        get() = getStringSafe(PARKING_REALTIME_SERVICE_URL, "")
        set(value) = sharedPreferences.edit().putString(PARKING_REALTIME_SERVICE_URL, value).apply()

    var parkingOffstreetBooking: Boolean
        get() = getBooleanSafe(PARKING_OFF_STREET_BOOKING, false)
        set(value) = sharedPreferences.edit().putBoolean(PARKING_OFF_STREET_BOOKING, value).apply()

    var parkingOnstreetPayment: Boolean
        get() = getBooleanSafe(PARKING_ON_STREET_PAYMENT, false)
        set(value) = sharedPreferences.edit().putBoolean(PARKING_ON_STREET_PAYMENT, value).apply()

    /**
     * Unlike most string properties here, locale falls back to en_US when unset.
     */
    var locale: String
        get() = getStringSafe(LOCALE, "en_US")
        set(value) = sharedPreferences.edit().putString(LOCALE, value).apply()

    var mePortal: String
        get() = getStringSafe(ME_PORTAL, "")
        set(value) = sharedPreferences.edit().putString(ME_PORTAL, value).apply()

    var countryCode: String
        get() = getStringSafe(COUNTRY_CODE, "")
        set(value) = sharedPreferences.edit().putString(COUNTRY_CODE, value).apply()

    var onstreetLicensePlateUrl: String
        get() = getStringSafe(ONSTREET_LICENSE_PLATE_URL, "")
        set(value) = sharedPreferences.edit().putString(ONSTREET_LICENSE_PLATE_URL, value).apply()

    /**
     * Falls back to a fixed non-empty default string when nothing has been stored.
     */
    var buildFlavor: String
        get() = getStringSafe(BUILD_FLAVOR, "int_Ece_")
        set(value) = sharedPreferences.edit().putString(BUILD_FLAVOR, value).apply()

    companion object {
        // Created on the first getInstance call and reused for the rest of the process.
        private var mInstance: ParkingPreferences? = null

        // Locking on the companion means two threads making the first call at the same time still
        // create only one instance.
        @Synchronized
        fun getInstance(context: Context): ParkingPreferences {
            if (mInstance == null) {
                // Only the context from the first call is used. Contexts passed on later calls are
                // ignored.
                mInstance = ParkingPreferences(context)
            }
            // The !! cannot fail here, because the field was assigned above while the lock was
            // held.
            return mInstance!!
        }
    }

}
