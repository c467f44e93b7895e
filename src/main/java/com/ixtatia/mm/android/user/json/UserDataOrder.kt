/*
 * Jackson maps a JSON order to its id and order number, which stay null when absent; unknown
 * fields are ignored.
 */
package com.ixtatia.mm.android.user.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UserDataOrder (
        @JsonProperty("id")
        var id: String? = null,
        @JsonProperty("orderNumber")
        var orderNumber: String? = null
)
