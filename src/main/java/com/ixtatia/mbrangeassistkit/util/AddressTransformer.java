package com.ixtatia.mbrangeassistkit.util;

import static com.ixtatia.mbrangeassistkit.util.StringUtils.LINE_BREAK;
import static com.ixtatia.mbrangeassistkit.util.StringUtils.isNullOrEmpty;

import com.ixtatia.mbrangeassistkit.routing.model.response.Address;

/**
 * This class performs poi addresses type convert
 */
public class AddressTransformer {
    private AddressTransformer() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * To address string
     *
     * @param address address
     * @return string after append address properties
     */
    public static String toAddressString(Address address) {
        // Each line is added only when at least one of its parts is set, so an address with every
        // field empty gives "".
        StringBuilder sb = new StringBuilder();
        if (!isNullOrEmpty(address.getStreet())) {
            sb.append(address.getStreet() + " ");
        }
        if (!isNullOrEmpty(address.getHouseNumber())) {
            sb.append(address.getHouseNumber());
        }

        // The first break follows the street line. For example, street "Main", number "5",
        // postcode "12345" and city "Town" give "Main 5\n12345 Town".
        if (!isNullOrEmpty(address.getStreet()) || !isNullOrEmpty(address.getHouseNumber())) {
            sb.append(LINE_BREAK);
        }

        if (!isNullOrEmpty(address.getPostCode())) {
            sb.append(address.getPostCode() + " ");
        }
        if (!isNullOrEmpty(address.getCity())) {
            sb.append(address.getCity());
        }

        // The second break is added only when the postcode/city line exists and a country
        // is set, so the text never ends in a bare break.
        if (!isNullOrEmpty(address.getPostCode()) || !isNullOrEmpty(address.getCity()))
            if (!isNullOrEmpty(address.getCountry())) {
                sb.append(LINE_BREAK);
            }


        if (!isNullOrEmpty(address.getCountry())) {
            sb.append(address.getCountry());
        }
        return sb.toString();
    }

    /**
     * To address string with a title line
     *
     * @param title   title
     * @param address address
     * @return string after append address properties
     */
    public static String toAddressString(String title, android.location.Address address) {
        // The title line always comes first. With no address parts set, the result is just the
        // title plus "\n".
        StringBuilder path = new StringBuilder();
        path.append(title);
        path.append(LINE_BREAK);
        if (!isNullOrEmpty(address.getThoroughfare())) {
            // The sub-thoroughfare is added only after a thoroughfare, so a sub-thoroughfare on
            // its own is left out.
            path.append(address.getThoroughfare() + ((!isNullOrEmpty(address.getSubThoroughfare())) ? " " + address.getSubThoroughfare() : "") + LINE_BREAK);
        }
        // Each part keeps its trailing space, e.g. "12345 Town ". The line is empty only when both
        // postcode and locality are unset.
        String postCodeLocality = ((!isNullOrEmpty(address.getPostalCode())) ? address.getPostalCode() + " " : "") + ((!isNullOrEmpty(address.getLocality())) ? address.getLocality() + " " : "");
        if (!isNullOrEmpty(postCodeLocality)) {
            path.append(postCodeLocality + LINE_BREAK);
        }
        if (!isNullOrEmpty(address.getCountryName())) {
            path.append((!isNullOrEmpty(address.getCountryName())) ? address.getCountryName() : "");
        }
        return path.toString();
    }
}
