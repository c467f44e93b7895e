/*
 * Shows and edits the weekly departure-time profiles, with the presenter doing the loading and
 * saving. The presenter pushes each new view model into onWeeklySettingsLoaded, which redraws the
 * list, the confirm button and the progress spinner. Adding a profile opens
 * AddDepartureTimeWeeklyProfileActivity with request code 100. Results for codes 100 and 101 come
 * back through onActivityResult and are handed to the presenter, which then pushes a fresh view
 * model. The presenter is created in onCreate before setupToolbar calls load, and it is stopped in
 * onDestroy.
 */
package com.ixtatia.mm.android.vha.departuretime.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.activity.BaseOscarActivity
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import com.ixtatia.mm.android.vha.departuretime.model.WeeklyDepartureTimeSettingsViewModel
import com.ixtatia.mm.android.vha.departuretime.presenter.IWeeklyDepartureTimeSettingsContract
import com.ixtatia.mm.android.vha.departuretime.presenter.WeeklyDepartureTimeSettingsPresenter
import com.ixtatia.mm.android.vha.departuretime.view.recyclerview.WeeklyProfileAdapter
import com.ixtatia.mm.android.view.textviews.OscarTextView

import kotlin.jvm.JvmStatic

class DepartureTimeWeeklySettingsActivity : BaseOscarActivity(),
        IWeeklyDepartureTimeSettingsContract.IWeeklyDepartureTimeSettingsListener {
    /**
     * The presenter calls this each time the data changes, so a new adapter is built and the add
     * button's listener is replaced on every call. The view model is kept for onBackPressed.
     */
    override fun onWeeklySettingsLoaded(viewModel: WeeklyDepartureTimeSettingsViewModel) {
        this.viewModel = viewModel
        val adapter = WeeklyProfileAdapter(viewModel.listValues, viewModel.profilesCount)
        val recyclerView_weekly = findViewById<RecyclerView>(R.id.recyclerView_weekly)
        recyclerView_weekly.adapter = adapter
        recyclerView_weekly.layoutManager = LinearLayoutManager(this)
        updateConfirmButton(viewModel.isDataChanged, viewModel.isSpinning)
        findViewById<View>(R.id.spinner_container).visibility = if (viewModel.isSpinning) View.VISIBLE else View.GONE
        findViewById<View>(R.id.add_new_item).setOnClickListener {
            // When the limit is reached, only the dialog is shown. Otherwise the add screen starts
            // with an empty weekday array and the current profile count, under request code 100.
            if (viewModel.isMaxCountReached) {
                showOverMaxSelectionDialog()//Selection dialog
            } else {
                AddDepartureTimeWeeklyProfileActivity.startForResult(this,
                        100,
                        IntArray(0),
                        viewModel.profilesCount
                )
            }
        }
    }

    /**
     * The confirm button is yellow and clickable only when there are unsaved changes and no save
     * is running. For example, changed=true with spinning=true gives a grey button with its
     * listener cleared, so taps do nothing.
     */
    private fun updateConfirmButton(isDataChanged: Boolean, isSpinning: Boolean) {
        val confirmButton = findViewById<ImageView>(R.id.toolbar_leafpage_confirm_button)
        if (isDataChanged && !isSpinning) {
            confirmButton.setImageDrawable(getDrawable(R.drawable.icon_confirm_yellow))
            confirmButton.setOnClickListener { presenter?.save() }
        } else {
            confirmButton.setImageDrawable(getDrawable(R.drawable.icon_confirm_grey))
            confirmButton.setOnClickListener(null)
        }
    }

    /**
     * This is null until onCreate runs, so every use goes through a safe call.
     */
    private var presenter: IWeeklyDepartureTimeSettingsContract.IWeeklyDepartureTimeSettingsPresenter? = null
    /**
     * This stays null until the first load finishes. Until then onBackPressed skips its checks and
     * closes the screen normally.
     */
    private var viewModel: WeeklyDepartureTimeSettingsViewModel? = null

    override fun injectDependencies() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    override fun getAnalyticsName(): String = "DepartureTime Weekly Settings"

    /**
     * Only RESULT_OK results with a data intent are handled. Missing time extras default to -1
     * before they go to the presenter.
     */
    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (intent != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && data != null) {
                presenter?.let {
                    val departureTime = data.getLongExtra("DEPARTURE_TIME", -1)
                    val weekDays = data.getIntArrayExtra("Weekdays")
                    it.setWeekdays(departureTime, toWeekdays(weekDays))
                }
            }
            // Code 101 means either a removal, marked by IS_REMOVED, or an edit that moves a
            // profile from OLD_DEPARTURE_TIME to DEPARTURE_TIME with new weekdays.
            if (requestCode == 101 && data != null) {
                if (data.getBooleanExtra("IS_REMOVED", false)) {
                    presenter?.let {
                        it.removeProfile(data.getLongExtra("OLD_DEPARTURE_TIME", -1))
                    }
                } else {
                    presenter?.let {
                        val oldDepartureTime = data.getLongExtra("OLD_DEPARTURE_TIME", -1)
                        val newDepartureTime = data.getLongExtra("DEPARTURE_TIME", -1)
                        val weekDays = data.getIntArrayExtra("Weekdays")
                        it.updateProfileDays(oldDepartureTime, newDepartureTime, toWeekdays(weekDays))
                    }
                }
            }
        }
    }

    /**
     * Duplicates are dropped and the first-seen order is kept, for example [1, 3, 1] becomes
     * [fromInt(1), fromInt(3)]. An empty array gives an empty list.
     */
    private fun toWeekdays(ints: IntArray): List<DynamicVehicleData.Weekday> {
        val weekdays = mutableListOf<DynamicVehicleData.Weekday>()
        for (day in ints) {
            if (!weekdays.contains(DynamicVehicleData.Weekday.fromInt(day))) {
                val weekday = DynamicVehicleData.Weekday.fromInt(day)
                weekdays.add(weekday)
            }
        }
        return weekdays
    }

    /**
     * This calls presenter.load, so the presenter must already be set. The null check on the back
     * button covers layouts that lack it.
     */
    private fun setupToolbar() {
        findViewById<OscarTextView>(R.id.toolbar_leafpage_title).setText(R.string.DepartureTimeWeekly_OptionWeeklyProfile)
        presenter?.load()
        val backButton = findViewById<ImageView>(R.id.cancel_button)
        if (backButton != null) {
            backButton.setImageResource(R.drawable.vector_arrow)
            backButton.setOnClickListener(View.OnClickListener {
                onBackPressed()
            })
        }
    }

    /**
     * With unsaved changes and no save running, a discard confirmation is shown. During a save, a
     * warning is shown instead. In both cases the screen only closes if the user confirms, and in
     * every other case back behaves normally.
     */
    override fun onBackPressed() {

        viewModel?.let {
            if (it.isDataChanged && !it.isSpinning) {
                showCancelMessageDialog()
                return
            } else if (it.isSpinning) {
                showNotSavedYetDialog()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * This dialog only informs the user, and dismissing it changes nothing.
     */
    private fun showOverMaxSelectionDialog() {
        var alertDialogBuilder = AlertDialog.Builder(this)

        alertDialogBuilder.setTitle(AppResources.getString(R.string.DepartureTimeWeekly_ConfiguredProfiles_OverMaxSelection_Title))
        alertDialogBuilder.setMessage(AppResources.getString(R.string.DepartureTimeWeekly_ConfiguredProfiles_OverMaxSelection_Message))
        alertDialogBuilder.setNegativeButton(AppResources.getString(R.string.Okay)) { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = alertDialogBuilder.create()
        dialog.show()
    }

    /**
     * Okay finishes the screen and leaves the unsaved changes unsaved. Cancel keeps the screen
     * open.
     */
    private fun showCancelMessageDialog() {
        var alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(AppResources.getString(R.string.DepartureTimeWeekly_Profile_Cancel_Message))
        alertDialogBuilder.setPositiveButton(getString(R.string.Okay)) { _, _ ->
            finish()
        }
        alertDialogBuilder.setNegativeButton(AppResources.getString(R.string.Generic_CancelButton_Android)) { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = alertDialogBuilder.create()
        dialog.show()
    }

    /**
     * Okay finishes the screen while the save is still running. Cancel stays and waits.
     */
    private fun showNotSavedYetDialog() {
        var alertDialogBuilder = AlertDialog.Builder(this)

        alertDialogBuilder.setTitle(AppResources.getString(R.string.DepartureTimeWeekly_ProfileBeingSaved_Title))
        alertDialogBuilder.setMessage(AppResources.getString(R.string.DepartureTimeWeekly_Profile_NotSavedYet_Message))
        alertDialogBuilder.setPositiveButton(getString(R.string.Okay)) { _, _ ->
            finish()
        }
        alertDialogBuilder.setNegativeButton(AppResources.getString(R.string.Generic_CancelButton_Android)) { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = alertDialogBuilder.create()
        dialog.show()
    }

    /**
     * The content view must be set before setupToolbar looks up views, and the presenter must
     * exist before setupToolbar calls load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_departure_time_weekly_settings)
        presenter = WeeklyDepartureTimeSettingsPresenter(this)
        setupToolbar()
    }

    /**
     * Stopping the presenter here ends its work along with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.stop()
    }
    companion object {
        fun createIntent(context: Context) = Intent(context, DepartureTimeWeeklySettingsActivity::class.java)

        /**
         * JvmStatic lets Java callers use this without going through Companion. The slide-up
         * animation is paired with a static exit animation for the calling screen.
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(createIntent(activity))
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
    }
}
