/*
 * Hosts a screen for creating or editing one weekly departure-time profile: a time picker plus a
 * list of weekdays, returned to the calling activity as a result. The presenter is created on
 * first resume and the screen is built in setViewModel, which reads the intent extras through
 * getViewModel. Time changes flow through showDepartureTime into the view model. Each time or day
 * change refreshes the confirm and delete buttons, and hasChanges compares the current state
 * against the values the screen opened with. The result carries the selected days, the new and old
 * times, the profile count and whether the profile was removed.
 */
package com.ixtatia.mm.android.vha.departuretime.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.TimePicker
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.TimeUtil
import com.ixtatia.mm.android.util.activity.BaseOscarActivity
import com.ixtatia.mm.android.vha.departuretime.model.AddWeeklyDepartureTimeViewModel
import com.ixtatia.mm.android.vha.departuretime.presenter.AddWeeklyDepartureTimePresenter
import com.ixtatia.mm.android.vha.departuretime.presenter.IAddWeeklyDepartureTimeContract
import com.ixtatia.mm.android.vha.departuretime.view.recyclerview.WeekDaysAdapter
import com.ixtatia.mm.android.view.textviews.OscarTextView
import java.util.Calendar

class AddDepartureTimeWeeklyProfileActivity : BaseOscarActivity(), IAddWeeklyDepartureTimeContract.IAddWeeklyDepartureTimeListener {

    private var presenter: IAddWeeklyDepartureTimeContract.IAddWeeklyDepartureTimePresenter? = null
    private var viewModel: AddWeeklyDepartureTimeViewModel? = null
    private var weekDaysAdapter: WeekDaysAdapter? = null
    /**
     * Holds the departure time the screen opened with; -1 means none was passed, and hasChanges
     * then always reports no changes.
     */
    private var oldDepartureTime = -1L

    override fun getViewModel(): AddWeeklyDepartureTimeViewModel {
        // Captured here so that hasChanges and returnResult can compare against and report the
        // original time after the view model's time has been overwritten.
        this.oldDepartureTime = intent.getLongExtra("DEPARTURE_TIME", -1L)
        return AddWeeklyDepartureTimeViewModel().apply {
            departureTime = oldDepartureTime
            profileCount = intent.getIntExtra("PROFILES_COUNT", 0)
            this.weekdaysList = intent.getIntArrayExtra("Weekdays") ?: intArrayOf()
        }
    }

    override fun setViewModel(viewModel: AddWeeklyDepartureTimeViewModel) {
        this.viewModel = viewModel
        // Runs first so weekDaysAdapter exists before showDepartureTime triggers
        // updateConfirmButton, which reads the adapter through hasChanges.
        setupWeekDays()

        findViewById<OscarTextView>(R.id.toolbar_leafpage_title).setText(R.string.DepartureTimeWeekly_ConfiguredProfiles_PageTitle)
        findViewById<ImageView>(R.id.cancel_button)?.let { button ->
            button.setImageResource(R.drawable.vector_arrow)
            button.setOnClickListener { onBackPressed() }
        }
        showDepartureTime(viewModel.departureTime)

        findViewById<ImageView>(R.id.delete_button).setOnClickListener {
            showDeleteDialog()
        }
        updateDeleteButton()
        // Registered after the initial showDepartureTime, so setting the picker's starting value
        // does not pass through this listener.
        findViewById<TimePicker>(R.id.timepicker).setOnTimeChangedListener { view, hourOfDay, minute ->
            showDepartureTime(TimeUtil.durationMillis(hourOfDay, minute))
            updateDeleteButton()
        }
    }

