/*
 * Caches the latest on-street parking spots, filled by parsing given JSON bytes or by a map
 * bounding-box query, and answers id lookups from that cache.
 */
package com.ixtatia.mbparkingkit.onstreet

import android.content.Context
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData
import com.ixtatia.mbparkingkit.util.AppResources
import nl.komponents.kovenant.Promise
import java.util.Locale

class OnstreetRepository(private val onstreetService: OnstreetService) {

    /**
     * Null until a fetch or a successful query sets it, and each such call replaces the whole
     * list.
     */
    var onstreetSpotsData: List<OnstreetData>? = null

    fun fetchOnstreetSpots(context: Context, jsonData: ByteArray, productFlavor: String): List<OnstreetData>? {
        AppResources.iniAppResources(context)
        onstreetSpotsData = onstreetService.parseOnstreetData(context, jsonData, productFlavor)
        return onstreetSpotsData
    }

    fun onstreetSpotForId(spotId: String): List<OnstreetData>? {
        // Keeps every cached spot whose id occurs inside spotId, so one string holding several ids
        // returns all of them; results are copies, and null comes back when nothing is cached.
        return onstreetSpotsData?.filter{spotId.contains(it.onstreetSpot.spotId)}?.map { it.copy() }
    }

    fun onstreetSpots(context: Context, vin: String, topLeftLat: Double, topLeftLng: Double, bottomRightLat: Double,
                bottomRightLng: Double): Promise<List<OnstreetData>?, Exception> {
        val locale = Locale.getDefault().toString()
        val promise = onstreetService.onstreetSpots(context, vin, locale, topLeftLat, topLeftLng, bottomRightLat, bottomRightLng)
        promise.success { onstreetSpotsData = it }
        return promise
    }
}
