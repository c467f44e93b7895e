/*
 * Holds one selected realtime parking spot and turns its details into display text and a
 * send-to-car request. setData must run first: it stores the spot and the two send-to-car flags,
 * then tells the details listener to refresh. The getters all read that stored spot, and most of
 * them catch any exception and return an empty string or false instead. sendAddressToCar builds a
 * SendToCar from the spot's street, coordinate and address parts and hands it to the send-to-car
 * listener.
 */
package com.ixtatia.mbparkingkit.realtime.presenter

import android.content.Context
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.listeners.ISendToCarListener
import com.ixtatia.mbparkingkit.realtime.model.RealtimeSpot
import com.ixtatia.mbparkingkit.util.Coordinates
import com.ixtatia.mbparkingkit.util.SendToCar
import com.ixtatia.mbparkingkit.util.Strings
import com.ixtatia.mbparkingkit.util.TimeUtil
import org.joda.time.Instant

class RealtimeDetailsPresenter(private val context: Context,
                               private var iParkingDetailsListener: IParkingDetailsListener,
                               var iSendToCarListener: ISendToCarListener) {

    private var isSendToCarVisible: Boolean = false
    private var isSendToCarEnabled: Boolean = false
    /**
     * getRealtimeSpot and sendAddressToCar throw if they are called before setData, while the
     * catching getters return their fallback.
     */
    private lateinit var realtimeSpot: RealtimeSpot

    fun getLastUpdatedTime(): String {
        return try {
            // The received timestamp's time value is wrapped in a Joda Instant, and its string
            // form is formatted; a null timestamp throws, so the result is an empty string.
            TimeUtil.formatTZTime(Instant(realtimeSpot.timestampReceived!!.time).toString())
        } catch (e: Exception) {
            ""
        }
    }

    fun getParkingAddress(): String {
        return try {
            val street = realtimeSpot.details.street
            val houseNumber = realtimeSpot.details.houseNumber
            val city = realtimeSpot.details.city
            val postalCode = realtimeSpot.details.postcode
            val country = realtimeSpot.details.country

            var parkingAddress: String
            // Street, city, country and postcode must all be present or the whole address is
            // empty; only the house number is optional. Example: street Elm, number 5, postcode
            // 123, city Foo, country X gives three lines: "Elm 5", "123 Foo" and "X".
            if (Strings.isNullOrEmpty(street) || Strings.isNullOrEmpty(city)
                || Strings.isNullOrEmpty(country) || Strings.isNullOrEmpty(postalCode)) {
                parkingAddress = ""
            } else {
                parkingAddress =
                    if (!Strings.isNullOrEmpty(houseNumber))
                        "$street $houseNumber"
                    else
                        street.orEmpty()
                parkingAddress = "$parkingAddress\n$postalCode $city\n$country"
            }

            parkingAddress
        } catch (e: Exception) {
            ""
        }
    }


    fun getParkingName(): String {
        return try {
            var parkingName = ""
            val parkingNameFromCar = realtimeSpot.details.name
            // Falls back from the name to the street; if both are null or empty, the name stays
            // empty.
            if (parkingNameFromCar != null && !parkingNameFromCar.isEmpty()) {
                parkingName = parkingNameFromCar
            } else {
                val parkingAddress = realtimeSpot.details.street
                if (parkingAddress != null && !parkingAddress.isEmpty()) {
                    parkingName = parkingAddress
                }
            }
            parkingName
        } catch (e: Exception) {
            ""
        }
    }


    fun getRealtimeSpot(): RealtimeSpot {
        return realtimeSpot
    }

    fun isSend2CarEnabled(): Boolean {
        return try {
            isSendToCarEnabled
        } catch (e: Exception) {
            false
        }
    }

    fun isSend2CarVisible(): Boolean {
        return try {
            // Fails when the spot has no coordinate
            val coordinate = realtimeSpot.coordinate
            coordinate!!.latitude
            coordinate!!.longitude
            // Shown only when the flag is set and getParkingAddress returns a full address.
            isSendToCarVisible && !Strings.isNullOrEmpty(getParkingAddress())
        } catch (e: Exception) {
            false
        }
    }

    // Send parking spot address to car
    fun sendAddressToCar() {
        val street = realtimeSpot.details.street
        val coordinate = realtimeSpot.coordinate
        // Unlike the getters, nothing is caught here: a null coordinate, or a call before setData,
        // throws to the caller.
        val latitude = coordinate!!.latitude
        val longitude = coordinate!!.longitude
        val displayName = realtimeSpot.details.street ?: ""
        val postalCode = realtimeSpot.details.postcode ?: ""
        val city = realtimeSpot.details.city ?: ""
        val houseNumber = realtimeSpot.details.houseNumber ?: ""
        val coordinates = Coordinates(latitude, longitude)
        // The street is passed as it is and may be null, while the display name repeats the street
        // with an empty-string default.
        val sendToCar = SendToCar(street, coordinates, displayName, postalCode, city, houseNumber)
        iSendToCarListener.onSendToCar(sendToCar)
    }

    fun setData(selectedRealtimeSpot: RealtimeSpot, isSendToCarVisible: Boolean, isSendToCarEnabled: Boolean) {
        this.realtimeSpot = selectedRealtimeSpot
        this.isSendToCarEnabled = isSendToCarEnabled
        this.isSendToCarVisible = isSendToCarVisible
        iParkingDetailsListener.onDataUpdated()
    }

}
