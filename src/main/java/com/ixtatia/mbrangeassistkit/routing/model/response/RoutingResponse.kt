package com.ixtatia.mbrangeassistkit.routing.model.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response object to hold routing info
 */
data class RoutingResponse(
        @JsonProperty("routes")
        var routes: List<RoutesItem>? = null,
        @JsonProperty("errors")
        var errors: List<ErrorsItem>? = null,
        @JsonProperty("status")
        var status: String? = null,
        @JsonIgnore
        @JsonProperty("provider")
        var provider: String? = null
)
