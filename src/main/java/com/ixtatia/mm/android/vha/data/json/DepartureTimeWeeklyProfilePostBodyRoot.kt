/*
 * Wraps weekly departure values under the JSON name weeklySetHU, which is bound on the setter. The
 * list starts empty rather than null.
 */
package com.ixtatia.mm.android.vha.data.json

import com.ixtatia.mm.android.vehicle.json.DepartureWeeklyValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DepartureTimeWeeklyProfilePostBodyRoot(

        @set:JsonProperty("weeklySetHU")
        var weeklySetHU: List<DepartureWeeklyValue> = arrayListOf()

)
