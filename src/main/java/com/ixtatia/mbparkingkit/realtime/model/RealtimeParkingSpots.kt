package com.ixtatia.mbparkingkit.realtime.model

/**
 * Unlike the neighbouring models, this has no ignoreUnknown setting or explicit JSON names.
 */
data class RealtimeParkingSpots(

        /** A list of realtime parking spots. */
        val listOfRealTimeParkingSpots: List<RealtimeData>,

        /** The event offset. */
        val eventOffset: Int,

        /** The timestamp. */
        val timestamp: String,

        /** The time to live. */
        val timeToLive : Int)
