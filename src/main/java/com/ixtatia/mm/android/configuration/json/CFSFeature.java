/*
 * A JSON model of one named feature from the configuration service, with an active flag and a list
 * of exception strings. Lombok generates the accessors and both constructors, and unknown JSON
 * fields are ignored.
 */
package com.ixtatia.mm.android.configuration.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class CFSFeature {

    @JsonProperty("name")
    private String name;

    /**
     * This is a boxed Boolean, so it stays null when the JSON omits it.
     */
    @JsonProperty("active")
    private Boolean active;

    @JsonProperty("exceptions")
    private List<String> exceptions;
}
