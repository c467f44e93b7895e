/*
 * Reads vehicle data for one head unit from a shared VehicleStore and turns some raw values into
 * readable text or numbers. withHuId must run first: it creates the single shared manager, opens
 * the store through AppContextProvider when no store reference is held, and binds huId, while
 * close drops the store reference again. The plain getters pass huId to one store query each; they
 * return null (0 for screen size) when no huId is bound and throw NullPointerException when the
 * store reference is null. The maintenance helpers take the identifier as an argument and split
 * the store's maintenance record into eight comma-separated fields: field 0 is a service distance,
 * 1 a time residual, 2 and 3 unit flags, and 5 and 6 the two service code values, which are
 * decoded through parseServiceCode, toServiceLetter and toBase36Digit. The name helpers map car
 * line, body style and vehicle line codes to display labels.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.support.annotation.VisibleForTesting;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.RangeInfo;
import com.ixtatia.companion.bluetooth.models.TirePressure;
import com.ixtatia.companion.bluetooth.models.VehicleModel;

/**
 * {@link VehicleDataManager} provides APIs to fetch Vehicle related information. Example vehicle
 * name, odometer value, fuel level, range info, tire pressure info etc. An object of this class
 * can be obtained by calling {@link #withHuId(String)} method, which also opens the shared
 * {@link VehicleStore} if it is not open yet. {@link #close()} drops that shared reference.
 *
 * <p>In order to get the limited basic information of the vehicle,
 * call {@link #getBasicInfoConnectedVehicle()} </p>
 * <p>In order to get detailed individual information like fuel level, service code etc, desired
 * method can be called. </p>
 */
public class VehicleDataManager
{
    /**
     * Public text "-1"; processOdometerValue returns the same text, written as a literal, on each
     * of its failure paths.
     */
    public static final String ERROR_STRING = "-1";

    /**
     * The one shared manager, created lazily by withHuId; every later call returns this same
     * object, so a manager obtained earlier reads whatever head unit the latest withHuId call
     * bound.
     */
    private static VehicleDataManager instance = null;
    /**
     * Shared store reference, package-visible and static: set by withHuId, cleared by close. While
     * it is null the plain getters throw, but the helpers that take an identifier return their
     * default values instead.
     */
    static VehicleStore database = null;
    /**
     * Head unit bound by the latest withHuId call; null until then, and every plain getter returns
     * null or 0 while it is null.
     */
    String huId;

    /**
     * Private so that instances come only from withHuId, which keeps the single shared instance.
     */
    private VehicleDataManager()
    {

    }

    /**
     * Returns the shared instance bound to the given head unit identifier.
     * @return VehicleDataManager object
     */
    public static VehicleDataManager withHuId(final String huId)
    {
        // Lazy creation with no locking, so two threads calling at once may each create a manager;
        // the later assignment wins.
        if (instance == null)
        {
            instance = new VehicleDataManager();
        }

        // The store is opened only when no reference is held, so after close the next call opens
        // it again, and otherwise the existing reference is reused for every identifier.
        if (database == null)
        {
            // AppContextProvider is initialized before its context is read, because the context is
            // needed to obtain the store.
            AppContextProvider.initialize();
            database = VehicleStore.getInstance(AppContextProvider.getContext());
        }

        // Rebinds the shared instance on every call, even when huId is null; a null huId makes the
        // plain getters return null rather than throw.
        instance.huId = huId;
        return instance;
    }

    /**
     * Maps a raw body style code to a readable body style name.
     * @param bodyStyle Raw body style code.
     * @return body style name, or null if unknown or not available
     */
    public static String processVehicleBodyStyle(String bodyStyle) {
        // The builder stays empty for a null or unknown code, which is how the method ends up
        // returning null in both of those cases.
        StringBuilder bodyStyleBuilder = new StringBuilder();

        if (bodyStyle != null) {
            // Codes are matched ignoring case, so "can_bodystyle_fc" also gives "Coupe"; two codes
            // share the first label.
            if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FW") ||
                    bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FV"))
                bodyStyle = "Sedan";
            else if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FC"))
                bodyStyle = "Coupe";
            else if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FS"))
                bodyStyle = "Wagon";
            else if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FA"))
                bodyStyle = "Convertible";
            else if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FR"))
                bodyStyle = "Roadster";
            else if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FT"))
                bodyStyle = "Van";
            else
                bodyStyle = "";

            // An unknown code was set to "" above, so appending it leaves the builder empty and
            // null is returned, without the log entry that a null input gets.
            bodyStyleBuilder.append(bodyStyle);
        } else {
            MbLog.e(logTag, "Body style is not available");
        }

        return bodyStyleBuilder.length() > 0 ? bodyStyleBuilder.toString() : null;
    }

