/*
 * Holds the JSON body that updateDevice sends; each property maps to the named JSON key, every
 * field may be null, and Jackson ignores unknown keys when it reads this type.
 */
package com.ixtatia.mm.android.settings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RegistrationInformation(
    @JsonProperty("locale")
    var locale: String?,
    @JsonProperty("rooted")
    var rooted: Boolean?,
    @JsonProperty("os")
    var os: String?,
    @JsonProperty("osVersion")
    var osVersion: String?,
    @JsonProperty("registrationToken")
    var registrationToken: String?,
    @JsonProperty("pushTags")
    var pushTags: Set<String?>?,
    @JsonProperty("registrationPlatformIdentifier")
    var registrationPlatformIdentifier: String?
)
