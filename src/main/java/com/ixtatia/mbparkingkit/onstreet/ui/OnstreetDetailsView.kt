/*
 * Shows the details of one on-street parking spot and drives its send-to-car and start-parking
 * actions. A presenter set through setPresenter supplies every value, and onDataUpdated rebuilds
 * the view from it: it resets the fields to placeholders, then fills in non-empty values and
 * appends one inflated row per detail. Pressing start parking disables the button and asks the
 * presenter to check payment permission. The answer comes back through onPaymentPermissionResult
 * or onPaymentPermissionError, which re-enable the button and then open the payment dialog, an
 * alert or a toast. The start-parking dialog opens only while the window is visible.
 */
package com.ixtatia.mbparkingkit.onstreet.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.support.annotation.VisibleForTesting
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetCheckPaymentPermissionListener
import com.ixtatia.mbparkingkit.onstreet.model.OnStreetPermission
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetPaymentData
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetSpot
import com.ixtatia.mbparkingkit.onstreet.presenter.OnstreetDetailsPresenter
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.ParkingPreferences
import com.ixtatia.mbparkingkit.util.Strings

import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTime

/**
 * Onstreet datails componet.
 */
open class OnstreetDetailsView : LinearLayout, IParkingDetailsListener, IOnstreetCheckPaymentPermissionListener {

    private lateinit var tvParkingName: TextView

    private lateinit var headerDivider: View

    private lateinit var addressView: TextView

    private lateinit var tvParkingAvailabilityStatus: TextView

    private lateinit var costView: TextView

    private lateinit var tvAvailability: TextView

    private lateinit var timeView: TextView

    private lateinit var detailsContainer: LinearLayout

    private lateinit var sendAddressButton: TextView

    private lateinit var onstreetParkingDetailsScrollView: ScrollView

    private lateinit var paymentTitleView: TextView

    private lateinit var btnStartParking: Button

    private lateinit var onstreetPresenter: OnstreetDetailsPresenter

    private var dialog: OnstreetStartParkingDialog? = null

    private lateinit var lytPayment: RelativeLayout

    private lateinit var progressBar: ProgressBar

    /**
     * Holds the last window visibility from onWindowVisibilityChanged. It starts at 0, which
     * equals View.VISIBLE, so a permission result that arrives before any visibility callback
     * still opens the dialog.
     */
    private var viewVisibility = 0

    /**
     * Set in init. It is public, so callers may replace it, and onDataUpdated dereferences it with
     * !!.
     */
    var appPreference: ParkingPreferences? = null

    private lateinit var mContext: Context

    /**
     * Height between the top and the top of the Header.
     */
    val headerHeight: Int
        get() = headerDivider.getTop()

    /**
     * All three constructors store the context before init, because init reads preferences through
     * mContext.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        init()
    }

    /**
     * Appends one title/entry row to detailsContainer. A null or empty entry adds nothing. The
     * title is parsed as HTML and the entry is set as plain text. Inflating with attachToRoot
     * false gives the row the container's layout params before addView attaches it.
     */
    private fun addDetails(title: String, entry: String?) {
        if (Strings.isNullOrEmpty(entry)) {
            return
        }
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(R.layout.onstreet_details_item, detailsContainer, false)

        val titleView = view.findViewById<View>(R.id.onstreet_parking_details_title) as TextView
        titleView.setTypeface(null, Typeface.BOLD)
        titleView.text = Html.fromHtml(title)
        val entriesView = view.findViewById<View>(R.id.onstreet_parking_details_entries) as TextView
        entriesView.text = entry

        detailsContainer.addView(view)
    }

    /**
     * Appends the fixed provider-link layout as the last row of detailsContainer.
     */
    private fun addParkopediaLink() {
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(R.layout.onstreet_provider_link, detailsContainer, false)

        detailsContainer.addView(view)
    }

    private fun formatTZTime(tzTime: String?): String {
        // An ISO 8601 time's fraction of a second and zone are honoured, and one without a zone is
        // read in the device's default zone. Other text is read from its start in the default
        // zone, and parse() ignores trailing characters after the seconds.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // Output uses a 12-hour clock with a marker, so a parsed 14:05:09 shows as "02:05:09 PM".
        val dateFormatted = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a")
        var date: Date
        try {
            date = try {
                DateTime(tzTime!!).toDate()
            } catch (e: Exception) {
                sdf.parse(tzTime)
            }
        } catch (e: Exception) {
            // A null input makes the !! throw, and sdf.parse(null) then throws too, so both null
            // and unparsable text end here as "".
            return ""
        }

        return dateFormatted.format(date)
    }