    private fun showDepartureTime(departureTime: Long) {
        // A -1 time is replaced by the current hour and minute, and the method calls itself once
        // with that value, so the view model never keeps -1 past this point.
        if(departureTime == -1L) {
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            showDepartureTime(TimeUtil.durationMillis(hour, minute))
            return
        }

        viewModel?.departureTime = departureTime
        updateConfirmButton()

        val departureTimeText = findViewById<OscarTextView>(R.id.departure_time_value)
        departureTimeText.setText(TimeUtil.formatTime(departureTime, true, true))

        val timePicker = findViewById<TimePicker>(R.id.timepicker)
        timePicker.setIs24HourView(DateFormat.is24HourFormat(this))
        timePicker.setCurrentHour(TimeUtil.hourOfDay(departureTime))
        timePicker.setCurrentMinute(TimeUtil.minuteOfHour(departureTime))
    }

    /**
     * The result is sent back with RESULT_OK, whether the profile was confirmed or deleted;
     * isRemoved tells the caller which.
     */
    private fun returnResult(isRemoved: Boolean = false) {
        val intent = createIntent(this)
        intent.putExtra("Weekdays", weekDaysAdapter?.getSelectedDays())
        intent.putExtra("DEPARTURE_TIME", viewModel?.departureTime ?: -1L)
        intent.putExtra("IS_REMOVED", isRemoved)
        intent.putExtra("OLD_DEPARTURE_TIME", oldDepartureTime)
        // A null adapter yields a null Integer extra rather than 0.
        intent.putExtra("PROFILES_COUNT", weekDaysAdapter?.profilesCount)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun updateDeleteButton() {
        findViewById<ImageView>(R.id.delete_button).let {
            // A null view model falls to the else branch, so the button is shown.
            if (viewModel?.isNew == true)
                it.visibility = View.GONE
            else
                it.visibility = View.VISIBLE
        }
    }

    private fun setupWeekDays() {
        val weekDaysList = viewModel?.weekdaysList ?: intArrayOf()
        val profileCount = viewModel?.profileCount ?: 0

        // Any toggle of a weekday re-evaluates both toolbar buttons, since hasChanges depends on
        // the adapter's own change state.
        weekDaysAdapter = WeekDaysAdapter(weekDaysList, profileCount, object : WeekDaysAdapter.ChangeListener {
            override fun onChanged() {
               updateConfirmButton()
                updateDeleteButton()
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView_week_days).apply {
            adapter = weekDaysAdapter
            layoutManager = LinearLayoutManager(this@AddDepartureTimeWeeklyProfileActivity)
        }
    }

    private fun updateConfirmButton() {
        val confirmButton = findViewById<ImageView>(R.id.toolbar_leafpage_confirm_button)
        val confirmButtonListener: View.OnClickListener?

        if (viewModel?.isNew ?: false || hasChanges()) {
            confirmButton.setImageDrawable(getDrawable(R.drawable.icon_confirm_yellow))
            confirmButton.visibility = View.VISIBLE
            confirmButtonListener = View.OnClickListener { onConfirmClicked() }
        } else {
            confirmButton.visibility = View.GONE
            confirmButtonListener = null
        }

        // Passing null clears any earlier click listener, so a hidden button cannot still trigger
        // onConfirmClicked.
        confirmButton.setOnClickListener(confirmButtonListener)
    }

    private fun hasChanges(): Boolean {
        val adapter = weekDaysAdapter
        val viewModel = viewModel

        return when {
            // With no original time, as for a new profile, this returns false even if days were
            // picked, so back navigation skips the cancel dialog.
            adapter == null || oldDepartureTime == -1L -> return false
            // For example, opened with time T and the picker moved so departureTime becomes U with
            // U not equal to T, this returns true even if no weekday changed.
            adapter.hasChanges() || viewModel?.departureTime != oldDepartureTime -> return true
            else -> return false
        }
    }

    private fun onConfirmClicked() {
        when {
            // If the adapter is null, the elvis yields false and the result is returned without a
            // warning.
            weekDaysAdapter?.getSelectedDays()?.isEmpty() ?: false  -> showWeekDayWarningDialog()
            else -> returnResult()
        }
    }

    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.DepartureTimeWeekly_ProfileWillBeDeleted))
            setPositiveButton(getString(R.string.Delete),{ _, _ ->
                returnResult(true)
            })
            setNegativeButton(getString(R.string.Generic_CancelButton_Android),{ dialog, _ ->
                dialog.dismiss()
            })
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showWeekDayWarningDialog() {
        val viewModel = viewModel
        val builder = when {
            // For a new profile, an empty day list is only a warning. For an existing profile,
            // confirming with no days is treated as a deletion and returned with isRemoved true.
            viewModel?.isNew ?: false -> AlertDialog.Builder(this).apply {
                setTitle(getString(R.string.DepartureTimeWeekly_Profile_SelectAtLeastOneDay_Title))
                setMessage(getString(R.string.DepartureTimeWeekly_Profile_SelectAtLeastOneDay_Message))
                setPositiveButton(getString(R.string.Okay), { dialogInterface, i ->
                    dialogInterface.dismiss()
                })
            }
            else -> AlertDialog.Builder(this).apply {
                setMessage(getString(R.string.DepartureTimeWeekly_ProfileWillBeDeselected))
                setPositiveButton(getString(R.string.Delete),{ _, _ ->
                    returnResult(true)
                })
                setNegativeButton(getString(R.string.Cancel),{ dialog, _ ->
                    dialog.dismiss()
                })
            }
        }


        val dialog = builder.create()
        dialog.show()
    }

    private fun showCancelDialog() {
        val builder = AlertDialog.Builder(this).apply {
            setMessage(AppResources.getString(R.string.DepartureTimeWeekly_Profile_Cancel_Message))
            // Confirming here finishes without setResult, so the caller gets no result data and
            // the edits are dropped.
            setPositiveButton(getString(R.string.Okay),{ _, _ ->
                finish()
            })
            setNegativeButton(AppResources.getString(R.string.Generic_CancelButton_Android),{ dialog, _ ->
                dialog.dismiss()
            })
        }
        val dialog = builder.create()
        dialog.show()
    }

    override fun getHour(): Int {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Returns today's weekday index with Monday as 0. Tuesday is
     * DAY_OF_WEEK 3 and gives 1; Saturday and Sunday are mapped explicitly to 5 and 6.
     */
    override fun getWeekday(): Int {
        val calendar = Calendar.getInstance()
        // Week day index with Monday as 0 and Sunday as 6
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. Subtracting 2 would give Sunday
            // -1, which is why it is mapped separately. Friday is 6 and gives 4.
            Calendar.SUNDAY -> 6
            Calendar.SATURDAY -> 5
            else ->  calendar.get(Calendar.DAY_OF_WEEK) - 2
        }
    }

    override fun getMinute(): Int {
        return Calendar.getInstance().get(Calendar.MINUTE)
    }

    override fun injectDependencies() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    override fun getAnalyticsName(): String {
        return "Add DepartureTime"
    }

    override fun onBackPressed() {
        // Only unsaved edits to an existing profile prompt for confirmation. Otherwise the
        // activity closes normally.
        if (hasChanges()) {
            showCancelDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_departure_time)
    }

    override fun onResume() {
        super.onResume()
        // The null check makes the presenter and its initViewModel call run only on the first
        // resume, not each time the activity returns to the foreground.
        if (presenter == null) {
            presenter = AddWeeklyDepartureTimePresenter(this)
            presenter?.initViewModel()
        }
    }

    companion object {
        @JvmStatic
        fun startForResult(context: Context, requestCode: Int, list: IntArray, profileCount: Int, departureTime: Long? = null) {
            // The cast throws ClassCastException if the context is not an Activity, since
            // startActivityForResult needs one.
            val activity = context as Activity
            val intent = createIntent(activity)
            intent.putExtra("Weekdays", list)
            // Leaving departureTime null means no time is passed, and getViewModel then falls back
            // to -1.
            intent.putExtra("DEPARTURE_TIME", departureTime)
            intent.putExtra("PROFILES_COUNT", profileCount)
            activity.startActivityForResult(intent, requestCode)
            // Pairs a slide-up entrance with the calling screen staying in place.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }

        fun createIntent(context: Context) = Intent(context, AddDepartureTimeWeeklyProfileActivity::class.java )

    }
}
