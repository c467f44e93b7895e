/*
 * Groups the constant sets used across the Bluetooth companion code: markets, Bluetooth device
 * names, call state and results, authentication states and phases, navigation and vehicle-data
 * request kinds, display styling codes and two language lists. Four enums keep a string and offer
 * a static lookup that scans values() ignoring case and returns a fallback constant instead of
 * throwing. Telematics ties several together: a mutable per-constant screen size, set through
 * setScreenSize, selects a ScreenSize, which then picks the PoiResolution and ScreenResolution for
 * the three NTG6 constants. That size lives on the enum singleton, so it is shared process-wide
 * and must be set before the resolutions are asked for.
 */
package com.ixtatia.companion.bluetooth.constants;

public class MbEnums
{
    /**
     * Each stored marketName equals its constant's name, and UNKNOWN serves as the catch-all
     * market.
     */
    public enum SupportedMarket
    {
        COMPANION_USA("COMPANION_USA"),
        MMA_USA("MMA_USA"),
        GLOBAL("GLOBAL"),
        UNKNOWN("UNKNOWN");

        private String marketName;

        SupportedMarket(String marketName)
        {
            this.marketName = marketName;
        }
    }

    public enum SupportedHu
    {
        MB_BLUETOOTH("MB Bluetooth"),
        MBUX("MBUX");

        /**
         * Holds the spaced label, e.g. "MB Bluetooth", which differs from the constant name
         * MB_BLUETOOTH, so a comparison against a device name must use getBluetoothName() rather
         * than name().
         */
        private String bluetoothName;

        SupportedHu(String bluetoothName)
        {
            this.bluetoothName = bluetoothName;
        }

        public String getBluetoothName()
        {
            return bluetoothName;
        }
    }

    public enum CallType
    {
        SINGLE_CALL("SINGLE_CALL"),
        CONFERENCE("CONFERENCE"),
        UNKNOWN("UNKNOWN");

        private String status;

        CallType(String status)
        {
            this.status = status;
        }

        /**
         * Linear scan comparing ignoring case, so "single_call" yields SINGLE_CALL; null or
         * unmatched input gives UNKNOWN, because equalsIgnoreCase(null) is false, rather than the
         * exception valueOf would throw.
         */
        public static CallType getCallType(String status)
        {
            for (CallType type: CallType.values())
            {
                if (type.status.equalsIgnoreCase(status))
                    return type;
            }
            return UNKNOWN;
        }

        public String getStatus()
        {
            return status;
        }
    }

    public enum CallStatus
    {
        IDLE("IDLE"),
        RINGING("RINGING"),
        ACTIVE("ACTIVE"),
        DIALING("DIALING"),
        ALERTING("ALERTING"),
        ON_HOLD("ON_HOLD"),
        WAITING("WAITING"),
        RESPONSE_AND_HOLD("RESPONSE_AND_HOLD"),
        UNKNOWN("UNKNOWN");

        private String status;

        CallStatus(String status)
        {
            this.status = status;
        }

        /**
         * Same case-insensitive scan as getCallType: "on_hold" yields ON_HOLD, and anything
         * unmatched, null included, yields UNKNOWN.
         */
        public static CallStatus getCallStatus(String status)
        {
            for (CallStatus callStatus: CallStatus.values())
            {
                if (callStatus.status.equalsIgnoreCase(status))
                    return callStatus;
            }
            return UNKNOWN;
        }

        public String getStatus()
        {
            return status;
        }
    }

    public enum CallResult
    {
        CONNECTED("CONNECTED"),
        MISSED("MISSED"),
        REJECTED("REJECTED"),
        BUSY("BUSY"),
        NO_SERVICE("NO_SERVICE"),
        TELEPHONE_ERROR("TELEPHONE_ERROR"),
        ILLEGAL_NUMBER("ILLEGAL_NUMBER"),
        INVALID_MEMORY_LOCATION("INVALID_MEMORY_LOCATION"),
        NO_PIN("NO_PIN"),
        NONE("NONE");

        private String result;

        CallResult(String result)
        {
            this.result = result;
        }

        /**
         * Unlike the other lookups the fallback here is NONE, since this enum has no UNKNOWN
         * constant; e.g. "declined" returns NONE.
         */
        public static CallResult getCallResult(String result)
        {
            for (CallResult callResult: CallResult.values())
            {
                if (callResult.result.equalsIgnoreCase(result))
                    return callResult;
            }
            return NONE;
        }

        public String getResult()
        {
            return result;
        }
    }

    /**
     * Values handed to MbCallback.onSuccess and onFail; the seven constants before the
     * error-states comment are the non-error states.
     */
    public enum AuthState
    {
        AUTH_NOT_AUTHENTICATED,

        AUTH_NEG_PARAMS,

        AUTH_VERIFY_KEY,