    /**
     * Returns null when the spot has no realtime data and "" when its probe time cannot be parsed.
     * addLastUpdatedTime skips both.
     */
    private fun getLastUpdatedTime(onstreetSpot: OnstreetSpot): String? {
        val onstreetRealtime = onstreetSpot.realtime
        return if (onstreetRealtime != null) formatTZTime(onstreetRealtime.probetime) else null
    }

    private fun init() {
        appPreference = ParkingPreferences.getInstance(mContext)
        // Inflating with this as root attaches the layout to this LinearLayout, so every view
        // looked up below is a child of this component.
        val view = View.inflate(getContext(), R.layout.onstreet_details_view, this)

        headerDivider = view.findViewById<View>(R.id.onstreet_parking_address_divider)
        tvParkingName = view.findViewById<View>(R.id.tv_onstreet_parking_name) as TextView
        addressView = view.findViewById<View>(R.id.onstreet_parking_details_address) as TextView
        tvParkingAvailabilityStatus = view.findViewById<View>(R.id.tv_onstreet_parking_availability_status) as TextView
        costView = view.findViewById<View>(R.id.onstreet_parking_details_cost) as TextView
        tvAvailability = view.findViewById<View>(R.id.tv_onstreet_details_availability) as TextView
        timeView = view.findViewById<View>(R.id.onstreet_parking_details_time) as TextView
        detailsContainer = view.findViewById<View>(R.id.onstreet_parking_details_container) as LinearLayout
        sendAddressButton = view.findViewById<View>(R.id.send_address_button_onstreet_parking) as TextView
        onstreetParkingDetailsScrollView = view.findViewById<View>(R.id.onstreet_parking_details_scroller) as ScrollView
        paymentTitleView = view.findViewById<View>(R.id.onstreet_parking_details_payment_title) as TextView
        btnStartParking = view.findViewById<View>(R.id.onstreet_parking_start_parking) as Button

        lytPayment = view.findViewById<View>(R.id.onstreet_parking_payment_layout) as RelativeLayout
        progressBar = view.findViewById<View>(R.id.pb_onstreet_details) as ProgressBar

        // AppResources must be initialised before any later AppResources.getString or getColor
        // call in this class.
        AppResources.iniAppResources(getContext())
    }

    /**
     * Empty text leaves whatever updateInitViews put there, so a missing value keeps the no-data
     * placeholder. setParkingCost works the same way.
     */
    private fun setParkingAvailability(text: String?) {
        if (!Strings.isNullOrEmpty(text)) {
            tvAvailability.setText(text)
        }
    }

    private fun setParkingCost(text: String?) {
        if (!Strings.isNullOrEmpty(text)) {
            costView.setText(text)
        }
    }

    /**
     * The start button stays disabled while a permission request is in flight, so it cannot start
     * a second request until one of the permission callbacks re-enables it.
     */
    private fun setProgressDialogShown(isShow: Boolean) {
        if (isShow) {
            btnStartParking.isEnabled = false
            progressBar.setVisibility(View.VISIBLE)
        } else {
            btnStartParking.isEnabled = true
            progressBar.setVisibility(View.GONE)
        }
    }

    /**
     * The try/catch falls back to hiding the payment layout. The click listener is replaced on
     * every call, so only one start request handler is attached.
     */
    private fun setStartParkingButton(visible: Boolean) {
        try {
            if (visible) {
                lytPayment.setVisibility(View.VISIBLE)
            } else {
                lytPayment.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            lytPayment.setVisibility(View.GONE)
        }

        btnStartParking.setOnClickListener {
            setProgressDialogShown(true)
            // Passes this view as the listener. The presenter reports back through
            // onPaymentPermissionResult or onPaymentPermissionError.
            onstreetPresenter.startParking(this@OnstreetDetailsView)
        }

    }

    private fun showMessage(message: String) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()

    }

