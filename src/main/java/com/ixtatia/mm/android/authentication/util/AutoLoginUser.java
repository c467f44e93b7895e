/*
 * Maps one JSON user entry with keys name and pass onto two string fields, ignoring unknown keys.
 * Lombok supplies accessors and constructors.
 */
package com.ixtatia.mm.android.authentication.util;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AutoLoginUser {

    @JsonProperty("name")
    private String name;

    @JsonProperty("pass")
    private String password;
}
