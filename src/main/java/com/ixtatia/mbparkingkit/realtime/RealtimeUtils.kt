/*
 * Gives the signed number of seconds between two timestamps (start minus end), keeping only the
 * part below one hour.
 */
package com.ixtatia.mbparkingkit.realtime

import java.sql.Timestamp

object RealtimeUtils {
    fun timeDifference(dateStart: Timestamp, dateEnd: Timestamp): Long  {
        var result: Long = 0
        try {
            //milliseconds
            val different = dateStart.time - dateEnd.time

            var secondsInMilli:Long = 1000
            var minutesInMilli = secondsInMilli * 60

            // For example, a difference of 3,725,000 ms gives 3725 % 60 = 5 seconds and 62 % 60 =
            // 2 minutes, so the result is 125 and the whole hour is dropped. A start earlier than
            // the end gives a negative result.
            var elapsedSeconds = different / secondsInMilli % 60
            var elapsedMinutes = different / minutesInMilli % 60

            result = elapsedSeconds
            if (elapsedMinutes != 0.toLong()) {
                result += elapsedMinutes * 60
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return result
    }
}
