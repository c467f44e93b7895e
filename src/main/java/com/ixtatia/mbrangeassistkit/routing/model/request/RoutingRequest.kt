package com.ixtatia.mbrangeassistkit.routing.model.request

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request model for routing requests
 */
data class RoutingRequest(

	@JsonIgnore
	@JsonProperty("outputAttributes")
	var outputAttributes: OutputAttributes? = null,

	@JsonIgnore
	@JsonProperty("outputProvider")
	var outputProvider: Boolean = false,

	@JsonIgnore
	@JsonProperty("alternatives")
	var alternatives: Int = 0,

	@JsonIgnore
	@JsonProperty("routePoints")
	var routePoints: List<RoutePointsItem>? = null,

	@JsonIgnore
	@JsonProperty("clientModelCustom")
	var clientModelCustom: ClientModelCustom? = null,

	@JsonIgnore
	@JsonProperty("clientModel")
	var clientModel: String? = null,

	@JsonIgnore
	@JsonProperty("constraints")
	var constraints: List<ConstraintsItem>? = null
)
