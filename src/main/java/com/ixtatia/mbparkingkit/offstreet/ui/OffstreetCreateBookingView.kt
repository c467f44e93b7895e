/*
 * Shows one off-street parking booking screen in one of two modes chosen by the presenter. In
 * create mode the user picks arrival and departure times, gets a quote and pays. In cancel mode an
 * existing booking is shown with its cancellation rules and pass. Picker dialogs write date fields
 * held here, and these are joined into local wall-clock strings, shifted to UTC and handed to
 * OffstreetCreateBookingPresenter, which answers through the listener methods (duration, price,
 * data, booking created or cancelled, error). The held quote drives the Confirm and Pay button and
 * the spinner, and setPresenter must be called before any data or click arrives.
 */
package com.ixtatia.mbparkingkit.offstreet.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.support.annotation.VisibleForTesting
import android.support.v4.content.ContextCompat
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.api.model.CreateBookingRequest
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetBookingListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetCheckBookingPermissionListener
import com.ixtatia.mbparkingkit.offstreet.model.CancelBooking
import com.ixtatia.mbparkingkit.offstreet.model.CreateBooking
import com.ixtatia.mbparkingkit.offstreet.model.CreateQuote
import com.ixtatia.mbparkingkit.offstreet.presenter.OffstreetCreateBookingPresenter
import com.ixtatia.mbparkingkit.transactions.ParkingTransactionActivity
import com.ixtatia.mbparkingkit.ui.CircleBadgeView
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.DateUtil
import com.ixtatia.mbparkingkit.util.ParkingPreferences
import com.ixtatia.mbparkingkit.util.Strings
import com.ixtatia.mbparkingkit.util.TimeUtil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Acts as the click listener for every button and picker row, and as the view side of both
 * listener interfaces that the presenter calls back into.
 */
class OffstreetCreateBookingView : LinearLayout, View.OnClickListener, IParkingDetailsListener, IOffstreetBookingListener {

    /**
     * Set only through setPresenter after construction; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: OffstreetCreateBookingPresenter
    private lateinit var imgParkingInfraType: ImageView
    private lateinit var tvAddress: TextView
    private lateinit var tvDuration: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvTermsConditions: TextView
    private lateinit var imgBackButton: ImageView
    private lateinit var tvCancellationNotice: TextView
    private lateinit var viewCreateCancelButtonDivider: View
    private lateinit var tvBookingTitle: TextView
    private lateinit var tvTitle: TextView
    private lateinit var imgInfoButton: ImageView
    private lateinit var imgProfileButton: ImageView

    private lateinit var tvRestrictions: TextView
    private lateinit var lytArriveTime: RelativeLayout
    private lateinit var tvArrivingTime: TextView;
    private lateinit var lytDepartTime: RelativeLayout
    private lateinit var tvDepartingTime: TextView
    private lateinit var btnConfirmAndPay: Button
    private lateinit var btnCancelParking: Button
    private lateinit var btnViewParkingPass: Button
    private lateinit var progressBar: ProgressBar

    /**
     * Filled by initDateTime from today (now plus 15 minutes); month is the 0-based Calendar
     * month.
     */
    private var year: Int = 0
    private var day: Int = 0
    private var month: Int = 0
    private var hour: Int = 0
    private var minute: Int = 0

    /**
     * Date and time the arrival dialog opens at; they are copied from the selected values only
     * when OK is pressed, so reopening the dialog resumes from the last confirmed choice.
     */
    private var arrive_year_init: Int = 0
    private var arrive_month_init: Int = 0
    private var arrive_day_init: Int = 0
    private var arrive_hour_init: Int = 0
    private var arrive_minute_init: Int = 0

    /**
     * Date chosen inside the open arrival dialog; arrive_hour and arrive_minute hold its time and
     * are the live values used to build the pick strings.
     */
    private var arrive_year_selected: Int = 0
    private var arrive_month_selected: Int = 0
    private var arrive_day_selected: Int = 0
    private var arrive_hour: Int = 0
    private var arrive_minute: Int = 0

    /**
     * Date and time the departure dialog opens at, with the same copy-on-OK rule as the arrival
     * values.
     */
    private var depart_year_init: Int = 0
    private var depart_month_init: Int = 0
    private var depart_day_init: Int = 0
    private var depart_hour_init: Int = 0
    private var depart_minute_init: Int = 0

    private lateinit var txtProfileIconCircleBadge: CircleBadgeView

    /**
     * Departure date chosen inside the open dialog, before OK confirms it.
     */
    private var depart_year_selected: Int = 0
    private var depart_month_selected: Int = 0
    private var depart_day_selected: Int = 0
    /**
     * Date parts as used in strings; month and day are always two digits, so month index 0 becomes
     * "01".
     */
    private var arrive_year: Int = 0
    private var arrive_month: String = "";
    private var arrive_day: String = ""
    private var depart_hour: Int = 0
    private var depart_minute: Int = 0
    private var depart_year: Int = 0
    private var depart_month: String = ""
    private var depart_day: String = ""
    /**
     * Two-digit month and day text for today, set by initDateTime.
     */
    private var month_: String = ""
    private var day_: String = ""
    /**
     * Earliest allowed arrival as yyyy-MM-ddTHH:mm:59Z in local wall time, set in
     * setUpCreateBookingView; the two fields below hold the time the arrival picker snaps back to.
     */
    private var defaultArriveDateTime: String = ""
    private var defaultArriveCurrentHour: Int = 0
    private var defaultArriveCurrentMin: Int = 0

