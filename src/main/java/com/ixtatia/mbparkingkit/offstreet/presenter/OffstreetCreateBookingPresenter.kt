/*
 * Presenter for the off-street booking dialog. It holds one booking record and a dialog mode,
 * turns the record's fields into display-ready values, and passes user actions (quote, booking,
 * cancellation, legal and profile screens) to a data provider or to the injected listeners.
 * setData must run first, because it fills all three lateinit fields. Most getters catch the
 * resulting exception and return a default. calculatePriceAndDuration, cancelBooking and
 * confirmAndPay do not catch it. Results of provider calls reach the UI through the listeners
 * passed in, not through return values.
 */
package com.ixtatia.mbparkingkit.offstreet.presenter

import android.content.Context
import android.graphics.drawable.Drawable

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.api.model.CreateBookingRequest
import com.ixtatia.mbparkingkit.api.model.CreateQuoteRequest
import com.ixtatia.mbparkingkit.api.offstreet.OffstreetDataProvider
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetBookingListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetCheckBookingPermissionListener
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetBookingData
import com.ixtatia.mbparkingkit.offstreet.ui.OffstreetCreateBookingDialog
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.DateUtil
import com.ixtatia.mbparkingkit.util.ParkingStringUtil

class OffstreetCreateBookingPresenter(private val context: Context, private val iParkingDetailsListener: IParkingDetailsListener, private val iOffstreetBookingListener: IOffstreetBookingListener,
                                      private val iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener,
                                      private val iLegalProfileActivityListener: ILegalProfileActivityListener) {

    /**
     * Set by setData; it is read only by showCreateBookingView to decide which view the dialog
     * shows.
     */
    private lateinit var classType: OffstreetCreateBookingDialog.ClassType
    /**
     * Built anew on every setData call, so cancelBooking before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offstreetDataProvider: OffstreetDataProvider
    private lateinit var offstreetBookingData: OffstreetBookingData

    /**
     * DateUtil returns the duration as text, or the sentinel "error". Either way the listener
     * receives it. A quote for the spot is requested only when the text is not "error". A null
     * spotId throws here, because this method has no catch.
     */
    fun calculatePriceAndDuration(arriveTime: String, departTime: String) {
        val duration =  DateUtil.calculateDuration(arriveTime, departTime)
        if (duration == "error"){
            iOffstreetBookingListener.updateDuration(duration)
        }else{
            iOffstreetBookingListener.updateDuration(duration)
            // The quote result is delivered asynchronously to iOffstreetBookingListener, not
            // returned.
            val request = CreateQuoteRequest(offstreetBookingData.spotId!!, arriveTime, departTime)
            offstreetDataProvider.createQuote(request, iOffstreetBookingListener)
        }
    }

    /**
     * Both listeners are handed over, so the outcome can update the booking view and the
     * permission/back-navigation handler.
     */
    fun cancelBooking(bookingId: String){
        offstreetDataProvider.cancelBooking(bookingId, iOffstreetBookingListener, iOffstreetCheckBookingListener)
    }

    /**
     * The record's cancellation notice goes along with the request. If that notice is null, the !!
     * throws uncaught.
     */
    fun confirmAndPay(createBookingRequest: CreateBookingRequest){
        offstreetDataProvider.createBooking(offstreetBookingData.cancellation_notice!!, createBookingRequest, iOffstreetBookingListener, iOffstreetCheckBookingListener)
    }

    /**
     * As in the getters below, !! on a null field or reading the record before setData throws, and
     * the catch turns either case into an empty string.
     */
    fun getArriveTime(): String {
        return try {
            offstreetBookingData.arrivingTime!!
        }catch (ex: Exception){
            ""
        }
    }

    fun getBackButtonListener(): IOffstreetCheckBookingPermissionListener {
        return iOffstreetCheckBookingListener
    }

    fun getBookingId(): String {
        return try {
            offstreetBookingData.bookingId!!
        }catch (ex: Exception){
            ""
        }
    }

    fun getCancelByUtc(): String {
        return try {
            offstreetBookingData.cancel_by_utc!!
        }catch (ex: Exception){
            ""
        }
    }

    fun getCancellationNotice(): String {
        return try {
            offstreetBookingData.cancellation_notice!!
        }catch (ex: Exception){
            ""
        }
    }

    fun getConfirmationPdfUrl(): String {
        return try {
            offstreetBookingData.confirmation_url!!
        }catch (ex: Exception){
            ""
        }
    }

    fun getDepartTime(): String {
        return try {
            offstreetBookingData.departingTime!!
        }catch (ex: Exception){
            ""
        }
    }

    /**
     * Unlike the string getters, a null duration maps to 0 through the elvis operator, and the
     * catch covers only access before setData.
     */
    fun getDuration(): Int {
        return try {
            offstreetBookingData.duration ?: 0
        }catch (ex: Exception){
            0
        }
    }

    /**
     * Builds up to three lines: the street, then "postcode city", then the country text. For
     * example, a street, postcode "10115" and city "Berlin" with no country give "street\n10115
     * Berlin". A postcode alone leaves a trailing space. An address with no parts becomes the
     * localized "not available" string, while an exception gives "".
     */
    fun getParkingAddress(): String {
        try {
            var address = ""
            if (offstreetBookingData.street != null) {
                address += offstreetBookingData.street!!
            }
            if (offstreetBookingData.postcode != null || offstreetBookingData.city != null) {
                var postcodeCity = ""
                if (address.isNotEmpty()) {
                    address += "\n"
                }
                if (offstreetBookingData.postcode != null) {
                    postcodeCity += ("${offstreetBookingData.postcode!!} ")
                }
                if (offstreetBookingData.city != null) {
                    postcodeCity += (offstreetBookingData.city!!)
                }
                address += postcodeCity
            }
            // A newline is added only when earlier text exists, so no line starts the address
            // blank.
            if (offstreetBookingData.country != null) {
                if (address.isNotEmpty()) {
                    address += "\n"
                }
                address += ParkingStringUtil.getStringForJSONValue(offstreetBookingData.country!!)
            }
            if (address == "") {
                address = AppResources.getString(R.string.Parking_Details_AddressNotAvailable)
            }
            return address
        }catch (ex: Exception){
            return ""
        }
    }

    /**
     * Falls back from parking name to street to a generic localized title. Empty strings are
     * skipped here as well as nulls, unlike in getParkingAddress.
     */
    fun getParkingAddressTitle(): String {
        try {
            if (!offstreetBookingData.parkingName.isNullOrEmpty()) {
                return offstreetBookingData.parkingName!!
            }
            if (!offstreetBookingData.street.isNullOrEmpty()) {
                return offstreetBookingData.street!!
            }
            return AppResources.getString(R.string.parking_book_parking_space)
        }catch (ex: Exception){
            return AppResources.getString(R.string.parking_book_parking_space)
        }
    }

    /**
     * "normal" maps to the open-space icon and "roof" to the garage icon. Any other non-null value
     * maps to the automated-garage icon. A null type, or a call before setData, falls back to the
     * open-space icon.
     */
    fun getParkingInfrastructureType(): Drawable {
        return try {
            when (offstreetBookingData.infrastructureType!!) {
                "normal" -> context.resources.getDrawable(R.drawable.address_space_full_gray)
                "roof" -> context.resources.getDrawable(R.drawable.address_garage_full_gray)
                else -> context.resources.getDrawable(R.drawable.address_garage_auto_full_gray)
            }
        }catch (ex: Exception){
            context.resources.getDrawable(R.drawable.address_space_full_gray)
        }
     }

    fun getPrice(): String {
        return try {
            offstreetBookingData.price!!
        }catch (ex: Exception){
            ""
        }
    }

    /**
     * A null or empty toc_link is replaced by a fixed default terms URL, and so is a call before
     * setData. getProviderName follows the same rule with a fixed default name.
     */
    fun getProviderLink(): String {
        return try {
            if (offstreetBookingData.toc_link.isNullOrEmpty()) "https://www.parkopedia.de/terms-and-conditions/" else offstreetBookingData.toc_link!!
        }catch (ex: Exception){
            "https://www.parkopedia.de/terms-and-conditions/"
        }
    }

    fun getProviderName(): String {
        return try {
            if (offstreetBookingData.toc_provider.isNullOrEmpty()) "Parkopedia" else offstreetBookingData.toc_provider!!
        }catch (ex: Exception){
            "Parkopedia"
        }
    }

    fun getRestrictionDays(): Int {
        return try {
            offstreetBookingData.restrictionDays ?: 0
        }catch (ex: Exception){
            0
        }
    }

    fun getRestrictionText(): String {
        return try {
            offstreetBookingData.restrictionText ?: ""
        }catch (ex: Exception){
            ""
        }
    }

    fun getTransactionStatus(): String {
        return try {
            offstreetBookingData.transaction_status!!
        }catch (ex: Exception){
            ""
        }
    }

    fun getTransactionType(): String {
        return try {
            offstreetBookingData.transaction_type!!
        }catch (ex: Exception){
            ""
        }
    }

    fun onClickInfo(){
        iLegalProfileActivityListener.launchLegalActivity()
    }

    fun onClickProfile(){
        iLegalProfileActivityListener.launchProfileActivity()
    }

    /**
     * Replaces any earlier record and mode. It then notifies the details listener so the view can
     * re-read the values through the getters.
     */
    fun setData(offstreetBookingData: OffstreetBookingData, classType: OffstreetCreateBookingDialog.ClassType) {
        this.classType = classType
        this.offstreetBookingData = offstreetBookingData
        offstreetDataProvider = OffstreetDataProvider(context)

        // notify the details listener of the data update
        iParkingDetailsListener?.onDataUpdated()
    }

    /**
     * True only in DETAILS_VIEW mode. Before setData, the lateinit access throws and the catch
     * yields false.
     */
    fun showCreateBookingView(): Boolean {
        return try {
            classType == OffstreetCreateBookingDialog.ClassType.DETAILS_VIEW
        }catch (ex: Exception){
            false
        }
    }

}
