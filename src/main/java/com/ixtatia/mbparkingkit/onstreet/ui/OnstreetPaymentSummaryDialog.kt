/*
 * Shows a summary of a stopped parking session, with its cost, time range and location, and sends
 * toolbar and button taps to the two listeners passed in. The constructor only stores its
 * arguments. onCreate inflates the layout, binds views and click handlers, loads resources and the
 * device clock setting, then fills the fields. updateInitDataView first puts a no-data text in
 * every value field, and setPaymentSummaryData then overwrites only those whose source data is
 * present. formatTime turns each UTC timestamp into local display text for the duration range.
 */
package com.ixtatia.mbparkingkit.onstreet.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener
import com.ixtatia.mbparkingkit.listeners.IPaymentSummaryDialogListener
import com.ixtatia.mbparkingkit.onstreet.model.ParkingInformation
import com.ixtatia.mbparkingkit.ui.CircleBadgeView
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.DateUtil
import com.ixtatia.mbparkingkit.util.ParkingPreferences

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * @suppress
 */
class OnstreetPaymentSummaryDialog(context: Context, stopParking: ParkingInformation, location: String, iLegalProfileActivityListener: ILegalProfileActivityListener, iPaymentSummaryDialogListener: IPaymentSummaryDialogListener) : Dialog(context, R.style.CustomDialogTheme), View.OnClickListener {
    private lateinit var appPreference: ParkingPreferences
    private lateinit var tvCosts: TextView
    private lateinit var tvDuration: TextView
    private lateinit var tvLocation: TextView
    private lateinit var tvCostsTitle: TextView
    private lateinit var tvDurationTitle: TextView
    private lateinit var tvLocationTitle: TextView
    private lateinit var btnClose: Button
    private lateinit var imgClose: ImageView
    private lateinit var tvHeading: TextView
    private lateinit var imgProfile: ImageView
    private lateinit var imgInfo: ImageView
    private lateinit var mContext: Context
    private lateinit var stopParking: ParkingInformation
    private lateinit var location: String
    /**
     * Defaults to true until onCreate reads the device setting. It is passed to formatTime, so it
     * must be set before updateInitDataView runs.
     */
    private var isDevice24HourFormat: Boolean = true
    private lateinit var iPaymentSummaryDialogListener: IPaymentSummaryDialogListener
    private lateinit var iLegalProfileActivityListener: ILegalProfileActivityListener
    private lateinit var txtProfileIconCircleBadge: CircleBadgeView

    /**
     * Arguments are only stored here because the views do not exist until onCreate inflates the
     * layout.
     */
    init {
        init(context, stopParking, location, iLegalProfileActivityListener, iPaymentSummaryDialogListener)
    }

    private fun init(context: Context, stopParking: ParkingInformation, location: String, iLegalProfileActivityListener: ILegalProfileActivityListener, iPaymentSummaryDialogListener: IPaymentSummaryDialogListener) {
        this.mContext = context
        this.stopParking = stopParking
        this.location = location
        this.iLegalProfileActivityListener = iLegalProfileActivityListener
        this.iPaymentSummaryDialogListener = iPaymentSummaryDialogListener
    }

    private fun setPaymentSummaryData() {
        // Each field is written only when its source is non-empty, so a missing value leaves the
        // no-data placeholder set by updateInitDataView.
        if (stopParking.priceText != null && stopParking.priceText!!.isNotEmpty()) {
            tvCosts.text = stopParking.priceText
        }
        // The duration needs both ends. If either time is null or empty, the whole range keeps the
        // placeholder. A start earlier today and a stop of "now" give the today label, a comma and
        // the start time, then " - " and the localized now text.
        if (stopParking.startTimeUtc != null && stopParking.startTimeUtc!!.isNotEmpty() && stopParking.stopTimeUtc != null && stopParking.stopTimeUtc!!.isNotEmpty()) {
            tvDuration.text = StringBuilder().append(formatTime(stopParking.startTimeUtc, isDevice24HourFormat)).append(" - ").append(formatTime(stopParking.stopTimeUtc, isDevice24HourFormat)).toString()
        }
        if (location.isNotEmpty()) {
            tvLocation.text = location
        }
    }

