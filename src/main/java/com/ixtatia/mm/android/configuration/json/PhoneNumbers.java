/*
 * A JSON model of two service phone numbers, cacNumber and conciergeNumber, with Lombok accessors
 * and constructors. The static factory supplies fixed fallback numbers for use when no
 * configuration is available.
 */
package com.ixtatia.mm.android.configuration.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class PhoneNumbers {

    /**
     * The all-args constructor takes the fields in declaration order, so the first number becomes
     * cacNumber and the second becomes conciergeNumber.
     */
    public static PhoneNumbers buildConfigFromFallbackValues() {
        return new PhoneNumbers(
                "4000000001",
                "4000000002"
        );
    }

    @JsonProperty("cacNumber")
    private String cacNumber;

    @JsonProperty("conciergeNumber")
    private String conciergeNumber;
}
