/*
 * Top-level backend settings response, whose only field is the user settings read from the JSON
 * key "settings"; extra keys are ignored.
 */
package com.ixtatia.mm.android.settings.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class BffSettings {

    @JsonProperty("settings")
    private UserSettings userSettings;

}