    /**
     * The alert is not cancelable, so the user must choose one of its buttons. Both buttons
     * dismiss it. The neutral button also opens the permission's url through the presenter's
     * link-out listener, or a fixed address when url is null or empty.
     */
    private fun showPermissionAlert(message: String, url: String?) {
        val alertDialog = AlertDialog.Builder(mContext, R.style.AlertDialogCustom).create()
        alertDialog.setCancelable(false)
        alertDialog.setTitle(AppResources.getString(R.string.Parking_Payment_Error))
        alertDialog.setMessage(message)
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, AppResources.getString(R.string.Cancel),
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, AppResources.getString(R.string.Parking_Mercedes_Me_Portal),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    if (!url.isNullOrEmpty()) {
                        onstreetPresenter.mMCPLinkOutListener.onClickLinkOut(url)
                    } else {
                        onstreetPresenter.mMCPLinkOutListener.onClickLinkOut("https://portal.example")
                    }
                })

        alertDialog.show()
    }

    /**
     * Clears all detail rows and resets address, cost, availability and time to placeholders.
     * Values that the refresh does not overwrite therefore show as no data rather than as values
     * left over from a previous spot.
     */
    private fun updateInitViews() {
        val value = AppResources.getString(R.string.Global_NoData)
        detailsContainer.removeAllViews()
        addressView.text = AppResources.getString(R.string.Parking_Details_AddressNotAvailable)
        costView.text = value
        tvAvailability.text = value
        timeView.text = value
        paymentTitleView.setTypeface(paymentTitleView.getTypeface(), Typeface.BOLD)
    }

    /**
     * Notify if the onstreetSpot has been updated and refresh the UI.
     */
    override fun onDataUpdated() {
        if (onstreetPresenter == null) {
            return
        }
        // Must run first: every setter below writes only non-empty values, and the rows are
        // appended to the container that this call emptied.
        updateInitViews()

        //set parking place name
        setParkingName(onstreetPresenter.name)

        setParkingAddressText(onstreetPresenter.parkingAddress)

        setParkingCost(onstreetPresenter.singlePrice)

        setParkingAvailability(onstreetPresenter.parkingAvailability)

        val businessHours = onstreetPresenter.parkingBusinessHours
        if (businessHours.isNotEmpty()) {
            val title = AppResources.getString(R.string.Parking_Details_Title_OpeningHours)
            addDetails(title, businessHours)
        }

        val spaces = onstreetPresenter.availableSpace
        if (spaces.isNotEmpty()) {
            val title = AppResources.getString(R.string.Parking_Details_Title_Spaces)
            addDetails(title, spaces)
        }

        val priceDetails = onstreetPresenter.pricesSchema
        val priceTitle = AppResources.getString(R.string.Parking_Details_Title_PriceDetails)
        // Added without a check of its own, because addDetails already skips a null or empty
        // entry.
        addDetails(priceTitle, priceDetails)

        val payMethodDetails = onstreetPresenter.payMethodDetails
        if (payMethodDetails.toString().isNotEmpty()) {
            val paymentTitle = AppResources.getString(R.string.Parking_Details_Title_PaymentMethod)
            // Drops the last three characters of the payment methods string. For a 12-character
            // string the row shows the first 9.
            addDetails(paymentTitle, onstreetPresenter.payMethodDetails.substring(0, payMethodDetails.length - 3))
        }

        if (onstreetPresenter.parkingRestrictions.isNotEmpty()) {
            val restTitle = AppResources.getString(R.string.Parking_Other)
            addDetails(restTitle, onstreetPresenter.parkingRestrictions)
        }

        // Rows appear in this order: opening hours, spaces, price details, payment method, other
        // restrictions, then the provider link. addLastUpdatedTime appends after them, and the
        // next refresh removes its row.
        addParkopediaLink()

        val isVisible = onstreetPresenter.isSend2CarVisible
        val isActive = onstreetPresenter.isSend2CarEnabled
        setSendToCarButton(isVisible, isActive)

        // The start-parking layout appears only when the preference enables on-street payment and
        // the presenter reports the selected spot as payable.
        if (appPreference!!.parkingOnstreetPayment) {
            setStartParkingButton(onstreetPresenter.isSelectedSpotPayable)
        } else {
            setStartParkingButton(false)
        }

        setParkingAvailabilityStatus(onstreetPresenter.parkingAvailabilityState)
    }


    override fun onPaymentCompleted() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    override fun onPaymentPermissionError(message: String) {
        setProgressDialogShown(false)
        showMessage(message)
    }

    /**
     * Hides the progress indicator first in every case. A VALID status, compared without regard to
     * case, opens the start-parking dialog, but only while the window is visible. Otherwise only
     * the first cause is examined: the two account causes and the payment-asset cause each open a
     * permission alert, and any other cause shows a generic toast.
     */
    override fun onPaymentPermissionResult(permission: OnStreetPermission, onstreetPaymentData: OnstreetPaymentData) {
        setProgressDialogShown(false)
        val status = permission.status
        if (status!!.equals("VALID", ignoreCase = true) && viewVisibility == View.VISIBLE) {
            dialog = OnstreetStartParkingDialog(context, onstreetPaymentData, OnstreetStartParkingDialog.ClassType.DETAILS_VIEW, this, onstreetPresenter.legalActivityListener, onstreetPresenter.mMCPLinkOutListener)
            dialog!!.show()

        } else {
            try {
                val causes = permission.causes

                // A null or empty causes list throws here, and the catch below turns it into the
                // generic toast.
                val error = causes!![0]
                when (error) {
                    "INACTIVE_PARKOPEDIA_ACCOUNT", "NO_PARKOPEDIA_ACCOUNT" -> {
                        showPermissionAlert(resources.getString(R.string.Parking_Error_Consent), permission.url)
                        return
                    }
                    "INVALID_MERCEDESPAY_ASSET" -> {
                        showPermissionAlert(resources.getString(R.string.Parking_Error_No_Payment_Information), permission.url)
                        return
                    }
                }
                //for all other errors
                showMessage(resources.getString(R.string.Parking_Error_Something_Wrong))
            } catch (e: Exception) {
                showMessage(resources.getString(R.string.Parking_Error_Something_Wrong))
            }

        }
    }

    /**
     * Records the visibility so that a permission result arriving while the window is hidden does
     * not open the dialog.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        viewVisibility = visibility

    }

    /**
     * Style the send to car button as enabled or disabled.
     *
     * @param enabled If true, use the enabled color. If false, use the disabled color.
     */
    fun setButtonStyleEnabled(enabled: Boolean) {
        // Changes only the text color. setSendToCarButton attaches the click listener whether or
        // not this style is enabled.
        sendAddressButton.setTextColor(AppResources.getColor(if (enabled) R.color.mainBlue else R.color.secondaryGray30))
    }

    /**
     * Set the address text for the parking place.
     *
     * @param text String value of the address text.
     */
    @VisibleForTesting
    fun setParkingAddressText(text: String) {
        if (!Strings.isNullOrEmpty(text)) {
            addressView.setText(text)
        }
    }

    /**
     * Set the availability status text and color for the parking place.
     *
     * @param text String value of the availability state.
     */
    @VisibleForTesting
    fun setParkingAvailabilityStatus(text: String) {
        // Empty text leaves the previous status. "HIGH" and "MID" are matched exactly, with case,
        // and anything else is shown as the low label in a transparent color.
        if (!Strings.isNullOrEmpty(text)) {
            val sId: Int
            when {
                text == "HIGH" -> {
                    tvParkingAvailabilityStatus.setTextColor(resources.getColor(R.color.onstreetSpotHighColor))
                    sId = R.string.parking_onstreet_availability_high
                }
                text == "MID" -> {
                    tvParkingAvailabilityStatus.setTextColor(resources.getColor(R.color.onstreetSpotMidColor))
                    sId = R.string.parking_onstreet_availability_medium
                }
                else -> {
                    tvParkingAvailabilityStatus.setTextColor(android.graphics.Color.TRANSPARENT)
                    sId = R.string.parking_onstreet_availability_low
                }
            }

            tvParkingAvailabilityStatus.text = AppResources.getString(sId)
        }
    }

    /**
     * Set the current time for the onstreetSpot probe time.
     *
     * @param text String value of the time display.
     */
    fun setParkingDetailsTime(text: String) {
        if (!Strings.isNullOrEmpty(text)) {
            timeView.setText(text)
        }
    }

    /**
     * Set the parking place name text.
     */
    @VisibleForTesting
    fun setParkingName(text: String) {
        if (!Strings.isNullOrEmpty(text)) {
            tvParkingName.visibility = View.VISIBLE
            tvParkingName.setTypeface(null, Typeface.BOLD)
            tvParkingName.text = text
        } else {
            tvParkingName.visibility = View.GONE
        }
    }

    fun setPresenter(presenter: OnstreetDetailsPresenter) {
        onstreetPresenter = presenter
    }

    /**
     * Show or hide the send address to car button and set its enabled style.
     */
    @VisibleForTesting
    fun setSendToCarButton(visible: Boolean, enabled: Boolean) {
        // When hidden, the button is also made non-clickable. Setting the click listener below
        // makes it clickable again when it is shown.
        if (!visible) {
            sendAddressButton.visibility = View.GONE
            sendAddressButton.isClickable = false
            return
        }
        sendAddressButton.visibility = View.VISIBLE
        setButtonStyleEnabled(enabled)
        sendAddressButton.setOnClickListener { onstreetPresenter.sendAddressToCar() }
    }


    /**
     * Set smooth scroll to the given X,Y position under the OnstreetScrollView.
     */
    fun setSmoothScrollTo(x: Int, y: Int) {
        // Scrolls the details scroller, not this LinearLayout.
        onstreetParkingDetailsScrollView.smoothScrollTo(x, y)
    }

    /**
     * Add last updated time of parking to the UI
     */
    @VisibleForTesting
    fun addLastUpdatedTime() {
        // Reads the spot from the presenter, so setPresenter must be called first. The time is
        // parsed and reformatted by formatTZTime.
        val time = getLastUpdatedTime(onstreetPresenter.onstreetSpot)
        if (!Strings.isNullOrEmpty(time)) {
            val title = AppResources.getString(R.string.Parking_Details_Title_LastUpdate)
            addDetails(title, time)
        }

    }
}
