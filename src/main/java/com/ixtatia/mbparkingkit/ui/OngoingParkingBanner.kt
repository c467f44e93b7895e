/*
 * Shows a tappable banner for the current parking transaction. The constructors inflate the layout
 * and bind the child views. setCurrentParking then stores the transaction, picks the icon and
 * address format by whether its applicationName is "Offstreet", and fills in the time text. A tap
 * copies the stored transaction into offstreet booking data or onstreet payment data and opens the
 * matching dialog, with this view as its listener. Completion callbacks dismiss the dialog held in
 * a field, and legal or profile requests go to the listener given to setCurrentParking, so that
 * call must come before any tap.
 */
package com.ixtatia.mbparkingkit.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener
import com.ixtatia.mbparkingkit.listeners.IMMCPLinkOutListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetCheckBookingPermissionListener
import com.ixtatia.mbparkingkit.offstreet.model.CheckBookingPrerequisites
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetBookingData
import com.ixtatia.mbparkingkit.offstreet.ui.OffstreetCreateBookingDialog
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetCheckPaymentPermissionListener
import com.ixtatia.mbparkingkit.onstreet.model.OnStreetPermission
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetPaymentData
import com.ixtatia.mbparkingkit.onstreet.ui.OnstreetStartParkingDialog
import com.ixtatia.mbparkingkit.transactions.ParkingSpaceAddress
import com.ixtatia.mbparkingkit.transactions.ParkingTransaction
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.DateUtil
import com.ixtatia.mbparkingkit.util.ParkingStringUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class OngoingParkingBanner : RelativeLayout, ILegalProfileActivityListener, IMMCPLinkOutListener,
    IOffstreetCheckBookingPermissionListener, IOnstreetCheckPaymentPermissionListener {

    /**
     * Every constructor stores the context before calling init, because init inflates the layout
     * and reads the device time-format setting through mContext.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        init()
    }

    private lateinit var mContext: Context
    private lateinit var iconCurrentParkingType: ImageView
    private lateinit var tvAddress: TextView
    /**
     * Read once in init, so a banner that already exists keeps the 12- or 24-hour choice it was
     * created with.
     */
    private var isDevice24HourFormat: Boolean = true
    private lateinit var tvParkingTime: TextView
    private lateinit var lytCurrentParking: RelativeLayout
    /**
     * This field and the two below are set only by setCurrentParking; reading them earlier, for
     * example from a tap, throws UninitializedPropertyAccessException.
     */
    private lateinit var parkingSpaceAddress: ParkingSpaceAddress
    private lateinit var parkingTransaction: ParkingTransaction
    private lateinit var parkingSpaceName: String
    /**
     * Kept so onBookingCompleted and onPaymentCompleted can dismiss the dialog opened last; each
     * tap replaces the reference with a new dialog.
     */
    private var offstreetCreateBookingDialog: OffstreetCreateBookingDialog? = null
    private var onstreetStartParkingDialog: OnstreetStartParkingDialog? = null
    private var iLegalProfileActivityListener: ILegalProfileActivityListener? = null

    /**
     * Null or empty input gives "", the literal "now" is returned unchanged, and text that does
     * not match the UTC pattern also gives "". In 24-hour mode an hour of 14 in device time shows
     * as 14:30, otherwise as 02:30 PM.
     */
    private fun formatTime(dateTime: String?, is24HourFormat: Boolean): String {
        var formattedTime = ""
        if (!dateTime.isNullOrEmpty()) {
            if (dateTime == "now") {
                return dateTime
            }
            try {
                val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                // The trailing Z is matched only as a literal, so without setting UTC here the
                // timestamp would be read as device-local time.
                utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                val parsedDate: Date? = utcFormat.parse(dateTime)
                val dateFormat = if (is24HourFormat) {
                    SimpleDateFormat("MMM dd, HH:mm")
                } else {
                    SimpleDateFormat("MMM dd, hh:mm a")
                }
                // Parsing in UTC and formatting in the default zone shifts the shown time to the
                // device's local zone.
                dateFormat.timeZone = TimeZone.getDefault()
                formattedTime = dateFormat.format(parsedDate)
            } catch (e: ParseException) {
                // unparseable times are shown as an empty string
            }
        }
        return formattedTime
    }

    /**
     * Joins street, then zip and city, then the country name from ParkingStringUtil, adding ", "
     * only between parts that exist. For example, street "Main St" with zip "12345" and no city or
     * country gives "Main St, 12345". An empty result or any exception gives the not-available
     * string.
     */
    private fun getOffstreetAddress(): String {
        var address = ""

        try {
            if (parkingSpaceAddress != null) {
                if (parkingSpaceAddress.street != null) {
                    address += "${parkingSpaceAddress.street}"
                }
                if (parkingSpaceAddress.zipCode != null || parkingSpaceAddress.city != null) {
                    if (address.isNotEmpty()) {
                        address += ", "
                    }
                    // Zip and city are joined by a space. When the zip is null, the city keeps a
                    // leading space.
                    var addressComponent = ""
                    if (parkingSpaceAddress.zipCode != null) {
                        addressComponent += parkingSpaceAddress.zipCode
                    }
                    if (parkingSpaceAddress.city != null) {
                        addressComponent += " ${parkingSpaceAddress.city}"
                    }
                    address += addressComponent
                }
                if (parkingSpaceAddress.country != null) {
                    if (address.isNotEmpty()) {
                        address += ", "
                    }
                    address += ParkingStringUtil.getCountryByCode(parkingSpaceAddress.country!!)
                }
                if (address == "") {
                    address =
                        AppResources.getString(R.string.Parking_Details_AddressNotAvailable)
                }
            }
        } catch (e: Exception) {
            address = AppResources.getString(R.string.Parking_Details_AddressNotAvailable)
        }
        return address
    }

    /**
     * Same joining as the offstreet version, but the building number comes before the street and
     * the zip is left out. Here an exception yields "" instead of the not-available text. For
     * example, building "5" and street "Main St" give "5 Main St".
     */
    private fun getOnstreetAddress(): String {
        var address = ""
        try {
            if (parkingSpaceAddress != null) {
                if (parkingSpaceAddress.buildingNo != null) {
                    // The trailing space separates the number from the street; it stays in the
                    // result when there is no street.
                    address += "${parkingSpaceAddress.buildingNo} "
                }
                if (parkingSpaceAddress.street != null) {
                    address += "${parkingSpaceAddress.street}"
                }
                if (parkingSpaceAddress.city != null) {
                    if (address.isNotEmpty()) {
                        address += ", "
                    }
                    var addressComponent = ""
                    if (parkingSpaceAddress.city != null) {
                        addressComponent += " ${parkingSpaceAddress.city}"
                    }
                    address += addressComponent
                }
                if (parkingSpaceAddress.country != null) {
                    if (address.isNotEmpty()) {
                        address += ", "
                    }
                    address += ParkingStringUtil.getCountryByCode(parkingSpaceAddress.country!!)
                }
                if (address == "") {
                    address =
                        AppResources.getString(R.string.Parking_Details_AddressNotAvailable)
                }
            }
        } catch (e: Exception) {
            address = ""
        }
        return address
    }

    /**
     * Offstreet shows "start - end". Every other case shows the start followed by the localized
     * "now" string in place of the end time.
     */
    private fun getParkingTime(applicationName: String): String {
        val startTime = formatTime(parkingTransaction.startTime, isDevice24HourFormat)
        val endTime = formatTime(parkingTransaction.endTime, isDevice24HourFormat)
        return if (applicationName == "Offstreet") {
            "$startTime - $endTime"
        } else
            "$startTime - ${mContext.getString(R.string.parking_transaction_now)}"
    }

    /**
     * Any applicationName other than exactly "Offstreet", null included, is treated as onstreet,
     * both here and in the click handler.
     */
    fun setCurrentParking(
        parkingTransaction: ParkingTransaction,
        iLegalProfileActivityListener: ILegalProfileActivityListener
    ) {
        this.iLegalProfileActivityListener = iLegalProfileActivityListener
        this.parkingTransaction = parkingTransaction
        parkingSpaceAddress = parkingTransaction.parkingSpace.parkingSpaceAddress
        parkingSpaceName = parkingTransaction.parkingSpace.parkingSpaceName
        // Reduced to two fixed values so getParkingTime can compare against "Offstreet" alone.
        val applicationName: String
        if (parkingTransaction.applicationName == "Offstreet") {
            applicationName = "Offstreet"
            iconCurrentParkingType.setImageResource(R.drawable.address_space_full_white)
            tvAddress.text = getOffstreetAddress()
        } else {
            applicationName = "Onstreet"
            iconCurrentParkingType.setImageResource(R.drawable.address_onstreet_full_white)
            tvAddress.text = getOnstreetAddress()
        }
        tvParkingTime.text = getParkingTime(applicationName)
    }

    /**
     * The layout is inflated into this view, so the findViewById calls that follow search its
     * children. The 24-hour setting is cached before any formatting happens.
     */
    fun init() {
        inflate(mContext, R.layout.banner_ongoing_parking, this)
        iconCurrentParkingType = findViewById(R.id.icon_current_parking_details)
        tvAddress = findViewById(R.id.tv_parking_details_address)
        tvParkingTime = findViewById(R.id.tv_parking_time)
        lytCurrentParking = findViewById(R.id.lyt_current_parking_banner)
        isDevice24HourFormat = DateUtil.isDevice24HourFormat(mContext)
        // The handler reads the transaction, address and name fields, so it depends on
        // setCurrentParking having run before the first tap.
        lytCurrentParking.setOnClickListener {
            if (parkingTransaction.applicationName == "Offstreet") {
                // Arguments are positional and must match the OffstreetBookingData constructor
                // order. The fixed "normal", "1", empty strings and 0 are passed unchanged, not
                // taken from the transaction.
                val offstreetBookingData = OffstreetBookingData(
                    "normal",
                    parkingSpaceName,
                    parkingSpaceAddress.street,
                    parkingSpaceAddress.city,
                    parkingSpaceAddress.zipCode,
                    parkingSpaceAddress.country,
                    parkingTransaction.startTime,
                    parkingTransaction.endTime,
                    parkingTransaction.duration,
                    parkingTransaction.priceText,
                    parkingTransaction.parkingSpace.garageId,
                    "1",
                    parkingTransaction.cancelByUTCTime,
                    parkingTransaction.externalBookingId,
                    parkingTransaction.transactionStatus,
                    parkingTransaction.transactionType,
                    parkingTransaction.confirmationPDFURL,
                    "",
                    "",
                    0,
                    ""
                )

                // This view is passed in two listener positions, so the dialog's permission,
                // completion and legal/profile callbacks reach the overrides below.
                offstreetCreateBookingDialog = OffstreetCreateBookingDialog(
                    mContext, offstreetBookingData,
                    this,
                    OffstreetCreateBookingDialog.ClassType.TRANSACTION_LIST_VIEW, this
                )
                offstreetCreateBookingDialog!!.show()
            } else {
                // The fifth argument is the duration divided by 60 as a float string; a duration
                // of 90 gives "1.5". The raw duration is also passed later.
                val onstreetPaymentData = OnstreetPaymentData(
                    parkingSpaceAddress.street,
                    parkingSpaceAddress.city,
                    parkingSpaceAddress.zipCode,
                    parkingSpaceAddress.country,
                    "" + parkingTransaction.duration / 60.0f,
                    parkingTransaction.priceText,
                    "",
                    parkingTransaction.duration,
                    parkingTransaction.parkingSpace.garageId,
                    "",
                    parkingTransaction.startTime,
                    parkingTransaction.endTime
                )

                // This view fills all three listener positions of the onstreet dialog.
                onstreetStartParkingDialog = OnstreetStartParkingDialog(
                    mContext, onstreetPaymentData,
                    OnstreetStartParkingDialog.ClassType.TRANSACTION_LIST_VIEW,
                    this,
                    this, this
                )
                onstreetStartParkingDialog!!.show()
            }
        }
    }

    /**
     * Forwards to the listener stored by setCurrentParking; the !! throws NullPointerException if
     * that call never happened.
     */
    override fun launchLegalActivity() {
        iLegalProfileActivityListener!!.launchLegalActivity()
    }

    override fun launchProfileActivity() {
        iLegalProfileActivityListener!!.launchProfileActivity()
    }

    override fun onClickLinkOut(url: String?) {
    }

    override fun onCheckBookingPrerequisitesSuccess(
        offstreetBookingData: OffstreetBookingData,
        checkBookingPrerequisites: CheckBookingPrerequisites
    ) {
        TODO("not implemented")
    }

    override fun onCheckBookingPermissionError(message: String) {
        TODO("not implemented")
    }

    /**
     * Dismisses only a dialog that still exists and is showing, so a completion with no open
     * dialog does nothing.
     */
    override fun onBookingCompleted() {
        if (offstreetCreateBookingDialog != null && offstreetCreateBookingDialog!!.isShowing) {
            offstreetCreateBookingDialog!!.dismiss()
        }
    }

    override fun onPaymentPermissionResult(
        permission: OnStreetPermission,
        onstreetPaymentData: OnstreetPaymentData
    ) {
        TODO("not implemented")
    }

    override fun onPaymentPermissionError(message: String) {
        TODO("not implemented")
    }
    /**
     * Same guard as onBookingCompleted, applied to the onstreet dialog.
     */
    override fun onPaymentCompleted() {
        if (onstreetStartParkingDialog != null && onstreetStartParkingDialog!!.isShowing) {
            onstreetStartParkingDialog!!.dismiss()
        }
    }
}
