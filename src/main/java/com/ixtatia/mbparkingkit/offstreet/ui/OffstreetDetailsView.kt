/*
 * Shows the details of one off-street parking facility and starts booking a space there.
 * `setPresenter` must be called before `onDataUpdated` or a tap on the booking button, because
 * both read the `lateinit` presenter. `onDataUpdated` first resets every field through
 * `updateInitViews`, then fills the header, one row per non-empty detail, the provider link, the
 * buttons and the status. A booking tap shows the progress bar and passes this view to the
 * presenter as the permission listener. The answer comes back through
 * `onCheckBookingPermissionError` or `onCheckBookingPrerequisitesSuccess`, and the second opens a
 * booking dialog that `onBookingCompleted` later dismisses.
 */
package com.ixtatia.mbparkingkit.offstreet.ui

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.support.annotation.VisibleForTesting
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import butterknife.ButterKnife

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetCheckBookingPermissionListener
import com.ixtatia.mbparkingkit.offstreet.model.CheckBookingPrerequisites
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetBookingData
import com.ixtatia.mbparkingkit.offstreet.presenter.OffstreetDetailsPresenter
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.ParkingPreferences
import com.ixtatia.mbparkingkit.util.Strings

/**
 * The offstreet data details view.
 */
open class OffstreetDetailsView : LinearLayout, IParkingDetailsListener,
        IOffstreetCheckBookingPermissionListener {

    private lateinit var headerDivider: View
    private lateinit var detailsContainer: LinearLayout
    private lateinit var addressView: TextView
    private lateinit var timeView: TextView
    private lateinit var costView: TextView
    private lateinit var tvAvailability: TextView
    private lateinit var tvParkingName: TextView
    private lateinit var sendAddressButton: TextView
    private lateinit var iconParkingDetails: ImageView
    private lateinit var parkingDetailsScrollView: ScrollView
    private lateinit var tvParkingAvailabilityStatus: TextView
    private lateinit var viewStatusSeparator: View
    private lateinit var tvVacancyLevel: TextView
    private lateinit var offstreetPresenter: OffstreetDetailsPresenter
    private lateinit var parkingBookSpaceButton: Button
    private lateinit var parkingBookinglayout: RelativeLayout
    private lateinit var paymentTitleView: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * Holds the last window visibility reported to `onWindowVisibilityChanged`. It starts at 0,
     * which equals `View.VISIBLE`, so the view counts as visible until the first callback arrives.
     */
    private var viewVisibility: Int = 0
    /**
     * `setParkingStatus` treats this placeholder as "no status". It is separate from the localized
     * `Global_NoData` text that `updateInitViews` writes into the fields.
     */
    private val noDataString = "--"
    /**
     * Holds the booking dialog most recently opened by `onCheckBookingPrerequisitesSuccess`, so
     * that `onBookingCompleted` can dismiss it.
     */
    private var dialog: OffstreetCreateBookingDialog? = null

    private lateinit var mContext: Context
    /**
     * Assigned in `initViews`. It is read for the build flavor, the booking feature flag and the
     * portal link, each dereferenced with `!!`.
     */
    var appPreference: ParkingPreferences? = null

    /**
     * Every constructor stores the context and then calls `initViews`, so the layout is inflated
     * and all views are bound however the view is created.
     */
    constructor(context: Context) : super(context) {
        this.mContext = context
        this.initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
        this.initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        this.mContext = context
        this.initViews()
    }

    /**
     * Inflates the provider link row and always appends it to the details container. The labels
     * are overwritten only when provider data exists and both of its texts are non-empty;
     * otherwise the row keeps the text from its layout.
     */
    private fun addHereLink() {
        val inflater = LayoutInflater.from(mContext)
        val linkView = inflater.inflate(R.layout.offstreet_provider_link, detailsContainer, false)
        val providerData = offstreetPresenter.getProviderData()
        providerData?.let {
            val providedBy = it.providedByLabel
            val linkText = it.provider

            if (!Strings.isNullOrEmpty(providedBy) && !Strings.isNullOrEmpty(linkText)) {
                linkView.findViewById<TextView>(R.id.content_provided_by_Text).text = providedBy
                linkView.findViewById<TextView>(R.id.here_link).text = linkText
            }
        }
        detailsContainer.addView(linkView)
    }

    /**
     * Inflates the layout with this view as the parent and looks up each child by id. It then
     * fills the placeholders, so every `lateinit` view field is set before any other method runs.
     */
    private fun initViews() {
        appPreference = ParkingPreferences.getInstance(mContext)
        val view = View.inflate(mContext, R.layout.offstreet_details_view, this)
        ButterKnife.bind(this, view)
        headerDivider = view.findViewById(R.id.parking_details_address_divider)
        detailsContainer = view.findViewById(R.id.parking_details_container)
        tvParkingName = view.findViewById(R.id.tv_parking_garage_name)
        addressView = view.findViewById(R.id.tv_parking_details_address)
        tvParkingAvailabilityStatus = view.findViewById(R.id.tv_parking_availability_status)
        viewStatusSeparator = view.findViewById(R.id.view_vacancy_separator)
        tvVacancyLevel = view.findViewById(R.id.tv_parking_vacancy_level)
        timeView = view.findViewById(R.id.tv_parking_details_time)
        costView = view.findViewById(R.id.tv_parking_details_cost)
        tvAvailability = view.findViewById(R.id.tv_parking_details_availability)
        sendAddressButton = view.findViewById(R.id.send_address_button_parking)
        iconParkingDetails = view.findViewById(R.id.icon_parking_details)
        parkingDetailsScrollView = view.findViewById(R.id.parking_details_scroller)
        parkingBookSpaceButton = view.findViewById(R.id.parking_book_space_button)
        parkingBookinglayout = view.findViewById(R.id.parking_booking_layout)
        paymentTitleView = view.findViewById(R.id.parking_details_payment_title)
        progressBar = view.findViewById(R.id.pb_offstreet_details)

        // `AppResources` must be initialized before `updateInitViews`, which reads its strings
        // through it.
        AppResources.iniAppResources(mContext)
        updateInitViews()
    }

    /**
     * Shows or hides the booking area. A tap disables the button, shows the progress bar and hands
     * this view to the presenter as the permission listener; one of the two permission callbacks
     * later turns the progress bar off again.
     */
    private fun setBookParkingSpaceButton(showOption: Boolean) {

        try {
            if (showOption) {
                parkingBookinglayout!!.visibility = View.VISIBLE
            } else {
                parkingBookinglayout!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            parkingBookinglayout!!.visibility = View.GONE
        }

        parkingBookSpaceButton!!.setOnClickListener {
            setProgressDialogShown(true)
            offstreetPresenter.bookParkingSpace(this)
        }
    }

    /**
     * Only a non-null, non-empty value replaces the text; otherwise the placeholder written by
     * `updateInitViews` stays.
     */
    private fun setParkingAvailability(availability: String?) {
        availability?.let {
            if (!Strings.isNullOrEmpty(availability)) {
                tvAvailability.text = availability
            }
        }

    }

    /**
     * Same rule as availability: a null or empty description leaves the placeholder cost text in
     * place.
     */
    private fun setParkingCost(costDescription: String?) {
        costDescription?.let {
            if (!Strings.isNullOrEmpty(costDescription)) {
                costView.text = costDescription
            }
        }

    }

    /**
     * Keeps the booking button disabled for as long as the progress bar is visible, so a second
     * booking request cannot be started while one is pending.
     */
    private fun setProgressDialogShown(isShow: Boolean) {
        if (isShow) {
            parkingBookSpaceButton!!.isEnabled = false
        } else {
            parkingBookSpaceButton!!.isEnabled = true
        }

        progressBar.setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    /**
     * Builds a non-cancelable alert with a cancel button and a portal button. The portal button
     * passes the stored portal link from preferences to the presenter's link-out listener, or a
     * fixed default link when the stored one is null or empty.
     */
    private fun showPrerequisitesAlert(message: String) {
        val alertDialog = AlertDialog.Builder(mContext, R.style.AlertDialogCustom).create()
        alertDialog.setCancelable(false)
        alertDialog.setTitle(AppResources.getString(R.string.Parking_Booking_Error))
        alertDialog.setMessage(message)
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                AppResources.getString(R.string.Cancel)) { dialog, which -> dialog.dismiss() }

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,
                AppResources.getString(R.string.Parking_Mercedes_Me_Portal)) { dialog, which ->
            dialog.dismiss()

            val mePortal = appPreference!!.mePortal
            if (!mePortal.isNullOrEmpty()) {
                offstreetPresenter.getMMCPLinkOutListener().onClickLinkOut(mePortal)
            } else {
                offstreetPresenter.getMMCPLinkOutListener()
                        .onClickLinkOut("https://customer-portal.example")
            }
        }
        alertDialog.show()
    }

    /**
     * Resets the view to its empty state before each data update. Clearing the details container
     * stops rows from piling up when `onDataUpdated` runs repeatedly. The local `noDataString`
     * shadows the field of the same name.
     */
    private fun updateInitViews() {
        val noDataString = AppResources.getString(R.string.Global_NoData)
        detailsContainer.removeAllViews()
        addressView.text = AppResources.getString(R.string.Parking_Details_AddressNotAvailable)
        timeView.text = noDataString
        costView.text = noDataString
        tvAvailability.text = noDataString
        paymentTitleView.setTypeface(paymentTitleView.typeface, Typeface.BOLD)
        parkingBookSpaceButton!!.isEnabled = true

        // The cost icon depends on the build flavor. A flavor containing "china" in any letter
        // case, for example "ChinaRelease", gets `price_ch`; a null, empty or other flavor gets
        // `price`.
        val buildFlavor: String? = appPreference!!.buildFlavor
        var productIcon = getContext().resources.getDrawable(R.drawable.price)
        if (!buildFlavor.isNullOrEmpty() && buildFlavor!!.contains("china", true))
            productIcon = getContext().resources.getDrawable(R.drawable.price_ch)

        costView.setCompoundDrawablesWithIntrinsicBounds(productIcon, null, null, null);
    }

    /**
     * Skips null or empty entries, so a missing detail adds no row at all. The title is parsed as
     * HTML while the entry is plain text, and rows appear in the order of the calls.
     */
    fun addDetails(title: String, entry: String) {
        if (Strings.isNullOrEmpty(entry)) {
            return
        }

        val inflater = LayoutInflater.from(mContext)
        val detailsView = inflater.inflate(R.layout.offstreet_details_item, detailsContainer, false)
        val titleView: TextView = detailsView.findViewById(R.id.parking_details_title)
        titleView.setTypeface(null, Typeface.BOLD)
        titleView.text = Html.fromHtml(title)
        detailsView.findViewById<TextView>(R.id.parking_details_entries).text = entry
        detailsContainer.addView(detailsView)
    }

    /**
     * Gives the divider's top edge relative to its parent, so the value is 0 until layout has run.
     */
    val headerHeight: Int
        get() = headerDivider.top

    /**
     * Closes the booking dialog if it is still showing. The reference is kept, so a repeated call
     * only checks `isShowing` again.
     */
    override fun onBookingCompleted() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Turns the progress bar off first. The message is compared case-insensitively with three
     * localized prerequisite errors (consent, license plate, payment information); those open the
     * alert with the portal option, and any other message becomes a short toast.
     */
    override fun onCheckBookingPermissionError(message: String) {

        // Stop the progress dialog.
        setProgressDialogShown(false)
        if (message!!.equals(resources.getString(R.string.Parking_Error_Consent), true)
                || message.equals(resources.getString(R.string.Parking_Error_No_License_Plate), true)
                || message.equals(resources.getString(R.string.Parking_Error_No_Payment_Information), true)) {
            showPrerequisitesAlert(message)
        } else {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Turns the progress bar off in every case, but opens the booking dialog only while the window
     * is visible.
     */
    override fun onCheckBookingPrerequisitesSuccess(offstreetBookingData: OffstreetBookingData,
                                                    checkBookingPrerequisites: CheckBookingPrerequisites) {

        // Stop the progress dialog.
        setProgressDialogShown(false)

        // Show only when the view is topmost.
        if (viewVisibility == View.VISIBLE) {
            // The four prerequisite values are copied into the booking data with `!!`, so each
            // must be non-null, or the call throws before the dialog is built.
            offstreetBookingData.toc_provider = checkBookingPrerequisites.provider!!
            offstreetBookingData.toc_link = checkBookingPrerequisites.linkToC!!
            offstreetBookingData.restrictionDays = checkBookingPrerequisites.restrictionDays!!
            offstreetBookingData.restrictionText = checkBookingPrerequisites.restrictionText!!
            val legactivitylistener = offstreetPresenter.getLegalActivityListener()
            // This view is passed to the dialog as its listener, and the dialog is stored in
            // `dialog` so that `onBookingCompleted` can close it.
            dialog = OffstreetCreateBookingDialog(context, offstreetBookingData, this,
                    OffstreetCreateBookingDialog.ClassType.DETAILS_VIEW, legactivitylistener)
            dialog!!.show()
        }
    }

    /**
     * The order of these calls sets the on-screen order of the detail rows. Opening hours and
     * spaces come first, then special spaces, prices, payment, brand, height, width and
     * infrastructure, and the provider link is added last.
     */
    override fun onDataUpdated() {
        if (offstreetPresenter == null) {
            return
        }

        updateInitViews()
        setParkingName(offstreetPresenter.getName())
        setParkingAddress(offstreetPresenter.getParkingAddress())
        setParkingCost(offstreetPresenter.getParkingTariffDetails())

        addDetails(AppResources.getString(R.string.Parking_Details_Title_OpeningHours), offstreetPresenter.getParkingBusinessHours())

        addDetails(AppResources.getString(R.string.Parking_Details_Title_Spaces), offstreetPresenter.getAvailableSpace())

        val availableSpecialSpace = offstreetPresenter.getAvailableSpecialSpace()
        if (availableSpecialSpace != null && availableSpecialSpace.size > 0) {
            for (item in availableSpecialSpace) {
                // Each entry is "title:value".
                val heading = item.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Each entry is split on every ":" and trailing empty pieces are dropped, so an
                // entry without a non-empty value after its first colon adds no row. For example,
                // "EV:3" adds the row "EV" / "3", and in "a:b:c" the "c" is ignored.
                if (heading.size > 1) {
                    addDetails(heading[0], heading[1])
                }
            }
        }

        addDetails(AppResources.getString(R.string.Parking_Details_Title_PriceDetails), offstreetPresenter.getFormattedTariffs())

        addDetails(AppResources.getString(R.string.Parking_Details_Title_PaymentMethod), offstreetPresenter.getPayMethodDetails())

        addDetails(AppResources.getString(R.string.Parking_Details_Title_Brand), offstreetPresenter.getParkingOperator())

        addDetails(AppResources.getString(R.string.Parking_Details_Title_MaxHeight), offstreetPresenter.getParkingSizeHeight())

        addDetails(AppResources.getString(R.string.Parking_Details_Title_MaxWidth), offstreetPresenter.getParkingSizeWidth())

        addDetails(AppResources.getString(R.string.Parking_Details_Title_Infrastructure), offstreetPresenter.getParkingInfrastructureDetails())

        updateHtmltextAndLink()

        val isSend2CarVisible: Boolean = offstreetPresenter.isSend2CarVisible()

        setSendToCarButton(isSend2CarVisible, offstreetPresenter.isSend2CarEnabled())
        // The booking button appears only when the booking feature flag in preferences is on and
        // the presenter reports the selected spot as bookable.
        if (appPreference!!.parkingOffstreetBooking) {
            setBookParkingSpaceButton(offstreetPresenter.isSelectedSpotBookable())
        } else {
            setBookParkingSpaceButton(false)
        }
        // Status and vacancy level both use the same availability state string, and the vacancy
        // level is shown only when that string is the localized "open" text.
        setParkingStatus(offstreetPresenter.getParkingAvailabilityState())
        val string = offstreetPresenter.getParkingAvailabilityState()
        setParkingVacancyLevel(string, offstreetPresenter.getVacancyLevel())

        setParkingAvailability(offstreetPresenter.getParkingAvailability())
    }

    /**
     * Records the visibility for the check in `onCheckBookingPrerequisitesSuccess`.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        viewVisibility = visibility
    }

    /**
     * Changes only the text color; clickability and the click listener stay as they are.
     */
    fun setButtonStyleEnabled(enabled: Boolean) {
        sendAddressButton.setTextColor(AppResources.getColor(
                if (enabled) R.color.mainBlue
                else R.color.secondaryGray30))
    }

    @VisibleForTesting
    fun setParkingAddress(text: String) {
        if (!Strings.isNullOrEmpty(text)) {
            addressView.text = text
        }
    }

    /**
     * `onDataUpdated` never calls this, so the time field shows the placeholder unless a caller
     * sets it.
     */
    fun setParkingDetailsTime(text: String) {
        if (!Strings.isNullOrEmpty(text)) {
            timeView.text = text
        }

    }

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

    @VisibleForTesting
    fun setParkingStatus(text: String) {
        if (Strings.isNullOrEmpty(text) || text == noDataString) {
            tvParkingAvailabilityStatus.visibility = View.GONE
            return
        }

        tvParkingAvailabilityStatus.visibility = View.VISIBLE

        val statusText = when (text) {
            AppResources.getString(R.string.Parking_Availabilities_Open) -> {
                tvParkingAvailabilityStatus.setTextColor(resources.getColor(R.color.mainBlue))
                R.string.Parking_Availabilities_Open
            }
            AppResources.getString(R.string.Parking_Availabilities_Occupied) -> {
                tvParkingAvailabilityStatus.setTextColor(resources.getColor(R.color.red))
                R.string.Parking_Availabilities_Occupied
            }
            else -> {
                tvParkingAvailabilityStatus.setTextColor(resources.getColor(R.color.red))
                R.string.Parking_Availabilities_Closed
            }
        }
        tvParkingAvailabilityStatus.text = AppResources.getString(statusText)
    }

    @VisibleForTesting
    fun setParkingVacancyLevel(status: String, vacancyLevel: String) {
        viewStatusSeparator.visibility = View.GONE
        tvVacancyLevel.visibility = View.GONE

        if (!Strings.isNullOrEmpty(status) && !Strings.isNullOrEmpty(vacancyLevel) &&
                status == AppResources.getString(R.string.Parking_Availabilities_Open)) {
            viewStatusSeparator.visibility = View.VISIBLE
            tvVacancyLevel.visibility = View.VISIBLE
            tvVacancyLevel.text = vacancyLevel
        }
    }

    /**
     * Must be called before `onDataUpdated` and before the booking or send buttons are tapped,
     * since those paths read this field.
     */
    fun setPresenter(presenter: OffstreetDetailsPresenter) {
        this.offstreetPresenter = presenter
    }

    /**
     * Shows or hides the Send to Car button and sets its style.
     *
     * @param visible Whether the button is shown.
     * @param enabled Whether the button is styled as enabled.
     */
    @VisibleForTesting
    fun setSendToCarButton(visible: Boolean, enabled: Boolean) {
        // When hidden, the button is also made non-clickable, but its click listener is left in
        // place.
        if (!visible) {
            sendAddressButton.visibility = View.GONE
            sendAddressButton.isClickable = false
            return
        }

        sendAddressButton.visibility = View.VISIBLE
        setButtonStyleEnabled(enabled)

        // `enabled` affects only the color, so a button styled as disabled still sends the address
        // to the car when tapped.
        sendAddressButton.setOnClickListener {
            offstreetPresenter.sendAddressToCar()
        }
    }

    /**
     * Scrolls the parking details view to the defined position.
     *
     * @param x
     * The x pixel offset.
     * @param y
     * The y pixel offset.
     */
    fun setSmoothScrollTo(x: Int, y: Int) {
        parkingDetailsScrollView.smoothScrollTo(x, y)
    }

    /**
     * Adds the provider link to the view.
     */
    fun updateHtmltextAndLink() {
        // Each call appends one more link row. `onDataUpdated` calls this right after the
        // container has been cleared, so a normal update shows exactly one link.
        addHereLink()
    }
}
