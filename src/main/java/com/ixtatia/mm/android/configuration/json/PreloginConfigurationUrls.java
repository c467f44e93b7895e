/*
 * A JSON model holding the registration URL from the prelogin configuration. The field stays null
 * when the response omits it, and other JSON fields are ignored.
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
public class PreloginConfigurationUrls {
    @JsonProperty("registrationUrl")
    private String registrationUrl;
}
