package com.ixtatia.companion.bluetooth.models;

import android.support.annotation.VisibleForTesting;

import com.ixtatia.companion.bluetooth.framework.MbLog;
import com.ixtatia.companion.bluetooth.util.VehicleDataHelper;

/**
 * Represents decoded range and consumption information of the vehicle.
 */
public class RangeInfo
{

    /**
     * Classname for logging
     */
    private static final String LOG_TAG = TirePressure.class.getSimpleName();


    /****************
     *  MEMBER VARS
     ***************/

    /**
     * Enum for representing the current fuel type.
     */
    private FuelType fuelType = FuelType.NOT_AVAILABLE;

    /**
     * Represents values for consumption and range.
     */
    private int gasRange       = -1,
                liquidRange    = -1,
                electricRange  = -1,
                electricConsumption = -1,
                liquidConsumption = -1;

    /**
     * Represents if the 50% level of each fuel type has been reached.
     */
    private boolean gasReachedHalf = false,
                    liquidReachedHalf = false,
                    electricReachedHalf = false;


    /** Overall range from the 'short' message. */
    @VisibleForTesting
    protected int overallRange = -1;


    /************
     *   Enums
     ***********/

    /**
     * Enum for representing all possible fuel types.
     */
    public enum FuelType
    {
        /**
         * The raw fuel type value is used as an index into values(), so declaration order matters:
         * 0 to 3 select GAS to COMBINED, and 4 and 5 select UNKNOWN and NOT_AVAILABLE. The code
         * field is not consulted, so reordering these constants changes decoding.
         */
        GAS(0), LIQUID(1), ELECTRIC(2), COMBINED(3),
        UNKNOWN(-1),
        NOT_AVAILABLE(-2);

        private int code;

        /** Constructor to initialize enum values. */
        FuelType(final int code)
        {
            this.code = code;
        }

    }

    /**
     * Enum for representing all possible units for consumption.
     */
    public enum ConsumptionUnit
    {
        CAN,
        L_PER_100KM,
        US_MPG
    }

    /**
     * Enum for representing possible units for range.
     */
    public enum RangeUnit
    {
        KM,
        MI
    }


    /****************
     * CONSTRUCTOR *
     ****************/

    /**
     * Constructs a {@link RangeInfo} instance from raw vehicle data.
     * @param rawData either a single overall range value or a comma separated list of nine values.
     */
    public RangeInfo(final String rawData)
    {
        // On null or empty input every field keeps its default of -1, false or NOT_AVAILABLE, and
        // the getters report no data.
        if (rawData == null || rawData.length() == 0 ) {
            MbLog.e(LOG_TAG, "Can't create RangeInfo: raw data is not valid.");
            return;
        }

        // distinguish between 'long' and 'short' message
        if (rawData.contains(",")) {
            parseDetailedData(rawData);
        } else {
            parseOverallRange(rawData);
        }

    }


    /*****************
     *   Methods
     ****************/

    /**
     * Extracts total range from 'short' information.
     */
    private void parseOverallRange(final String rawData) {
        overallRange = VehicleDataHelper.convertRAWtoCAN(rawData);
        // 0xFFFF (65535) marks a missing overall range. It is turned into -1 so getRange treats it
        // as unavailable.
        if (overallRange == 0xFFFF) { // no data available
            overallRange = -1;
        }
    }