    /**
     * Confirmed values, with dates as yyyy-MM-dd and times as HH:mm, later joined into the strings
     * sent to the presenter.
     */
    private var arriveDatePickValue: String = ""
    private var arriveTimePickValue: String = ""
    private var departDatePickValue: String = ""
    private var departTimePickValue: String = ""
    /**
     * Current quote; it is null whenever a new calculation starts, and Confirm and Pay builds a
     * request only when it is set.
     */
    private var quote: CreateQuote? = null
    /**
     * Reset by initDateTime each time the arrival picker opens; the restriction-day shift in
     * showDateTimePickers moves this same object.
     */
    private var today: Calendar = Calendar.getInstance()
    /**
     * Taken from the presenter in the cancel view and passed to cancelBooking, where the !! needs
     * it non-null.
     */
    private var bookingId: String? = "0"
    /**
     * Last window visibility; it starts at 0, which equals View.VISIBLE, so messages show until
     * the window reports otherwise.
     */
    private var viewVisibility: Int = 0

    private lateinit var appPreference: ParkingPreferences
    /**
     * UTC deadline for cancelling, empty unless the cancel view sets it; updateInitViews clears it
     * so the create view never sees an old deadline.
     */
    private var cancelByUtc = ""
    private var confirmationPdfUrl = ""
    /**
     * Read once in initViews; it picks 24-hour or 12-hour text for every time label and for the
     * time picker.
     */
    private var isDevice24HourFormat: Boolean = true

    /**
     * Each constructor stores the context and inflates the layout at once, so all view fields are
     * bound before any other method can run.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        initViews()
    }

    private lateinit var mContext: Context

    private fun initViews() {
        // Inflating with this as root attaches the layout to this view, so lookups on view and on
        // this find the same children.
        val view = View.inflate(mContext, R.layout.offstreet_booking_parking_space, this)
        imgParkingInfraType = view.findViewById(R.id.offstreet_parking_infrastructure_icon)
        tvAddress = view.findViewById(R.id.offstreet_parking_booking_address)
        tvDuration = view.findViewById(R.id.parking_duration_value)
        tvPrice = view.findViewById(R.id.parking_price_value)
        tvTermsConditions = view.findViewById(R.id.parking_parkopedia_terms_conditions)
        imgBackButton = view.findViewById(R.id.toolbar_leafpage_close_button)
        tvCancellationNotice = view.findViewById(R.id.parking_cancellation_notice)
        viewCreateCancelButtonDivider = view.findViewById(R.id.view_create_cancel_button_divider)
        tvBookingTitle = view.findViewById(R.id.parking_booking_title)

        tvTitle = view.findViewById(R.id.toolbar_leafpage_title)
        imgInfoButton = view.findViewById(R.id.toolbar_leafpage_info_button)
        imgProfileButton = view.findViewById(R.id.toolbar_profile)

        progressBar = view.findViewById(R.id.offstreet_reservation_progress_bar)
        txtProfileIconCircleBadge = findViewById(R.id.circle_badge)
        tvRestrictions = findViewById(R.id.parking_restrictions_text)
        lytArriveTime = view.findViewById(R.id.parking_arriving_layout)
        tvArrivingTime = view.findViewById(R.id.parking_arriving_time)
        lytDepartTime = view.findViewById(R.id.parking_departing_layout)
        tvDepartingTime = view.findViewById(R.id.parking_departing_time)

        btnConfirmAndPay = view.findViewById(R.id.btn_confirm_pay_button)
        btnCancelParking = view.findViewById(R.id.btn_cancel_booking)
        btnViewParkingPass = view.findViewById(R.id.btn_view_parking_pass)

        // All these clicks go to onClick, which dispatches on the view id.
        imgBackButton.setOnClickListener(this)
        btnConfirmAndPay.setOnClickListener(this)
        btnCancelParking.setOnClickListener(this)
        btnViewParkingPass.setOnClickListener(this)
        lytArriveTime.setOnClickListener(this)
        lytDepartTime.setOnClickListener(this)
        imgInfoButton.setOnClickListener(this)
        imgProfileButton.setOnClickListener(this)

        // Has to run before updateInitViews, which reads its strings through AppResources.
        AppResources.iniAppResources(mContext)

        appPreference = ParkingPreferences.getInstance(mContext)

        isDevice24HourFormat = DateUtil.isDevice24HourFormat(mContext)

        // Writes placeholder text only and does not touch the presenter, so it works before
        // setPresenter has been called.
        updateInitViews()
    }

    fun setPresenter(presenter: OffstreetCreateBookingPresenter) {
        this.presenter = presenter
    }

    /**
     * Needs setPresenter to have been called first.
     */
    fun updateParkingInfrastructureIcon() {
        imgParkingInfraType.setImageDrawable(presenter.getParkingInfrastructureType())
    }

    /**
     * Null or empty text leaves the previous address in place, such as the not-available
     * placeholder.
     */
    @VisibleForTesting
    fun setParkingAddressText(text: String) {
        if (!Strings.isNullOrEmpty(text))
            tvAddress.text = text
    }

    /**
     * Same empty-input rule as the address setter: an empty duration keeps the current label.
     */
    private fun setDurationText(text: String) {
        if (!Strings.isNullOrEmpty(text))
            tvDuration.text = text
    }

    /**
     * Same empty-input rule: an empty price keeps the current label.
     */
    private fun setPriceText(text: String) {
        if (!Strings.isNullOrEmpty(text))
            tvPrice.text = text
    }

