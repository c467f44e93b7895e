/*
 * Turns one selected on-street parking spot into display strings and flags for a details view, and
 * forwards two user actions. setData must run first: it stores the spot, the send-to-car flags and
 * the link-out listener, builds the data provider, then calls onDataUpdated so the listener can
 * read the getters. Almost every getter reads the spot's nullable fields with !! inside try/catch,
 * so a missing field or a spot not yet set yields "", false or "LOW" instead of throwing.
 * sendAddressToCar hands a SendToCar to the send-to-car listener, and startParking packs the
 * formatted texts into OnstreetPaymentData for the provider's permission check.
 */
package com.ixtatia.mbparkingkit.onstreet.presenter

import android.content.Context

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.api.onstreet.OnstreetDataProvider
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener
import com.ixtatia.mbparkingkit.listeners.IMMCPLinkOutListener
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.listeners.ISendToCarListener
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetCheckPaymentPermissionListener
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetPaymentData
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetSpot
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetSpotIndicator
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.Coordinates
import com.ixtatia.mbparkingkit.util.ParkingStringUtil
import com.ixtatia.mbparkingkit.util.SendToCar
import com.ixtatia.mbparkingkit.util.Strings
import com.ixtatia.mbparkingkit.util.TimeUtil

class OnstreetDetailsPresenter(
    private val context: Context,
    private val iParkingDetailsListener: IParkingDetailsListener,
    private val iSendToCarListener: ISendToCarListener,
    private val iLegalProfileActivityListener: ILegalProfileActivityListener
) {
    /**
     * Set only by setData; reading mMCPLinkOutListener before that throws, because that getter has
     * no catch.
     */
    private lateinit var iMMCPLinkOutListener: IMMCPLinkOutListener
    /**
     * Readable from outside but replaced only through setData, which also refreshes the listener.
     */
    lateinit var onstreetSpot: OnstreetSpot
        private set
    private var isSendToCarEnabled: Boolean = false
    private var isSendToCarVisible: Boolean = false
    /**
     * Created anew on each setData call; startParking throws if setData has not run yet.
     */
    private lateinit var onstreetDataProvider: OnstreetDataProvider

    /**
     * Total capacity as text, e.g. 40 gives "40"; "" when it is null or no spot is set.
     */
    val availableSpace: String
        get() = try {
            (onstreetSpot.totalcapacity!!.toString() + "").toString()
        } catch (e: Exception) {
            ""
        }

    val freeSpaces: String
        get() = try {
            // Any missing realtime block or free count throws and ends in "".
            val intValue = onstreetSpot.realtime!!.freecapacity!!
            // Zero free places shows nothing, while e.g. 5 gives "5 " followed by the
            // parking_available_at resource text.
            if (intValue == 0)
                ""
            else
                (intValue.toString() + " " +
                        AppResources.getString(R.string.parking_available_at)).toString()
        } catch (e: Exception) {
            ""
        }

    val name: String
        get() = try {
            if (onstreetSpot.street != null)
                onstreetSpot.street!!
            else
                ""
        } catch (e: Exception) {
            ""
        }

    val legalActivityListener: ILegalProfileActivityListener
        get() = iLegalProfileActivityListener

    /**
     * Builds a three-line address, "street\npostcode city\ncountry", with the country name looked
     * up from the spot's country code.
     */
    val parkingAddress: String
        get() {
            val strBuilder = StringBuilder()
            return try {
                val street = onstreetSpot.street
                val city = onstreetSpot.city
                val postCode = onstreetSpot.postcode
                val countryCode = onstreetSpot.country
                val country = ParkingStringUtil.getCountryByCode(countryCode ?: "")
                // All four parts must be non-empty, or the whole address is "" rather than a
                // partial one.
                if (Strings.isNullOrEmpty(street) ||
                    Strings.isNullOrEmpty(city) ||
                    Strings.isNullOrEmpty(country) ||
                    Strings.isNullOrEmpty(postCode)
                )
                    ""
                else
                    strBuilder.append(street)
                        .append("\n")
                        .append(postCode)
                        .append(" ")
                        .append(city)
                        .append("\n")
                        .append(country).toString()

            } catch (e: Exception) {
                ""
            }

        }

    /**
     * Joins the freeSpaces text and the formatted probe time with a space; when either is empty,
     * only freeSpaces is shown.
     */
    val parkingAvailability: String
        get() = try {
            var updateTime: String? = ""
            val parkedSpaces = freeSpaces
            if (onstreetSpot.realtime != null)
                // A realtime block with a null probetime throws here, so the whole value becomes
                // "" even when free places are known.
                updateTime = onstreetSpot.realtime!!.probetime!!

            if (!Strings.isNullOrEmpty(parkedSpaces) && !Strings.isNullOrEmpty(updateTime))
                parkedSpaces + " " + TimeUtil.formatTime(updateTime!!)
            else
                parkedSpaces
        } catch (e: Exception) {
            ""
        }

    /**
     * Maps the realtime indicator to "HIGH" or "MID"; every other value, a missing indicator or an
     * exception gives "LOW".
     */
    val parkingAvailabilityState: String
        get() = try {
            if (onstreetSpot.realtime != null && onstreetSpot.realtime!!.indicator != null) {
                if (onstreetSpot.realtime!!.indicator == OnstreetSpotIndicator.OnstreetSpotIndicator_HIGH)
                    "HIGH"
                else if (onstreetSpot.realtime!!.indicator == OnstreetSpotIndicator.OnstreetSpotIndicator_MID)
                    "MID"
                else
                    "LOW"
            } else {
                "LOW"
            }
        } catch (e: Exception) {
            "LOW"
        }

    val parkingBusinessHours: String
        get() = try {
            val parkingTimingsList = onstreetSpot.openinghours
            val stringBuilder = StringBuilder()
            if (parkingTimingsList != null && !parkingTimingsList.isEmpty()) {
                for (timingStr in parkingTimingsList) {
                    stringBuilder.append(timingStr).append('\n')
                }
            }
            // Drops the last newline, e.g. ["A", "B"] gives "A\nB". With no entries the builder is
            // empty, substring(0, -1) throws and the result is "".
            stringBuilder.substring(0, stringBuilder.length - 1)
        } catch (e: Exception) {
            ""
        }

    /**
     * Unlike the business hours, each restriction line keeps its newline, the last one included.
     */
    val parkingRestrictions: String
        get() = run {
            var restrictions = ""
            try {
                if (onstreetSpot.restrictions != null && !onstreetSpot.restrictions!!.isEmpty()) {
                    val strBuilder = StringBuilder()
                    strBuilder.setLength(0)
                    for (repon in onstreetSpot.restrictions!!) {
                        strBuilder.append(repon).append('\n')
                    }
                    // Assigned only after the loop finishes, so an exception mid-loop leaves the
                    // result "" rather than partial.
                    restrictions = strBuilder.toString()
                }
            } catch (e: Exception) {
            }

            restrictions
        }

    /**
     * Returns a new StringBuilder on each read; it stays empty when payment or its text list is
     * missing.
     */
    val payMethodDetails: StringBuilder
        get() {
            val strBuilder = StringBuilder()
            strBuilder.setLength(0)
            try {
                if (onstreetSpot.payment!!.text != null &&
                    !onstreetSpot.payment!!.text!!.isEmpty()
                )
                    for (method in onstreetSpot.payment!!.text!!) {
                        // Appends each entry's text plus " , ", trailing separator
                        // included. A null entry throws, so the result holds only the entries
                        // before it.
                        strBuilder.append(method!!.text).append(" , ")
                    }
            } catch (e: Exception) {

            }

            return strBuilder
        }

    /**
     * Puts the first price entry on its own line and the rest below it, with no trailing newline:
     * ["a", "b", "c"] gives "a\nb\nc", and ["a"] gives "a" because subList(1, 1) is empty.
     */
    val pricesSchema: String
        get() = try {
            val strBuilder = StringBuilder()
            val price = onstreetSpot.priceschema!!.text
            // A null priceschema throws at the line above and gives "", the same as an empty text
            // list.
            if (price != null && !price.isEmpty()) {
                strBuilder.setLength(0)
                price?.subList(1, price!!.size)
                    ?.forEach { strBuilder.append(it).append('\n') }
                if (strBuilder.isEmpty()) price[0].toString()
                else price[0].toString() + "\n" + strBuilder.substring(0, strBuilder.length - 1)
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }

    val singlePrice: String
        get() = try {
            onstreetSpot.priceschema!!.price_per_hour!!
        } catch (e: Exception) {
            ""
        }

    val mMCPLinkOutListener: IMMCPLinkOutListener
        get() = iMMCPLinkOutListener

    /**
     * False whenever the payment block or the flag is missing.
     */
    val isMercedesPayActive: Boolean
        get() = try {
            onstreetSpot.payment!!.mercedes_pay_active!!
        } catch (e: Exception) {
            false
        }

    val isPayableOnline: Boolean
        get() = try {
            onstreetSpot.payment!!.payable_online!!
        } catch (e: Exception) {
            false
        }

    /**
     * Payable only when paymentapi exists and lists at least one provider.
     */
    val isSelectedSpotPayable: Boolean
        get() = try {
            onstreetSpot.paymentapi!!.providers != null && !onstreetSpot.paymentapi!!.providers!!.isEmpty()
        } catch (e: Exception) {
            false
        }

    val isSend2CarEnabled: Boolean
        get() = try {
            isSendToCarEnabled
        } catch (e: Exception) {
            false
        }

    /**
     * Has no catch: a spot without geometry or center coordinate throws to the caller.
     * isSend2CarVisible is false in that case.
     */
    fun sendAddressToCar() {
        val name = onstreetSpot.street
        val latitude = onstreetSpot.geometry!!.centerCoordinate!!.latitude
        val longitude = onstreetSpot.geometry!!.centerCoordinate!!.longitude
        val street = onstreetSpot.street ?: ""
        val zipCode = onstreetSpot.postcode ?: ""
        val city = onstreetSpot.city ?: ""
        // The country is always sent empty, although parkingAddress shows a country name.
        val country = ""
        val parkingAddress = SendToCar(
            name,
            Coordinates(latitude, longitude),
            street,
            zipCode,
            city,
            country
        )
        // The street serves as both name and street; the name can be null, while street, zip code
        // and city fall back to "".
        iSendToCarListener.onSendToCar(parkingAddress)
    }

    val isSend2CarVisible: Boolean
        get() {
            return try {
                // Throws, and so hides the option, when the spot has no center coordinate
                val centerCoordinate = onstreetSpot.geometry!!.centerCoordinate!!
                centerCoordinate.latitude
                centerCoordinate.longitude
                // Shown only when setData enabled visibility and all four parts of parkingAddress
                // are present.
                isSendToCarVisible && !Strings.isNullOrEmpty(parkingAddress)
            } catch (e: Exception) {
                false
            }

        }

    /**
     * Must run before the getters give real values, before startParking and before
     * mMCPLinkOutListener is read.
     */
    fun setData(
        selectedOnstreetSpot: OnstreetSpot,
        isSendToCarVisible: Boolean,
        isSendToCarEnabled: Boolean,
        iMMCPLinkOutListener: IMMCPLinkOutListener
    ) {
        this.isSendToCarEnabled = isSendToCarEnabled
        this.isSendToCarVisible = isSendToCarVisible
        this.onstreetSpot = selectedOnstreetSpot
        this.onstreetDataProvider = OnstreetDataProvider(context)
        this.iMMCPLinkOutListener = iMMCPLinkOutListener
        // Called last, so the listener reads the getters only after every field above is set.
        this.iParkingDetailsListener.onDataUpdated()
    }

    /**
     * Uses the same formatted hours, prices and restrictions that the getters show, so empty or
     * missing parts go into the payment data as "".
     */
    fun startParking(iOnstreetCheckPaymentPermissionListener: IOnstreetCheckPaymentPermissionListener) {
        val pmtData = OnstreetPaymentData(
            onstreetSpot.street, onstreetSpot.city,
            onstreetSpot.postcode, onstreetSpot.country, parkingBusinessHours,
            pricesSchema, parkingRestrictions, 0, onstreetSpot.spotId,
            "", "", ""
        )

        // Hands the payment data and the caller's listener to the provider's permission check for
        // the user's account.
        onstreetDataProvider.getOnstreetPermissionForCiamId(pmtData, iOnstreetCheckPaymentPermissionListener)
    }
}
