/*
 * Holds one pinned public-key hash with the name of its hash algorithm, read by Jackson from the
 * JSON keys pkHash and hashAlgorithm. Unknown keys are skipped.
 */
package com.ixtatia.mm.android.configuration.json.pinning;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class CertHash {
    @JsonProperty("pkHash")
    private String publicKeyHash;

    @JsonProperty("hashAlgorithm")
    private String hashAlgorithm;
}
