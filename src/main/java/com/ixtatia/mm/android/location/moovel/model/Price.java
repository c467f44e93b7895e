/*
 * Deserialized price whose toString builds a short label from amount, price type and currency. A
 * null, zero or negative amount yields an empty string; otherwise an APPROXIMATE price gets a "ca.
 * " prefix and the amount is printed with two decimals.
 */
package com.ixtatia.mm.android.location.moovel.model;

import com.ixtatia.mm.android.util.Strings;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * moovel price object pojo
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class Price implements Serializable {

    @JsonProperty("value")
    private Double value;

    @JsonProperty("currency")
    private String currency;

    @JsonProperty("priceType")
    private PriceType priceType;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(20);

        if (value != null && value > 0D) {
            if (priceType != null && priceType.equals(PriceType.APPROXIMATE)) {
                builder.append("ca. ");
            }

            // the price is assumed to have 2 decimals
            builder.append(String.format("%.2f ", value));

            // For example 12.5 EUR with APPROXIMATE gives "ca. 12.50 €", with the decimal mark
            // following the default locale; a code such as CHF is appended as is, and a missing
            // currency leaves the number with a trailing space.
            if ("EUR".equals(currency)) {
                builder.append('€');
            } else if ("USD".equals(currency)) {
                builder.append('$');
            } else if (!Strings.isNullOrEmpty(currency)) {
                builder.append(currency);
            }
        }
        return builder.toString();
    }

}
