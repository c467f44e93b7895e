/*
 * Flattens pinning domains into a table of pins with one row per hash, and reports whether pins
 * were loaded and whether any exist.
 */
package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.configuration.json.pinning.CertHash;
import com.ixtatia.mm.android.configuration.json.pinning.PinningDomain;

import java.util.ArrayList;
import java.util.List;

import org.pmw.tinylog.Logger;

public class CertificatePinningService {

    private String[][] pinnedHashes;

    public void storePins(List<PinningDomain> pinningDomains) {
        List<String[]> tempHashList = new ArrayList<>();

        for (PinningDomain pd : pinningDomains) {
            for (CertHash hash : pd.getHashes()) {
                // Each row holds the domain and "algorithm/hash"; a domain with two hashes gives
                // two rows with the same domain.
                String[] hashArray = new String[]{
                        pd.getDomain(),
                        hash.getHashAlgorithm()
                                + "/"
                                + hash.getPublicKeyHash()};
                tempHashList.add(hashArray);
            }
        }

        Logger.debug("Stored Cert Pins: ");
        // Each call builds a new array that replaces the earlier pins; an empty domain list gives
        // a zero-length array, so isPinsLoaded is true but hasPins is false.
        pinnedHashes = new String[tempHashList.size()][];

        for (int i = 0; i < tempHashList.size(); i++) {
            pinnedHashes[i] = tempHashList.get(i);
            Logger.debug(pinnedHashes[i][0] + ", " + pinnedHashes[i][1]);
        }
    }

    public boolean hasPins() {
        return pinnedHashes != null && pinnedHashes.length > 0;
    }

    public boolean isPinsLoaded() {
        return pinnedHashes != null;
    }

    /**
     * Returns the stored array itself, which is null before the first storePins.
     */
    public String[][] getPins() {
        return pinnedHashes;
    }
}
