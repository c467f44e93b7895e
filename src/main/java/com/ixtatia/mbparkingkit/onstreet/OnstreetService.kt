/*
 * Turns on-street parking JSON into map polyline options, either fetching that JSON for a bounding
 * box over HTTP or taking it as given bytes. Both entry points store the context, which convert
 * needs to resolve colours, before calling convert. The flavor string picks AMap or Google Maps
 * polylines; a network query reuses whatever flavor was last set, starting at gmap. Only the
 * newest network request is kept, and starting one cancels the one before.
 */
package com.ixtatia.mbparkingkit.onstreet

import com.ixtatia.mbparkingkit.util.ParkingPreferences
import android.content.Context
import android.support.v4.content.ContextCompat
import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.helper.promise
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetSpotIndicator
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetSpots
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.requests.DefaultRequest
import com.github.kittinunf.fuel.core.requests.tryCancel
import java.net.URL
import java.net.URLEncoder
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.then

class OnstreetService {

    /**
     * Read with !! during conversion, so convert must not run before an entry point has set it.
     */
    var context: Context? = null
    var productFlavor: String = "gmap"

    /**
     * Builds one fill and one stroke polyline per spot; returns an empty list when the payload has
     * no spots and null when parsing or any step in the loop throws.
     */
    private fun convert(jsonData: ByteArray) : List<OnstreetData>? {
        val mapper = jacksonObjectMapper()
        mapper.setSerializationInclusion(JsonInclude.Include.NON_DEFAULT)
        try {
            val data = mapper.readValue<OnstreetSpots>(jsonData)
            val list = ArrayList<OnstreetData>()
            data.onstreetSpots?.let { spots ->
                for (spot in spots) {

                    // China flavors draw with AMap polylines instead of Google Maps ones
                    if (productFlavor.contains("China") || productFlavor.contains("china"))
                    {
                        val amapPoly = com.amap.api.maps.model.PolylineOptions();
                        var amapPolyStroke = com.amap.api.maps.model.PolylineOptions();
                        // Colour follows the realtime indicator: HIGH and MID get their own
                        // colours, while LOW, UNKNOWN, a missing realtime block or any other value
                        // all fall to the low colour.
                        amapPoly.color(
                                if (spot.realtime?.indicator == OnstreetSpotIndicator.OnstreetSpotIndicator_HIGH) ContextCompat.getColor(context!!, R.color.onstreetSpotHighColor)
                                else if (spot.realtime?.indicator == OnstreetSpotIndicator.OnstreetSpotIndicator_MID) ContextCompat.getColor(context!!, R.color.onstreetSpotMidColor)
                                else if (spot.realtime?.indicator == OnstreetSpotIndicator.OnstreetSpotIndicator_LOW || spot.realtime?.indicator == OnstreetSpotIndicator.OnstreetSpotIndicator_UNKNOWN) ContextCompat.getColor(context!!, R.color.onstreetSpotLowColor)
                                else ContextCompat.getColor(context!!, R.color.onstreetSpotLowColor));
                        // The stroke line is 15 wider than the fill's current width, so a fill of
                        // 10 gives 25, and it uses its own stroke colour.
                        amapPolyStroke.width(amapPoly.width + 15)
                                .color(ContextCompat.getColor(context!!, R.color.onstreetPolylineStrokeColor));
                        val latLong = ArrayList<com.amap.api.maps.model.LatLng>()
                        spot.geometry!!.polyline!!.forEach {
                            val (latitude, longitude) = it
                            latLong.add(com.amap.api.maps.model.LatLng(latitude, longitude))
                        }
                        amapPoly.addAll(latLong)
                        amapPolyStroke.addAll(latLong)
                        // OnstreetData takes the Google pair in its second and third slots and the
                        // AMap pair in its fourth and fifth, so each spot carries one pair and
                        // nulls for the other.
                        list.add(OnstreetData(spot, null, null, amapPoly, amapPolyStroke))
                    }
                    else
                    {
                        val mapPoly = PolylineOptions().clickable(true).startCap(RoundCap()).endCap(RoundCap()).jointType(JointType.ROUND)
                        val mapPolyStroke = PolylineOptions().clickable(true).startCap(RoundCap()).endCap(RoundCap()).jointType(JointType.ROUND)
                        mapPoly.color(
                                if (spot.realtime?.indicator == OnstreetSpotIndicator.OnstreetSpotIndicator_HIGH) ContextCompat.getColor(context!!, R.color.onstreetSpotHighColor)
                                else if (spot.realtime?.indicator == OnstreetSpotIndicator.OnstreetSpotIndicator_MID) ContextCompat.getColor(context!!, R.color.onstreetSpotMidColor)
                                else if (spot.realtime?.indicator == OnstreetSpotIndicator.OnstreetSpotIndicator_LOW || spot.realtime?.indicator == OnstreetSpotIndicator.OnstreetSpotIndicator_UNKNOWN) ContextCompat.getColor(context!!, R.color.onstreetSpotLowColor)
                                else ContextCompat.getColor(context!!, R.color.onstreetSpotLowColor));
                        mapPolyStroke.width(mapPoly.width + 15).color(ContextCompat.getColor(context!!, R.color.onstreetPolylineStrokeColor));
                        val latLong = ArrayList<LatLng>()
                        // A missing or empty polyline leaves both options without points rather
                        // than failing.
                        if (spot.geometry!!.polyline != null && spot.geometry!!.polyline!!.isNotEmpty()) {
                            spot.geometry!!.polyline!!.forEach {
                                val (latitude, longitude) = it
                                latLong.add(LatLng(latitude, longitude))
                            }
                        }
                        mapPoly.addAll(latLong)
                        mapPolyStroke.addAll(latLong)
                        list.add(OnstreetData(spot, mapPoly, mapPolyStroke, null, null))
                    }
                }
            }
            return list
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Holds the latest request so the next query can cancel it before replacing it.
     */
    var currentRequest: Request = DefaultRequest(Method.GET, URL("http://localhost/"))

    fun onstreetSpots(context: Context, vin: String, locale: String, topLefLat: Double, topLeftLng: Double,
                      bottomRightLat: Double, bottomRightLng: Double): Promise<List<OnstreetData>?, Exception> {
        this.context = context
        // The query string carries the box corners as lat_tl, lng_tl, lat_br and lng_br plus the
        // URL-encoded locale, such as en_US.
        val url = "${ParkingPreferences.getInstance(context).parkingOnstreetServiceUrl}/oaa/v1/spaces/?lat_tl=$topLefLat&lng_tl=$topLeftLng&lat_br=$bottomRightLat&lng_br=$bottomRightLng&locale=${URLEncoder.encode(locale, "UTF-8")}"
        println(url) // debug

        // Cancelling first stops an earlier query still in flight before the new one takes its
        // place.
        currentRequest.tryCancel()
        currentRequest = Fuel.get(url)

        // The third element of the promised triple is the body bytes; since convert catches its
        // own errors, bad JSON resolves the promise with null rather than failing it.
        return currentRequest.promise().then {
            convert(it.third)
        }
    }
    /**
     * Sets the flavor here as well as the context, so later network queries convert with this
     * flavor too.
     */
    fun parseOnstreetData(context: Context, jsonData: ByteArray, productFlavor: String): List<OnstreetData>? {
        this.context = context
        this.productFlavor = productFlavor
        return convert(jsonData)
    }
}
