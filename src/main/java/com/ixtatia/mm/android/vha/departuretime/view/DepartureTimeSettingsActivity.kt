/*
 * Lets the user pick a departure-time profile (none, a single time, or weekly) and redraws every
 * section from a view model that the presenter hands back. onCreate builds the layout, presenter
 * and toolbar, and each onResume asks the presenter to load. The presenter answers through
 * onSettingsLoaded, which stores the view model and updates the confirm button, spinner, weekly,
 * single and none sections. Taps go back to the presenter as setProfileType, setSingleTime or save
 * calls. Going back while changes are unsaved first asks the user to confirm, and the presenter is
 * stopped in onDestroy.
 */
package com.ixtatia.mm.android.vha.departuretime.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TimePicker
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.TimeUtil
import com.ixtatia.mm.android.util.activity.BaseOscarActivity
import com.ixtatia.mm.android.vha.departuretime.model.DepartureTimeProfileType
import com.ixtatia.mm.android.vha.departuretime.model.DepartureTimeSettingsViewModel
import com.ixtatia.mm.android.vha.departuretime.presenter.DepartureTimeSettingsPresenter
import com.ixtatia.mm.android.vha.departuretime.presenter.IDepartureTimeSettingsContract.IDepartureTimeSettingsListener
import com.ixtatia.mm.android.vha.departuretime.presenter.IDepartureTimeSettingsContract.IDepartureTimeSettingsPresenter
import com.ixtatia.mm.android.view.LoadingSpinnerView
import com.ixtatia.mm.android.view.imageview.MmSpinnerImageView
import com.ixtatia.mm.android.view.textviews.OscarTextView
import java.util.Calendar
import kotlin.jvm.JvmStatic

/**
 * Acts as the listener half of the departure-time settings contract, so the presenter drives it
 * through onSettingsLoaded, getHour and getMinute.
 */
class DepartureTimeSettingsActivity: BaseOscarActivity(), IDepartureTimeSettingsListener {

    /**
     * Stays null until the first onSettingsLoaded, so every reader uses safe calls, and views
     * drawn before then fall back to defaults such as a single time of 0.
     */
    private var viewModel: DepartureTimeSettingsViewModel? = null
    /**
     * Created in onCreate and stopped in onDestroy, so it outlives each onResume or
     * onSettingsLoaded cycle in between.
     */
    private var presenter: IDepartureTimeSettingsPresenter? = null