    /**
     * Resets every value label to the no-data text and the title to the booking title. It runs at
     * start and again on each onDataUpdated, so values from earlier data are cleared before new
     * ones are written.
     */
    @SuppressLint("StringFormatInvalid")
    private fun updateInitViews() {
        val noData = AppResources.getString(R.string.Global_NoData)
        tvAddress.text = AppResources.getString(R.string.Parking_Details_AddressNotAvailable)
        tvArrivingTime.text = noData
        tvDepartingTime.text = noData
        tvDuration.text = noData
        tvPrice.text = noData

        tvBookingTitle.setTypeface(null, Typeface.BOLD)

        cancelByUtc = ""
        // Toolbar title
        tvTitle.text = AppResources.getString(R.string.parking_book_parking_space)
        tvTitle.setTypeface(null, Typeface.BOLD)
        // Profile icon badge count
        txtProfileIconCircleBadge.setCounter(appPreference.profileMessageCount)
    }

    /**
     * The literal "error" from the presenter means the departure time was rejected, so the
     * duration is cleared and a toast explains why. Any other value is shown, and the spinner
     * stays on until updatePrice or onError hides it.
     */
    override fun updateDuration(duration: String) {
        if (duration == "error") {
            tvDuration.text = ""
            val message = AppResources.getString(R.string.Parking_Error_Departure_Time)
            showMessage(message)
        } else {
            tvDuration.text = duration
            setProgressDialogShown(true)
        }
    }

    override fun updatePrice(price: CreateQuote) {
        // The quote kept here is what Confirm and Pay books; the button is enabled once it is
        // held.
        setProgressDialogShown(false)
        // The spinner was hidden while quote was still null, so the button stays disabled until
        // setConfirmAndPayButton below enables and recolours it.
        quote = price
        tvPrice.text = price.price_text
        setConfirmAndPayButton(true, true)
    }

    /**
     * Opens one dialog with a date picker and a time picker, for "arriving" or, for any other key,
     * for departing. Picker listeners write the selected and string fields as the user scrolls;
     * only OK copies them to the *_init fields, updates the label and recalculates the price.
     */
    private fun showDateTimePickers(key: String) {
        val builder = android.support.v7.app.AlertDialog.Builder(mContext)
        val dialogView = View.inflate(mContext, R.layout.dialog_date_time_picker, null)
        val dpd = dialogView.findViewById<DatePicker>(R.id.dialog_date_picker)
        val tp = dialogView.findViewById<TimePicker>(R.id.dialog_time_picker)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
        val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)

        // The time picker follows the device clock format read in initViews.
        tp.setIs24HourView(isDevice24HourFormat)

        builder.setView(dialogView)
        if (key == "arriving") {

            // Recomputes today as now plus 15 minutes, so the earliest selectable date follows the
            // moment the dialog opens.
            initDateTime()
            tvTitle.text = mContext.getString(R.string.parking_arriving)
            // minDate is set before the restriction shift below, so it keeps the unshifted day.
            dpd.minDate = today.timeInMillis
            // date is the same Calendar object as today, so the add below also moves today.
            val date = today
            // With N restriction days above 0, the latest selectable date is N days after today (3
            // gives three days ahead); with 0 or less there is no upper limit.
            if (presenter.getRestrictionDays() > 0) {
                date.add(Calendar.DAY_OF_MONTH, presenter.getRestrictionDays())
                dpd.maxDate = date.timeInMillis
            }
            // The selection starts from the last confirmed date, so pressing OK without changes
            // keeps it.
            arrive_year_selected = arrive_year_init
            arrive_month_selected = arrive_month_init
            arrive_day_selected = arrive_day_init
            // Month arrives 0-based; adding 1 and padding gives two-digit text, e.g. monthOfYear 8
            // gives "09" and dayOfMonth 5 gives "05".
            dpd.init(arrive_year_init, arrive_month_init, arrive_day_init) { _, year, monthOfYear, dayOfMonth ->
                var monthVal = (monthOfYear + 1).toString()
                var dateVal = dayOfMonth.toString()

                monthVal = if (monthVal.length == 1) "0$monthVal" else monthVal
                dateVal = if (dateVal.length == 1) "0$dateVal" else dateVal

                arrive_year_selected = year
                arrive_month_selected = monthOfYear
                arrive_day_selected = dayOfMonth
                arrive_year = year
                arrive_month = monthVal
                arrive_day = dateVal

                val dateArrival = "$arrive_year-$arrive_month-$arrive_day"
                val timeArrival = String.format("%02d:%02d", arrive_hour, arrive_minute)
                // Seconds are fixed at 59 and Z is literal text, matching defaultArriveDateTime,
                // so both strings parse the same way.
                val finalArrival = "$dateArrival" + "T$timeArrival:59Z"

                // If the new date with the current time falls before the earliest allowed arrival,
                // the time picker is moved back to that time. compareDates returns true on a parse
                // failure, so an unparsable string never forces a reset.
                if (!compareDates(finalArrival, defaultArriveDateTime)) {
                    tp.currentHour = defaultArriveCurrentHour
                    tp.currentMinute = defaultArriveCurrentMin
                }
            }
            // The time picker opens at the last confirmed arrival time.
            tp.currentHour = arrive_hour_init
            tp.currentMinute = arrive_minute_init

            // Applies the same earliest-arrival check as the date listener, e.g. with earliest
            // 10:15 on the earliest day, picking 09:30 snaps back to 10:15.
            tp.setOnTimeChangedListener { _, hourOfDay, minute ->
                arrive_hour = hourOfDay
                arrive_minute = minute

                val dateArrival = "$arrive_year-$arrive_month-$arrive_day"
                val timeArrival = String.format("%02d:%02d", arrive_hour, arrive_minute)
                val finalArrival = "$dateArrival" + "T$timeArrival:59Z"

                if (!compareDates(finalArrival, defaultArriveDateTime)) {
                    tp.currentHour = defaultArriveCurrentHour
                    tp.currentMinute = defaultArriveCurrentMin
                }
            }

        } else {

            tvTitle.text = mContext.getString(R.string.parking_departing)

            // Departure may be any date from now on; neither the earliest-arrival check nor the
            // restriction limit applies here.
            dpd.minDate = Calendar.getInstance().timeInMillis

            depart_year_selected = depart_year_init
            depart_month_selected = depart_month_init
            depart_day_selected = depart_day_init
            // Same month and day padding as the arrival listener, stored in the departure fields.
            dpd.init(depart_year_init, depart_month_init, depart_day_init) { view, year, monthOfYear, dayOfMonth ->
                var monthVal: String = (monthOfYear + 1).toString()
                var dateVal: String = dayOfMonth.toString()

                monthVal = if (monthVal.length == 1) "0$monthVal" else monthVal
                dateVal = if (dateVal.length == 1) "0$dateVal" else dateVal

                depart_year_selected = year
                depart_month_selected = monthOfYear
                depart_day_selected = dayOfMonth
                depart_year = year
                depart_month = monthVal
                depart_day = dateVal

            }
            tp.currentHour = depart_hour_init
            tp.currentMinute = depart_minute_init

            // Departure time changes are stored as they are, with no snapping.
            tp.setOnTimeChangedListener { view, hourOfDay, minute ->
                depart_hour = hourOfDay
                depart_minute = minute
            }
        }

