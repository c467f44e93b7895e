package com.ixtatia.mm.android.sso.helper;

import android.net.Uri;

import com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand;
import com.ixtatia.mm.android.vha.data.command.DepartureTimeOnceCommand;
import com.ixtatia.mm.android.vha.data.command.DepartureTimeWeeklyCommand;
import com.ixtatia.mm.android.vha.data.command.MaxBatteryChargingCommand;
import com.ixtatia.mm.android.vha.data.command.TemperatureCommand;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlCommandParsingHelper {

    public boolean isCommandUrl(final String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // A URL with no path part is rejected before the prefix test.
        if (path == null) {
            return false;
        }
        // This is a plain string prefix match, so the scheme and host must match exactly,
        // including case.
        return url.startsWith("spa-callback://command/");
    }

    public BaseVehicleCommand parseCommand(final String url) {
        Uri uri = Uri.parse(url);
        List<String> segments = uri.getPathSegments();

        // Both a page segment and an input segment are needed, and any segments after the second
        // are ignored.
        if (segments.size() <= 1) {
            return null;
        }

        SpaPageName pageName = SpaPageName.fromString(segments.get(0));
        SpaInputName inputName = SpaInputName.fromString(segments.get(1));

        switch (pageName) {

            case PAGE_TEMPERATURE:
                if (inputName == SpaInputName.INPUT_TEMPERATURE) {
                    return new TemperatureCommand();
                }
                break;
            case PAGE_CHARGING:
                if (inputName == SpaInputName.INPUT_MAX_CHARGING_TEMPERATURE) {
                    return new MaxBatteryChargingCommand();
                }
                break;
            case PAGE_DEPARTURE_TIME:
                switch (inputName) {
                    // Both the radio input and the save input on the departure page produce a
                    // one-time departure command.
                    case INPUT_DEPARTURE_ONCE:
                    case INPUT_DEPARTURE_RADIO:
                        return new DepartureTimeOnceCommand();
                    case INPUT_DEPARTURE_WEEKLY:
                        return new DepartureTimeWeeklyCommand();
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return null;
    }

    public enum SpaPageName {
        NONE("none"),
        PAGE_CHARGING("charging_settings"),
        PAGE_DEPARTURE_TIME("departure_time"),
        PAGE_TEMPERATURE("temperature_settings");

        /**
         * The table is keyed by label, not by constant name, so fromString("charging_settings")
         * returns PAGE_CHARGING while fromString("PAGE_CHARGING") returns NONE.
         */
        private static final Map<String, SpaPageName> lookup = new HashMap<>();
        static {
            for (SpaPageName env : SpaPageName.values()) {
                lookup.put(env.toString(), env);
            }
        }

        private final String label;

        SpaPageName(String l) {
            label = l;
        }

        /**
         * Any label not in the table, including null, maps to NONE instead of null.
         */
        public static SpaPageName fromString(final String name) {
            SpaPageName n = lookup.get(name);
            if (n == null) {
                return NONE;
            }
            return n;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public enum SpaInputName {
        NONE("none"),
        INPUT_MAX_CHARGING_TEMPERATURE("MaxSOCSlider"),
        INPUT_DEPARTURE_RADIO("DepartureTimeModeRadio"),
        INPUT_DEPARTURE_ONCE("DepartureTimeSave"),
        INPUT_DEPARTURE_WEEKLY("WeekProfileSave"),
        INPUT_TEMPERATURE("SeatTemperatureSave");

        /**
         * This is the same label-keyed table as in the page enum; for example, "MaxSOCSlider"
         * resolves to INPUT_MAX_CHARGING_TEMPERATURE.
         */
        private static final Map<String, SpaInputName> lookup = new HashMap<>();
        static {
            for (SpaInputName env : SpaInputName.values()) {
                lookup.put(env.toString(), env);
            }
        }

        private final String label;

        SpaInputName(String l) {
            label = l;
        }

        public static SpaInputName fromString(final String name) {
            SpaInputName n = lookup.get(name);
            if (n == null) {
                return NONE;
            }
            return n;
        }

        @Override
        public String toString() {
            return label;
        }
    }

}
