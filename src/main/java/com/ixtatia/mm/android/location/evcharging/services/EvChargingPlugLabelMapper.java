/*
 * Turns a free-text plug description into a localized plug label by testing the text for known
 * substrings, ignoring case. The first matching rule picks a string resource, which AppResources
 * resolves; text that matches no rule yields an empty string.
 */
package com.ixtatia.mm.android.location.evcharging.services;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;

public class EvChargingPlugLabelMapper {

    public static String mapPlugLabel(String key) {

        String keyUpperCase = key.toUpperCase();
        int plugLabelResourceId;

        // Tests run in order and the first match wins, so a key that names both inductive and
        // industrial gets the inductive label. Each literal is upper-cased like the key, so
        // matching ignores case. A null key throws at toUpperCase.
        if(keyUpperCase.contains("Inductive".toUpperCase())) {
            plugLabelResourceId = R.string.POI_ElectricChargingStation_Plug_Inductive;
        } else if (keyUpperCase.contains("industrial".toUpperCase())) {
            plugLabelResourceId = R.string.POI_ElectricChargingStation_Plug_Industrial;
        } else if (keyUpperCase.contains("Domestic plug".toUpperCase())) {
            plugLabelResourceId = R.string.POI_ElectricChargingStation_Plug_Mode_2;
        } else if (keyUpperCase.contains("IEC 62196-2 type 1 (SAE J1772)".toUpperCase())) {
            plugLabelResourceId = R.string.POI_ElectricChargingStation_Plug_Mode_3;
        } else if (keyUpperCase.contains("IEC 62196-2 type 2 (Mennekes)".toUpperCase())
                || keyUpperCase.contains("IEC 62196-2 type 3 (SCAME)".toUpperCase())) {
            plugLabelResourceId = R.string.POI_ElectricChargingStation_Plug_Mode_3;
        } else if (keyUpperCase.contains("IEC 62196-2 type 1 combo (SAE J1772)".toUpperCase())
                || keyUpperCase.contains("IEC 62196-2 type 2 combo (Mennekes)".toUpperCase())
                || keyUpperCase.contains("JEVS G 105 (CHAdeMO)".toUpperCase())) {
            plugLabelResourceId = R.string.POI_ElectricChargingStation_Plug_Mode_4;
        } else {
            // An empty string, not null, marks an unrecognized key, and no resource is looked up.
            return "";
        }

        return AppResources.getString(plugLabelResourceId);
    }
}