        val dialog: android.support.v7.app.AlertDialog = builder.create()
        dialog.show()

        // The OK handler runs for both keys and is the only place where a pick is committed.
        btnOk.setOnClickListener {
            if (key == "arriving") {
                // Confirming copies the selection into the *_init fields so the next opening
                // starts from it.
                arrive_year_init = arrive_year_selected
                arrive_month_init = arrive_month_selected
                arrive_day_init = arrive_day_selected
                arrive_hour_init = arrive_hour
                arrive_minute_init = arrive_minute

                arriveDatePickValue = "$arrive_year-$arrive_month-$arrive_day"
                arriveTimePickValue = String.format("%02d:%02d", arrive_hour, arrive_minute)

                // The label shows the day text from DateUtil plus either HH:mm or the 12-hour form
                // of the same time.
                if (isDevice24HourFormat) {
                    tvArrivingTime.text = DateUtil.convertDateToDay(context, arriveDatePickValue) + ", " + arriveTimePickValue
                } else {
                    tvArrivingTime.text = DateUtil.convertDateToDay(context, arriveDatePickValue) + ", " + DateUtil.getTime12Hrs(arriveTimePickValue)
                }
            } else {
                depart_year_init = depart_year_selected
                depart_month_init = depart_month_selected
                depart_day_init = depart_day_selected
                depart_hour_init = depart_hour
                depart_minute_init = depart_minute

                departDatePickValue = "$depart_year-$depart_month-$depart_day"
                departTimePickValue = String.format("%02d:%02d", depart_hour, depart_minute)

                if (isDevice24HourFormat) {
                    tvDepartingTime.text = DateUtil.convertDateToDay(context, departDatePickValue) + ", " + departTimePickValue
                } else {
                    tvDepartingTime.text = DateUtil.convertDateToDay(context, departDatePickValue) + ", " + DateUtil.getTime12Hrs(departTimePickValue)
                }
            }
            dialog.dismiss()
            // Every OK, even without changes, drops the quote and requests a new price and
            // duration.
            calculatePriceAndDuration()
        }
    }

    /**
     * Sets the shared year, month, day, hour and minute fields to now plus 15 minutes, and month_
     * and day_ to their two-digit text. Calendar rolls the addition over, e.g. 23:50 becomes 00:05
     * on the next day.
     */
    private fun initDateTime() {
        today = Calendar.getInstance()
        today.add(Calendar.MINUTE, 15)
        day = today.get(Calendar.DATE)
        month = today.get(Calendar.MONTH)
        year = today.get(Calendar.YEAR)
        hour = today.get(Calendar.HOUR_OF_DAY)
        minute = today.get(Calendar.MINUTE)

        month_ = (month + 1).toString()
        day_ = day.toString()

        month_ = if (month_.length == 1) "0$month_" else month_
        day_ = if (day_.length == 1) "0$day_" else day_
    }

    @VisibleForTesting
    fun calculatePriceAndDuration() {
        tvDuration.text = ""
        tvPrice.text = ""
        quote = null
        setConfirmAndPayButton(false, true)

        val dateArrival = "$arriveDatePickValue"
        val timeArrival = arriveTimePickValue
        // For a date part D and time 10:15 this builds D + "T10:15:59Z", which getUTCFormat then
        // shifts from local wall time to UTC.
        val finalArrival = "$dateArrival" + "T$timeArrival:59Z"

        val dateDepart = "$departDatePickValue"
        val timeDepart = departTimePickValue
        val finalDept = "$dateDepart" + "T$timeDepart:59Z"

        // If either string fails to parse, getUTCFormat hands an empty string to the presenter for
        // it.
        presenter.calculatePriceAndDuration(getUTCFormat(finalArrival), getUTCFormat(finalDept))
    }

    override fun onClick(v: View?) {
        // The non-null assertion on v throws for a null view; each id matched here is one
        // registered in initViews.
        when (v!!.id) {
            R.id.toolbar_leafpage_close_button -> {
                presenter.getBackButtonListener().onBookingCompleted()
            }
            R.id.btn_confirm_pay_button -> {
                // Without a quote, for example while a new price is pending, only an error toast
                // is shown.
                if (quote != null) {
                    setProgressDialogShown(true)
                    // Each !! requires that quote field to be set, or a NullPointerException is
                    // thrown before the presenter is called; the seventh argument is a fixed
                    // string.
                    val quoteReq = CreateBookingRequest(
                            quote!!.location_id!!,
                            quote!!.start_time_utc!!,
                            quote!!.start_time_local!!,
                            quote!!.stop_time_utc!!,
                            quote!!.stop_time_local!!,
                            quote!!.quote_reference!!,
                            "MMA",
                            quote!!.currency!!,
                            quote!!.price!!,
                            quote!!.price_text!!)
                    presenter.confirmAndPay(quoteReq)
                } else {
                    val message = AppResources.getString(R.string.Parking_Error_Something_Wrong)
                    showMessage(message)
                }
            }
            R.id.parking_arriving_layout -> {
                // Picker rows open only in create mode; cancel mode also disables the rows
                // themselves.
                if (presenter.showCreateBookingView())
                    showDateTimePickers("arriving")
            }
            R.id.parking_departing_layout -> {
                if (presenter.showCreateBookingView())
                    showDateTimePickers("departing")
            }
            R.id.btn_cancel_booking -> {
                // The spinner stays on until cancelBooking or onError hides it.
                setProgressDialogShown(true)
                presenter.cancelBooking(bookingId!!)
            }
            R.id.btn_view_parking_pass -> {
                // The pass screen receives the PDF URL saved from the presenter in the cancel
                // view.
                val intent = Intent(context, OffstreetViewPassActivity::class.java)
                intent.putExtra("confirmationPdfUrl", confirmationPdfUrl)
                context.startActivity(intent)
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
     * When isVisible is false the button is hidden whatever isEnable says; otherwise isEnable sets
     * both the enabled state and the active or inactive colours.
     */
    private fun setConfirmAndPayButton(isEnable: Boolean, isVisible: Boolean) {
        if (isVisible) {
            btnConfirmAndPay.visibility = View.VISIBLE
            if (isEnable) {
                btnConfirmAndPay.isEnabled = true
                btnConfirmAndPay.setTextColor(ContextCompat.getColor(mContext, R.color.mainBlue))
                btnConfirmAndPay.setBackgroundResource(R.drawable.location_details_button)
            } else {
                btnConfirmAndPay.isEnabled = false
                btnConfirmAndPay.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryGray30))
                btnConfirmAndPay.setBackgroundResource(R.drawable.location_details_button_border_rounded_inactive)
            }
        } else {
            btnConfirmAndPay.visibility = View.GONE
        }
    }

    /**
     * Works like the Confirm and Pay helper, but the divider between the buttons follows the
     * cancel button's visibility.
     */
    private fun setCancelBookingButton(isEnable: Boolean, isVisible: Boolean) {
        if (isVisible) {
            btnCancelParking.visibility = View.VISIBLE
            viewCreateCancelButtonDivider.visibility = View.VISIBLE
            if (isEnable) {
                btnCancelParking.isEnabled = true
                btnCancelParking.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                btnCancelParking.setBackgroundResource(R.drawable.button_red_border)
            } else {
                btnCancelParking.isEnabled = false
                btnCancelParking.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryGray30))
                btnCancelParking.setBackgroundResource(R.drawable.location_details_button_border_rounded_inactive)
            }
        } else {
            btnCancelParking.visibility = View.GONE
            viewCreateCancelButtonDivider.visibility = View.GONE
        }
    }

    private fun setParkingPassButton(isVisible: Boolean) {
        if (isVisible) {
            btnViewParkingPass.visibility = View.VISIBLE
        } else
            btnViewParkingPass.visibility = View.GONE
    }


    private fun setArrivingTimeText(text: String) {
        if (!Strings.isNullOrEmpty(text))
            tvArrivingTime.text = text
    }

    private fun setDepartingTimeText(text: String) {
        if (!Strings.isNullOrEmpty(text))
            tvDepartingTime.text = text
    }

    /**
     * Hides the spinner, which re-enables Confirm and Pay only if a quote is still held, then
     * shows the error text.
     */
    override fun onError(error: String) {
        setProgressDialogShown(false)
        showMessage(error)
    }

    /**
     * Resets the labels, then fills the terms, the restrictions, the parts for the current mode
     * and finally the address, so the address set last replaces the placeholder.
     */
    override fun onDataUpdated() {
        updateInitViews()

        // The resource string takes the provider link and name and is rendered as HTML;
        // LinkMovementMethod makes its links clickable.
        val str = mContext.getString(R.string.Parking_Booking_TC_CData, presenter.getProviderLink(), presenter.getProviderName())

        tvTermsConditions.text = Html.fromHtml(str)
        tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()

        if (presenter.getRestrictionText().isNotEmpty()) {
            tvRestrictions.text = presenter.getRestrictionText()
            tvRestrictions.visibility = View.VISIBLE
        } else {
            tvRestrictions.visibility = View.GONE
        }

        // The presenter decides the mode; both branches set the title, notice and buttons for that
        // mode.
        if (presenter.showCreateBookingView())
            setUpCreateBookingView()
        else
            setUpCancelBookingView()

        setParkingAddressText(presenter.getParkingAddress())
    }

    /**
     * The booking flow ends only when the user presses OK in the dialog, because the dialog cannot
     * be dismissed any other way; the spinner is hidden right after the dialog is shown.
     */
    override fun createBooking(createBooking: CreateBooking, cancellationNotice: String, iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener) {
        val message = AppResources.getString(R.string.Parking_Create_Booking_Success)

        showCreateBookingSuccess(message, iOffstreetCheckBookingListener)

        setProgressDialogShown(false)
    }

    private fun showCreateBookingSuccess(message: String, iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener) {
        // Uses the framework AlertDialog with a custom style, not the support dialog used by the
        // pickers.
        val builder = AlertDialog.Builder(mContext, R.style.AlertDialogCustom)
        val dialog: AlertDialog = builder.create()
        dialog.setCancelable(false)
        dialog.setTitle(AppResources.getString(R.string.Parking_Booking_Status))
        dialog.setMessage(message)
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, AppResources.getString(R.string.Okay),
                DialogInterface.OnClickListener { _, _ -> iOffstreetCheckBookingListener.onBookingCompleted() })
        dialog.show()
    }

    /**
     * Unlike creation, this completes the flow right after the toast, without waiting for the
     * user.
     */
    override fun cancelBooking(cancelBooking: CancelBooking?, iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener) {
        val message = AppResources.getString(R.string.Parking_Booking_Cancelled_Successfully)
        showMessage(message)
        iOffstreetCheckBookingListener.onBookingCompleted()
        setProgressDialogShown(false)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Stored for showMessage, which checks it before every toast.
        viewVisibility = visibility
    }

    /**
     * Toasts are skipped while the window is not visible, so callbacks that arrive after leaving
     * the screen show nothing.
     */
    private fun showMessage(message: String) {
        if (viewVisibility == View.VISIBLE) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hiding the spinner enables Confirm and Pay whenever a quote is held, whatever colours the
     * button currently has.
     */
    private fun setProgressDialogShown(isShow: Boolean) {
        if (isShow) {
            // Showing the spinner always disables the button, even when a quote is held.
            btnConfirmAndPay.isEnabled = false
            progressBar.visibility = View.VISIBLE
        } else {
            btnConfirmAndPay.isEnabled = quote != null
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Picks one notice in this order: cancelled status, an ongoing (NOW) booking, a PAST booking,
     * then the notice text read as a whole number. isCancelView is true only from the cancel view,
     * and only then are the cancel and pass buttons changed, so the create view keeps the buttons
     * it set itself.
     */
    private fun setCancellationNoticeText(text: String?, isCancelView: Boolean) {
        // The status is compared with the localized cancelled text, ignoring case; a cancelled
        // booking hides both buttons.
        if (presenter.getTransactionStatus().equals(resources.getString(R.string.parking_booking_cancelled), true)) {
            tvCancellationNotice.text = resources.getString(R.string.parking_booking_cancelled)
            tvCancellationNotice.setTextColor(ContextCompat.getColor(mContext, R.color.red))
            tvCancellationNotice.visibility = View.VISIBLE
            if (isCancelView) {
                setCancelBookingButton(false, false)
                setParkingPassButton(false)
            }
        } else if (presenter.getTransactionType() == ParkingTransactionActivity.NOW) {
            tvCancellationNotice.text = resources.getString(R.string.parking_ongoing_booking_non_cancellable)
            tvCancellationNotice.setTextColor(ContextCompat.getColor(mContext, R.color.red))
            tvCancellationNotice.visibility = View.VISIBLE
            if (isCancelView) {
                setCancelBookingButton(false, false)
                setParkingPassButton(true)
            }
        } else if (presenter.getTransactionType() == ParkingTransactionActivity.PAST) {
            // A past booking shows no notice; only the pass button stays visible.
            tvCancellationNotice.visibility = View.GONE
            if (isCancelView) {
                setCancelBookingButton(false, false)
                setParkingPassButton(true)
            }
        } else {
            // Null or empty text leaves the notice view as it was; otherwise the text must be a
            // whole number, or toInt throws NumberFormatException.
            if (Strings.isNullOrEmpty(text)) return

            val time = text!!.toInt()

            // Only a positive value can lead to a cancellable booking; zero or negative always
            // shows the non-cancellable notice.
            if (time > 0) {
                // An explicit UTC deadline, set only in the cancel view, takes priority over the
                // numeric value.
                if (cancelByUtc.isNotEmpty()) {
                    // Cancel by date time utc
                    if (compareDateWithCurrentDate(cancelByUtc) == 1) {
                        // Here Cancel by date is a future date from current date - So, booking SHOULD BE cancellable
                        val utcLocal = convertUTCToLocalTime(cancelByUtc)
                        // The deadline is shown in local time, e.g. 14:05 UTC in a zone one hour
                        // ahead shows 15:05, or 03:05 PM on a 12-hour device.
                        val finalUtcLocal = formatTime(utcLocal)
                        val message = AppResources.getString(R.string.Parking_Cancel_Before_Time, finalUtcLocal)
                        tvCancellationNotice.text = message
                        tvCancellationNotice.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                        tvCancellationNotice.visibility = View.VISIBLE
                        if (isCancelView) {
                            setCancelBookingButton(true, true)
                            setParkingPassButton(true)
                        }
                    } else {
                        // Reached when the deadline is now or past, or unparsable, because
                        // compareDateWithCurrentDate returns -1 in all these cases.
                        tvCancellationNotice.text =
                                resources.getString(R.string.parking_booking_non_cancellable)
                        tvCancellationNotice.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                        tvCancellationNotice.visibility = View.VISIBLE
                        if (isCancelView) {
                            setCancelBookingButton(false, false)
                            setParkingPassButton(true)
                        }
                    }
                } else {
                    // Without a deadline the number itself fills the message, e.g. 24 is passed as
                    // the format argument.
                    val message =
                        AppResources.getString(R.string.Parking_Cancel_Before_Parking_Time, time)
                    tvCancellationNotice.text = message
                    tvCancellationNotice.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                    tvCancellationNotice.visibility = View.VISIBLE
                    if (isCancelView) {
                        setCancelBookingButton(true, true)
                        setParkingPassButton(true)
                    }
                }

            } else {
                tvCancellationNotice.text = resources.getString(R.string.parking_booking_non_cancellable)
                tvCancellationNotice.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                tvCancellationNotice.visibility = View.VISIBLE
                if (isCancelView) {
                    setCancelBookingButton(false, false)
                    setParkingPassButton(true)
                }
            }
        }
    }

    /**
     * Sets up create mode: the arrival defaults to now plus 15 minutes, the departure to one hour
     * later, and a first quote is requested.
     */
    private fun setUpCreateBookingView() {
        tvTitle.text = AppResources.getString(R.string.parking_book_parking_space)
        setCancellationNoticeText(presenter.getCancellationNotice(), false)
        setConfirmAndPayButton(false, true)
        setCancelBookingButton(false, false)
        setParkingPassButton(false)
        lytArriveTime.isEnabled = true
        lytDepartTime.isEnabled = true
        viewCreateCancelButtonDivider.visibility = View.VISIBLE
        tvTermsConditions.visibility = View.VISIBLE

        // All the defaults below come from the fields this call fills.
        initDateTime()

        arrive_year = year
        arrive_month = month_
        arrive_day = day_
        arrive_hour = hour
        arrive_minute = minute

        // The picker gets the 0-based month and the numeric day, not the padded strings.
        arrive_year_init = arrive_year
        arrive_month_init = month
        arrive_day_init = day
        arrive_hour_init = hour
        arrive_minute_init = minute

        // This is the time the arrival picker snaps back to when an earlier one is chosen.
        defaultArriveCurrentHour = hour
        defaultArriveCurrentMin = minute

        arriveDatePickValue = "$arrive_year-$arrive_month-$arrive_day"
        arriveTimePickValue = String.format("%02d:%02d", arrive_hour, arrive_minute)

        if (isDevice24HourFormat) {
            tvArrivingTime.text = DateUtil.convertDateToDay(context, arriveDatePickValue) + ", " + arriveTimePickValue
        } else {
            tvArrivingTime.text = DateUtil.convertDateToDay(context, arriveDatePickValue) + ", " + DateUtil.getTime12Hrs(arriveTimePickValue)
        }

        // Earliest allowed arrival; the pickers fall back to it when an earlier time is chosen.
        defaultArriveDateTime = "$arriveDatePickValue" + "T" + arriveTimePickValue + ":59Z"

        // Initial IncrementedHour for DepartingTime
        var incrementedHour = arrive_hour + 1 // parked for 1 hour
        // Hour 23 plus 1 gives 24, and 24 - 24 resets it to 0; hours 0 to 22 just add one.
        if (incrementedHour >= 24) {
            incrementedHour = 24 - incrementedHour
        }
        // The departure minute stays equal to the arrival minute.
        depart_hour = incrementedHour
        depart_minute = minute

        depart_year = year
        depart_month = month_
        depart_day = day_

        departTimePickValue = String.format("%02d:%02d", depart_hour, depart_minute)
        var dateDepart = "$depart_year-$depart_month-$depart_day"
        // The arrival hour is appended to the date before DateUtil turns the string into a
        // calendar, whose year, month and day give the departure date.
        dateDepart = "$dateDepart" + " $arrive_hour"
        val departureDate = DateUtil.getCalenderInstance(context, dateDepart)
        // This value is not zero-padded, e.g. month index 2 and day 5 end in "-3-5", unlike the
        // padded strings the pickers build.
        departDatePickValue = "" + departureDate.get(Calendar.YEAR) + "-" + (departureDate.get(Calendar.MONTH) + 1) + "-" + departureDate.get(Calendar.DAY_OF_MONTH)

        // The departure picker opens at this date and at the one-hour-later time.
        depart_day_init = departureDate.get(Calendar.DAY_OF_MONTH)
        depart_month_init = departureDate.get(Calendar.MONTH)
        depart_year_init = departureDate.get(Calendar.YEAR)
        depart_hour_init = incrementedHour
        depart_minute_init = minute

        if (isDevice24HourFormat) {
            tvDepartingTime.text = DateUtil.convertDateToDay(context, departDatePickValue) + ", " + departTimePickValue
        } else {
            tvDepartingTime.text = DateUtil.convertDateToDay(context, departDatePickValue) + ", " + DateUtil.getTime12Hrs(departTimePickValue)
        }
        // Requests the first quote for the default one-hour stay.
        calculatePriceAndDuration()
    }

    /**
     * Shows a stored booking read-only: the pickers and Confirm and Pay are turned off, and
     * cancelByUtc is set before setCancellationNoticeText reads it.
     */
    private fun setUpCancelBookingView() {
        tvTitle.text = presenter.getParkingAddressTitle()

        cancelByUtc = presenter.getCancelByUtc()

        setCancellationNoticeText(presenter.getCancellationNotice(), true)
        setConfirmAndPayButton(false, false)
        lytArriveTime.isEnabled = false
        lytDepartTime.isEnabled = false
        tvTermsConditions.visibility = View.GONE
        tvRestrictions.visibility = View.GONE
        // Arriving time
        val arrivingTimeUTC = convertUTCToLocalTime(presenter.getArriveTime())
        // Departing time
        val departingTimeUTC = convertUTCToLocalTime(presenter.getDepartTime())

        // The comma appears only when both the day text and the time text are non-empty, so a
        // missing part leaves no stray separator.
        val isTodayDateArriving = DateUtil.convertDateToDay(context, arrivingTimeUTC)
        val arrivingComma = if (!isTodayDateArriving.isNullOrEmpty() &&
                !DateUtil.getTimeFromDateTime(arrivingTimeUTC, isDevice24HourFormat).isNullOrEmpty()) {
            ", "
        } else
            ""
        // An empty result would keep the no-data text, since setArrivingTimeText ignores empty
        // input.
        setArrivingTimeText("" + DateUtil.convertDateToDay(context, arrivingTimeUTC) + arrivingComma + DateUtil.getTimeFromDateTime(arrivingTimeUTC, isDevice24HourFormat))

        val isTodayDateDeparture = DateUtil.convertDateToDay(context, departingTimeUTC)
        val departureComma = if (!isTodayDateDeparture.isNullOrEmpty() &&
                !DateUtil.getTimeFromDateTime(departingTimeUTC, isDevice24HourFormat).isNullOrEmpty()) {
            ", "
        } else
            ""
        setDepartingTimeText("" + DateUtil.convertDateToDay(context, departingTimeUTC) + departureComma + DateUtil.getTimeFromDateTime(departingTimeUTC, isDevice24HourFormat))

        // The presenter's duration value is turned into full display text by TimeUtil before it is
        // shown.
        val fullDuration = TimeUtil.getFullDuration(mContext, presenter.getDuration())
        setDurationText(fullDuration)
        setPriceText(presenter.getPrice())
        // Saved for the cancel button and for the pass screen.
        bookingId = presenter.getBookingId()
        confirmationPdfUrl = presenter.getConfirmationPdfUrl()
        // Whether the pass button is shown follows the notice rules, but it is enabled only when a
        // PDF URL exists.
        if (!Strings.isNullOrEmpty(confirmationPdfUrl)) {
            btnViewParkingPass.isEnabled = true
        } else {
            btnViewParkingPass.isEnabled = false
        }
    }

    private fun showCancellationViews() {
        tvTitle.text = presenter.getParkingAddressTitle()
        setConfirmAndPayButton(false, false)
        setCancellationNoticeText(presenter.getCancellationNotice(), true)
        lytArriveTime.isEnabled = false
        lytDepartTime.isEnabled = false
        tvTermsConditions.visibility = View.GONE
        btnViewParkingPass.isEnabled = !Strings.isNullOrEmpty(confirmationPdfUrl)
    }

    /**
     * Reads the string as local wall time, since the formatter starts in the default zone and Z is
     * only literal text, then writes it in UTC. In a zone two hours ahead, T10:15:59Z becomes
     * T08:15:59Z; any failure returns an empty string.
     */
    private fun getUTCFormat(localDateTime: String): String {
        try {
            val currentFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            val currentFormatter = SimpleDateFormat(currentFormat)
            val date = currentFormatter.parse(localDateTime)

            // Changing the zone after parsing affects only the output.
            currentFormatter.timeZone = TimeZone.getTimeZone("UTC")

            return currentFormatter.format(date)

        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * The reverse of getUTCFormat: the input is read as UTC and written in the device zone; null,
     * empty or unparsable input gives an empty string.
     */
    private fun convertUTCToLocalTime(dateTime: String?): String {
        var convertedTime = ""
        if (dateTime != null && dateTime.isNotEmpty()) {
            val currentFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            try {
                val currentFormatter = SimpleDateFormat(currentFormat)
                currentFormatter.timeZone = TimeZone.getTimeZone("UTC")
                val date = currentFormatter.parse(dateTime)
                currentFormatter.timeZone = TimeZone.getDefault()
                convertedTime = currentFormatter.format(date)
            } catch (e: ParseException) {
            }

        }
        return convertedTime
    }

    /**
     * Both strings are parsed in the same zone, so this compares wall times. Equal values count as
     * allowed, and a parse failure returns true, which the pickers also treat as allowed.
     */
    private fun compareDates(selectedDateTime: String, defaultDateTime: String): Boolean {
        val currentFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        return try {
            val dateSelected = SimpleDateFormat(currentFormat).parse(selectedDateTime)
            val dateDefault = SimpleDateFormat(currentFormat).parse(defaultDateTime)
            dateSelected >= dateDefault
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Returns 1 only when the deadline is strictly after now; a deadline before, equal to or
     * unparsable gives -1. Now is formatted as local wall time, moved to UTC by getUTCFormat and
     * parsed back, so both sides are UTC wall times read in the same zone.
     */
    private fun compareDateWithCurrentDate(cancelDateString: String?): Int {
        var result = -1

        try {
            val currentFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            val currentFormatter = SimpleDateFormat(currentFormat)
            val cancelDate = currentFormatter.parse(cancelDateString)

            val now = Date()
            val currentDate = currentFormatter.format(now)

            val nowUtc = currentFormatter.parse(getUTCFormat(currentDate))

            when {
                cancelDate.before(nowUtc) -> result = -1
                cancelDate.after(nowUtc) -> result = 1
            }

        } catch (e: ParseException) {
        }

        return result
    }

    /**
     * Re-renders the input's wall time without changing zone, e.g. T14:05:59Z gives a month and
     * day followed by 14:05 on 24-hour devices or 02:05 PM otherwise; null, empty or unparsable
     * input gives an empty string.
     */
    private fun formatTime(dateTime: String?): String {
        var convertedTime = ""
        if (dateTime != null && dateTime.isNotEmpty()) {
            val currentFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            try {
                val currentFormatter = SimpleDateFormat(currentFormat)
                val date = currentFormatter.parse(dateTime)
                if (isDevice24HourFormat) {
                    currentFormatter.applyPattern("MMM dd, HH:mm")
                } else {
                    currentFormatter.applyPattern("MMM dd, hh:mm a")
                }
                convertedTime = currentFormatter.format(date)
            } catch (e: ParseException) {
            }
        }
        return convertedTime
    }
}
