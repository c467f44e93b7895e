/*
 * Shows a notice screen with a close button, an OK button with a "do not show again" checkbox, and
 * a "show more" button driven by the presenter. On each resume the activity attaches itself to the
 * presenter and asks for the feature status; on pause it cancels the presenter. The presenter
 * answers through onFeatureStatus, which shows or hides "show more" and binds it to the returned
 * URI. That URI opens externally only after the user confirms in a dialog. OK saves the checkbox
 * state, and a date when the box is unchecked, before leaving the screen.
 */
package com.ixtatia.mm.android.sundown

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.sundown.presenter.ISundownContract
import com.ixtatia.mm.android.sundown.presenter.SundownPresenter
import com.ixtatia.mm.android.util.UrlUtils
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity
import android.widget.CheckBox
import java.util.Date

class SundownPhaseNullActivity : BaseAuthenticatedActivity(), ISundownContract.ISundownListener {
    private var urlUtils = UrlUtils()
    private var presenter = SundownPresenter()

    private fun setUpClickListeners() {
        findViewById<View>(R.id.sundown_close).setOnClickListener { onBackPressed() }
        // The checkbox is read when OK is tapped, not when the listener is set.
        findViewById<View>(R.id.sundown_ok_button).setOnClickListener { saveDismissal(findViewById<CheckBox>(R.id.do_not_show_again_checkbox).isChecked) }
    }

    private fun showExternalBrowserDialog(uri: Uri?) {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.sundown_alert_open_external_header))
                .setMessage(getString(R.string.sundown_alert_open_external_message))
                .setNegativeButton(getString(R.string.Generic_CancelButton_Android)) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.Open)) { _, _ ->
                    urlUtils.openUri(this, uri, analytics,
                            "Do not track", null)
                }
                .create()
                .show()
    }

    private fun saveDismissal(checked: Boolean) {
        // The checkbox value is stored as-is under the show-again flag; the current date is saved
        // only when the box is unchecked.
        baseAppPreferences.sundownPhaseNullShowAgain = checked
        if (!checked) {
            baseAppPreferences.saveSundownPhaseNullNextDate(Date())
        }
        onBackPressed()
    }

    /**
     * Each callback rebinds the listener, so the dialog always uses the most recent URI from the
     * presenter.
     */
    override fun onFeatureStatus(enabled: Boolean, uri: Uri?) {
        val showMoreButton = findViewById<View>(R.id.sundown_show_more_button)
        if (!enabled) {
            showMoreButton.visibility = View.GONE
        } else {
            showMoreButton.visibility = View.VISIBLE
            showMoreButton.setOnClickListener { showExternalBrowserDialog(uri) }
        }
    }

    override fun injectDependencies() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    override fun getAnalyticsName(): String {
        return "Do not track"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sundown_phase_null)
        setUpClickListeners()
    }

    /**
     * Paired with onResume, which attaches and loads again each time, so every request started
     * there is cancelled on pause.
     */
    override fun onPause() {
        presenter.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        presenter.loadFeatureStatus()
    }
}
