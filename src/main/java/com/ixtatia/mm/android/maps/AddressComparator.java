/*
 * Orders Address objects by comparing their toString text, with null placed before any address.
 * The raw compare method casts both arguments to Address, so other types throw ClassCastException.
 */
package com.ixtatia.mm.android.maps;

import android.location.Address;

import java.io.Serializable;
import java.util.Comparator;

public class AddressComparator implements Serializable, Comparator {

    public int compareAddresses(Address first, Address second) {
        if (first == second) {
            return 0;
        }

        // Same reference, including two nulls, already returned 0, so exactly one is null here.
        if (first == null || second == null) {
            return first == null ? -1 : 1;
        }

        String firstAddress = first.toString();
        String secondAddress = second.toString();
        return firstAddress.compareTo(secondAddress);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareAddresses((Address) lhs, (Address) rhs);
    }

}
