/*
 * Parses a JSON byte array into a list of off-street spots with Jackson. It reads a wrapper
 * OffstreetSpots object and copies its entries into a new list. The public parse method ignores
 * its context and only calls the private converter.
 */
package com.ixtatia.mbparkingkit.offstreet

import android.content.Context

import com.ixtatia.mbparkingkit.offstreet.model.OffstreetSpot
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetSpots
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

class OffstreetService() {

    private fun convert(jsonData : ByteArray): List<OffstreetSpot>? {
        val mapper = jacksonObjectMapper()
        mapper.setSerializationInclusion(JsonInclude.Include.NON_DEFAULT)

        val offstreetSpots: MutableList<OffstreetSpot> = mutableListOf()

        try {
            val spots : OffstreetSpots = mapper.readValue(jsonData, object : TypeReference<OffstreetSpots>() {})
            // If the wrapper's offstreetSpots field is null, the result is an empty list rather
            // than null.
            spots.offstreetSpots?.forEach {
                offstreetSpots.add(it)
            }
        } catch (e: JsonProcessingException) {
            // Malformed or mismatched JSON returns null instead of throwing, and the caller
            // receives that null.
            return null
        }
        return offstreetSpots
    }

    fun parseOffsreetData(context: Context, jsonData: ByteArray): List<OffstreetSpot>? {
        return convert(jsonData)
    }

}
