/*
 * Holds the single finOrVin value read from a successful QR confirmation body; any other JSON keys
 * are ignored on reading.
 */
package com.ixtatia.mm.android.qrcode.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class QrCodeSuccessResponse {
    @JsonProperty("finOrVin")
    String finOrVin;
}
