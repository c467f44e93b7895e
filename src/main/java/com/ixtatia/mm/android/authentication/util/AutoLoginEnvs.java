/*
 * Holds auto-login user lists per environment, read from the JSON keys TEST, INT, PREPROD and
 * PROD. Unknown keys are ignored and an absent key leaves its list null. Lombok generates
 * accessors, equals and both constructors.
 */
package com.ixtatia.mm.android.authentication.util;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AutoLoginEnvs {

    @JsonProperty("TEST")
    private List<AutoLoginUser> testLoginUserList;

    @JsonProperty("INT")
    private List<AutoLoginUser> intLoginUserList;

    @JsonProperty("PREPROD")
    private List<AutoLoginUser> preprodLoginUserList;

    @JsonProperty("PROD")
    private List<AutoLoginUser> prodLoginUserList;

}
