/*
 * Jackson fills "error" and "error_description" and ignores any other JSON fields; Lombok
 * generates the accessors.
 */
package com.ixtatia.mm.android.authentication.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class OAuthErrorResponse {

    @JsonProperty("error")
    public String error;

    @JsonProperty("error_description")
    public String errorDescription;
}
