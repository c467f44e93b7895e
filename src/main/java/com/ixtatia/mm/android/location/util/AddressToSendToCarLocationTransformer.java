package com.ixtatia.mm.android.location.util;

import android.location.Address;

import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.location.StreetAddress;

/**
 * Turns a geocoded address into the destination sent to the car: its name, coordinates and street
 * address (street, number, city, country, postal code, district).
 */
public final class AddressToSendToCarLocationTransformer {

    private AddressToSendToCarLocationTransformer() {
    }

    public static SendToCarLocation transform(Address address) {
        StreetAddress streetAddress = new StreetAddress(address.getThoroughfare(), address.getSubThoroughfare(),
                address.getLocality(), address.getCountryName(), address.getPostalCode(), address.getSubLocality());
        return new SendToCarLocation(AddressToNameTransformer.transform(address),
                address.getLatitude(), address.getLongitude(), streetAddress);
    }
}
