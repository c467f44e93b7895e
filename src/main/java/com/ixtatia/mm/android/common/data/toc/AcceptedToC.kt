/*
 * Jackson-mapped holder for a map from string keys to string sets, read from the appEulaCountries
 * JSON field, with unknown fields ignored.
 */
package com.ixtatia.mm.android.common.data.toc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AcceptedToC(
    @get:JsonProperty("appEulaCountries")
    var appEulaCountries: HashMap<String, HashSet<String>> = HashMap()
) {

}
