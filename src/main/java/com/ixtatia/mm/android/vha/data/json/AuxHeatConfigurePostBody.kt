/*
 * Request body for configuring the auxiliary heater. It holds three time slots and a selection,
 * each written under a lowercase JSON name through its getter.
 */
package com.ixtatia.mm.android.vha.data.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null, so the body can be built empty and filled in later.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AuxHeatConfigurePostBody(

        @get:JsonProperty("auxheattime1")
        var auxHeatTime1: Int? = null,

        @get:JsonProperty("auxheattime2")
        var auxHeatTime2: Int? = null,

        @get:JsonProperty("auxheattime3")
        var auxHeatTime3: Int? = null,

        @get:JsonProperty("auxheattimeselection")
        var auxHeatTimeSelection: Int? = null
)