    /**
     * Expects exactly nine comma separated values in this order: fuel type, gas range, gas half
     * flag, liquid consumption, liquid range, liquid half flag, electric consumption, electric
     * range, electric half flag. Any other count is logged and leaves the defaults.
     */
    private void parseDetailedData(final String rawData) {
        try {

            // extract keys from data
            String[] splits = rawData.split(",");

            if (splits.length == 9) {

                // A fuel type index outside 0 to 5 throws ArrayIndexOutOfBoundsException before
                // any field is assigned. It is caught below.
                fuelType = FuelType.values()[VehicleDataHelper.convertRAWtoCAN(splits[0])];
                gasRange = VehicleDataHelper.convertRAWtoCAN(splits[1]);
                // Any positive value counts as reached; zero or negative means not reached.
                gasReachedHalf = VehicleDataHelper.convertRAWtoCAN(splits[2]) > 0;
                liquidConsumption = VehicleDataHelper.convertRAWtoCAN(splits[3]);
                liquidRange = VehicleDataHelper.convertRAWtoCAN(splits[4]);
                liquidReachedHalf = VehicleDataHelper.convertRAWtoCAN(splits[5]) > 0;
                electricConsumption = VehicleDataHelper.convertRAWtoCAN(splits[6]);
                electricRange = VehicleDataHelper.convertRAWtoCAN(splits[7]);
                electricReachedHalf = VehicleDataHelper.convertRAWtoCAN(splits[8]) > 0;

            } else {
                MbLog.e(LOG_TAG, "Can't initialize RangeInfo: not enough data.");
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the fuel consumption for the given {@link FuelType}, using the specified {@link ConsumptionUnit}.
     *
     * @param fuel Type of fuel to get consumption for. Only liquid ({@link FuelType#LIQUID}) and electric ({@link FuelType#ELECTRIC}) fuels are taken into account.
     * @param unit if {@link ConsumptionUnit#CAN}, returns value in CAN's own format.
     *            {@link ConsumptionUnit#L_PER_100KM} and {@link ConsumptionUnit#US_MPG} are not converted yet and return -1.
     * @return liquid or electric power consumption value.
     *         Returns -1, if data are not available, if fuel parameter is invalid or if the conversion of consumption unit is not implemented.
     */
    public int getConsumption(final FuelType fuel, final ConsumptionUnit unit){
         // We do not implement this conversion for now ..
        if(fuel == FuelType.GAS){
            // GAS has no consumption field, so it always yields -1.
            return -1;
        }

        int consumption = -1;

        switch(fuel){
            case LIQUID   :  consumption = liquidConsumption; break;
            case ELECTRIC :	 consumption = electricConsumption;  break;
            default       :  return -1;
        }

        // 2047 marks consumption as not available in the raw data.
        if(consumption == 2047) { // if consumption is not available
            return -1;
        }

        // Only CAN returns a real value; the other units log and return -1.
        switch(unit){
            case CAN:
                break; // this is already in CAN format
            case L_PER_100KM:
                MbLog.d(LOG_TAG, "Consumption conversion formula is missing for L/100KM.");
                consumption = -1;
                break;
            case US_MPG:
                MbLog.d(LOG_TAG, "Consumption conversion formula is missing for MPG.");
                consumption = -1;
                break;
            default:
                return -1;
        }

        return consumption;
    }

    /**
     * Getter for {@link FuelType}
     * @return the {@link FuelType} that is currently selected.
     * */
    public FuelType getFuelType() {
        return fuelType;
    }

    /**
     * Used to get the range for the given {@link FuelType}, using the specified {@link RangeUnit}.
     *
     * @param fuel Type of fuel to get range for. In the case of {@link FuelType#COMBINED}, the overall range is returned
     *             if available, otherwise the sum of the range of each respective fuel.
     * @param unit Unit of the return value.
     * @return range for the specified {@link FuelType}.
     * Returns -1, if data are not available or if fuel parameter is invalid.
     */
    public float getRange(final FuelType fuel, final RangeUnit unit) {
        float range;

        switch (fuel) {
            case GAS:       range = gasRange; break;
            case LIQUID:    range = liquidRange; break;
            case ELECTRIC:  range = electricRange; break;
            case COMBINED:
                // if overall is available, use this
                if (overallRange > 0) {
                    range = overallRange;
                } else {
                    // calculate: add each fuel type, if data is available
                    range = 0;
                    // 2047 marks a range as unavailable, and it is skipped. Example: gas 300,
                    // liquid 2047 and electric 40 give 340.
                    if (gasRange != 2047) {
                        range += gasRange;
                    }
                    if (liquidRange != 2047) {
                        range += liquidRange;
                    }
                    if (electricRange != 2047) {
                        range += electricRange;
                    }
                }
                break;
            default:
                return -1;
        }

        // With only the defaults the sum is -3, and a single unparsed range is -1; both are
        // reported as -1.
        if (range < 0) {
            return -1;
        }

        // KM returns the stored value unchanged, so stored ranges are treated as kilometres and MI
        // converts through VehicleDataHelper.
        switch(unit){
            case KM:
                return range;
            case MI:
                return VehicleDataHelper.convertKMtoMI(range);
            default:
                return range;
        }
    }

    /**
     * If the 50% level is already reached.
     */
    public boolean hasFuelTypeReached50Percent(FuelType type)
    {
        switch(type)
        {
            case GAS:      return gasReachedHalf;
            case LIQUID:   return  liquidReachedHalf;
            case ELECTRIC: return electricReachedHalf;
            // COMBINED is true only when all three fuel types have reached half.
            case COMBINED: return gasReachedHalf && liquidReachedHalf && electricReachedHalf;
            default:       return false;
        }
    }

}
