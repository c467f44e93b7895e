/*
 * Turns parsed realtime parking data into listener events over time: spots are announced on
 * arrival, stepped through degraded states at their degrading timestamps, and reported removed
 * when they expire. `getRealtimeSpots` parses a payload, records each spot id, notifies the
 * listener, then schedules the later events. Degrade steps travel as Bundle messages to a
 * main-looper Handler. `realtimeSpots` instead polls the service and uses its own timer-based
 * expiry. The listener is read when each delayed event fires, not when it was scheduled, so
 * replacing it redirects pending events.
 */
package com.ixtatia.mbparkingkit.realtime

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.annotation.VisibleForTesting
import com.ixtatia.mbparkingkit.listeners.IRealtimeSpotsListener
import com.ixtatia.mbparkingkit.realtime.model.RealtimeData
import com.ixtatia.mbparkingkit.realtime.model.RealtimeParkingSpots
import com.ixtatia.mbparkingkit.util.AppResources
import java.sql.Timestamp
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.schedule
import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.task
import nl.komponents.kovenant.then
import nl.komponents.kovenant.ui.successUi

class RealtimeRepository(private val realtimeService: RealtimeService) {

    var listener: IRealtimeSpotsListener? = null
    var realTimeParkingSpotsData: RealtimeParkingSpots? = null
    /**
     * Spot ids recorded in `onRealtimeSpotsReceived`, used as a set with key equal to value. A
     * degrade step at position 0 or 1 is reported only for ids found here.
     */
    private val realtimeMapMarkers = HashMap<String, String>()


