/*
 * Receives realtime spots as they are added or removed, in lists that may be null, and
 * degraded-marker updates given a spot id and position.
 */
package com.ixtatia.mbparkingkit.listeners

import com.ixtatia.mbparkingkit.realtime.model.RealtimeData

interface IRealtimeSpotsListener {

    fun onRealtimeSpotsReceived(addedSpots : List<RealtimeData>?)

    fun onRealtimeSpotsRemoved(removedSpots : List<RealtimeData>?)

    fun onRealtimeDegradedMarkerReceived(spotID: String, position: Int)
}