    /**
     * Returns the localized now text for the literal "now" and an empty string for null, empty or
     * unparsable input. Otherwise it returns the time in the default zone, shortened to the today
     * label plus the time when it falls on the current day. For example, 14:30 UTC on a device one
     * hour ahead of UTC gives 15:30 in 24-hour mode or 03:30 PM in 12-hour mode.
     */
    private fun formatTime(utcDate: String?, is24HourFormat: Boolean): String {
        var result = ""
        val dateFormatter: SimpleDateFormat
        if (utcDate != null && utcDate.isNotEmpty()) {
            if (utcDate == "now") {
                result = AppResources.getString(R.string.parking_transaction_now)!!
                return result
            } else {
                try {
                    // The input must match this Z-suffixed pattern down to the seconds. Anything
                    // else throws ParseException, and the method returns an empty string.
                    val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    utc.timeZone = TimeZone.getTimeZone("UTC")
                    val date = utc.parse(utcDate)
                    if (is24HourFormat) {
                        dateFormatter = SimpleDateFormat("MMM dd, HH:mm")//24-hour format
                    } else {
                        dateFormatter = SimpleDateFormat("MMM dd, hh:mm a")//12-hour format
                    }
                    // The device zone makes the shown clock time local, while the parser above
                    // reads the input as UTC.
                    dateFormatter.timeZone = TimeZone.getDefault()
                    result = dateFormatter.format(date)

                    val dateFormat: SimpleDateFormat
                    if (is24HourFormat) {
                        dateFormat = SimpleDateFormat("MMM dd, HH:mm")
                    } else {
                        dateFormat = SimpleDateFormat("MMM dd, hh:mm a")
                    }
                    // The local text is parsed again. The pattern has no year, so the parsed Date
                    // falls in 1970. The today check below uses the original date, so the year
                    // is kept.
                    val convertDate = dateFormat.parse(result)
                    val currentDate = Date()
                    var formatter: SimpleDateFormat = SimpleDateFormat("yyyy MMM dd")
                    val currentDateString: String = formatter.format(currentDate)
                    val convertedDateString: String = formatter.format(date)
                    // A date counts as today when its year, month and day match the current ones
                    // in the default time zone.
                    if (currentDateString == convertedDateString) { // format time in today
                        if (is24HourFormat) {
                            formatter = SimpleDateFormat("HH:mm")
                        } else {
                            formatter = SimpleDateFormat("hh:mm a")
                        }
                        // Only the time part of convertDate is formatted here, so its 1970 year
                        // has no effect on the text.
                        result = context.getString(R.string.parking_today) + ", " + formatter.format(convertDate)
                    }
                } catch (e: ParseException) {
                    // This empty text is what the duration then shows on that side of the dash.
                    return ""
                }
            }
        }
        return result
    }

    private fun updateInitDataView() {
        val noData: String = AppResources.getString(R.string.Global_NoData)!!
        tvCostsTitle.setTypeface(null, Typeface.BOLD)
        tvDurationTitle.setTypeface(null, Typeface.BOLD)
        tvLocationTitle.setTypeface(null, Typeface.BOLD)

        // Placeholders go in first so every value field shows something even when the session data
        // is incomplete.
        tvCosts.text = noData
        tvDuration.text = noData
        tvLocation.text = noData
        tvHeading.text = AppResources.getString(R.string.Parking_Summary)

        // Must run after the placeholders so that real values replace them rather than being
        // replaced by them.
        setPaymentSummaryData()
    }

    /**
     * Both close controls call the same dismiss callback, and the dialog never dismisses itself
     * here, so closing is left to that listener. The profile and info icons hand navigation to the
     * legal/profile listener.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.toolbar_leafpage_close_button -> iPaymentSummaryDialogListener.onDismissPaymentSummaryDialog()

            R.id.toolbar_profile -> iLegalProfileActivityListener.launchProfileActivity()

            R.id.toolbar_leafpage_info_button -> iLegalProfileActivityListener.launchLegalActivity()

            R.id.btn_onstreet_payment_summary_close -> iPaymentSummaryDialogListener.onDismissPaymentSummaryDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById, and every lateinit view must be bound
        // before updateInitDataView reads it.
        setContentView(R.layout.onstreet_payment_summary)
        tvCostsTitle = findViewById(R.id.tv_onstreet_parking_payment_summary_costs)
        tvDurationTitle = findViewById(R.id.tv_onstreet_parking_payment_summary_duration)
        tvLocationTitle = findViewById(R.id.tv_onstreet_parking_payment_summary_location)

        tvCosts = findViewById(R.id.tv_onstreet_parking_payment_summary_costs_value)
        tvDuration = findViewById(R.id.tv_onstreet_parking_payment_summary_duration_value)
        tvLocation = findViewById(R.id.tv_onstreet_parking_payment_summary_location_value)

        btnClose= findViewById(R.id.btn_onstreet_payment_summary_close)

        imgClose = findViewById(R.id.toolbar_leafpage_close_button)
        tvHeading = findViewById(R.id.toolbar_leafpage_title)
        imgProfile = findViewById(R.id.toolbar_profile)
        imgInfo = findViewById(R.id.toolbar_leafpage_info_button)
        txtProfileIconCircleBadge = findViewById(R.id.circle_badge)
        btnClose.setOnClickListener(this)
        imgClose.setOnClickListener(this)
        imgProfile.setOnClickListener(this)
        imgInfo.setOnClickListener(this)

        // Resources are initialised before updateInitDataView, which reads strings through
        // AppResources both directly and via formatTime.
        AppResources.iniAppResources(mContext)
        isDevice24HourFormat = DateUtil.isDevice24HourFormat(context)
        appPreference = ParkingPreferences.getInstance(mContext)
        updateInitDataView()
    }
}
