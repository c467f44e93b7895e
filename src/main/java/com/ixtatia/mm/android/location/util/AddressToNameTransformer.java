package com.ixtatia.mm.android.location.util;

import android.location.Address;

import com.ixtatia.mm.android.util.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Names a geocoded address for display: the feature name or first address line, else street and
 * number, then the place ("Main St 5, 12345 Town").
 */
public final class AddressToNameTransformer {

    private AddressToNameTransformer() {
    }

    /** One line naming the address; "" for an address without any part. */
    public static String transform(Address address) {
        if (address == null) {
            return "";
        }
        if (address.getMaxAddressLineIndex() >= 0 && !Strings.isNullOrEmpty(address.getAddressLine(0))) {
            return address.getAddressLine(0);
        }
        List<String> parts = new ArrayList<>();
        String street = join(" ", address.getThoroughfare(), address.getSubThoroughfare());
        if (!street.isEmpty()) {
            parts.add(street);
        }
        String place = join(" ", address.getPostalCode(), address.getLocality());
        if (!place.isEmpty()) {
            parts.add(place);
        }
        if (parts.isEmpty() && !Strings.isNullOrEmpty(address.getFeatureName())) {
            parts.add(address.getFeatureName());
        }
        return join(", ", parts.toArray(new String[0]));
    }

    /** All address lines, one a line; the name of transform() when the address has no lines. */
    public static String toDisplayText(Address address) {
        if (address == null) {
            return "";
        }
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (!Strings.isNullOrEmpty(address.getAddressLine(i))) {
                lines.add(address.getAddressLine(i));
            }
        }
        return lines.isEmpty() ? transform(address) : join("\n", lines.toArray(new String[0]));
    }

    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (Strings.isNullOrEmpty(part)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
