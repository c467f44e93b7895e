/*
 * Pairs a domain name with the list of CertHash entries read for it from JSON by Jackson. Lombok
 * supplies accessors, equals, hashCode and both constructors, and unknown JSON keys are ignored.
 */
package com.ixtatia.mm.android.configuration.json.pinning;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class PinningDomain {
    @JsonProperty("domain")
    private String domain;

    @JsonProperty("hashes")
    private List<CertHash> hashes;
}
