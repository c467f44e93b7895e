/*
 * Models a JSON request body carrying one integer, maxSoc, which stays null unless set.
 */
package com.ixtatia.mm.android.vha.data.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MaxSocPostBody (
    @get:JsonProperty("maxSoc")
    var maxSoc: Int?    = null
)
