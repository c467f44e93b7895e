package com.ixtatia.mbrangeassistkit.routing.model.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response object to capture routes info
 */
data class RoutesItem(
        @JsonIgnore
        @JsonProperty("routePoints")
        var routePoints: List<RoutePointsItem>? = null,
        @JsonIgnore
        @JsonProperty("index")
        var index: Index? = null
)
