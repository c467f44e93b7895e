/*
 * Static helpers over CompactVehicle lists: building a display name from name, role and nickname,
 * tagging ordered vehicles with a synthetic FIN, choosing a primary FIN and testing lists for
 * standard or ordered vehicles. Ordered vehicles are recognized either by their type or by the
 * "ORDEREDVEHICLE" marker that markOrderedVehicles writes into the FIN, so isRegularFin,
 * containsStandard and containsOrdered depend on that marker.
 */
package com.ixtatia.mm.android.util;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;
import com.ixtatia.mm.android.repositories.bff.model.VehicleType;

import java.util.List;

public class VehicleUtil {

    private static String getRole(CompactVehicle v) {
        return v.getUserRole();
    }

    private static String firstTwoWords(String name) {

        if (name == null) {
            return null;
        }

        // Keeps at most the first two space-separated words, so "Blue Family Van" becomes "Blue
        // Family".
        return Stream.of(name.trim().split(" "))
                .map(String::trim)
                .limit(2)
                .collect(Collectors.joining(" "));
    }

    private static boolean isStandard(CompactVehicle v) {
        return v.getType() == VehicleType.STANDARD;
    }

    private static String formatNameAndRole(String name, String role) {

        if (role == null) {
            return null;
        } else {
            return firstTwoWords(name) + " (" + role.trim() + ")";
        }
    }

    /**
     * Resolves the name to display by checking, in order of priority,
     * the places the name can be found in.
     */
    public static String resolveDisplayName(String name, String role, String gwNickname) {

        // With name "Blue Family Van" and role "Owner" the result is "Blue Family (Owner)"; a role
        // alone is returned as is, a name alone is cut to two words, and only when both are empty
        // is the nickname used.
        if (!Strings.isNullOrEmpty(name) && !Strings.isNullOrEmpty(role)) {
            return formatNameAndRole(name, role);

        } else if (!Strings.isNullOrEmpty(role)) {
            return role;
        } else if (!Strings.isNullOrEmpty(name)) {
            return firstTwoWords(name);
        } else {
            return gwNickname;
        }
    }

    public static Boolean isRegularFin(String fin) {
        return !Strings.isNullOrEmpty(fin) && !fin.contains("ORDEREDVEHICLE");
    }

    public static List<CompactVehicle> markOrderedVehicles(List<CompactVehicle> vehicles) {

        for (CompactVehicle v : vehicles) {
            if(v.getType() == VehicleType.ORDERED) {
                // Order number 123 gives the FIN "ORDEREDVEHICLE123"; the list is changed in place
                // and the same list is returned.
                v.setFin("ORDEREDVEHICLE" + v.getOrderNumber());
                v.setLicensePlate(AppResources.getString(R.string.ProductionTracker_OrderedVehcile));
            }
        }
        return vehicles;
    }

    /**
     * True for a V-Class: its baumuster starts with 447.
     */
    public static Boolean isVClass(String baumuster){
        return !Strings.isNullOrEmpty(baumuster) && baumuster.startsWith("447");
    }

    public static String getPrimaryFin(List<CompactVehicle> vehiclesList) {

        if (vehiclesList == null || vehiclesList.isEmpty()) {
            return null;
        }
        // Among standard vehicles, the one whose user role sorts first as a string wins; with no
        // standard vehicle the first entry's FIN is used.
        Optional<CompactVehicle> primaryVehicle = Stream.of(vehiclesList)
                .filter(VehicleUtil::isStandard)
                .sortBy(VehicleUtil::getRole)
                .findFirst();

        return (primaryVehicle.isPresent() ?
                primaryVehicle.get() : vehiclesList.get(0)).getFin();
    }

    public static Boolean containsStandard(List<CompactVehicle> vehiclesList) {
        for (CompactVehicle v : vehiclesList) {
            // A vehicle also counts as standard when its FIN lacks the ordered marker, whatever
            // its type.
            if (v.getType() == VehicleType.STANDARD || isRegularFin(v.getFin())) {
                return true;
            }
        }
        return false;
    }

    public static Boolean containsOrdered(List<CompactVehicle> vehiclesList) {
        for (CompactVehicle v : vehiclesList) {
            if (v.getType() == VehicleType.ORDERED || v.getFin().contains("ORDEREDVEHICLE")) {
                return true;
            }
        }
        return false;
    }
}