    companion object {

        /**
         * Lets Java callers invoke this as a static method on the activity class.
         */
        @JvmStatic
        fun startActivity(context: Context?) {
            // A null context does nothing; a non-null context that is not an Activity throws
            // ClassCastException at the cast. The transition is overridden right after
            // startActivity so the screen slides up over a still background.
            context?.let {
                with(it as Activity) {
                    startActivity(createIntent(it))
                    overridePendingTransition(R.anim.slide_up, R.anim.stay)
                }
            }
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, DepartureTimeSettingsActivity::class.java)
        }
    }

    override fun getAnalyticsName(): String {
        return "DepartureTime Settings"
    }

    override fun injectDependencies() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    /**
     * Back is intercepted only when changes exist and no single save is spinning; the dialog then
     * decides whether to finish. With no view model yet, both checks are false, so back closes
     * normally.
     */
    override fun onBackPressed() {
        if (viewModel?.isDataChanged == true && viewModel?.isSingleSpinning == false) {
            showCancelMessageDialog()
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the presenter and toolbar, because setupToolbar looks up
        // views in it.
        setContentView(R.layout.activity_departure_time_settings)
        presenter = DepartureTimeSettingsPresenter(this)
        setupToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the presenter after the activity is torn down, so it no longer calls back into
        // this screen.
        presenter?.stop()
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume refreshes the screen after returning from the weekly settings
        // activity, which this screen opens.
        presenter?.load()
    }

    /**
     * Reads the current device time in 24-hour form, so at 14:05 this returns 14 and getMinute
     * returns 5.
     */
    override fun getHour(): Int {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    }

    override fun getMinute(): Int {
        return Calendar.getInstance().get(Calendar.MINUTE)
    }

    /**
     * The confirm button is enabled only when data changed and no single save is in progress; for
     * example, changed data while spinning leaves it grey.
     */
    override fun onSettingsLoaded(viewModel: DepartureTimeSettingsViewModel) {
        this.viewModel = viewModel
        updateConfirmButton(viewModel.isDataChanged && !viewModel.isSingleSpinning)

        findViewById<LoadingSpinnerView>(R.id.spinner_container).visibility = if (viewModel.isSingleSpinning) View.VISIBLE else View.GONE

        // Both section updates read the field assigned above, so the assignment has to come first.
        setupProfileSections()
        updateSingleSection()

        findViewById<ImageView>(R.id.none_check_button).visibility = if (viewModel.type == DepartureTimeProfileType.NONE)
            View.VISIBLE
        else View.GONE
        // The listener is reattached on every load; tapping the none row only requests the type,
        // and the check mark changes when the next view model arrives.
        findViewById<LinearLayout>(R.id.none_content).setOnClickListener {
            presenter?.setProfileType(DepartureTimeProfileType.NONE)
        }
    }

    fun getPresenter(): IDepartureTimeSettingsPresenter? {
        return presenter
    }

    fun getViewModel(): DepartureTimeSettingsViewModel? {
        return viewModel
    }

    /**
     * When enabled, shows the yellow icon and wires the tap to save. When disabled, shows the grey
     * icon and removes the listener, so taps on it do nothing.
     */
    private fun updateConfirmButton(enabled: Boolean) {
        val onButton = findViewById<ImageView>(R.id.toolbar_leafpage_confirm_button)

        if (enabled) {
            onButton.setImageDrawable(getDrawable(R.drawable.icon_confirm_yellow))
            onButton.setOnClickListener {
                presenter?.save()
            }
        } else {
            onButton.setImageDrawable(getDrawable(R.drawable.icon_confirm_grey))
            onButton.setOnClickListener(null)
        }
    }

    private fun setupToolbar() {
        val headerTitle = findViewById<OscarTextView>(R.id.toolbar_leafpage_title)
        headerTitle.setText(R.string.VehicleStatus_Battery_Departure_Time)

        val cancelButton = findViewById<ImageView>(R.id.cancel_button)
        // The cancel button is looked up nullably; tapping it goes through onBackPressed, so the
        // unsaved-changes dialog applies to it too.
        cancelButton?.let {
            cancelButton.setImageResource(R.drawable.vector_arrow)
            cancelButton.setOnClickListener { onBackPressed() }
        }

    }

    /**
     * The single label always shows the stored time, formatted as 0 when no view model is loaded,
     * even while the section's detail rows are hidden.
     */
    private fun updateSingleSection() {
        if (viewModel?.type == DepartureTimeProfileType.SINGLE) {
            showSingleSection()
        } else {
            hideSingleSection()
        }

        findViewById<OscarTextView>(R.id.single_value).setText(TimeUtil.formatTime(viewModel?.singleTimeInMillis
                ?: 0, true, true))

        findViewById<LinearLayout>(R.id.single_content).setOnClickListener {
            presenter?.setProfileType(DepartureTimeProfileType.SINGLE)
        }
    }

    /**
     * Shows the weekly section when weekly is the selected type or the view model marks it
     * visible, and dims its title to 0.4 alpha while a weekly save is spinning.
     */
    @SuppressLint("SetTextI18n")
    private fun setupProfileSections() {
        //Weekly
        if (viewModel?.type == DepartureTimeProfileType.WEEKLY || viewModel?.isWeeklyVisible == true) {
            updateWeeklySection()
        } else hideWeeklySection()

        findViewById<OscarTextView>(R.id.weekly_title).alpha = if (viewModel?.isWeeklySpinning == true) 0.4f else 1f

        // With a profile or a save in progress, the row either warns that saving is under way or
        // selects weekly. The value row selects weekly and opens the weekly editor. Without a
        // profile, both rows only show the no-profile dialog.
        if (viewModel?.hasWeeklyProfile == true || viewModel?.isWeeklySpinning == true) {
            findViewById<LinearLayout>(R.id.weekly_content).setOnClickListener {
                if (viewModel?.isWeeklySpinning == true) {
                    showProfileBeingSavedDialog()
                } else {
                    presenter?.setProfileType(DepartureTimeProfileType.WEEKLY)
                }
            }
            findViewById<LinearLayout>(R.id.weekly_value_content).setOnClickListener {
                presenter?.setProfileType(DepartureTimeProfileType.WEEKLY)
                DepartureTimeWeeklySettingsActivity.start(this)
            }
        } else {
            findViewById<LinearLayout>(R.id.weekly_content).setOnClickListener {
                showNoWeeklyProfileExistsDialog()
            }
            findViewById<LinearLayout>(R.id.weekly_value_content).setOnClickListener {
                showNoWeeklyProfileExistsDialog()
            }
        }

        // The picker follows the device's 12/24-hour setting; each change sends the hour and
        // minute to the presenter as a duration in milliseconds, built by TimeUtil.
        findViewById<TimePicker>(R.id.single_time_picker).setIs24HourView(DateFormat.is24HourFormat(this))
        findViewById<TimePicker>(R.id.single_time_picker)
                .setOnTimeChangedListener { _, hour, minute ->
                    presenter?.setSingleTime(TimeUtil.durationMillis(hour, minute))
                }
    }

    /**
     * Clearing the value row's listener keeps a hidden section from toggling the time picker.
     */
    private fun hideSingleSection() {
        findViewById<ImageView>(R.id.single_check_button).visibility = View.GONE

        findViewById<LinearLayout>(R.id.single_value_content).visibility = View.GONE
        findViewById<LinearLayout>(R.id.single_time_picker_content).visibility = View.GONE

        findViewById<LinearLayout>(R.id.single_value_content).setOnClickListener(null)
    }

    /**
     * The OK handler is empty because an AlertDialog button dismisses the dialog by itself.
     */
    private fun showProfileBeingSavedDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(AppResources.getString(R.string.DepartureTimeWeekly_ProfileBeingSaved_Title))
        dialogBuilder.setMessage(AppResources.getString(R.string.DepartureTimeWeekly_ProfileBeingSaved_Message))
        dialogBuilder.setPositiveButton(getString(R.string.Okay)) { dialogInterface, i ->
        }
        dialogBuilder.create().show()
    }

    /**
     * Collapses the picker and points the arrow down, the reverse of showSingleTimePicker.
     */
    private fun hideSingleTimePicker() {
        findViewById<LinearLayout>(R.id.single_time_picker_content).visibility = View.GONE
        findViewById<ImageView>(R.id.single_arrow_button).setImageResource(R.drawable.icon_arrow_down)
    }

    /**
     * Also stops the weekly spinner, so a hidden section does not keep animating.
     */
    private fun hideWeeklySection() {
        findViewById<LinearLayout>(R.id.weekly_content).visibility = View.GONE
        findViewById<ImageView>(R.id.weekly_check_button).visibility = View.GONE
        hideWeeklySpinner()
    }

    /**
     * The value row toggles the picker by checking its current visibility: GONE expands it,
     * anything else collapses it.
     */
    private fun showSingleSection() {
        findViewById<ImageView>(R.id.single_check_button).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.single_value_content).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.single_value_content).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.single_time_picker_content).visibility == View.GONE) {
                showSingleTimePicker()
            } else {
                hideSingleTimePicker()
            }
        }


    }

    /**
     * Seeds the picker from the view model's single time, split by TimeUtil into hour of day and
     * minute of hour; with no view model it keeps whatever it showed before.
     */
    private fun showSingleTimePicker() {
        findViewById<LinearLayout>(R.id.single_time_picker_content).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.single_arrow_button).setImageResource(R.drawable.icon_arrow_up)

        viewModel?.let {
            val durationMillis = it.singleTimeInMillis

            findViewById<TimePicker>(R.id.single_time_picker).apply {
                currentHour = TimeUtil.hourOfDay(durationMillis)
                currentMinute = TimeUtil.minuteOfHour(durationMillis)
            }
        }
    }

    /**
     * The value row shows when weekly is selected or being saved, but the check mark shows only
     * when it is selected. For example, type SINGLE with a weekly save spinning shows the row and
     * the spinner but no check.
     */
    private fun updateWeeklySection() {
        findViewById<LinearLayout>(R.id.weekly_value_content).visibility =
                if (viewModel?.type == DepartureTimeProfileType.WEEKLY ||
                        viewModel?.isWeeklySpinning == true) View.VISIBLE else View.GONE

        findViewById<ImageView>(R.id.weekly_check_button).visibility =
                if (viewModel?.type == DepartureTimeProfileType.WEEKLY) View.VISIBLE else View.GONE

        if (viewModel?.isWeeklySpinning == true) {
            showWeeklySpinner()
        } else {
            hideWeeklySpinner()
        }
    }

    /**
     * Swaps the arrow for the animated spinner; hideWeeklySpinner does the reverse.
     */
    private fun showWeeklySpinner() {
        findViewById<MmSpinnerImageView>(R.id.img_weekly_Spinning).apply {
            visibility = View.VISIBLE
            startSpinner()
        }

        findViewById<ImageView>(R.id.weekly_arrow).apply {
            visibility = View.GONE
        }
    }

    private fun hideWeeklySpinner() {
        findViewById<MmSpinnerImageView>(R.id.img_weekly_Spinning).apply {
            visibility = View.GONE
            stopSpinner()
        }

        findViewById<ImageView>(R.id.weekly_arrow).apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * OK selects weekly and opens the weekly editor so a profile can be created there; Cancel only
     * dismisses.
     */
    private fun showNoWeeklyProfileExistsDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(AppResources.getString(R.string.DepartureTimeWeekly_Profile_NoProfileExists_Title))
        dialogBuilder.setMessage(getString(R.string.DepartureTimeWeekly_Profile_NoProfileExists_Message))
        dialogBuilder.setNegativeButton(getString(R.string.Generic_CancelButton_Android)) { dialogInterface, i ->
            dialogInterface.dismiss()
        }
        dialogBuilder.setPositiveButton(getString(R.string.Okay)) { dialogInterface, i ->
            presenter?.setProfileType(DepartureTimeProfileType.WEEKLY)
            DepartureTimeWeeklySettingsActivity.start(this)
        }
        dialogBuilder.create().show()
    }

    /**
     * OK finishes the activity without saving; Cancel dismisses the dialog and keeps the edits on
     * screen.
     */
    private fun showCancelMessageDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(AppResources.getString(R.string.DepartureTimeWeekly_Profile_Cancel_Message))
        dialogBuilder.setPositiveButton(getString(R.string.Okay)) { dialogInterface, i ->
            finish()
        }
        dialogBuilder.setNegativeButton(AppResources.getString(R.string.Generic_CancelButton_Android)) { dialogInterface, i ->
            dialogInterface.dismiss()
        }
        dialogBuilder.create().show()
    }
}