        AUTH_DISPLAY_PIN,
        AUTH_VERIFY_PIN,
        AUTH_ENTER_PIN,

        AUTH_SUCC_FINISHED,

        // Error states
        AUTH_TOO_MANY_CONNECTIONS,
        AUTH_INVALID_KEY,
        AUTH_INVALID_PIN,
        AUTH_APP_NOT_SUPPORTED,
        AUTH_DECLINED_BY_USER,
        AUTH_VERIFY_FAILED
    }

    /**
     * Phase names with UNKNOWN as catch-all; unlike AuthState it has no error constants.
     */
    public enum AuthPhaseType
    {
        NEGOTIATE_PARAMS,
        VERIFY_KEY,
        VERIFY_PIN,
        ENTER_PIN,
        DISPLAY_PIN,
        FINISHED_SUCCESSFULLY,
        UNKNOWN
    }

    public enum RequestType
    {
        SET_DESTINATION,
        GET_CURRENT_DESTINATION,
        GET_WAYPOINTS,
        GET_CURRENT_POSITION
    }

    public enum ActionType
    {
        ACTIVATE,
        STORE
    }

    /**
     * Repeats RequestType's four kinds in a different declaration order and adds SET_ROUTE, so
     * ordinals of the two enums are not interchangeable: SET_DESTINATION is 0 in RequestType but 3
     * here.
     */
    public enum POIRequestType
    {
        GET_CURRENT_DESTINATION,
        GET_WAYPOINTS,
        GET_CURRENT_POSITION,
        SET_DESTINATION,
        SET_ROUTE
    }

    public enum FormatType
    {
        GPXD,
        NO_DESTINATION,
        NO_WAYPOINTS,
        NO_GPS
    }

    public enum POIAckResult
    {
        TRUE,
        UNKNOWN
    }

    public enum VehicleDataType
    {
        FUEL_TANK_INFO,
        TIRE_PRESSURE_INFO,
        RANGE_INFO,
        ODOMETER_INFO,
        VIN_INFO,
        MAINTENANCE_INFO,
        TEMP_SPEED_INFO,
        HU_LANG_INFO,
        COUNTRY_INFO,
        HYBRID_INFO,
        TRIP_COMP_INFO
    }

    public enum EventIgnitionState
    {
        OFF,
        IGN_LOCK,
        IGN_OFF,
        IGN_ACC,
        IGN_ON
    }

    public enum Align
    {
        LEFT,
        RIGHT,
        CENTER
    }

    /**
     * TextFormat, FontStyle and both font-color enums declare NOT_SET first, giving an explicit
     * no-value constant at ordinal 0; the codes are bare names with no stored payload.
     */
    public enum TextFormat
    {
        NOT_SET,
        DAI01,
        DAI03,
        DAI06,
        DAI07,
        DAI09,
        DAI15,
        DAI16,
        DAI20,
        DAI25,
        DAI26,
        DAI27,
        DAI28,
        DAI29,
        DAI30,
        DAI35,
        DAI37
    }

    public enum FontStyle
    {
        NOT_SET,
        F01,
        F01_1,
        F01_2,
        F02,
        F02_1,
        F02_2,
        F02_3,
        F02_4,
        F02_5,
        F02_6,
        F02_7,
        F02_8,
        F02_9,
        F03,
        F03_1,
        F04,
        F04_1,
        F05,
        F05_1,
        F05_2,
        F06,
        F06_1,
        F07,
        F08,
        F09,
        F10,
        F11,
        F11_1,
        F12,
        F12_1,
        F12_2,
        F13,
        F13_1,
        F13_2,
        F14,
        F15,
        F16,
        F17,
        F18,
        F19,
        F19_1,
        F20,
        F21,
        F22,
        F22_1,
        F23,
        F24,
        F25,
        F26,
        F27,
        F28,
        F28_1,
        F29,
        F29_1,
        F29_2,
        F30,
        F31,
        F32,
        F33,
        F34,
        F35,
        F36,
        F37,
        F37_1,
        F38,
        F39,
        F40,
        F41,
        F41_1,
        F42,
        F42_1,
        F43,
        F43_1,
        F44,
        F45,
        F46,
        F46_1,
        F46_2,
        F47,
        F48,
        F49,
        F49_1,
        F49_2,
        F50,
        F51,
        F52,
        F53,
        F54,
        F55,
        F56,
        F57,
        F58,
        F59,
        F60,
        F61,
        F64,
        F65
    }

    /**
     * FontColor55 and FontColor6 are separate code sets; both contain C11, C13 and C20, but as
     * distinct enum types those constants never compare equal.
     */
    public enum FontColor55
    {
        NOT_SET,
        C01,
        C02,
        C03,
        C04,
        C05,
        C07,
        C08,
        C09,
        C11,
        C12,
        C13,
        C14,
        C15,
        C16,
        C17,
        C18,
        C19,
        C20
    }

