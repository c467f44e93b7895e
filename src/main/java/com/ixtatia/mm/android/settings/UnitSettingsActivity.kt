/*
 * Lets the user pick one unit per group from a list, then saves the choices through
 * UnitSettingsPresenter and finishes with a result that says whether they were saved. The
 * presenter answers through the listener methods: loaded settings fill the list, success closes
 * the screen, and an error offers retry or cancel. The saving flag ties these together. It greys
 * out and disables the toolbar buttons, blocks back, and makes onResume send the save again.
 */
package com.ixtatia.mm.android.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.ListView
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.settings.adapter.UnitSettingsListAdapter
import com.ixtatia.mm.android.settings.json.UnitSettingsItemModel
import com.ixtatia.mm.android.settings.presenter.IUnitSettingsContract
import com.ixtatia.mm.android.settings.presenter.UnitSettingsPresenter
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity
import com.ixtatia.mm.android.view.LoadingSpinnerView
import com.ixtatia.mm.android.view.textviews.OscarTextView
import org.pmw.tinylog.Logger

class UnitSettingsActivity : BaseAuthenticatedActivity(), IUnitSettingsContract.IUnitSettingsListener {
    private lateinit var presenter: UnitSettingsPresenter
    /**
     * Set in saveUnitSettings and cleared by both onUnitsUpdated and onError.
     */
    private var saving = false

    /**
     * Replaced by the list from onUnitSettingsLoaded; the adapter and click handler change these
     * same models, so a save sends the user's current selections.
     */
    private var unitItems = ArrayList<UnitSettingsItemModel>()

    /**
     * The result code is always RESULT_OK; the intent's data Uri, "SAVED" or "CANCEL", tells the
     * caller the outcome.
     */
    private fun setResultAndFinish(saved: Boolean) {
        val returnIntent = Intent()

        returnIntent.data = Uri.parse("CANCEL")
        if (saved) {
            returnIntent.data = Uri.parse("SAVED")
        }

        setResult(Activity.RESULT_OK, returnIntent)

        finish()
    }

    /**
     * Runs on every onResume; setting a click listener replaces the previous one, so the listeners
     * are not stacked.
     */
    private fun bindToolbarButtons() {
        val closeButton = findViewById<ImageView>(R.id.toolbar_leafpage_close_button)
        closeButton.setOnClickListener {
            onBackPressed()
        }

        val confirmButton = findViewById<ImageView>(R.id.toolbar_leafpage_confirm_button)
        confirmButton.setOnClickListener {
            saveUnitSettings()
        }
    }

    private fun saveUnitSettings() {
        // Nothing has loaded yet, so there is nothing to save and the buttons stay enabled.
        if (unitItems.isEmpty()) {
            return
        }

        saving = true
        updateButtonsState()

        // The answer arrives later through onUnitsUpdated or onError.
        presenter.saveUnits(unitItems)
    }

    /**
     * Runs in onCreate, in onResume and after each change to saving, so the toolbar matches the
     * flag.
     */
    private fun updateButtonsState() {
        if (saving) {
            findViewById<LoadingSpinnerView>(R.id.loading_spinner_view).showSpinner()

            val confirmButton = findViewById<ImageView>(R.id.toolbar_leafpage_confirm_button)
            confirmButton.setImageResource(R.drawable.icon_confirm_grey)
            confirmButton.isClickable = false

            val closeButton = findViewById<ImageView>(R.id.toolbar_leafpage_close_button)
            closeButton.setImageResource(R.drawable.icon_close_grey)
            closeButton.isClickable = false
        } else {
            val confirmButton = findViewById<ImageView>(R.id.toolbar_leafpage_confirm_button)
            confirmButton.setImageResource(R.drawable.icon_confirm_yellow)
            confirmButton.isClickable = true

            val closeButton = findViewById<ImageView>(R.id.toolbar_leafpage_close_button)
            closeButton.setImageResource(R.drawable.icon_close_yellow)
            closeButton.isClickable = true

            findViewById<LoadingSpinnerView>(R.id.loading_spinner_view).hideSpinner()
        }
    }

