/*
 * Wraps one non-null list of SendToCarStatus entries read from the sendToCarStatusList key,
 * ignoring any other keys.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class VehicleDataEnablements(
        @JsonProperty("sendToCarStatusList") var sendToCarStatusList: List<SendToCarStatus>
)