    public enum FontColor6
    {
        NOT_SET,
        C01a,
        C01p,
        C02a,
        C03a,
        C06a,
        C07a,
        C08a,
        C11,
        C13,
        C20,
        C21,
        C22,
        C23,
        C24,
        C25,
        C26,
        C27,
        C27b,
        C27c,
        C27d,
        C27e,
        C27f
    }

    public enum UpdateState
    {
        IDLE,
        ACTIVE,
        CANCELLED,
        STOPOVER,
        DESTINATION_REACHED,
        RESTARTED
    }

    public enum EtaResultType
    {
        TRUE,
        NO_ROUTE_ACTIVE,
        NOT_AVAILABLE
    }

    public enum Telematics
    {
        NTG5_1("NTG5_1"),
        NTG5("NTG5"),
        NTG5_2E("NTG5_2E"),
        NTG5_5E("NTG5_5E"),
        NTG5_5H("NTG5_5H"),
        NTG6E("NTG6E"),
        NTG6M("NTG6M"),
        NTG6H("NTG6H"),
        NOT_SUPPORTED("NOT SUPPORTED");

        /**
         * Matched ignoring case by getByCodeName; NOT_SUPPORTED stores "NOT SUPPORTED" with a
         * space, unlike the other constants, whose code name equals name().
         */
        private String codeName;
        /**
         * Diagonal in whole inches, 0 until setScreenSize is called; since each enum constant is a
         * singleton, a value set here is seen by every holder of that constant in the process, and
         * later calls overwrite it.
         */
        private int screenSize;

        Telematics(String codeName)
        {
            this.codeName = codeName;
        }

        /**
         * Scans all constants ignoring case, e.g. "ntg6h" gives NTG6H; null or unknown text gives
         * NOT_SUPPORTED.
         */
        public static Telematics getByCodeName(String codeName)
        {
            for (Telematics telematics: Telematics.values())
            {
                if (telematics.codeName.equalsIgnoreCase(codeName))
                    return telematics;
            }
            return NOT_SUPPORTED;
        }

        public String getCodeName()
        {
            return codeName;
        }

        /**
         * NTG5-family constants map by constant alone, while NTG6 constants depend on
         * getScreenSize(). If the size is UNKNOWN (setScreenSize never called, field still 0), the
         * inner switch matches nothing, control leaves the outer switch and NOT_SUPPORTED is
         * returned, the same as for NOT_SUPPORTED itself.
         */
        public PoiResolution getPoiResolution()
        {
            switch (this)
            {
                case NTG5_1:
                case NTG5_2E:
                    return PoiResolution.WH800480;
                case NTG5:
                    return PoiResolution.WH960540;
                case NTG5_5E:
                case NTG5_5H:
                    return PoiResolution.WH1120508;
                case NTG6H:
                case NTG6E:
                case NTG6M:
                    // Example: NTG6H after setScreenSize(12) gives SS123 and so WH1240480; after
                    // setScreenSize(7) it gives SS7 and WH960480.
                    ScreenSize screenSize = getScreenSize();
                    switch (screenSize)
                    {
                        case SS7:
                            return PoiResolution.WH960480;
                        case SS1025:
                        case SS123:
                            return PoiResolution.WH1240480;
                    }
            }
            return PoiResolution.NOT_SUPPORTED;
        }

        /**
         * Mirrors getPoiResolution's branching but returns sizes that can differ from the POI
         * size: NTG5_5E gives 1920x720 here but 1120x508 there, and a 7-inch NTG6 constant gives
         * 960x540 here but 960x480 there.
         */
        public ScreenResolution getScreenResolution()
        {
            switch (this)
            {
                case NTG5_1:
                case NTG5_2E:
                    return ScreenResolution.WH800480;
                case NTG5:
                    return ScreenResolution.WH960540;
                case NTG5_5E:
                case NTG5_5H:
                    return ScreenResolution.WH1920720;
                case NTG6H:
                case NTG6E:
                case NTG6M:
                    // Same fall-through as getPoiResolution: an UNKNOWN size ends in
                    // NOT_SUPPORTED.
                    ScreenSize screenSize = getScreenSize();
                    switch (screenSize)
                    {
                        case SS7:
                            return ScreenResolution.WH960540;
                        case SS1025:
                        case SS123:
                            return ScreenResolution.WH1920720;
                    }
            }
            return ScreenResolution.NOT_SUPPORTED;
        }

