/*
 * Presents one on-street parking spot and its payment state to a start-parking dialog, turning
 * stored data into display strings and passing clicks and start/stop requests to the injected
 * listeners. setData must run first, because it stores the payment data and dialog mode and
 * creates the provider that the fetch, start and stop calls use; calling those earlier fails on an
 * uninitialized lateinit property. Spot details are supplied separately through setOnstreetData,
 * and until then the address, hours, prices and restrictions getters return empty strings.
 */
package com.ixtatia.mbparkingkit.onstreet.presenter

import android.content.Context

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.api.model.ModelStartParking
import com.ixtatia.mbparkingkit.api.onstreet.OnstreetDataProvider
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener
import com.ixtatia.mbparkingkit.listeners.IMMCPLinkOutListener
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetCheckPaymentPermissionListener
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetPaymentListener
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetPaymentData
import com.ixtatia.mbparkingkit.onstreet.ui.OnstreetStartParkingDialog
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.ParkingStringUtil
import com.ixtatia.mbparkingkit.util.Strings

class OnstreetStartParkingPresenter(private val context: Context, private val iParkingDetailsListener: IParkingDetailsListener, private val iOnstreetPaymentListener: IOnstreetPaymentListener, private val iOnstreetCheckPaymentPermissionListener: IOnstreetCheckPaymentPermissionListener, private val iLegalProfileActivityListener: ILegalProfileActivityListener, private val iMMCPLinkOutListener: IMMCPLinkOutListener) {

    private lateinit var onstreetDataProvider: OnstreetDataProvider
    private lateinit var onstreetPaymentData: OnstreetPaymentData
    private lateinit var classType: OnstreetStartParkingDialog.ClassType
    private var onstreetData: OnstreetData? = null

    /**
     * Creates a fresh provider on every call, then tells the details listener to re-read the
     * getters once the new data is in place.
     */
    fun setData(onstreetPaymentData: OnstreetPaymentData, classType: OnstreetStartParkingDialog.ClassType) {
        this.classType = classType
        this.onstreetPaymentData = onstreetPaymentData
        onstreetDataProvider = OnstreetDataProvider(context)
        iParkingDetailsListener.onDataUpdated()
    }

    fun setOnstreetData(onstreetData: OnstreetData) {
        this.onstreetData = onstreetData
    }

    fun getOnstreetDataWithSpotId() {
        // Throws if the payment data has no spot id; the fetched spot data is reported through the
        // payment listener, not returned.
        onstreetDataProvider.getOnstreetSpotDataWithSpotId(onstreetPaymentData.spotId!!, iOnstreetPaymentListener)
    }

    fun showStartTransactionButton(): Boolean {
        // The start button is shown only in DETAILS_VIEW mode; every other mode hides it.
        return classType == OnstreetStartParkingDialog.ClassType.DETAILS_VIEW
    }

    fun getCancelButtonListener(): IOnstreetCheckPaymentPermissionListener {
        return iOnstreetCheckPaymentPermissionListener
    }

    fun getLegalProfileActivityListener(): ILegalProfileActivityListener {
        return iLegalProfileActivityListener
    }

    fun getMMCPLinkOutListener(): IMMCPLinkOutListener {
        return iMMCPLinkOutListener
    }

    fun onClickProfile() {
        iLegalProfileActivityListener.launchProfileActivity()
    }

    fun onClickInfo() {
        iLegalProfileActivityListener.launchLegalActivity()
    }

    fun startParkingTransaction() {
        // Builds the start request from the spot id alone; success or failure comes back through
        // the same payment listener.
        onstreetDataProvider.startOnstreetParking(ModelStartParking(onstreetPaymentData.spotId!!), iOnstreetPaymentListener)
    }

    fun stopParkingTransaction() {

        // Stopping needs no spot id; the provider works out which session to end.
        onstreetDataProvider.stopOnstreetParking(iOnstreetPaymentListener)
    }

    fun getPaymentArrivingTime(): String {
        // The catch also covers setData not having run, because the uninitialized lateinit access
        // throws an Exception, so the view gets the no-data text.
        return try {
            if (!onstreetPaymentData.arrivingTime.isNullOrEmpty()) onstreetPaymentData.arrivingTime!! else AppResources.getString(R.string.Global_NoData)
        } catch (e: java.lang.Exception) {
            AppResources.getString(R.string.Global_NoData)
        }
    }

