/*
 * Holds the status, error and message fields of a JSON error body; unknown JSON keys are skipped,
 * and Lombok adds accessors and both constructors.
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
public class QrCodeErrorResponse {
    @JsonProperty("status")
    Integer status;

    @JsonProperty("error")
    String error;

    @JsonProperty("message")
    String message;
}
