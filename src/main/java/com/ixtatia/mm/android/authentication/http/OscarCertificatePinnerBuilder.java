/*
 * Turns rows of hostname and pin into an OkHttp CertificatePinner; null or empty input yields a
 * pinner with no pins.
 */
package com.ixtatia.mm.android.authentication.http;

import com.ixtatia.mm.android.util.Strings;

import okhttp3.CertificatePinner;

public class OscarCertificatePinnerBuilder {

    public static CertificatePinner build(String[][] certificatePins) {

        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        if (certificatePins != null && certificatePins.length > 0) {
            for (String[] certificatePin : certificatePins) {
                if (!Strings.isNullOrEmpty(certificatePin[0])) {
                    // Rows with an empty hostname are skipped; any other row needs a second entry,
                    // the pin, which is passed as given.
                    certificatePinnerBuilder.add(certificatePin[0], certificatePin[1]);
                }
            }
        }
        return certificatePinnerBuilder.build();
    }
}