    fun getPaymentDepartingTime(): String {
        return try {
            if (!onstreetPaymentData.departingTime.isNullOrEmpty()) onstreetPaymentData.departingTime!! else AppResources.getString(R.string.Global_NoData)
        } catch (e: java.lang.Exception) {
            AppResources.getString(R.string.Global_NoData)
        }
    }

    fun getPaymentDuration(): Int {
        try {
            // Returns 0 both when no duration is set and when setData has not run.
            if (onstreetPaymentData.currentDuration != null) return onstreetPaymentData.currentDuration!!
        } catch (ignored: Exception) {

        }

        return 0
    }

    fun getPaymentPrice(): String {

        return try {
            if (!onstreetPaymentData.prices.isNullOrEmpty()) onstreetPaymentData.prices!! else AppResources.getString(R.string.Global_NoData)
        } catch (e: java.lang.Exception) {
            AppResources.getString(R.string.Global_NoData)
        }
    }

    fun getParkingAddressTitle(): String {

        // Falls back to the parking_stop string when the street is missing or empty.
        try {
            if (!onstreetPaymentData.street.isNullOrEmpty()) {
                return onstreetPaymentData.street!!
            }
            return AppResources.getString(R.string.parking_stop)

        } catch (e: Exception) {

            return AppResources.getString(R.string.parking_stop)

        }
    }

    fun getParkingAddress(): String {

        var address = ""
        try {

            val street = onstreetData!!.onstreetSpot.street
            val city = onstreetData!!.onstreetSpot.city
            val zipcode = onstreetData!!.onstreetSpot.postcode
            // A null country code becomes an empty string before the lookup, so the country check
            // below decides whether it counts.
            val code = onstreetData!!.onstreetSpot.country ?: ""
            val country = ParkingStringUtil.getCountryByCode(code)

            // All four parts must be non-empty; for example "Main St", "12345", "Town" and a
            // resolved country give three lines: the street, then "12345 Town", then the country;
            // if any part is missing, the result is "".
            if (!Strings.isNullOrEmpty(street) && !Strings.isNullOrEmpty(city) && !Strings.isNullOrEmpty(country) && !Strings.isNullOrEmpty(zipcode)) {
                address = "$street\n$zipcode $city\n$country"
            }

            return address
        } catch (e: Exception) {

            return address
        }
    }

    fun getHours(): String {
        try {
            val sb = StringBuilder()
            val openinghours = onstreetData!!.onstreetSpot.openinghours
            if (!openinghours.isNullOrEmpty()) {
                for (str in openinghours) {
                    sb.append(str).append('\n')
                }
            }
            // Drops the final newline. With no hours the builder is empty, so substring(0, -1)
            // throws and the catch returns "".
            return sb.substring(0, sb.length - 1)
        } catch (e: Exception) {
            return ""
        }
    }

    fun getPrices(): String {
        try {
            val sb = StringBuilder()
            val tariffLines = StringBuilder()
            val priceSchema = onstreetData!!.onstreetSpot.priceschema
            val priceTexts = priceSchema?.text

            if (!priceTexts.isNullOrEmpty()) {

                // The first text is a header and the rest are tariff lines; ["Header", "1h 2€",
                // "2h 3€"] becomes "Header\n1h 2€\n2h 3€", while a single element gives an empty
                // subList and yields only the header.
                for (str in priceTexts.subList(1, priceTexts.size)) {
                    tariffLines.append(str).append('\n')
                }
                sb.append(priceTexts[0])
                if (tariffLines.isNotEmpty()) {
                    sb.append("\n")
                    sb.append(tariffLines.substring(0, tariffLines.length - 1))
                }

            }
            return sb.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    fun getRestrictions(): String {

        try {
            val sb = StringBuilder()
            val restrictions = onstreetData!!.onstreetSpot.restrictions
            if (!restrictions.isNullOrEmpty()) {
                sb.setLength(0)
                // Unlike hours and prices, each restriction keeps its trailing newline, so the
                // result ends with one.
                for (str in restrictions) {
                    sb.append(str).append('\n')
                }
            }
            return sb.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    fun getTransactionType(): String {
        // Throws if no transaction type is set; unlike the other payment getters, this one has no
        // catch.
        return onstreetPaymentData.transaction_type!!
    }

}
