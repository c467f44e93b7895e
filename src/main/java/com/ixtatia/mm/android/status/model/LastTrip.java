/*
 * Holds one trip's figures, most as values carrying their unit; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for every field.
 */
package com.ixtatia.mm.android.status.model;

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionCo;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionEv;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionGas;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithSpeed;
import com.ixtatia.mm.android.status.presenter.LastTripPresenter;

import lombok.Data;

@Data
public class LastTrip {
    /**
     * Three separate consumption fields, one per consumption kind, sit side by side on the same
     * trip.
     */
    private ValueWithConsumptionCo consumptionCo;
    private ValueWithConsumptionEv consumptionEv;
    private ValueWithConsumptionGas consumptionGas;
    private ValueWithDistance distance;
    /**
     * Boxed types such as time and unlimitedConsumption may be null, so callers must check before
     * unboxing.
     */
    private Integer time;
    private ValueWithSpeed speed;
    private LastTripPresenter.FuelType fuelType;
    private Boolean unlimitedConsumption;
}
