/*
 * Holds the shared string and number keys of the library: provider short and long names, status
 * and capability values, payment methods, error codes, build flavors and contact field names.
 * Several keys share one value, such as "DIRECT" for a capability and a payment method and
 * "UNMAPPED" three times, so a value alone does not tell which group it came from.
 */
package com.ixtatia.mbevcorekit.util;

/**
 * Defines String constants for EV Core library
 */
public class Constants {

    // Disabled constructor to prevent instantiation
    private Constants() {

        // Throwing here also stops creation through reflection, not only through ordinary code.
        throw new IllegalStateException();
    }

    public static final String NA = "NA";
    public static final String STATION_ID = "STATION_ID";
    public static final String CPO_EVSE_ID = "CPO_EVSE_ID";
    public static final int THOUSAND = 1000;
    public static final int TWENTY_FOUR_HRS = 24;
    /**
     * Provider keys come in pairs of a short code and a long form; NAV has a second long form in
     * Chinese.
     */
    public static final String NAV = "NAV";
    public static final String NAV_LONG_FORM = "NAVINFO";
    public static final String NAV_LONG_FORM_CHINESE = "四维图新";

    public static final String CPI = "CPI";
    public static final String CPI_LONG_FORM = "ChargePoint";

    public static final String POSCO = "POSCO";
    public static final String POSCO_LONG_FORM = "Posco";
    public static final String DCS = "DCS";
    public static final String DCS_LONG_FORM = "Digital Charging Solutions";

    /**
     * The underscore-prefixed values differ from INVALID and UNKNOWN, so "_INVALID" and "INVALID"
     * never compare equal.
     */
    public static final String _UNAVAILABLE = "_UNAVAILABLE";
    public static final String _INVALID = "_INVALID";
    public static final String _STATIC = "_STATIC";
    public static final String INVALID = "INVALID";
    public static final String UNKNOWN = "UNKNOWN";
    public static final String UNMAPPED = "UNMAPPED";
    public static final int CONNECTORPAIRSIZE = 2;


    // adapter connector type CAPABILITIES

    public static final String CAPABILITIES_KEY_RFID = "RFID";
    /**
     * Capability keys compare by exact text; the "UNMAPPED" value here equals UNMAPPED and
     * PAYMENT_METHODS_UNMAPPED.
     */
    public static final String CAPABILITIES_KEY_DIRECT = "DIRECT";
    public static final String CAPABILITIES_KEY_ISO_15118 = "ISO_15118";
    public static final String CAPABILITIES_KEY_CREDIT_CARD = "CREDIT_CARD";
    public static final String CAPABILITIES_KEY_REMOTE_START_CAPABLE = "REMOTE_START_CAPABLE";
    public static final String CAPABILITIES_KEY_UNLOCK_CAPABLE = "UNLOCK_CAPABLE";
    public static final String CAPABILITIES_KEY_PARKNCHARGE = "PARKNCHARGE";
    public static final String CAPABILITIES_KEY_RESERVABLE = "RESERVABLE";
    public static final String CAPABILITIES_KEY_REMOTE = "REMOTE";
    public static final String CAPABILITIES_KEY_NOAUTHENTICATION = "NOAUTHENTICATION";
    public static final String CAPABILITIES_KEY_UNMAPPED = "UNMAPPED";

    // Currency
    public static final String CURRENCY_EUR = "EUR";
    public static final String CURRENCY_USD = "USD";

    public static final java.lang.String RESERVED = "REMOVED";
    /**
     * Error codes are kept as strings, so they match only by String equality, and "306" is not
     * interchangeable with the int 306.
     */
    public static final String UNKNOWN_EVSID_ERROR_CODE = "306";
    public static final String STOP_CHARGE_ALREADY_DONE_ERROR_CODE = "307";
    public static final String STOP_UNCAPABLE_ERROR_CODE = "328";

    public static final String GOING_ELECTRIC_PROVIDER = "GoingElectric";
    public static final String MB_JAPAN_PROVIDER = "Mercedes-Benz Japan Co., Ltd.";
    public static final String MB_JAPAN = "MB JAPAN";

    //Payment methods
    public static final String PAYMENT_METHODS_CONTRACT = "CONTRACT";
    public static final String PAYMENT_METHODS_DIRECT = "DIRECT";
    public static final String PAYMENT_METHODS_MOBILE = "MOBILE";
    public static final String PAYMENT_METHODS_NOPAYMENT = "NOPAYMENT";
    public static final String PAYMENT_METHODS_UNMAPPED = "UNMAPPED";

    public static final String CUSTOMER_UNREGISTER_ERROR_CODE = "316";

    /**
     * BuildUtils lowercases the stored flavor before testing these with contains, and "prod" is
     * also a substring of "preprod", which is why the prod check there excludes preprod first.
     */
    public static final String FLAVOR_PROD = "prod";
    public static final String FLAVOR_PREPROD = "preprod";
    public static final String FLAVOR_INT = "int";
    public static final String FLAVOR_TEST = "test";
    public static final String FLAVOR_AMAP = "Amap";
    public static final String FLAVOR_CHINA = "china";
    public static final String FLAVOR_ECE = "Ece";

    public static final String CONTACT_NAME = "NAME";
    public static final String CONTACT_PHONE = "PHONE";
    public static final String CONTACT_EMAIL = "EMAIL";
    public static final String CONTACT_WEBSITE = "WEBSITE";

    /**
     * Status values are upper-case strings matched exactly, so text with different casing does not
     * equal them.
     */
    public static final String CHARGING = "CHARGING";
    public static final String BLOCKED = "BLOCKED";
    public static final String PLANNED = "PLANNED";

    public static final String OFFLINE = "OFFLINE";
    public static final String OUTOFORDER = "OUTOFORDER";
    public static final String AVAILABLE = "AVAILABLE";
    public static final String ACCESS_TYPE_RESTRICTED = "RESTRICTED";
}
