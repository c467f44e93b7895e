/*
 * Shows three swipeable image pages with a page indicator, a legal button, an OK button and an
 * optional "show more" button. The OK button stores the "do not show again" checkbox state in
 * baseAppPreferences, may save a next date, and then closes the screen. The "show more" button is
 * shown and wired only when preferences hold a store URL, which it opens through UrlUtils.
 * SundownPagerOneAdapter builds the pages; SundownPhaseTwoActivity also uses it.
 */
package com.ixtatia.mm.android.sundown

import android.net.Uri
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.legal.LegalActivity
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator
import com.ixtatia.mm.android.util.UrlUtils
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity
import com.ixtatia.mm.android.view.buttons.OscarButton
import java.util.Date

class SundownPhaseOneActivity : BaseAuthenticatedActivity() {

    /**
     * Used only by the "show more" click handler to open the store URL.
     */
    private val urlUtils = UrlUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sundown_phase_one)
        setupViews()
        // The pager is given its adapter before the indicator is bound to the same pager.
        findViewById<ViewPager>(R.id.sundown_one_view_pager).adapter = SundownPagerOneAdapter()
        findViewById<ViewPagerIndicator>(R.id.sundown_one_view_pager_indicator).setViewPager(findViewById<ViewPager>(R.id.sundown_one_view_pager))
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.sundown_legal_button).setOnClickListener {
            LegalActivity.start(this)
        }
        findViewById<OscarButton>(R.id.sundown_ok_button).setOnClickListener {
            // The checkbox is read when the button is clicked, not when the views are built, so
            // the user's latest choice is saved.
            saveDoNotShowAgain((findViewById(R.id.do_not_show_again_checkbox) as CheckBox).isChecked)
        }
        // Read once, at setup. When it is null, the "show more" button keeps its layout visibility
        // and gets no click listener.
        val appFamilyStoreUrl = baseAppPreferences.appFamilyStoreUrl
        if (appFamilyStoreUrl != null) {
            (findViewById(R.id.sundown_show_more_button) as OscarButton).visibility = View.VISIBLE
            findViewById<OscarButton>(R.id.sundown_show_more_button).setOnClickListener {
                // Passes this activity, the parsed store URL, the analytics objects and the
                // analytics name, with null as the last argument.
                urlUtils.openUri(
                    this@SundownPhaseOneActivity,
                    Uri.parse(appFamilyStoreUrl),
                    analytics,
                    analyticsName,
                    null
                )
            }
        }
    }

    /**
     * A checked box stores true and leaves the next date unchanged. An unchecked box stores false
     * and saves the current time as the next date. In both cases the screen then closes through
     * onBackPressed.
     */
    private fun saveDoNotShowAgain(doNotShowAgain: Boolean) {
        baseAppPreferences.sundownPhaseOneShowNotAgain = doNotShowAgain
        if (!doNotShowAgain) {
            baseAppPreferences.saveSundownPhaseOneNextDate(Date())
        }
        onBackPressed()
    }

    override fun injectDependencies() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    override fun getAnalyticsName(): String {
        return "Do not track"
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to this activity and other
     * screens can create it on their own.
     */
    class SundownPagerOneAdapter : PagerAdapter() {
        /**
         * The order of this array sets the page order, and its size is the page count, so position
         * 0 to 2 each map to one layout.
         */
        private val layouts = intArrayOf(R.layout.sundown_image_one_layout, R.layout.sundown_image_two_layout, R.layout.sundown_image_three_layout)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            // Inflated with attachToRoot false and then added by hand. The returned view is also
            // the key that isViewFromObject compares against.
            val view = inflater.inflate(layouts[position], container, false)
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return layouts.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The object is the view returned by instantiateItem, so the cast holds for pages this
            // adapter created.
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Uses an identity check because each page's key is the page view itself.
            return view === `object`
        }
    }
}