    /**
     * Retry runs saveUnitSettings again, which sets saving once more; Cancel closes the screen
     * with the CANCEL result.
     */
    private fun showSaveFailedDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.Settings_UnitSettingsSavingFailedAlert_Title))
        builder.setMessage(getString(R.string.Settings_UnitSettingsSavingFailedAlert_Message))
        builder.setPositiveButton(getString(R.string.ConnectionError_Retry)) { di: DialogInterface, _: Int ->
            di.dismiss()
            saveUnitSettings()
        }
        builder.setNeutralButton(getString(R.string.Cancel)) { di: DialogInterface, _: Int ->
            di.dismiss()
            setResultAndFinish(false)
        }
        builder.show()
    }

    /**
     * Clearing saving first restores the buttons; the screen then closes with the SAVED result.
     */
    override fun onUnitsUpdated() {
        saving = false
        updateButtonsState()
        setResultAndFinish(true)
    }

    /**
     * unitItems keeps the user's selections, so Retry in the dialog sends the same choices.
     */
    override fun onError(throwable: Throwable) {
        saving = false
        Logger.error(throwable)
        updateButtonsState()
        showSaveFailedDialog()
    }

    /**
     * The adapter wraps this same list, so selection changes made below appear after
     * notifyDataSetChanged and are what saveUnitSettings sends.
     */
    override fun onUnitSettingsLoaded(initData: ArrayList<UnitSettingsItemModel>) {
        unitItems = initData
        val adapter = UnitSettingsListAdapter(unitItems)

        val list = findViewById<ListView>(R.id.speed_distance_unit)
        list.adapter = adapter

        val listView = findViewById<ListView>(R.id.speed_distance_unit)
        // Selection works like radio buttons within a group: if A and B share a group and A is
        // selected, clicking B clears A and selects B, while clicking A changes nothing.
        listView.setOnItemClickListener { _, _, position, _ ->
            // check if the current item is already checked if so, do nothing
            if (!unitItems[position].isSelected()) {

                //get the group of the clicked item
                val group = unitItems[position].getGroup()

                val modelToChange = ArrayList<UnitSettingsItemModel>()
                //disable the current selected unit
                for (model in unitItems) {
                    if (model.getGroup() == group) {
                        modelToChange.add(model)
                    }
                }
                modelToChange.forEach {
                    it.setSelected(false)
                }
                //then we can select new one
                unitItems[position].setSelected(true)
                adapter.notifyDataSetChanged()  // notify the adapter
            }

        }


    }

    /**
     * Takes its dependencies from the application-wide component held by OscarApplication.
     */
    override fun inject() {
        val oscar = OscarApplication.getInstance()
        oscar.oscarComponent.inject(this)
    }

    override fun getAnalyticsName(): String {
        return "Unit Settings"
    }

    companion object {}

    /**
     * The close button also lands here, so neither can close the screen while a save is in
     * progress; otherwise the screen closes with the CANCEL result.
     */
    override fun onBackPressed() {
        if (saving) {
            return
        }

        setResultAndFinish(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unit_settings)
        presenter = com.ixtatia.mm.android.settings.presenter.UnitSettingsPresenter()
        // Loading starts here, before onResume attaches the view.
        presenter.loadUnitDataFromBackend()

        //set title through oscar text view
        val appTitle: OscarTextView = findViewById(R.id.toolbar_leafpage_title)
        appTitle.text = getString(R.string.Settings_UnitsHeader)

        updateButtonsState()
    }

    override fun onPause() {
        // The view is detached each time the screen pauses, so onResume must attach it again.
        presenter.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        bindToolbarButtons()
        presenter.attachView(this)
        // onPause dropped a running save with the view, so it is sent again.
        if (saving) {
            presenter.saveUnits(unitItems)
        }
        presenter.showDefaultUnits()
        updateButtonsState()
    }
}