    /**
     * Runs on the main thread. Position 0 or 1 reports a degrade step only if the spot id was
     * recorded. Position 2 reports that single spot as removed with no such check. Any higher
     * position is ignored.
     */
    internal var realtimeMarkerDegradingHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val index = msg.data.getInt("position")
            val realtimeData = msg.data.getSerializable("realtimeData") as RealtimeData
            val currentSpotId = realtimeData.realtimeSpot.spotId
            when (index) {
                0, 1 -> if (realtimeMapMarkers.containsKey(currentSpotId)) {
                    if (listener != null) (listener as IRealtimeSpotsListener).onRealtimeDegradedMarkerReceived(currentSpotId, index)
                }
                2 -> if (listener != null) (listener as IRealtimeSpotsListener).onRealtimeSpotsRemoved(arrayListOf(realtimeData))
            }
        }
    }


    fun fetchRealTimeSpots(jsonData: ByteArray): RealtimeParkingSpots? {
        realTimeParkingSpotsData = realtimeService.parseRealTimeData(jsonData)
        return realTimeParkingSpotsData
    }

    fun getRealtimeSpots(context: Context, jsonData: ByteArray, callback: IRealtimeSpotsListener): RealtimeParkingSpots? {
        AppResources.iniAppResources(context)
        listener = callback
        realTimeParkingSpotsData = realtimeService.parseRealTimeData(jsonData)
        var timeToLive = 60
        // Falls back to 60 seconds when the payload gives no `timeToLive`.
        timeToLive = if (realTimeParkingSpotsData?.timeToLive != null) realTimeParkingSpotsData?.timeToLive!! else timeToLive
        val addedRealTimeSpots = realTimeParkingSpotsData?.listOfRealTimeParkingSpots
        // A missing or empty list skips notification and scheduling, but the parsed data is still
        // returned.
        if (addedRealTimeSpots != null && addedRealTimeSpots.isNotEmpty()) {
            onRealtimeSpotsReceived(addedRealTimeSpots)
            // Each spot schedules against the whole list. A spot with no degrading timestamps
            // queues removal of every spot in `addedRealTimeSpots`, so n such spots queue n
            // removals of the full list.
            for (realTimeSpotData in addedRealTimeSpots)
                showDegradedIcons(addedRealTimeSpots, realTimeSpotData, timeToLive)
        }
        return realTimeParkingSpotsData
    }


    @VisibleForTesting
    fun onRealtimeSpotsReceived(listRealTimeSpots: List<RealtimeData>) {
        for (realtimeData in listRealTimeSpots) {
            realtimeMapMarkers.put(realtimeData.realtimeSpot.spotId, realtimeData.realtimeSpot.spotId)
        }
        if (listener != null)
            (listener as IRealtimeSpotsListener).onRealtimeSpotsReceived(listRealTimeSpots)
    }

    @VisibleForTesting
    fun queueRealTimeSpots(addedSpots: List<RealtimeData>, timeToLive: Int) {
        // This posts on a new main-looper Handler, so `removeCallbacks` does not cancel it. For
        // example, a `timeToLive` of 60 fires after 60000 ms.
        Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (listener != null)
                        (listener as IRealtimeSpotsListener).onRealtimeSpotsRemoved(addedSpots)
                }
                , (timeToLive * 1000).toLong())
    }


    fun queueRealtimeAnnotationsForTimeout(spots: List<RealtimeData>?) {
        // A fresh Timer is created per call, and cancelling it inside its own task lets its thread
        // end after one run. The delay comes from `realtimeService.timeToLive`, not from the
        // fetched data.
        val timer = Timer()
        timer.schedule(realtimeService.timeToLive.toLong() * 1000) {
            // The listener is invoked from a Kovenant background task, not on the UI thread.
            task {
                listener?.onRealtimeSpotsRemoved(spots)
            }
            timer.cancel()
        }
    }

    fun realtimeSpots(
        context: Context, vin: String, topLeftLat: Double,
        topLeftLng: Double,
        bottomRightLat: Double,
        bottomRightLng: Double
    ): Promise<RealtimeParkingSpots?, Exception> {
        val locale: String = Locale.getDefault().toString()

        val call = realtimeService.realtimeSpots(context, vin, locale, topLeftLat, topLeftLng, bottomRightLat, bottomRightLng, 60)

        // `then` stores the result and starts the expiry timer. `successUi` then notifies the
        // listener on the UI thread with the stored list.
        call.then {
            realTimeParkingSpotsData = it
            queueRealtimeAnnotationsForTimeout(realTimeParkingSpotsData?.listOfRealTimeParkingSpots)
        }

        call.successUi {
            listener?.onRealtimeSpotsReceived(realTimeParkingSpotsData?.listOfRealTimeParkingSpots)
        }

        // Runs on success or failure and issues the same request again with the same bounds. The
        // promise of that new call is not returned to the caller.
        call.always {
            // Keep polling
            realtimeSpots(context, vin, topLeftLat, topLeftLng, bottomRightLat, bottomRightLng)
        }
        return call
    }

    fun removeCallbacks() {
        // A null token removes every pending degrade message on this Handler, but not removals
        // queued by `queueRealTimeSpots` or the polling Timer.
        realtimeMarkerDegradingHandler.removeCallbacksAndMessages(null)
    }

    @VisibleForTesting
    fun showDegradedIcons(addedSpots: List<RealtimeData>, realtimeSpotData: RealtimeData, timeToLive: Int) {
        val currentTimestamp = Timestamp(System.currentTimeMillis())
        val degradedTimestamps = realtimeSpotData.realtimeSpot.degradingTimestamps

        // With no timestamps, the spot goes straight to the plain time-to-live removal.
        if (degradedTimestamps == null || degradedTimestamps!!.isEmpty()) {
            queueRealTimeSpots(addedSpots, timeToLive)
        } else
            for (iterator in 0..degradedTimestamps!!.size - 1) {
                try {
                    // The difference is multiplied by 1000 to form the delay. For example, a
                    // difference of 15 delivers the message after 15000 ms, while a negative one
                    // schedules nothing.
                    val timeDifferenceInMilliseconds = RealtimeUtils.timeDifference(degradedTimestamps!![iterator], currentTimestamp)
                    if (timeDifferenceInMilliseconds >= 0) {
                        val message = Message.obtain()
                        val messageBundle = Bundle()
                        messageBundle.putInt("position", iterator)
                        messageBundle.putSerializable("realtimeData", realtimeSpotData)
                        message.data = messageBundle
                        realtimeMarkerDegradingHandler.sendMessageDelayed(message, (timeDifferenceInMilliseconds * 1000).toLong())
                    } else {

                        // Only a past last timestamp reports removal, and it reports every spot in
                        // `addedSpots`. Past earlier timestamps are skipped silently.
                        if (iterator == degradedTimestamps!!.size - 1) {
                            if (listener != null)
                                (listener as IRealtimeSpotsListener).onRealtimeSpotsRemoved(addedSpots)
                        }
                    }
                } catch (e: Exception) {
                    // A failing timestamp is logged, and the loop moves on to the next index.
                    e.printStackTrace()
                }

            }
    }

}
