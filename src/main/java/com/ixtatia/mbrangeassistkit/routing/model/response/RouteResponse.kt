/*
 * Holds a routing response as three nullable, mutable parts (a header, the routing result and a
 * list of extensions) and renders them as multi-line text.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response model of routing requests
 */
class RouteResponse {

	@JsonIgnore
	@JsonProperty("daiVBHeader")
	var daiVBHeader: DaiVBHeader? = null

	@JsonIgnore
	@JsonProperty("routingResponse")
	var routingResponse: RoutingResponse? = null

	@JsonIgnore
	@JsonProperty("extensions")
	var extensions: List<ExtensionsItem>? = null

	override fun toString(): String {
		// Plain string concatenation means a null part prints as "null", while a non-null part
		// contributes its own toString output, each under its name on an indented line.
		return "RouteResponse{\n" +
				"                daiVBHeader =\n                " + daiVBHeader +
				"\n                ,routingResponse =\n                " + routingResponse +
				"\n                ,extensions =\n                " + extensions +
				"\n                }"
	}

}