    /**
     * Maps a raw car line code to a readable class name.
     * @param carLine Raw car line code.
     * @return class name, or null if unknown or not available
     */
    public static String processVehicleCarLine(String carLine) {
        // Same empty-builder scheme as the body style mapping: an unknown or null car line ends as
        // null.
        StringBuilder carLineBuilder = new StringBuilder();

        if (carLine != null) {
            // Matching ignores case, and several codes share one label. This table is separate
            // from the one in the instance processVehicleCarLine, which uses exact case and gives
            // finer labels, so the same code can produce different text from the two methods.
            if (carLine.equalsIgnoreCase("S205") || carLine.equalsIgnoreCase("A205") ||
                    carLine.equalsIgnoreCase("C205") || carLine.equalsIgnoreCase("V205") ||
                    carLine.equalsIgnoreCase("W205"))
                carLine = "C Class";
            else if (carLine.equalsIgnoreCase("W447"))
                carLine = "V Class";
            else if (carLine.equalsIgnoreCase("X204"))
                carLine = "GLK Class";
            else if (carLine.equalsIgnoreCase("X253") || carLine.equalsIgnoreCase("C253") ||
                    carLine.equalsIgnoreCase("W253"))
                carLine = "GLC Class";
            else if (carLine.equalsIgnoreCase("C190") || carLine.equalsIgnoreCase("R190"))
                carLine = "AMG GT";
            else if (carLine.equalsIgnoreCase("W221") || carLine.equalsIgnoreCase("W222") ||
                    carLine.equalsIgnoreCase("V222") || carLine.equalsIgnoreCase("C217") ||
                    carLine.equalsIgnoreCase("VV222") || carLine.equalsIgnoreCase("S217") ||
                    carLine.equalsIgnoreCase("X222"))
                carLine = "S Class";
            else
                carLine = "";

            carLineBuilder.append(carLine);
        } else {
            MbLog.e(logTag, "Car line is not available");
        }

        return carLineBuilder.length() > 0 ? carLineBuilder.toString() : null;
    }

    /**
     * Converts the digit to base 36 format.
     * Ex: 1->0, 2->1, 3->2, 4->3, 5->4, 6->5, 7->6, 8->7,
     *     9->8, 10->9, 11->A, 12->B, 13->C, ...25->O, 26->P,
     *     27->Q, 28->R, 29->S, 30->T, 31->U, 32->V, 33->W,
     *     34->X, 35->Y, 36->Z.
     * @param v Input value.
     * @return converted value
     */
    String toBase36Digit( String v ) {
        // Stays "" for any whole number outside 1 to 36, so "0" or "37" returns "" rather than
        // null; null is kept for input that fails to parse.
        String result = "";

        try {
            // Surrounding spaces are trimmed before parsing. A null or non-numeric v throws, and
            // the catch below turns that into null.
            final int value = Integer.parseInt( v.trim() );

            // Each case returns the value minus one written as a single base-36 digit: 5 gives
            // "4", 11 gives "A", 36 gives "Z".
            switch( value ) {
                case 1:
                    result = "0";
                    break;
                case 2:
                    result = "1";
                    break;
                case 3:
                    result = "2";
                    break;
                case 4:
                    result = "3";
                    break;
                case 5:
                    result = "4";
                    break;
                case 6:
                    result = "5";
                    break;
                case 7:
                    result = "6";
                    break;
                case 8:
                    result = "7";
                    break;
                case 9:
                    result = "8";
                    break;
                case 10:
                    result = "9";
                    break;
                case 11:
                    result = "A";
                    break;
                case 12:
                    result = "B";
                    break;
                case 13:
                    result = "C";
                    break;
                case 14:
                    result = "D";
                    break;
                case 15:
                    result = "E";
                    break;
                case 16:
                    result = "F";
                    break;
                case 17:
                    result = "G";
                    break;
                case 18:
                    result = "H";
                    break;
                case 19:
                    result = "I";
                    break;
                case 20:
                    result = "J";
                    break;
                case 21:
                    result = "K";
                    break;
                case 22:
                    result = "L";
                    break;
                case 23:
                    result = "M";
                    break;
                case 24:
                    result = "N";
                    break;
                case 25:
                    result = "O";
                    break;
                case 26:
                    result = "P";
                    break;
                case 27:
                    result = "Q";
                    break;
                case 28:
                    result = "R";
                    break;
                case 29:
                    result = "S";
                    break;
                case 30:
                    result = "T";
                    break;
                case 31:
                    result = "U";
                    break;
                case 32:
                    result = "V";
                    break;
                case 33:
                    result = "W";
                    break;
                case 34:
                    result = "X";
                    break;
                case 35:
                    result = "Y";
                    break;
                case 36:
                    result = "Z";
                    break;
            }
        } catch ( Exception e ) {
            // A parse failure gives null, which lets joinedOrNull tell a bad value apart from an
            // out-of-range one, since out-of-range returns "".
            e.printStackTrace();
            return null;
        }

        return result;
    }

