/*
 * Shows an on-street parking screen where the user can start or stop a paid parking session, or
 * review a past one, and renders the results of presenter calls. After setPresenter, the host
 * calls onDataUpdated. It resets every field to placeholder text, shows the progress bar, requests
 * spot data and picks one of three layouts: start, active or past. Results arrive through the
 * overridden callbacks, which fill the spot details, swap the start and stop buttons, open a
 * summary dialog after a stop, or report errors as a toast or an alert. A tapped action button
 * stays disabled, with progress shown, until its success or error callback runs.
 */
package com.ixtatia.mbparkingkit.onstreet.ui

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.support.annotation.VisibleForTesting
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.listeners.IPaymentSummaryDialogListener
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetPaymentListener
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData
import com.ixtatia.mbparkingkit.onstreet.model.ParkingInformation
import com.ixtatia.mbparkingkit.onstreet.presenter.OnstreetStartParkingPresenter
import com.ixtatia.mbparkingkit.transactions.ParkingTransactionActivity
import com.ixtatia.mbparkingkit.ui.CircleBadgeView
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.DateUtil
import com.ixtatia.mbparkingkit.util.ParkingPreferences
import com.ixtatia.mbparkingkit.util.Strings
import com.ixtatia.mbparkingkit.util.TimeUtil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class OnstreetStartParkingView: LinearLayout, View.OnClickListener, IParkingDetailsListener, IPaymentSummaryDialogListener, IOnstreetPaymentListener {

    private lateinit var mContext: Context

    /**
     * Must be set through setPresenter before onDataUpdated or any click; otherwise reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: OnstreetStartParkingPresenter

    private lateinit var tvAddress: TextView
    private lateinit var tvArriving: TextView
    private lateinit var tvDeparting: TextView
    private lateinit var tvHours: TextView
    private lateinit var tvPrices: TextView
    private lateinit var tvRestrictions: TextView
    private lateinit var tvCurrentDuration: TextView
    private lateinit var tvTermsConditions: TextView
    private lateinit var lytDuration: RelativeLayout
    private lateinit var lytArriving: LinearLayout
    private lateinit var lytDeparting: LinearLayout
    private lateinit var lytHours: LinearLayout
    private lateinit var lytPrice: LinearLayout
    private lateinit var lytRestrictions: LinearLayout
    private lateinit var lytPaymentInfo: LinearLayout
    private lateinit var btnStartParkingTransaction: Button
    private lateinit var btnStopParkingTransaction: Button

    private lateinit var tvTitle: TextView
    private lateinit var tvDurationTitle: TextView
    private lateinit var tvPaymentTitle: TextView
    private lateinit var tvArrivingTitle: TextView
    private lateinit var tvDepartingTitle: TextView
    private lateinit var tvHoursTitle: TextView
    private lateinit var tvPricesTitle: TextView
    private lateinit var tvRestrictionsTitle: TextView
    /**
     * Assigned in initViews and dereferenced with !! in updateInitViews and in the error alert's
     * link-out button.
     */
    private var appPreference: ParkingPreferences? = null
    private lateinit var imgCloseButton: ImageView
    private lateinit var imgInfoButton: ImageView
    private lateinit var imgProfileButton: ImageView
    private lateinit var progressBar: ProgressBar
    /**
     * Mirrors the last window visibility. It starts at 0, which equals View.VISIBLE, so errors
     * raised before any visibility change are still shown.
     */
    private var viewVisibility: Int = 0
    private var txtProfileIconCircleBadge: CircleBadgeView? = null

    /**
     * Kept so onDismissPaymentSummaryDialog can close it; replaced by each successful stop.
     */
    private var onstreetPaymentSummaryDialog: OnstreetPaymentSummaryDialog? = null
    /**
     * Read once in initViews, so a later change to the device clock setting is not picked up by an
     * existing view.
     */
    private var isDevice24HourFormat = true

    constructor(context: Context): super(context) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        mContext = context
        initViews()
    }

    private fun initViews() {

        // Inflating with this as the root attaches the layout to this view and returns it, so
        // lookups through v and through this reach the same children.
        val v = View.inflate(mContext, R.layout.onstreet_start_parking, this)

        tvAddress = v.findViewById(R.id.onstreet_parking_payment_address)
        tvArriving = v.findViewById(R.id.onstreet_arriving_time)
        tvDeparting = v.findViewById(R.id.onstreet_departing_time)
        tvHours = v.findViewById(R.id.onstreet_parking_payment_hours_value)
        tvPrices = v.findViewById(R.id.onstreet_parking_payment_prices_value)
        tvRestrictions = v.findViewById(R.id.onstreet_parking_payment_restriction_value)
        tvCurrentDuration = v.findViewById(R.id.onstreet_parking_payment_current_duration_value)
        tvTermsConditions = v.findViewById(R.id.onstreet_parking_parkopedia_terms_conditions)
        imgCloseButton = v.findViewById(R.id.toolbar_leafpage_close_button)
        btnStartParkingTransaction = v.findViewById(R.id.onstreet_start_payment_button)
        btnStopParkingTransaction = v.findViewById(R.id.onstreet_stop_parking_transaction_button)
        lytPaymentInfo = v.findViewById(R.id.lyt_onstreet_payment_info)
        lytDuration = v.findViewById(R.id.lyt_onstreet_payment_duration)
        tvTitle = v.findViewById(R.id.toolbar_leafpage_title)
        imgInfoButton = v.findViewById(R.id.toolbar_leafpage_info_button)
        imgProfileButton = v.findViewById(R.id.toolbar_profile)
        progressBar = v.findViewById(R.id.onstreet_payment_progress_bar)
        txtProfileIconCircleBadge = findViewById(R.id.circle_badge)
        lytArriving = v.findViewById(R.id.lyt_onstreet_arriving)
        lytDeparting = v.findViewById(R.id.lyt_onstreet_departing)
        lytHours = v.findViewById(R.id.lyt_onstreet_hours)
        lytPrice = v.findViewById(R.id.lyt_onstreet_price)
        lytRestrictions = v.findViewById(R.id.lyt_onstreet_restrictions)
        tvPaymentTitle = v.findViewById(R.id.tv_payment_title)
        tvArrivingTitle = v.findViewById(R.id.onstreet_arriving_title)
        tvDepartingTitle = v.findViewById(R.id.onstreet_departing_title)
        tvHoursTitle = v.findViewById(R.id.tv_hours_title)
        tvPricesTitle = v.findViewById(R.id.tv_prices_title)
        tvRestrictionsTitle = v.findViewById(R.id.tv_restrictions_title)
        tvDurationTitle = v.findViewById(R.id.tv_lable_duration)

        // All five clickable views share onClick, which tells them apart by id.
        btnStartParkingTransaction.setOnClickListener(this)
        btnStopParkingTransaction.setOnClickListener(this)
        imgCloseButton.setOnClickListener(this)
        imgInfoButton.setOnClickListener(this)
        imgProfileButton.setOnClickListener(this)

        // Must run before updateInitViews, because the placeholder and label texts are read
        // through AppResources.
        AppResources.iniAppResources(mContext)

        appPreference = ParkingPreferences.getInstance(mContext)
        isDevice24HourFormat = DateUtil.isDevice24HourFormat(context)

        updateInitViews()
    }

    private fun updateInitViews() {
        // Resets every value to a placeholder. It runs at construction and again at the start of
        // each onDataUpdated, so values from an earlier spot or transaction do not linger.
        val noDataString = AppResources.getString(R.string.Global_NoData)

        tvAddress.text = AppResources.getString(R.string.Parking_Details_AddressNotAvailable)
        tvArriving.text = noDataString
        tvDeparting.text = noDataString
        tvHours.text = noDataString
        tvPrices.text = noDataString
        tvRestrictions.text = noDataString
        tvCurrentDuration.text = noDataString

        val parkopediaURLString = mContext.getString(R.string.Parking_Booking_TC_Link, "https://legals.easyparksystem.net/DE/tc/de/terms_de_de.pdf")
        // Html.fromHtml turns the formatted resource into styled text with a link, and
        // LinkMovementMethod makes that link respond to taps.
        tvTermsConditions.text = Html.fromHtml(parkopediaURLString)
        tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()

        tvTitle.setTypeface(null, Typeface.BOLD)
        tvPaymentTitle.setTypeface(null, Typeface.BOLD)
        tvArrivingTitle.setTypeface(null, Typeface.BOLD)
        tvDepartingTitle.setTypeface(null, Typeface.BOLD)
        tvHoursTitle.setTypeface(null, Typeface.BOLD)
        tvPricesTitle.setTypeface(null, Typeface.BOLD)
        tvRestrictionsTitle.setTypeface(null, Typeface.BOLD)
        tvDurationTitle.setTypeface(null, Typeface.BOLD)

        btnStartParkingTransaction.isEnabled = true
        btnStartParkingTransaction.visibility = View.VISIBLE

        lytPaymentInfo.visibility = View.VISIBLE

        btnStopParkingTransaction.visibility = View.GONE

        // The profile badge shows the message count stored in preferences.
        txtProfileIconCircleBadge!!.setCounter(appPreference!!.profileMessageCount)
    }

    /**
     * Chooses one of three layouts. With no transaction to show it offers the start button and
     * spot details. For a past transaction it shows times, price and duration only. Otherwise it
     * offers the stop button with spot details.
     */
    override fun onDataUpdated() {
        updateInitViews()
        // The progress bar is hidden again only by onGetOnstreetDataWithSpotIdSuccess or onError.
        setProgressDialogShown(true)
        // The layout below is set at once, while hours, prices, restrictions and address are
        // filled later by the data callback.
        presenter.getOnstreetDataWithSpotId()
        if (presenter.showStartTransactionButton()) {
            tvTitle.text = AppResources.getString(R.string.parking_start)
            btnStartParkingTransaction.isEnabled = true
            btnStartParkingTransaction.visibility = View.VISIBLE
            lytPaymentInfo.visibility = View.VISIBLE
            lytHours.visibility = View.VISIBLE
            lytPrice.visibility = View.VISIBLE
            lytRestrictions.visibility = View.VISIBLE
            btnStopParkingTransaction.visibility = View.GONE
            lytDuration.visibility = View.GONE
            lytDeparting.visibility = View.GONE
            lytArriving.visibility = View.GONE
        } else {
            tvTitle.text = presenter.getParkingAddressTitle()
            btnStartParkingTransaction.visibility = View.GONE
            // A null or empty transaction type falls into the active branch, the same as any type
            // other than PAST.
            if (!presenter.getTransactionType().isNullOrEmpty() && ParkingTransactionActivity.PAST == presenter.getTransactionType()) {
                btnStopParkingTransaction.visibility = View.GONE
                lytPaymentInfo.visibility = View.GONE
                lytHours.visibility = View.GONE
                lytRestrictions.visibility = View.GONE
                lytArriving.visibility = View.VISIBLE
                lytDeparting.visibility = View.VISIBLE
                lytPrice.visibility = View.VISIBLE
                lytDuration.visibility = View.VISIBLE

                // Past sessions show their arrival and departure via formatTime, and the price
                // comes from the payment rather than the spot's tariff.
                tvArriving.text = formatTime(presenter.getPaymentArrivingTime(), isDevice24HourFormat)
                tvDeparting.text = formatTime(presenter.getPaymentDepartingTime(), isDevice24HourFormat)
                tvPrices.text = presenter.getPaymentPrice()

                // setCurrentDurationText ignores an empty result, so the placeholder stays in that
                // case.
                val duration = TimeUtil.getFullDuration(mContext, presenter.getPaymentDuration())
                setCurrentDurationText(duration)
            } else {
                // Active session: the stop button is re-enabled here because an earlier failed or
                // pending stop may have left it disabled.
                btnStopParkingTransaction.isEnabled = true
                btnStopParkingTransaction.visibility = View.VISIBLE
                lytPaymentInfo.visibility = View.VISIBLE
                lytHours.visibility = View.VISIBLE
                lytPrice.visibility = View.VISIBLE
                lytRestrictions.visibility = View.VISIBLE
                lytArriving.visibility = View.GONE
                lytDeparting.visibility = View.GONE
                lytDuration.visibility = View.GONE
            }

        }
    }

    /**
     * Turns a UTC timestamp into local display text. Null or empty input returns an empty string,
     * the literal "now" returns the localized now label, and text that fails to parse returns an
     * empty string. A timestamp that falls on today's local date returns the today label plus the
     * time; any other returns the month, day and time.
     */
    private fun formatTime(utcDateString: String?, is24HourFormat: Boolean): String {
        if(!utcDateString.isNullOrEmpty()) {
            if(utcDateString.equals("now")) {
                return AppResources.getString(R.string.parking_transaction_now)
            }
            return try {
                // The pattern expects a literal trailing Z, so a timestamp written with a numeric
                // offset fails to parse and yields an empty string.
                val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = utcFormat.parse(utcDateString)
                // Example: in a UTC+2 default zone, a timestamp with time 14:30:00Z is formatted
                // as "MMM dd, 16:30" in 24-hour mode or "MMM dd, 04:30 PM" in 12-hour mode, with
                // the marker text depending on locale.
                val timeFormat = if (is24HourFormat) {
                    SimpleDateFormat("MMM dd, HH:mm")
                } else {
                    SimpleDateFormat("MMM dd, hh:mm a")
                }
                timeFormat.timeZone = TimeZone.getDefault()
                val formattedString = timeFormat.format(date)

                // Reparsing the formatted text drops the year, so the parsed Date falls in the
                // default year. Only its time of day is used below, so the missing year does not
                // change the result.
                val formattedDate = if (is24HourFormat) {
                    SimpleDateFormat("MMM dd, HH:mm")
                } else {
                    SimpleDateFormat("MMM dd, hh:mm a")
                }.parse(formattedString)
                // Both sides are formatted in the default zone, so "today" means the device's
                // local calendar day, not the UTC day.
                val todaysDate = Date()
                val dayFormat = SimpleDateFormat("yyyy MM dd")
                // The date is shown as "today, HH:mm" only when its year, month and day match the
                // current local date; otherwise the full "MMM dd, time" text is returned.
                if (dayFormat.format(todaysDate) == dayFormat.format(date)
                ) context.getString(R.string.parking_today) + ", " + (if (is24HourFormat) {
                    // With the example above on today's date, the result is the today label
                    // followed by ", 16:30".
                    SimpleDateFormat("HH:mm")
                } else {
                    SimpleDateFormat("hh:mm a")
                }).format(formattedDate)
                else formattedString
            } catch (e: ParseException) {
                ""
            }
        }
        return ""
    }

    /**
     * Has to be called before the view is used, as described at the presenter field.
     */
    fun setPresenter(presenter: OnstreetStartParkingPresenter) {
        this.presenter = presenter
    }

    /**
     * Start and stop disable their own button and show progress so repeat taps cannot send
     * duplicate requests; the matching success or error callback undoes this.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.onstreet_start_payment_button -> {
                setProgressDialogShown(true)
                btnStartParkingTransaction.isEnabled = false
                presenter.startParkingTransaction()
            }

            R.id.onstreet_stop_parking_transaction_button -> {
                setProgressDialogShown(true)
                btnStopParkingTransaction.isEnabled = false
                presenter.stopParkingTransaction()
            }

            R.id.toolbar_leafpage_close_button -> {
                // Closing sends no request of its own; it only reports completion through the
                // presenter's cancel listener.
                presenter.getCancelButtonListener().onPaymentCompleted()
            }

            R.id.toolbar_leafpage_info_button -> {
                presenter.onClickInfo()
            }

            R.id.toolbar_profile -> {
                presenter.onClickProfile()
            }
        }
    }

    /**
     * Empty or null text is ignored, so the placeholder address set by updateInitViews remains.
     */
    @VisibleForTesting
    fun setParkingAddressText(text: String) {
        if (!Strings.isNullOrEmpty(text)) {
            tvAddress.text = text
        }
    }

    /**
     * Same empty-text rule as setParkingAddressText, so a missing duration keeps the placeholder.
     */
    private fun setCurrentDurationText(text: String) {
        if (!Strings.isNullOrEmpty(text)) {
            tvCurrentDuration.text = text
        }
    }

    private fun setProgressDialogShown(isShow: Boolean) {
        progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Builds a dialog with a Cancel button and a link-out button. It cannot be cancelled by
     * tapping outside or pressing back, so the user has to choose one of them.
     */
    private fun showPaymentErrorAlert(message: String) {
        val alertDialog = AlertDialog.Builder(mContext, R.style.AlertDialogCustom).create()
        alertDialog.setCancelable(false)
        alertDialog.setTitle(AppResources.getString(R.string.Parking_Payment_Error))
        alertDialog.setMessage(message)
        alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                AppResources.getString(R.string.Cancel)
        ) { dialog, _ ->
            dialog.dismiss()
        }

        alertDialog.setButton(
                AlertDialog.BUTTON_NEUTRAL,
                AppResources.getString(R.string.Parking_Mercedes_Me_Portal)
        ) { dialog, _ ->
            dialog.dismiss()
            // The preference is read when the button is tapped, not when the dialog is built.
            val mercedesUrl = appPreference!!.onstreetLicensePlateUrl
            if (!mercedesUrl.isNullOrEmpty()) {
                presenter.getMMCPLinkOutListener().onClickLinkOut(mercedesUrl)
            } else {
                // Fallback portal when no license plate URL is stored
                presenter.getMMCPLinkOutListener().onClickLinkOut("https://portal.example")
            }

        }

        alertDialog.show()
    }

    /**
     * The location label prefers the parking address, then the address title, then the no-data
     * string.
     */
    private fun showPaymentSummaryDialog(stopParking: ParkingInformation) {
        var parkingLocation = AppResources.getString(R.string.Global_NoData)
        if (!presenter.getParkingAddress().isNullOrEmpty()) {
            parkingLocation = presenter.getParkingAddress()
        } else if (!presenter.getParkingAddressTitle().isNullOrEmpty()) {
            parkingLocation = presenter.getParkingAddressTitle()
        }

        // Any exception while building or showing the dialog is printed and swallowed, so a failed
        // summary leaves the screen without an error message.
        try {
            onstreetPaymentSummaryDialog = OnstreetPaymentSummaryDialog(
                    context,
                    stopParking,
                    parkingLocation,
                    presenter.getLegalProfileActivityListener(),
                    this)
            onstreetPaymentSummaryDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a dialog that is still showing is dismissed; the reference is kept afterwards.
     */
    override fun onDismissPaymentSummaryDialog() {
        if (onstreetPaymentSummaryDialog != null) {
            if (onstreetPaymentSummaryDialog!!.isShowing) {
                onstreetPaymentSummaryDialog!!.dismiss()
            }
        }
    }

    /**
     * Clears progress and re-enables both action buttons, even one that is hidden, so the failed
     * action can be retried. Nothing is shown while the window is not visible.
     */
    override fun onError(message: String) {
        setProgressDialogShown(false)
        btnStartParkingTransaction.isEnabled = true
        btnStopParkingTransaction.isEnabled = true
        if (this.viewVisibility == View.VISIBLE) {
            // Only a message matching the no-license-plate text, ignoring case, gets the alert
            // with its link-out button; every other message is a short toast.
            if (message.equals(
                            resources.getString(R.string.Parking_Error_No_License_Plate),
                            ignoreCase = true
                    )
            ) {
                showPaymentErrorAlert(message)
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Stores the data in the presenter first, because the getters used below read from it.
     */
    override fun onGetOnstreetDataWithSpotIdSuccess(onstreetData: OnstreetData) {
        setProgressDialogShown(false)
        presenter.setOnstreetData(onstreetData)

        // The address is updated for every transaction type, before the early return for past
        // ones.
        setParkingAddressText(presenter.getParkingAddress())
        // Past transactions keep their stored values
        if (!presenter.getTransactionType().isNullOrEmpty() && ParkingTransactionActivity.PAST == presenter.getTransactionType()) {
            // For past transactions, tvPrices already holds the payment price set in
            // onDataUpdated, and the tariff must not replace it.
            return
        }

        // Each detail is replaced only when the presenter returns non-empty text; otherwise the
        // placeholder stays.
        if (!Strings.isNullOrEmpty(presenter.getHours())) {
            tvHours.text = presenter.getHours()
        }

        if (!Strings.isNullOrEmpty(presenter.getPrices())) {
            tvPrices.text = presenter.getPrices()
        }

        if (!Strings.isNullOrEmpty(presenter.getRestrictions())) {
            tvRestrictions.text = presenter.getRestrictions()
        }
    }

    /**
     * Swaps the enabled stop button in for the start button; the title and layout sections are
     * left as they were.
     */
    override fun onStartParkingSuccess(startParking: ParkingInformation) {
        setProgressDialogShown(false)
        btnStartParkingTransaction.visibility = View.GONE
        btnStopParkingTransaction.isEnabled = true
        btnStopParkingTransaction.visibility = View.VISIBLE
    }

    /**
     * Completion is reported through the cancel listener before the summary dialog is shown, and
     * the dialog is created with this view as its dismiss listener.
     */
    override fun onStopParkingSuccess(stopParking: ParkingInformation) {
        setProgressDialogShown(false)
        btnStopParkingTransaction.visibility = View.GONE
        presenter.getCancelButtonListener().onPaymentCompleted()
        showPaymentSummaryDialog(stopParking)
    }

    /**
     * Records the window visibility so onError can skip messages while the screen is hidden.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        this.viewVisibility = visibility
    }

}
