/*
 * A JSON model of the configuration fetched before login: the prelogin URLs and a one-web toggle
 * flag. The flag is a boxed Boolean that stays null when omitted, and unknown fields are ignored.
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
public class PreloginConfiguration {

    @JsonProperty("urls")
    private PreloginConfigurationUrls urls;

    @JsonProperty("isOneWebToggleEnabled")
    private Boolean isOneWebToggleEnabled;
}