    /**
     * Parses and creates NTG service code string from encoded values by telematics format.
     * @param v1 Input value 1.
     * @param v2 Input value 2.
     * @param telematics Telematics format name.
     * @return NTG service code
     */
    String parseServiceCode( String v1, String v2, String telematics ) {
        String result;

        try
        {
            // Telematics names are compared, ignoring case, with the code names of
            // MbEnums.Telematics constants; a name matching none of the listed constants gives
            // null.
            if (telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5_1.getCodeName()))
            {
                // The first value becomes a letter and the second a base-36 digit: v1 "2" and v2
                // "11" give "B" + "A" = "BA".
                result = joinedOrNull(toServiceLetter(v1), toBase36Digit(v2));
            }
            else if (telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5_2E.getCodeName()))
            {
                // Only the first value is used for this format, so v2 is ignored.
                result = toBase36Digit(v1);
            }
            else if (telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5.getCodeName()))
            {
                // Both values become base-36 digits: "13" and "1" give "C" + "0" = "C0". An
                // out-of-range value adds "" and does not void the result, so "0" and "11" give
                // just "A".
                result = joinedOrNull(toBase36Digit(v1), toBase36Digit(v2));
            }
            else if (telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5_5H.getCodeName()) ||
                    telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5_5E.getCodeName()) ||
                    telematics.equalsIgnoreCase(MbEnums.Telematics.NTG6H.getCodeName()))
            {
                // Same two-digit decoding as the branch above, shared by three formats.
                result = joinedOrNull(toBase36Digit(v1), toBase36Digit(v2));
            }
            else
            {
                result = null;
            }

            MbLog.d(logTag,"Service code parsing result: " + result + " " + telematics);
        } catch ( Exception e ) {
            e.printStackTrace();
            return null;
        }

        return result;
    }

    /** The two parts joined, or null when either is null (a value that did not parse). */
    private static String joinedOrNull(String first, String second) {
        // An empty string is not null, so an out-of-range part still joins: "" and "A" give "A".
        return first == null || second == null ? null : first + second;
    }

    /**
     * Converts the digit to service letter format.
     * Ex: 1->A, 2->B, 3->C, 4->D, 5->E, 6->F, 7->G, 8->H
     * @param v Input value.
     * @return converted value
     */
    String toServiceLetter( String v ) {
        // Only 1 to 8 map to letters A to H; any other whole number leaves "", and input that
        // fails to parse, including null, returns null from the catch.
        String result = "";

        try {
            final int value = Integer.parseInt( v.trim() );

            switch( value ) {
                case 1:
                    result = "A";
                    break;
                case 2:
                    result = "B";
                    break;
                case 3:
                    result = "C";
                    break;
                case 4:
                    result = "D";
                    break;
                case 5:
                    result = "E";
                    break;
                case 6:
                    result = "F";
                    break;
                case 7:
                    result = "G";
                    break;
                case 8:
                    result = "H";
                    break;
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            return null;
        }

        return result;
    }

    /**
     * Maps the raw vehicle line code to a {@link VehicleLine} value.
     * @param vLine Original vehicle line string.
     * @return Enum value of VehicleLine, or null if the code is unknown.
     */
    @VisibleForTesting
    protected VehicleLine convertVehicleLine(String vLine) {
        // Switching on a null String throws NullPointerException, so callers must check for null
        // first, as processVehicleCarLine does. Matching is exact, and any code not listed, such
        // as "3", returns null.
        switch (vLine) {
            case "-2": return VehicleLine.NOT_AVAILABLE;
            case "-1": return VehicleLine.UNDEFINED;
            case "1": return VehicleLine.BR231;
            case "2": return VehicleLine.BR212;
            case "4": return VehicleLine.BR222;
            case "6": return VehicleLine.BR205;
            case "8": return VehicleLine.BR166;
            case "9": return VehicleLine.BR207;
            case "11": return VehicleLine.BR217;
            case "12": return VehicleLine.BR232;
            case "13": return VehicleLine.BR213;
            case "14": return VehicleLine.BR238;
            case "18": return VehicleLine.BR173;
            case "21": return VehicleLine.BR190;
            case "23": return VehicleLine.BR257;
            case "32": return VehicleLine.BR218;
            case "38": return VehicleLine.BR447;
            case "39": return VehicleLine.BR253;
            case "40": return VehicleLine.BR292;
            case "63": return VehicleLine.OTHER;
            default: return null;
        }
    }

    /**
     * Builds a VehicleModel from the bound huId by calling the single-field getters in turn, so it
     * costs one store query per field and throws NullPointerException if the store reference is
     * null. The raw car line is stored, not the display name, and a screen size that is missing or
     * unparseable is stored as "0". With no huId bound it returns null.
     */
    public VehicleModel getBasicInfoConnectedVehicle()
    {
        if (huId == null)
        {
            return null;
        }
        VehicleModel vehicleModel = new VehicleModel();
        vehicleModel.setHuIdentifier(huId);
        vehicleModel.setCarline(getVehicleCarLine());
        vehicleModel.setTelematics(getVehicleTelematics());
        vehicleModel.setScreenSize(String.valueOf(getVehicleScreenSize()));
        vehicleModel.setVline(getVehicleVLine());
        vehicleModel.setBstyle(getVehicleBodyStyle());
        vehicleModel.setVin(getVehicleVin());
        return vehicleModel;
    }

    /**
     * Helper function for parsing the raw service distance value from the maintenance info.
     *
     * @param huIdentifier A string represents head unit identifier.
     * @return The service distance value, -100000 if it is not available.
     */
    public int getServiceDistanceValue(final String huIdentifier) {
        // A null identifier or a null store reference returns 0 rather than throwing, and the log
        // records which of the two was null.
        if (huIdentifier == null || database == null) {
            MbLog.e(logTag, "Head unit identifier is invalid, check huid "
                    + (huIdentifier == null) + " check db " + (database == null));
            return 0;
        }

        int mileage = 0;

        // A blank identifier, a missing record and a record without exactly eight fields all fall
        // through to 0 as well.
        if (huIdentifier.trim().length() > 0) {
            String maintenanceInfo = database.getMaintenanceInfo(huIdentifier);

            if (maintenanceInfo != null) {
                // All whitespace is removed before splitting, so " 100500 , 3 ,..." still parses
                // field by field.
                String seperatedMainInfo = maintenanceInfo.replaceAll("\\s+", "");

                String[] infoArr = seperatedMainInfo.split(",");

                // split drops trailing empty strings, so a record that ends in empty fields has
                // fewer than eight entries and is rejected here.
                if (infoArr.length != 8) {
                    return 0;
                }

                try {
                    String mileageString = infoArr[0];

                    // The raw value 0xFFFFFF is reported as -100000; any other value is offset, so
                    // a raw 100500 gives 100500 - 99999 = 501, and a raw 0 gives -99999.
                    if (Integer.parseInt(mileageString) == 0xFFFFFF) {
                        mileage = -100000;
                    } else {
                        mileage = Integer.parseInt(mileageString) - 99999;
                    }
                } catch (NumberFormatException e) {
                    // A field that does not parse is reported the same way as the raw 0xFFFFFF
                    // value.
                    mileage = -100000;
                }

                // A result of 162144, which comes from a raw 262143, is reported as 0.
                if (mileage == 162144) {
                    mileage = 0;
                }

            }
        }

        return mileage;
    }

    /**
     * Helper function for parsing raw maintenance time residual value.
     * @param huIdentifier A string represents head unit identifier.
     * @return The time residual value, -1000 if it is not available.
     */
    public int getServiceTimeValue(final String huIdentifier) {
        // Same guards and the same eight-field check as getServiceDistanceValue, all returning 0.
        if (huIdentifier == null || database == null) {
            MbLog.e(logTag, "Head unit identifier is invalid");
            return 0;
        }

        int timeResidual = 0;
        if (huIdentifier.trim().length() > 0) {
            String maintenanceInfo = database.getMaintenanceInfo(huIdentifier);

            if (maintenanceInfo != null) {
                String seperatedMainInfo = maintenanceInfo.replaceAll("\\s+", "");

                String[] infoArr = seperatedMainInfo.split(",");
                if (infoArr.length != 8) {
                    return 0;
                }

                try {
                    String timeResidualString = infoArr[1];
                    timeResidualString.trim();

                    // The raw value 0x7FF is reported as -1000; any other value is offset, so a
                    // raw 1005 gives 1005 - 999 = 6.
                    if (Integer.parseInt(timeResidualString) == 0x7FF) {
                        timeResidual = -1000;
                    } else {
                        timeResidual = Integer.parseInt(timeResidualString) - 999;
                    }
                } catch (NumberFormatException e) {
                    // A field that does not parse is reported as not available.
                    timeResidual = -1000;
                    e.printStackTrace();
                }

            }
        }

        return timeResidual;
    }

    /**
     * Pattern shared by the plain getters below: no bound huId returns null, a null store
     * reference throws with a hint to call withHuId, and otherwise one store query result is
     * passed through unchanged.
     */
    public String getVehicleBodyStyle() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getBodyStyle(huId);
    }

    public String getVehicleCarLine() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getCarLine(huId);
    }

    public String getVehicleCountryInfo() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getCountryInfo(huId);
    }

    public String getVehicleEnabledStatus() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getEnabledStatus(huId);
    }

    public String getVehicleFuelLevel() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getFuelLevel(huId);
    }

    /**
     * Returns the store's array as is; its layout, value plus timestamp, is set by VehicleStore.
     */
    public String[] getVehicleFuelLevelWithTimeStamp() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getFuelLevelWithTimeStamp(huId);
    }

    public String getVehicleHuLangInfo() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getHuLangInfo(huId);
    }

    public String getVehicleHybridInfo() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getHybridInfo(huId);
    }

    public String[] getVehicleHybridInfoWithTimeStamp() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getHybridInfoWithTimeStamp(huId);
    }

    public String getVehicleMaintenanceInfo() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getMaintenanceInfo(huId);
    }

    /**
     * Goes through the instance processVehicleCarLine, so the name uses its exact-case table and
     * vehicle line fallback; a null store reference throws from inside that call.
     */
    public String getVehicleName() {
        if (huId == null) {
            return null;
        }

        return processVehicleCarLine();
    }

    public String getVehicleOdometer() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getOdometer(huId);
    }

    public RangeInfo getVehicleRangeInfo(boolean supportsDetailedRangeInfo) {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        // The detailed trip computer record is tried first only when the caller asks for it; a
        // null or empty record falls back to the simple range record.
        if (supportsDetailedRangeInfo) {
            // Get detailed range info if possible
            String rangeInfo = database.getTripCompInfo(huId);
            if (rangeInfo != null && rangeInfo.length() > 0) {
                return new RangeInfo(rangeInfo);
            }
            else {
                MbLog.d(logTag, "Can't get detailed range info, trying to get simple range...");
            }
        }

        // Get total range from simple range info
        String simpleRangeInfo = database.getRangeInfo(huId);
        // The simple record is handed to RangeInfo even when the store returned null, so this
        // method returns null only when no huId is bound.
        return new RangeInfo(simpleRangeInfo);
    }

    public String getVehicleRangeInfoRaw() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getRangeInfo(huId);
    }

    public int getVehicleScreenSize() {
        if (huId == null) {
            return 0;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        // A null or non-numeric value makes parseInt throw NumberFormatException, which is
        // reported as screen size 0.
        String screenSizeStr = database.getScreenSize(huId);

        int screenSize;
        try
        {
            screenSize = Integer.parseInt( screenSizeStr );
        }
        catch( NumberFormatException e )
        {
            screenSize = 0;
        }

        return screenSize;
    }

    public String getVehicleServiceCode(final String huIdentifier) {
        // Unlike the plain getters, this takes its own identifier and returns null instead of
        // throwing when the store reference is null.
        if (huIdentifier == null || database == null) {
            MbLog.e(logTag, "Head unit identifier is invalid");
            return null;
        }

        String serviceCode = null;

        if (huIdentifier.trim().length() > 0) {
            String maintenanceInfo = database.getMaintenanceInfo(huIdentifier);
            // Telematics is read before the maintenance record is checked; a null telematics name
            // ends as null inside parseServiceCode.
            String telematicsInfo = database.getTelematics(huIdentifier);

            if (maintenanceInfo != null) {
                String seperatedMainInfo = maintenanceInfo.replaceAll("\\s+", "");
                String[] serviceCodeArr = seperatedMainInfo.split(",");

                if (serviceCodeArr.length != 8) {
                    return null;
                }
                // Fields 5 and 6 of the eight-field record carry the two encoded service code
                // values.
                String serviceCodeVal1 = serviceCodeArr[5];
                String serviceCodeVal2 = serviceCodeArr[6];
                serviceCode = parseServiceCode( serviceCodeVal1.trim(), serviceCodeVal2.trim(), telematicsInfo );
            }
        }

        return serviceCode;
    }

    public String getVehicleTelematics() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getTelematics(huId);
    }

    public String getVehicleTempSpeedInfo() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getTempSpeedInfo(huId);
    }

    public TirePressure getVehicleTirePressure() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        // Only IllegalStateException from the store becomes null; any other exception reaches the
        // caller.
        try {
            return database.getTirePressure(huId);
        }
        catch (IllegalStateException e) {
            return null;
        }
    }

    public String getVehicleTirePressureRaw() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        // Same handling as getVehicleTirePressure: only IllegalStateException becomes null.
        try {
            return database.getTirePressureRaw(huId);
        }
        catch (IllegalStateException e) {
            return null;
        }
    }

    public String[] getVehicleTirePressureRawWithTimeStamp() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getTirePressureRawWithTimeStamp(huId);
    }

    public String getVehicleTripCompInfoRaw() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getTripCompInfo(huId);
    }

    public String getVehicleVLine() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getVLine(huId);
    }

    public String getVehicleVin() {
        if (huId == null) {
            return null;
        }

        if (database == null) {
            throw new NullPointerException("Call withHuId() to open an access to Vehicle database");
        }

        return database.getVin(huId);
    }

    public String processOdometerValue(final String huIdentifier) {
        // Starts as the not-available text "-1", which every early return and the catch return, so
        // callers get "-1" for a bad identifier, a null store reference, or a missing or
        // unparseable odometer.
        String odometerValue = "-1";
        try {
            if (huIdentifier == null || huIdentifier.trim().length() <= 0
                    || database == null) {
                return odometerValue;
            }

            String odometerInfo = null;
            // A null telematics name makes equalsIgnoreCase throw below; the catch turns that into
            // "-1".
            String telematicsInfo = database.getTelematics(huIdentifier);
            odometerInfo = database.getOdometer(huIdentifier);
            if (odometerInfo != null && odometerInfo.trim().length() > 0) {
                String seperatedValue = odometerInfo.replaceAll("\\s+", "");

                // The raw value 0xFFFFFF is reported as "-1" for every telematics format.
                if (Integer.parseInt(seperatedValue) == 0xFFFFFF) {
                    return odometerValue;
                }
                // These two formats are compared as literal text ignoring case, not through
                // MbEnums; for them the raw value is used as it is, except that 0x199999 becomes
                // "0".
                if (telematicsInfo.equalsIgnoreCase("NTG5_1") ||
                        telematicsInfo.equalsIgnoreCase("NTG5_2E")) {
                    int valueToSet = Integer.parseInt(seperatedValue) == 0x199999 ? 0 : Integer.parseInt(seperatedValue);
                    odometerValue = Integer.toString(valueToSet);

                } else {
                    // Every other format, unknown names included, divides by ten with integer
                    // truncation, so "123457" gives "12345".
                    odometerValue = String.valueOf(Integer.parseInt(seperatedValue) / 10);
                }

            }
        } catch (Exception e) {
            return "-1";
        }

        return odometerValue;
    }

    /**
     * Same mapping as the static processVehicleBodyStyle, but the code comes from the store for
     * the bound huId, so a null store reference throws from getVehicleBodyStyle.
     */
    public String processVehicleBodyStyle() {
        if (huId == null) {
            return null;
        }

        StringBuilder bodyStyleBuilder = new StringBuilder();

        String bodyStyle = getVehicleBodyStyle();
        if (bodyStyle != null) {

            if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FW") ||
                    bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FV"))
                bodyStyle = "Sedan";
            else if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FC"))
                bodyStyle = "Coupe";
            else if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FS"))
                bodyStyle = "Wagon";
            else if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FA"))
                bodyStyle = "Convertible";
            else if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FR"))
                bodyStyle = "Roadster";
            else if (bodyStyle.equalsIgnoreCase("CAN_BodyStyle_FT"))
                bodyStyle = "Van";
            else
                bodyStyle = "";

            bodyStyleBuilder.append(bodyStyle);
        } else {
            MbLog.e(logTag, "Body style is not available");
        }

        return bodyStyleBuilder.length() > 0 ? bodyStyleBuilder.toString() : null;
    }

    public String processVehicleCarLine() {
        if (huId == null) {
            return null;
        }

        StringBuilder carLineBuilder = new StringBuilder();

        String carLine = getVehicleCarLine();
        if (carLine != null) {

            // Exact, case-sensitive matching; a code not listed appends nothing and leaves the
            // builder empty unless the vehicle line fallback below adds a label.
            switch (carLine) {
                case "W176":
                    carLineBuilder.append("A Class");
                    break;
                case "W246":
                    carLineBuilder.append("B Class");
                    break;
                case "W242":
                    carLineBuilder.append("B Electric");
                    break;
                case "W205":
                    carLineBuilder.append("C Sedan");
                    break;
                case "S205":
                    carLineBuilder.append("C Wagon");
                    break;
                case "C205":
                case "X205":
                    carLineBuilder.append("C Coupe");
                    break;
                case "A205":
                    carLineBuilder.append("C Cabriolet");
                    break;
                case "X253":
                case "BR253":
                case "W253":
                    carLineBuilder.append("GLC SUV");
                    break;
                case "C253":
                    carLineBuilder.append("GLC Coupe");
                    break;
                case "W212":
                    carLineBuilder.append("E Sedan");
                    break;
                case "S212":
                    carLineBuilder.append("E Wagon");
                    break;
                case "C207":
                    carLineBuilder.append("E Coupe");
                    break;
                case "A207":
                    carLineBuilder.append("E Cabriolet");
                    break;
                case "V212":
                    carLineBuilder.append("E Class");
                    break;
                case "W222":
                case "S222":
                    carLineBuilder.append("S Sedan");
                    break;
                case "C217":
                case "S217":
                case "C222":
                    carLineBuilder.append("S Coupe");
                    break;
                case "A217":
                    carLineBuilder.append("S Cabriolet");
                    break;
                case "X222":
                    carLineBuilder.append("S Maybach");
                    break;
                case "C117":
                    carLineBuilder.append("CLA Coupe");
                    break;
                case "X117":
                    carLineBuilder.append("CLA Wagon");
                    break;
                case "C218":
                    carLineBuilder.append("CLS Coupe");
                    break;
                case "X218":
                    carLineBuilder.append("CLS Wagon");
                    break;
                case "X156":
                    carLineBuilder.append("GLA SUV");
                    break;
                case "C292":
                case "C166":
                    carLineBuilder.append("GLE Coupe");
                    break;
                case "W166":
                case "S292":
                case "X292":
                    carLineBuilder.append("GLE SUV");
                    break;
                case "C190":
                case "X190":
                    carLineBuilder.append("AMG GT");
                    break;
                case "R172":
                    carLineBuilder.append("SLC Roadster");
                    break;
                case "X166":
                    carLineBuilder.append("GLS SUV");
                    break;
            }

            // A car line containing "xxx" falls back to the vehicle line. None of the codes listed
            // above contains "xxx", so at most one label is ever appended.
            if (carLine.contains("xxx")) {

                String vline = getVehicleVLine();
                MbLog.d(logTag, "Car Line " + carLine + " Vehicle Line " + vline);

                // Unknown or missing vehicle lines add nothing to the name
                VehicleLine vLine = vline != null ? convertVehicleLine(vline) : null;

                if (vLine != null) {
                    // Only the two vehicle lines handled here add a label; every other VehicleLine
                    // value leaves the name null.
                    switch (vLine) {
                        case BR253:
                            carLineBuilder.append("GLC SUV");
                            break;
                        case BR190:
                            carLineBuilder.append("AMG GT");
                            break;
                    }
                }
            }
        } else {
            MbLog.e(logTag, "Car line is not available");
        }

        return carLineBuilder.length() > 0 ? carLineBuilder.toString() : null;
    }

    public boolean shouldDisplayDistanceValueInMile(
            final String huIdentifier
    ) {
        // An invalid identifier or a null store reference returns false, as do a missing or empty
        // record and a wrong field count.
        if (huIdentifier == null || huIdentifier.trim().length() <= 0
            || database == null) {
            MbLog.e(logTag, "Head unit identifier is invalid");
            return false;
        }

        boolean isMile = false;
        String maintenanceInfo = database.getMaintenanceInfo(huIdentifier);

        if (maintenanceInfo != null && maintenanceInfo.length() > 0) {
            String seperatedMainInfo = maintenanceInfo.replaceAll("\\s+", "");

            String[] infoArr = seperatedMainInfo.split(",");
            if (infoArr.length != 8) {
                return false;
            }
            // Field 3 is read as a flag: "0" means false, any other whole number such as "1" or
            // "2" means true.
            String odometerMileUnit = infoArr[3];
            try {
                isMile = Integer.parseInt(odometerMileUnit.trim()) == 0 ? false : true;

            } catch (NumberFormatException e) {
                // A field that does not parse is logged and the answer stays false.
                MbLog.e(logTag, "Parsing odometer value error: " + e.toString());
            }

        }
        return isMile;
    }

    public boolean shouldDisplayPriorityResidualInTime(
            final String huIdentifier
    ) {
        // Same guards as shouldDisplayDistanceValueInMile, each returning false.
        if (huIdentifier == null || huIdentifier.trim().length() <= 0
                || database == null) {
            MbLog.e(logTag, "Head unit identifier is invalid");
            return false;
        }

        String maintenanceInfo = database.getMaintenanceInfo(huIdentifier);

        if (maintenanceInfo != null && maintenanceInfo.length() > 0) {
            String seperatedMainInfo = maintenanceInfo.replaceAll("\\s+", "");

            String[] infoArr = seperatedMainInfo.split(",");
            if (infoArr.length != 8) {
                return false;
            }
            // Field 2 is read as a flag: "0" gives false and any other whole number gives true.
            String timeResidualUnit = infoArr[2];
            int priorityResUnit;
            try {
                priorityResUnit = Integer.parseInt(timeResidualUnit.trim());
            } catch (NumberFormatException e) {
                MbLog.e(logTag, "Parsing odometer value error: " + e.toString());
                // Here a field that does not parse gives true, whereas
                // shouldDisplayDistanceValueInMile gives false for the same situation.
                return true;
            }
            return priorityResUnit != 0;
        }
        return false;
    }

    /**
     * Drops the shared reference to the vehicle database. The next call to
     * {@link #withHuId(String)} opens it again.
     */
    public static void close()
    {
        // Only the static reference is cleared: the shared manager keeps its huId, and its plain
        // getters throw until withHuId opens the store again. Nothing is called on the store
        // itself.
        database = null;
    }

    /**
     * Values returned by convertVehicleLine; in the code shown, only BR253 and BR190 change the
     * name built by processVehicleCarLine.
     */
    @VisibleForTesting
    protected enum VehicleLine {
        NOT_AVAILABLE,
        UNDEFINED,
        BR231,
        BR212,
        BR222,
        BR205,
        BR166,
        BR207,
        BR217,
        BR232,
        BR213,
        BR238,
        BR173,
        BR190,
        BR257,
        BR218,
        BR447,
        BR253,
        BR292,
        OTHER
    }

    /**
     * Static so that the static mapping methods can log under the same tag as the instance
     * methods.
     */
    final static String logTag = "VehicleDataManager";
}
