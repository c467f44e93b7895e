package com.ixtatia.companion.bluetooth.util;

import com.ixtatia.companion.bluetooth.models.TirePressure;

/**
 * Helper for building tire pressure data; it will implement some static
 * methods which can help doing several tire pressure calculations and
 * conversions.
 */
public class VehicleDataHelper {

    /**
     * This method will convert CAN to BAR.
     *
     * @param rawCANValue The CAN data which should be
     * converted to BAR.
     * @return A float value holding the converted value.
     *          -1.0 if rawCANValue is not between 0 and 253.
     */
    public static float convertCANtoBAR(int rawCANValue) {

        // -1.0 marks out-of-range input. convertBARtoPSI does not check for it, so passing it on
        // unchecked gives about -14.5 PSI.
        float barValue = -1.0f;

        if ((rawCANValue >= 0) && (rawCANValue <= 253)) {
            // Each raw step is 0.025 bar. A raw 40 gives 1.0 bar and the top value 253 gives about
            // 6.32 bar.
            barValue = rawCANValue * 0.024999999f;
        }

        return barValue;
    }

    /**
     * This method will convert BAR to PSI.
     *
     * @param barValue The BAR data which should be
     * converted to PSI.
     * @return A float value holding the converted value.
     */
    public static float convertBARtoPSI(float barValue) {

        return (barValue * (float)14.503774);
    }

    /**
     * This method will convert KM to MI.
     *
     * @param kmValue The KM data which should be
     * converted to MI.
     * @return A float value holding the converted value.
     */
    public static float convertKMtoMI(float kmValue) {

        return (kmValue * (float)0.6213712);
    }

    /**
     * This method will convert MI to KM.
     *
     * @param miValue The MI data which should be
     * converted to KM.
     * @return A float value holding the converted value.
     */
    public static float convertMItoKM(float miValue) {

        return (miValue * (float)1.609344);
    }

    /**
     * This method will convert the raw CAN value to integer; if the raw data
     * is invalid -1 is returned which means unknown.
     *
     * @param rawData The raw data that should be
     * converted to integer.
     * @return An integer value holding the converted value.
     */
    public static int convertRAWtoCAN(String rawData) {

        int dataValue = -1;

        // Null and empty input return -1 without parsing. A blank string is trimmed to "" and
        // fails parseInt, so it also ends as -1.
        if ((rawData != null) && (rawData.length() > 0)) {
            try {
                // A raw "-1" parses to -1 and cannot be told apart from unknown.
                dataValue = Integer.parseInt(rawData.trim());
            } catch (NumberFormatException e) {
                // not a number: stays -1 (unknown)
            }
        }

        return dataValue;
    }

    /**
     * This method will parse an error code string and it will
     * return one of the enum values.
     *
     * @param rawStatusData     The raw status data obtained
     * from the tire service.
     * @return A TirePressureStatus value; if the status is
     * invalid then Unknown is returned...
     */
    public static TirePressure.TirePressureStatus parseRawStatusData(String rawStatusData) {
        TirePressure.TirePressureStatus status = TirePressure.TirePressureStatus.UNKNOWN;

        // rawStatusData must not be null; unlike convertRAWtoCAN there is no null check before
        // trim().
        if (rawStatusData.trim().length() > 0) {
            try {
                int value = Integer.parseInt(rawStatusData.trim());
                // Only exactly 0 is NORMAL. Any other integer, including negative ones, maps to
                // LOW.
                if (value == 0) {
                    status = TirePressure.TirePressureStatus.NORMAL;
                } else {
                    status = TirePressure.TirePressureStatus.LOW;
                }
            } catch (NumberFormatException e) {
                // not a number: stays UNKNOWN
            }
        }

        return status;
    }
}
