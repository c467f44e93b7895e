package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.util.VehicleDataHelper;

/**
 * Decoded tire pressures and low-pressure states for each tire. Values that are not parsed stay -1
 * and UNKNOWN.
 */
public class TirePressure
{

    /**
     * Classname for logging
     */
    private static final String LOG_TAG = TirePressure.class.getSimpleName();


    /****************
     *  MEMBER VARS
     ***************/

    /** timestamp of creation, if available */
    private Long readTime = null;

    /** tire pressure values */
    private int frontLeftPressure  = -1,
                frontRightPressure = -1,
                rearLeftPressure   = -1,
                rearRightPressure  = -1;

    /** Status info of corresponding tires. */
    private TirePressureStatus frontLeftStatus  = TirePressureStatus.UNKNOWN,
                               frontRightStatus = TirePressureStatus.UNKNOWN,
                               rearLeftStatus   = TirePressureStatus.UNKNOWN,
                               rearRightStatus  = TirePressureStatus.UNKNOWN;


    /************
     *   Enums
     ***********/

    /**
     * Select the tire whose pressure should be returned.
     */
    public enum TirePosition
    {
        FRONT_LEFT,
        FRONT_RIGHT,
        REAR_LEFT,
        REAR_RIGHT,
    }

    /**
     * Enum representing the current status of a tire.
     */
    public enum TirePressureStatus
    {
        NORMAL,
        LOW,
        UNKNOWN;
    }

    /**
     * Enum for selecting the desired unit of pressure
     */
    public enum PressureUnit
    {
        CAN, BAR, PSI
    }


    /****************
     * CONSTRUCTORS *
     ****************/

    /**
     * Constructs a {@link TirePressure} instance from raw vehicle data without a read time.
     * @param rawData a comma separated string of tire pressure values and states.
     */
    public TirePressure(final String rawData)
    {
        this(rawData, null);
    }

    /**
     * Constructs a {@link TirePressure} instance from raw vehicle data.
     * @param rawData a comma separated string of tire pressure values and states.
     * @param readTime the read time of the data, may be <code>null</code>.
     */
    public TirePressure(final String rawData, final Long readTime)
    {
        // readTime is stored before validation, so it is kept even when the raw data is rejected.
        this.readTime = readTime;

        // Input without a comma is rejected at once, because a single value cannot hold the
        // per-tire fields.
        if (rawData == null || rawData.length() == 0 || !rawData.contains(",")) {
            MbLog.e(LOG_TAG, "Can't create TirePressure: raw data is not valid.");
            return;
        }

        // extract keys from data
        String[] splits = rawData.split(",");

        // the status values are read up to index 10
        if (splits.length > 10) {

            // raw order: rear right, rear left, front left, front right
            rearRightPressure  = VehicleDataHelper.convertRAWtoCAN(splits[0]);
            rearLeftPressure   = VehicleDataHelper.convertRAWtoCAN(splits[1]);
            frontLeftPressure  = VehicleDataHelper.convertRAWtoCAN(splits[2]);
            frontRightPressure = VehicleDataHelper.convertRAWtoCAN(splits[3]);

            // status values follow the same order
            rearRightStatus  = VehicleDataHelper.parseRawStatusData(splits[7]);
            // Indexes 4 to 6 are never read; the status fields start at index 7.
            rearLeftStatus   = VehicleDataHelper.parseRawStatusData(splits[8]);
            frontLeftStatus  = VehicleDataHelper.parseRawStatusData(splits[9]);
            frontRightStatus = VehicleDataHelper.parseRawStatusData(splits[10]);

        } else {
            MbLog.e(LOG_TAG, "Can't initialize TirePressure: not enough data.");
        }
    }


    /*****************
     *    Methods
     ****************/

    /**
     * Get the read time passed on construction or <code>null</code> if not assigned.
     *
     */
    public Long getReadTime()
    {
        return readTime;
    }

    /**
     * Returns the status info for a certain tire as {@link TirePressureStatus}.
     * @param position the position of the tire, <u>not</u> the position in the metrics part of the dashboard!
     * @return a status info object, {@link TirePressureStatus#NORMAL NORMAL}, {@link TirePressureStatus#LOW LOW} or {@link TirePressureStatus#UNKNOWN UNKNOWN}.
     */
    public TirePressureStatus getStatus(final TirePosition position) {
        // Positions are physical tires, independent of the raw field order.
        switch (position) {
            case FRONT_LEFT:    return frontLeftStatus;
            case FRONT_RIGHT:   return frontRightStatus;
            case REAR_LEFT:     return rearLeftStatus;
            case REAR_RIGHT:    return rearRightStatus;
            default:            return TirePressureStatus.UNKNOWN;
        }
    }

    /**
     * @param position the {@link TirePosition} whose pressure should be returned.
     * @param unit view {@link PressureUnit}.
     * @return Pressure value of the desired tire in the specified unit.
     *         If data is not available, the method returns -1.
     */
    public float getValue(final TirePosition position, final PressureUnit unit){

        float pressure;

        switch(position){
            case FRONT_LEFT:    pressure = frontLeftPressure;  break;
            case FRONT_RIGHT:	pressure = frontRightPressure; break;
            case REAR_LEFT:	    pressure = rearLeftPressure;   break;
            case REAR_RIGHT:	pressure = rearRightPressure;  break;
            default:            return -1;
        }

        // Pressures are stored in CAN units. PSI is derived through bar, so the CAN to bar step
        // must run first.
        switch(unit){
            case CAN:
                break; // this is already in CAN format
            case BAR:
                pressure = VehicleDataHelper.convertCANtoBAR((int) pressure);
                break;
            case PSI:
                pressure = VehicleDataHelper.convertBARtoPSI(VehicleDataHelper.convertCANtoBAR((int) pressure));
                break;
            default:
                break;
        }

        // Any negative result, including the -1 default in CAN, is reported as -1.
        if (pressure < 0) {
            return -1;
        } else {
            return pressure;
        }
    }

}
