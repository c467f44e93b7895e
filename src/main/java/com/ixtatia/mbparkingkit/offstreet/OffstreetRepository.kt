/*
 * Turns raw JSON bytes into off-street spots by first initialising AppResources with the context,
 * then handing the bytes to OffstreetService.
 */
package com.ixtatia.mbparkingkit.offstreet

import android.content.Context

import com.ixtatia.mbparkingkit.offstreet.model.OffstreetSpot
import com.ixtatia.mbparkingkit.util.AppResources

class OffstreetRepository() {

    fun fetchOffstreetSpots(context: Context, jsonData : ByteArray): List<OffstreetSpot>? {
        AppResources.iniAppResources(context)
        return OffstreetService().parseOffsreetData(context, jsonData)
    }

}
