package com.ixtatia.mbevcorekit.util;

import android.content.Context;

import com.ixtatia.mbevcorekit.model.Address;

public class AddressUtil {

    private AddressUtil() {
    }

    /**
     * Method to build location address String, based on country codes.
     */
    public static String buildLocationAddress(Context context, Address address) {

        if (address == null) {
            return "";
        }
        // Only a KR code, in any letter case, selects the Korean layout. Any other code, or a
        // missing one, uses the rest-of-world layout.
        if (address != null && !StringsUtil.isNullOrEmpty(address.getCountryCode())
                && address.getCountryCode().equalsIgnoreCase(CountryCodeConstants.COUNTRY_KR)) {
            /* Address for Korea */
            return buildLocationAddressForKorea(context, address);
        } else {
            /* Address for rest of the world */
            return buildLocationAddressForRestOfWorld(context, address);
        }
    }

    /*
     * Generic method(for Korea) to add address details for station
     * each postal address component would be correctly separated
     */
    public static String buildLocationAddressForKorea(Context context, Address address) {

        // Lines are city and street, then house number and zip, then country name. With city "C",
        // street "S", house "1", zip "2" and code "KR", this gives "C S\n1 2\n" followed by the
        // name for KR.
        StringBuilder postalAddressBuilder = new StringBuilder();

        if (!StringsUtil.isNullOrEmpty(address.getCity())) {
            // The trailing space is added even when no street follows, so a city alone gives "C
            // \n".
            postalAddressBuilder.append(address.getCity() + " ");
        }
        if (!StringsUtil.isNullOrEmpty(address.getStreet())) {
            postalAddressBuilder.append(address.getStreet());
        }

        // Separator after Line1 components
        if (!StringsUtil.isNullOrEmpty(address.getCity()) ||
                !StringsUtil.isNullOrEmpty(address.getStreet())) {
            postalAddressBuilder.append("\n");
        }

        if (!StringsUtil.isNullOrEmpty(address.getHouseNumber())) {
            postalAddressBuilder.append(address.getHouseNumber() + " ");
        }
        if (!StringsUtil.isNullOrEmpty(address.getZipCode())) {
            postalAddressBuilder.append(address.getZipCode());
        }

        // Separator after Line2 components
        if (!StringsUtil.isNullOrEmpty(address.getZipCode()) ||
                !StringsUtil.isNullOrEmpty(address.getHouseNumber())) {
            // The second break is added only when a country code or city is present. An address
            // with just a house number or zip therefore ends without a newline.
            if (!StringsUtil.isNullOrEmpty(address.getCountryCode()) ||
                    !StringsUtil.isNullOrEmpty(address.getCity())) {
                postalAddressBuilder.append("\n");
            }
        }

        if (!StringsUtil.isNullOrEmpty(address.getCountryCode())) {
            postalAddressBuilder.append(CountryUtil.getFullCountryName(context,
                    address.getCountryCode()));
        }
        return postalAddressBuilder.toString();
    }


    /*
     * Generic method(for rest of the world) to add address details for station
     * each postal address component would be correctly separated
     *
     * @param address                station address
     */
    public static String buildLocationAddressForRestOfWorld(Context context, Address address) {
        // Example of one typical postal address :
        // Sample Str. 1
        // 12345 Sampletown
        // Germany
        StringBuilder postalAddressBuilder = new StringBuilder();

        // Same scheme as the Korean layout, but the street comes before the house number and the
        // zip before the city.
        if (!StringsUtil.isNullOrEmpty(address.getStreet())) {
            postalAddressBuilder.append(address.getStreet() + " ");
        }
        if (!StringsUtil.isNullOrEmpty(address.getHouseNumber())) {
            postalAddressBuilder.append(address.getHouseNumber());
        }
        // Separator after Line1 components
        if (!StringsUtil.isNullOrEmpty(address.getStreet()) ||
                !StringsUtil.isNullOrEmpty(address.getHouseNumber())) {
            postalAddressBuilder.append("\n");
        }
        if (!StringsUtil.isNullOrEmpty(address.getZipCode())) {
            postalAddressBuilder.append(address.getZipCode() + " ");
        }
        if (!StringsUtil.isNullOrEmpty(address.getCity())) {
            postalAddressBuilder.append(address.getCity());
        }
        // Separator after Line2 components
        if (!StringsUtil.isNullOrEmpty(address.getZipCode()) ||
                !StringsUtil.isNullOrEmpty(address.getCity())) {
            // As in the Korean layout, this break depends on a country code or city being present.
            if (!StringsUtil.isNullOrEmpty(address.getCountryCode()) ||
                    !StringsUtil.isNullOrEmpty(address.getCity())) {
                postalAddressBuilder.append("\n");
            }
        }
        if (!StringsUtil.isNullOrEmpty(address.getCountryCode())) {
            postalAddressBuilder.append(CountryUtil.getFullCountryName(context,
                    address.getCountryCode()));
        }
        return postalAddressBuilder.toString();
    }
}
