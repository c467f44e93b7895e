/*
 * Pairs one parsed spot with the marker that RealtimeService.convert builds for it.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.ixtatia.mbparkingkit.realtime.RealtimeParkingMarker
import java.io.Serializable

data class RealtimeData(val realtimeSpot: RealtimeSpot, val realtimeParkingMarker: RealtimeParkingMarker) : Serializable
