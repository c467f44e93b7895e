/*
 * Fetches free parking spots inside a map bounding box from the configured realtime service and
 * turns the JSON reply into RealtimeParkingSpots. realtimeSpots builds the query URL, cancels the
 * previous request, sends a new GET and hands the body to convert. convert parses the reply with
 * Jackson and stores its nonzero eventOffset and timeToLive and any timestamp in fields shared
 * across calls. It also drops spots whose spotId repeats. Because the stored eventOffset goes into
 * the next query's URL, each call continues from the previous reply. parseRealTimeData runs the
 * same conversion on bytes the caller already has.
 */
package com.ixtatia.mbparkingkit.realtime

import com.ixtatia.mbparkingkit.util.ParkingPreferences
import android.content.Context
import com.ixtatia.mbparkingkit.helper.promise
import com.ixtatia.mbparkingkit.realtime.model.RealtimeData
import com.ixtatia.mbparkingkit.realtime.model.RealtimeParkingSpots
import com.ixtatia.mbparkingkit.realtime.model.RealtimeSpot
import com.ixtatia.mbparkingkit.realtime.model.RealtimeSpots
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.requests.DefaultRequest
import com.github.kittinunf.fuel.core.requests.tryCancel
import java.net.URL
import java.net.URLEncoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.then

class RealtimeService {

    /**
     * Set only from responses that carry a timestamp; until one has, results carry an empty
     * timestamp.
     */
    lateinit var timestamp: String
    /**
     * Replaced with the context passed to each realtimeSpots call.
     */
    var context: Context? = null
    /**
     * Zero means no offset has been received yet. A reply that carries zero leaves the previous
     * value in place.
     */
    private var eventOffset: Int = 0
    /**
     * Starts as a placeholder request, so the first realtimeSpots call has something to cancel.
     */
    var currentRequest: Request = DefaultRequest(Method.GET, URL("http://localhost/"))
    /**
     * Starts at 60 and changes only when a reply carries a nonzero timeToLive.
     */
    var timeToLive = 60

    /**
     * Returns null when Jackson raises a JsonMappingException. Other exceptions are not caught
     * here and reach the caller.
     */
    private fun convert(jsonData: ByteArray): RealtimeParkingSpots? {
        var mapper = jacksonObjectMapper()

        mapper.setSerializationInclusion(JsonInclude.Include.NON_DEFAULT);

        try {
            val realTimeSpots: RealtimeSpots = mapper.readValue(jsonData)

            if (realTimeSpots.eventOffset != 0) {
                eventOffset = realTimeSpots.eventOffset
            }

            if (realTimeSpots.timeToLive != 0) {
                timeToLive = realTimeSpots.timeToLive
            }

            realTimeSpots.timestamp?.let {
                timestamp = it
            }

            val realtimeParkingSpots = ArrayList<RealtimeData>()

            // A reply with no spot list gives an empty result instead of failing.
            for (realTimeParkingSpot in realTimeSpots.realtimeSpots
                    ?: listOf<RealtimeSpot>()) {

                val position = LatLng(realTimeParkingSpot.coordinate.latitude, realTimeParkingSpot.coordinate.longitude);
                val markerOptions = MarkerOptions().position(position)

                // A spot is skipped when its spotId equals an already kept id.
                val filteredRealtimeParkingSpot = realtimeSpotForId(realTimeParkingSpot.spotId, realtimeParkingSpots)
                // Because every spot is checked against the spots already kept, the first spot
                // with a given id wins. For example, ids A, B, A keep the first A and B.
                if (filteredRealtimeParkingSpot.isEmpty()) {
                    val parkingMarker = RealtimeParkingMarker(markerOptions, false, -1)
                    realtimeParkingSpots.add(RealtimeData(realTimeParkingSpot, parkingMarker))
                }
            }

            // The isInitialized check avoids the exception that reading an unassigned lateinit
            // property throws.
            return RealtimeParkingSpots(realtimeParkingSpots, eventOffset, if (::timestamp.isInitialized) timestamp else "", timeToLive)
        } catch (exception: JsonMappingException) {
            exception.printStackTrace()
            return null
        }
    }

    fun parseRealTimeData(jsonData: ByteArray): RealtimeParkingSpots? {
        return convert(jsonData)
    }

    /**
     * Returns copies of every entry whose spotId matches, in list order, or an empty list when
     * none match. The data class copy is shallow, so the spot and marker objects are shared with
     * the input.
     */
    fun realtimeSpotForId(spotId: String, realtimeSpotsData: List<RealtimeData>): List<RealtimeData> {
        val flatRealtimeSpots = arrayListOf<RealtimeData>()
        for (realtimeData in realtimeSpotsData) {
            if (spotId == realtimeData.realtimeSpot.spotId) {
                flatRealtimeSpots.add(realtimeData)
            }
        }
        return flatRealtimeSpots.map { it.copy() }
    }

    fun realtimeSpots(context: Context, vin: String, locale: String, topLefLat: Double, topLeftLng: Double,
                      bottomRightLat: Double, bottomRightLng: Double, pollingTimeout: Int): Promise<RealtimeParkingSpots?, Exception> {
        this.context = context

        // Read before the request is sent, so the URL carries the offset stored from the previous
        // reply.
        val eventOffset = this.eventOffset
        val url = "${ParkingPreferences.getInstance(context).parkingRealtimeServiceUrl}/search/mb/v1/free-spots?" +
                "vin=$vin&" +
                "lat_tl=$topLefLat&" +
                "lon_tl=$topLeftLng&" +
                "lat_br=$bottomRightLat&" +
                "lon_br=$bottomRightLng&" +
                "event_offset=${if (eventOffset != 0) eventOffset.toString() else ""}&" +
                "long_poll_timeout=$pollingTimeout&" +
                "locale=${URLEncoder.encode(locale, "UTF-8")}"

        currentRequest.tryCancel()
        // The header value joins the prefix and the vin directly. For example, vin X1 gives VINX1.
        currentRequest = Fuel.get(url, listOf("VIN" to "VIN" + vin))

        // The body bytes go through convert, so a mapping error resolves the promise with null
        // instead of rejecting it.
        return currentRequest.promise()
                .then {
                    val (_, _, bytes) = it
                    convert(bytes)
                }
    }
}
