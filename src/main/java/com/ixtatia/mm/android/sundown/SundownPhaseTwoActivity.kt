/*
 * Reuses the phase one layout and pager adapter, then hides the checkbox row and OK button and
 * swaps in the phase two text. That leaves legal, back and, when a store URL exists, "show more"
 * as the only actions. It slides in from the bottom, and start launches it as the only activity of
 * a new, cleared task. Back removes that whole task.
 */
package com.ixtatia.mm.android.sundown

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.legal.LegalActivity
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator
import com.ixtatia.mm.android.util.UrlUtils
import com.ixtatia.mm.android.util.activity.BaseOscarActivity
import com.ixtatia.mm.android.view.buttons.OscarButton
import android.support.v4.view.ViewPager

class SundownPhaseTwoActivity : BaseOscarActivity() {

    private val urlUtils = UrlUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sundown_phase_one)
        // Slides this screen up over the previous one, which stays in place.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
        // The phase one adapter is reused, so both screens show the same three pages.
        findViewById<ViewPager>(R.id.sundown_one_view_pager).adapter = SundownPhaseOneActivity.SundownPagerOneAdapter()
        findViewById<ViewPagerIndicator>(R.id.sundown_one_view_pager_indicator).setViewPager(findViewById<ViewPager>(R.id.sundown_one_view_pager))
        setStaticButtons()
    }

    override fun onBackPressed() {
        // The whole task is removed, not just this activity. After start clears the task, this
        // screen is all that is in it.
        finishAndRemoveTask()
        super.onBackPressed()
    }

    private fun setStaticButtons() {
        (findViewById<RelativeLayout>(R.id.do_not_show_again_layout)).visibility = View.GONE
        (findViewById<OscarButton>(R.id.sundown_ok_button)).visibility = View.GONE
        (findViewById<TextView>(R.id.sundown_text)).text = resources.getString(R.string.sundown_phase_two_information_android)
        findViewById<ImageView>(R.id.sundown_legal_button).setOnClickListener { LegalActivity.start(this) }

        // Same rule as phase one: without a stored URL, the "show more" button gets no listener
        // and is not made visible.
        val appFamilyStoreUrl = baseAppPreferences.appFamilyStoreUrl
        if (appFamilyStoreUrl != null) {
            findViewById<OscarButton>(R.id.sundown_show_more_button).visibility = View.VISIBLE
            findViewById<OscarButton>(R.id.sundown_show_more_button).setOnClickListener {
                urlUtils.openUri(this@SundownPhaseTwoActivity, Uri.parse(appFamilyStoreUrl), analytics, analyticsName, null)
            }
        }

    }
    override fun injectDependencies() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    override fun getAnalyticsName(): String {
        return "Do not track"
    }
    companion object {

        @JvmStatic fun start(context: Context) {
            val intent = Intent(context, SundownPhaseTwoActivity::class.java)
            // NEW_TASK lets a non-activity context launch this screen. CLEAR_TASK finishes any
            // activities already in that task first.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
