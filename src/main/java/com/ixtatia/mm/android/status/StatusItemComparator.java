/*
 * Sorts StatusItem objects into one fixed display order keyed on their concrete class. A static
 * map gives each known class a position when the class loads. compareByOrder subtracts the two
 * positions, and compare casts its raw arguments and hands them on. Items of the same class
 * compare as equal, so their order among themselves is whatever the sorting routine keeps.
 */
package com.ixtatia.mm.android.status;

import com.ixtatia.mm.android.status.statusitems.AuxHeatStatus;
import com.ixtatia.mm.android.status.statusitems.BrakeFluidStatus;
import com.ixtatia.mm.android.status.statusitems.BrakeLiningsStatus;
import com.ixtatia.mm.android.status.statusitems.CarAlarmStatus;
import com.ixtatia.mm.android.status.statusitems.ChargeStatus;
import com.ixtatia.mm.android.status.statusitems.CollisionAlarmStatus;
import com.ixtatia.mm.android.status.statusitems.ConnectedServiceStatus;
import com.ixtatia.mm.android.status.statusitems.CoolantStatus;
import com.ixtatia.mm.android.status.statusitems.DoorsStatus;
import com.ixtatia.mm.android.status.statusitems.EngineStatus;
import com.ixtatia.mm.android.status.statusitems.FuelStatus;
import com.ixtatia.mm.android.status.statusitems.HydrogenStatus;
import com.ixtatia.mm.android.status.statusitems.LastTripStatus;
import com.ixtatia.mm.android.status.statusitems.LockStatus;
import com.ixtatia.mm.android.status.statusitems.MainBatteryStatus;
import com.ixtatia.mm.android.status.statusitems.NextServiceStatus;
import com.ixtatia.mm.android.status.statusitems.ParkingBrakeStatus;
import com.ixtatia.mm.android.status.statusitems.PreconditionV2Status;
import com.ixtatia.mm.android.status.statusitems.RooftopStatus;
import com.ixtatia.mm.android.status.statusitems.StarterBatteryStatus;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.status.statusitems.SunroofStatus;
import com.ixtatia.mm.android.status.statusitems.TirePressureStatus;
import com.ixtatia.mm.android.status.statusitems.TrunkStatus;
import com.ixtatia.mm.android.status.statusitems.WashFluidStatus;
import com.ixtatia.mm.android.status.statusitems.WindowStatus;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * A Comparator to make sure the {@link StatusItem}s always appear in the same order.
 */
class StatusItemComparator implements Serializable, Comparator {

    /**
     * Maps each concrete class to its position. It is static, so every comparator instance shares
     * it, and it is filled once at class load. A class not listed here has no entry.
     */
    private static Map<Class<? extends StatusItem>, Integer> classOrder = new HashMap<>();

    // Each class gets the next position, so the insertion order is the display order.
    static {
        // The map is empty at this point, so NextServiceStatus gets 0 and sorts first.
        classOrder.put(NextServiceStatus.class, classOrder.size());
        classOrder.put(ChargeStatus.class, classOrder.size());
        classOrder.put(FuelStatus.class, classOrder.size());
        classOrder.put(HydrogenStatus.class, classOrder.size());
        classOrder.put(EngineStatus.class, classOrder.size());
        classOrder.put(LockStatus.class, classOrder.size());
        classOrder.put(AuxHeatStatus.class, classOrder.size());
        classOrder.put(PreconditionV2Status.class, classOrder.size());
        classOrder.put(CarAlarmStatus.class, classOrder.size());
        classOrder.put(CollisionAlarmStatus.class, classOrder.size());
        classOrder.put(TirePressureStatus.class, classOrder.size());
        classOrder.put(StarterBatteryStatus.class, classOrder.size());
        classOrder.put(WindowStatus.class, classOrder.size());
        classOrder.put(SunroofStatus.class, classOrder.size());
        classOrder.put(LastTripStatus.class, classOrder.size());
        classOrder.put(BrakeLiningsStatus.class, classOrder.size());
        classOrder.put(BrakeFluidStatus.class, classOrder.size());
        classOrder.put(RooftopStatus.class, classOrder.size());
        classOrder.put(DoorsStatus.class, classOrder.size());
        classOrder.put(TrunkStatus.class, classOrder.size());
        classOrder.put(MainBatteryStatus.class, classOrder.size());
        classOrder.put(CoolantStatus.class, classOrder.size());
        classOrder.put(WashFluidStatus.class, classOrder.size());
        classOrder.put(ParkingBrakeStatus.class, classOrder.size());
        // This is the twenty-fifth entry, so ConnectedServiceStatus gets 24 and sorts last. The
        // positions stay between 0 and 24, so the subtraction in compareByOrder cannot overflow.
        classOrder.put(ConnectedServiceStatus.class, classOrder.size());
    }

    /**
     * Returns a negative, zero or positive result from the positions of the two items' classes.
     * For example, NextServiceStatus (0) against FuelStatus (2) gives -2, so NextServiceStatus
     * comes first.
     */
    public int compareByOrder(StatusItem item1, StatusItem item2) {
        // getClass() returns the exact runtime class, so a subclass of a listed type finds no
        // entry. Unboxing the resulting null throws a NullPointerException.
        return classOrder.get(item1.getClass()) - classOrder.get(item2.getClass());
    }

    /**
     * The Comparator is raw, so compare takes Object. Passing anything that is not a StatusItem
     * throws a ClassCastException at the cast.
     */
    @Override
    public int compare(Object o1, Object o2) {
        return compareByOrder((StatusItem) o1, (StatusItem) o2);
    }
}
