/*
 * Shows a parking pass PDF inside a WebView, using an embedded online document viewer, with the
 * PDF's address taken from the launching intent. A toolbar above it has close, info and profile
 * buttons. onCreate reads the extra and the preferences, binds the toolbar views through initUI,
 * then builds the viewer address. It also installs a WebViewClient that shows and hides a progress
 * bar around each page load. The info and profile buttons do not act here; they send broadcasts
 * for receivers elsewhere to handle.
 */
package com.ixtatia.mbparkingkit.offstreet.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.ui.CircleBadgeView
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.ParkingPreferences

/**
 * OffstreetViewPassActivity offstreet pass view screen
 *
 */
class OffstreetViewPassActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Read once from the "confirmationPdfUrl" extra, and null if the intent carries no such extra.
     */
    private var confirmationPdfUrl: String? = null
    private lateinit var tvTitle: TextView
    private lateinit var imageClose: ImageView
    private lateinit var imageInfo: ImageView
    private lateinit var imgProfile: ImageView
    private lateinit var webViewPass: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var appPreference: ParkingPreferences
    private lateinit var txtProfileIconCircleBadge: CircleBadgeView

    /**
     * A null view throws on the !! here, and clicks from ids not listed are ignored.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.toolbar_leafpage_close_button -> finish()
            R.id.toolbar_leafpage_info_button -> sendBroadcast(Intent("start_legal"))
            R.id.toolbar_profile -> sendBroadcast(Intent("open_profile"))
        }
    }


    /**
     * appPreference must be set before initUI, because initUI reads the profile message count from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offstreet_view_pass)
        confirmationPdfUrl = intent.getStringExtra("confirmationPdfUrl")
        appPreference = ParkingPreferences.getInstance(this)
        initUI()
        tvTitle.text = AppResources.getString(R.string.parking_pass)
        imageClose.setOnClickListener(this)
        imageInfo.setOnClickListener(this)
        imgProfile.setOnClickListener(this)
        webViewPass = findViewById(R.id.webview_view_pass)
        webViewPass.settings.javaScriptEnabled = true
        webViewPass.settings.allowFileAccess = false
        // The PDF address is percent-encoded so its own ?, & and = characters stay inside the url
        // parameter instead of splitting the viewer's query; for example, a=1&b=2 becomes
        // a%3D1%26b%3D2.
        val url = "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(confirmationPdfUrl)}"
        webViewPass.loadUrl(url)
        webViewPass.webViewClient = object : WebViewClient() {
            /**
             * Hides the progress bar once the page has finished loading
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                // This runs for every page, so links followed inside the viewer also hide the bar
                // when they finish.
                progressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            /**
             * Shows the progress bar while the page is loading
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            // Every link opened from the viewer is loaded into this same WebView instead of
            // leaving the screen.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return false
            }
        }
    }

    /**
     * Binds the toolbar views; the badge shows the message count stored at the moment this runs.
     */
    private fun initUI() {

        tvTitle = findViewById(R.id.toolbar_leafpage_title)
        imageClose = findViewById(R.id.toolbar_leafpage_close_button)
        imageInfo = findViewById(R.id.toolbar_leafpage_info_button)
        progressBar = findViewById(R.id.offstreet_view_pass_progress_bar)
        imgProfile = findViewById(R.id.toolbar_profile)
        txtProfileIconCircleBadge = findViewById(R.id.circle_badge) as CircleBadgeView
        txtProfileIconCircleBadge.setCounter(appPreference.profileMessageCount)
        tvTitle.setTypeface(null, Typeface.BOLD)
    }


}
