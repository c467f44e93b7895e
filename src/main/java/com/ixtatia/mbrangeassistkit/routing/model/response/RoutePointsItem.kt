/*
 * Describes one route point in a routing response: base and real durations, length, consumption, a
 * type string, an address and a request-side point.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.ixtatia.mbrangeassistkit.routing.model.request.Point

/**
 * Every field has a default (zero for numbers, null for references), so an instance can be built
 * with no arguments and filled through the mutable properties.
 */
data class RoutePointsItem(

	@JsonIgnore
	@JsonProperty("baseDuration")
	var baseDuration: Int = 0,

	@JsonIgnore
	@JsonProperty("address")
	var address: Address? = null,

	@JsonIgnore
	@JsonProperty("realDuration")
	var realDuration: Int = 0,

	@JsonIgnore
	@JsonProperty("length")
	var length: Double = 0.0,

	@JsonIgnore
	@JsonProperty("consumption")
	var consumption: Int = 0,

	@JsonIgnore
	@JsonProperty("type")
	var type: String? = null,

	@JsonIgnore
	@JsonProperty("point")
	var point: Point? = null
)
