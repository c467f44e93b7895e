/*
 * Maps one JSON key and value pair, where the value keeps whatever type Jackson produces for it.
 */
package com.ixtatia.mm.android.features.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MetaInformation(@JsonProperty("key") var key: String? = null,
                           @JsonProperty("value") var value: Any? = null)
