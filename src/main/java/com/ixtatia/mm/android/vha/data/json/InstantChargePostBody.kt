/*
 * Request body naming the selected charge program. It is written as selectedChargeProgram through
 * the getter and defaults to DEFAULT_CHARGE_PROGRAM.
 */
package com.ixtatia.mm.android.vha.data.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class InstantChargePostBody(

        @get:JsonProperty("selectedChargeProgram")
        var selectedChargeProgram: InstantChargeMode = InstantChargeMode.DEFAULT_CHARGE_PROGRAM
)