        /**
         * Only the exact values 7, 10 and 12 map; they equal the diagonalSize stored on SS7,
         * SS1025 and SS123, so setScreenSize(10) gives SS1025 while 11 or 0 gives UNKNOWN.
         */
        public ScreenSize getScreenSize()
        {
            switch (screenSize)
            {
                case 7:
                    return ScreenSize.SS7;

                case 10:
                    return ScreenSize.SS1025;

                case 12:
                    return ScreenSize.SS123;

                default:
                    return ScreenSize.UNKNOWN;
            }
        }

        public void setScreenSize(int screenSize)
        {
            this.screenSize = screenSize;
        }

        /**
         * Excludes exactly three constants, NOT_SUPPORTED, NTG5_1 and NTG6E; every other constant
         * returns true, so a newly added constant counts as supporting unless it is listed here.
         */
        public boolean isSupportingVehicleData()
        {
            if (this == Telematics.NOT_SUPPORTED ||
                    this == Telematics.NTG5_1 ||
                    this == Telematics.NTG6E)
                return false;

            return true;
        }
    }

    /**
     * NOT_SUPPORTED carries 0 by 0, so reading its width or height yields zeros rather than an
     * exception.
     */
    public enum PoiResolution
    {
        WH800480(800, 480, "800x480"),
        WH960480(960, 480, "960x480"),
        WH960540(960, 540, "960x540"),
        WH1120508(1120, 508, "1120x508"),
        WH1240480(1240, 480, "1240x480"),
        NOT_SUPPORTED(0, 0, "NOT SUPPORTED");

        private int width;
        private int height;
        private String info;

        PoiResolution(int width, int height, String info)
        {
            this.width = width;
            this.height = height;
            this.info = info;
        }

        public int getWidth()
        {
            return width;
        }

        public int getHeight()
        {
            return height;
        }

        public String getInfo()
        {
            return info;
        }
    }

    /**
     * Fewer sizes than PoiResolution; WH800480 and WH960540 exist in both enums as separate
     * constants, so a value of one type cannot stand in for the other.
     */
    public enum ScreenResolution
    {
        WH800480(800, 480, "800x480"),
        WH960540(960, 540, "960x540"),
        WH1920720(1920, 720, "1920x720"),
        NOT_SUPPORTED(0, 0, "NOT SUPPORTED");

        private int width;
        private int height;
        private String info;

        ScreenResolution(int width, int height, String info)
        {
            this.width = width;
            this.height = height;
            this.info = info;
        }

        public int getWidth()
        {
            return width;
        }

        public int getHeight()
        {
            return height;
        }

        public String getInfo()
        {
            return info;
        }
    }

    /**
     * diagonalSize is an int, so the 10.25 and 12.3 inch screens are stored as 10 and 12, matching
     * getScreenSize's cases; the exact size appears only in info.
     */
    public enum ScreenSize
    {
        SS7(7, "7 inch, 16:9"),
        SS1025(10, "10.25 inch, 8:3"),
        SS123(12, "12.3 inch, 8:3"),
        UNKNOWN(0, "UNKNOWN");

        private int diagonalSize;
        private String info;

        ScreenSize(int diagonalSize, String info)
        {
            this.diagonalSize = diagonalSize;
            this.info = info;
        }

        public int getDiagonalSize()
        {
            return diagonalSize;
        }

        public String getInfo()
        {
            return info;
        }
    }

    /**
     * Two separate language lists with no stored codes; the same language sits at different
     * positions, e.g. GERMAN is ordinal 0 here and 10 in HuLangInfo6, so the two cannot be
     * converted by ordinal.
     */
    public enum HuLangInfoStar1255
    {
        GERMAN,
        ENGLISH_IMP,
        FRENCH,
        ITALIAN,
        SPANISH,
        JAPANESE,
        ENGLISH_MET,
        DUTCH,
        DANISH,
        SWEDISH,
        TURKISH,
        PORTUGUESE,
        RUSSIAN,
        ARABIC,
        CHINESE,
        ENGLISH_AM,
        TRAD_CHINESE,
        KOREAN,
        FINNISH,
        POLISH,
        CZECH
    }

    public enum HuLangInfo6
    {
        ARABIC,
        BULGARIAN,
        CROATIAN,
        CZECH,
        DANISH,
        DUTCH,
        ENGLISH_UK,
        ENGLISH_US,
        FINNISH,
        FRENCH,
        GERMAN,
        HEBREW,
        HUNGARIAN,
        INDONESIAN,
        ITALIAN,
        JAPANESE,
        KOREAN,
        MALAY,
        NORWEGIAN,
        POLISH,
        PORTUGUESE_BR,
        PORTUGUESE_PT,
        RUSSIAN,
        SERBIAN,
        SIMP_CHINESE,
        SLOVAKIAN,
        SPANISH,
        SWEDISH,
        THAI,
        TRAD_CHINESE_HK,
        TRAD_CHINESE_TW,
        TURKISH,
        UKRAINIAN,
        VIETNAMESE,
        ROMANIAN
    }
}
