/*
 * Wraps an inflated layout holding a paged view and a page indicator, so callers can supply page
 * views, style the outer container, size it, and tune the indicator. Construction runs initView,
 * which inflates the layout and stores four views in lateinit fields. Every other method reads
 * those fields, so they rely on the init block having run first. addPages hands a Vector of views
 * to a fresh adapter and keeps the indicator's count and visibility in step.
 * getDetailsViewContainer returns the root container, and its long overload first sets a rounded,
 * bordered background, padding, a height preset converted to pixels, and margins.
 */
package com.ixtatia.mbparkingkit.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.support.annotation.VisibleForTesting
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.helper.DensityUtils
import com.rd.PageIndicatorView

import java.util.Vector

/**
 * The constructor parameter shadows the lateinit context field until initView assigns it.
 */
class DetailsContainer(context: Context) {

    /**
     * Each constant maps one-to-one onto the indicator library's enum in
     * setPageIndicatorAnimation, so callers never import that library type.
     */
    enum class AnimationType {
        NONE,
        COLOR,
        SCALE,
        SLIDE,
        WORM,
        FILL,
        THIN_WORM,
        DROP,
        SWAP
    }

    /**
     * getHeight turns these presets into pixels: a quarter, half or three quarters of the display
     * height, or MATCH_PARENT.
     */
    enum class Height {
        SMALL,
        MEDIUM,
        LARGE,
        FULLSCREEN
    }

    private lateinit var context: Context
    private lateinit var locationDetailsContainer: LinearLayout
    private lateinit var paginationContainer: LinearLayout
    private lateinit var viewPager: ViewPager
    private lateinit var pageIndicator: PageIndicatorView

    init {
        initView(context)
    }

    /**
     * A null preset skips the when and returns 0, which the caller replaces with MATCH_PARENT. For
     * a 1920 px display height, SMALL gives 480, MEDIUM 960 and LARGE 1440. FULLSCREEN returns
     * MATCH_PARENT (-1), which is also ≤ 0, so the caller ends up with the same value.
     */
    private fun getHeight(height: Height?): Int {

        var heightPx = 0
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val mDeviceHeight = displayMetrics.heightPixels

       height?.let {
            when (height) {
                Height.SMALL -> heightPx = mDeviceHeight / 4
                Height.MEDIUM ->
                    //Show 1/2 Screen
                    heightPx = mDeviceHeight / 2
                Height.LARGE ->
                    //Show 3/4 Screen
                    heightPx = mDeviceHeight / 2 + mDeviceHeight / 2 / 2
                Height.FULLSCREEN -> heightPx = LinearLayout.LayoutParams.MATCH_PARENT
            }
        }

        return heightPx
    }

    /**
     * Serves the caller's prebuilt views rather than creating new ones. instantiateItem returns
     * the view itself as the page key, which is why isViewFromObject compares the view with the
     * key. A view can have only one parent, so destroyItem must detach it before the pager can add
     * it again.
     */
    private inner class CustomPagerAdapter(private val pages: Vector<View>) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pages[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return pages.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    /**
     * Each call installs a new adapter, replacing any earlier pages. The indicator is hidden when
     * there are zero or one pages and shown otherwise.
     */
    private fun setPages(pages: Vector<View>, currentPage: Int) {

        val customPagerAdapter = CustomPagerAdapter(pages)

        viewPager.adapter = customPagerAdapter
        // The current item is set after the adapter so the pager can check it against the new
        // count. ViewPager clamps an out-of-range index into 0..count-1.
        viewPager.currentItem = currentPage
        val pageCount = customPagerAdapter.count
        pageIndicator.count = pageCount
        if (pageCount <= 1) {
            pageIndicator.visibility = View.GONE
        } else {
            pageIndicator.visibility = View.VISIBLE
        }
    }

    //Add pages
    //  currentPage 0 -> first page

    fun addPages(pages: Vector<View>, currentPage: Int) {
        setPages(pages, currentPage)
    }

    /**
     * The colour fills the pagination strip, not the pages themselves.
     */
    fun addPages(pages: Vector<View>, currentPage: Int, paginationContainerBackgroundColor: Int) {
        paginationContainer.setBackgroundColor(paginationContainerBackgroundColor)
        setPages(pages, currentPage)
    }

    fun getDetailsViewContainer(): View {
        return locationDetailsContainer
    }

    /**
     * @param height:                Height of containerView
     * @param fillColor:             Filling color of containerView
     * @param strokeColor:           Color of border
     * @param strokeWidthDp:         Width of border
     * @param cornerRadiusTopLeft    Corner radius of left top corner
     * @param cornerRadiusBottomLeft Corner radius of left bottom corner
     * @param cornerRadiusTopRight   Corner radius of top right corner
     * @param cornerRadiusBottomRight Corner radius of bottom right corner
     * @param marginLeftDp
     * @param marginTopDp
     * @param marginRightDp
     * @param marginBottomDp
     * @return Container View
     */
    fun getDetailsViewContainer(
            height: Height?, fillColor: Int, strokeWidthDp: Int, strokeColor: Int,
            cornerRadiusTopLeft: Float, cornerRadiusTopRight: Float, cornerRadiusBottomRight: Float, cornerRadiusBottomLeft: Float,
            marginLeftDp: Int, marginTopDp: Int, marginRightDp: Int, marginBottomDp: Int): View {


        // Stroke width is converted from dp inside getDrawableBackground, but the corner radii are
        // passed on unconverted, as pixels.
        val drawableBackground = getDrawableBackground(fillColor, strokeWidthDp, strokeColor, cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusBottomRight, cornerRadiusBottomLeft)
        locationDetailsContainer.background = drawableBackground

        // Padding is three times the converted stroke width on every side, keeping content clear
        // of the border. If dpToPx gives 4 for the stroke, the padding is 12.
        val padding = DensityUtils.dpToPx(strokeWidthDp) * 3
        locationDetailsContainer.setPadding(padding, padding, padding, padding)

        // A zero (null preset) or negative (FULLSCREEN) result falls through to MATCH_PARENT.
        var containerHeight = getHeight(height)
        if (containerHeight <= 0) {
            //height <= 0 is invalid
            containerHeight = LinearLayout.LayoutParams.MATCH_PARENT
        }

        // Width always matches the parent; only the height varies with the preset.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, containerHeight)
        layoutParams.setMargins(DensityUtils.dpToPx(marginLeftDp), DensityUtils.dpToPx(marginTopDp), DensityUtils.dpToPx(marginRightDp), DensityUtils.dpToPx(marginBottomDp))
        locationDetailsContainer.layoutParams = layoutParams
        return locationDetailsContainer

    }

    @VisibleForTesting
    fun getDrawableBackground(
            fillColor: Int, strokeWidthDp: Int, strokeColor: Int,
            cornerRadiusTopLeft: Float, cornerRadiusTopRight: Float, cornerRadiusBottomRight: Float, cornerRadiusBottomLeft: Float
    ): GradientDrawable {

        // GradientDrawable reads the radii as x,y pairs in the order top-left, top-right,
        // bottom-right, bottom-left. Repeating each value in its pair gives circular rather than
        // elliptical corners.
        val radii = floatArrayOf(cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusTopRight, cornerRadiusBottomRight, cornerRadiusBottomRight, cornerRadiusBottomLeft, cornerRadiusBottomLeft) /* you should have a precise list of 8 floats (one for each corner (x,y)) */

        val drawableBackground = GradientDrawable()
        drawableBackground.setColor(fillColor)
        drawableBackground.setStroke(DensityUtils.dpToPx(strokeWidthDp), strokeColor)
        drawableBackground.cornerRadii = radii

        return drawableBackground
    }

    @VisibleForTesting
    fun initView(context: Context) {
        this.context = context
        val layoutInflater = context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        val layoutView =
                layoutInflater.inflate(R.layout.details_container, null, false)
        locationDetailsContainer = layoutView.findViewById(R.id.details_container) as LinearLayout
        paginationContainer = layoutView.findViewById(R.id.pagination_container) as LinearLayout
        viewPager = layoutView.findViewById(R.id.viewPager) as ViewPager
        pageIndicator = layoutView.findViewById(R.id.pageIndicatorView) as PageIndicatorView
        pageIndicator.setAutoVisibility(true)
    }


    /**
     * @param animationType: Possible values -> NONE, COLOR, SCALE, SLIDE, WORM, FILL, THIN_WORM, DROP, SWAP
     */
    fun setPageIndicatorAnimation(animationType: AnimationType) {

        // The when is exhaustive over the enum, so adding a constant to AnimationType requires a
        // matching branch here.
        val chosenAnimationType: com.rd.animation.type.AnimationType = when (animationType) {
            AnimationType.NONE -> com.rd.animation.type.AnimationType.NONE
            AnimationType.COLOR -> com.rd.animation.type.AnimationType.COLOR
            AnimationType.SCALE -> com.rd.animation.type.AnimationType.SCALE
            AnimationType.SLIDE -> com.rd.animation.type.AnimationType.SLIDE
            AnimationType.WORM -> com.rd.animation.type.AnimationType.WORM
            AnimationType.FILL -> com.rd.animation.type.AnimationType.FILL
            AnimationType.THIN_WORM -> com.rd.animation.type.AnimationType.THIN_WORM
            AnimationType.DROP -> com.rd.animation.type.AnimationType.DROP
            AnimationType.SWAP -> com.rd.animation.type.AnimationType.SWAP
        }

        this.pageIndicator.setAnimationType(chosenAnimationType)
    }

    /**
     * Meaning:
     * @param selectedColor:   Color of selected item
     * @param unselectedColor: Color of unselected item
     */
    fun setPageIndicatorColor(selectedColor: Int, unselectedColor: Int) {
        pageIndicator.setSelectedColor(selectedColor)
        pageIndicator.setUnselectedColor(unselectedColor)
    }

    /**
     * Meaning:
     * Set padding in PX between each indicator item.
     * For set padding from dp resource, simply convert dp to px and pass here.
     */

    fun setPageIndicatorPadding(paddingPX: Float) {
        pageIndicator.setPadding(paddingPX)
    }

    /**
     * An Int argument such as 4 lands here and is passed on as dp, so 4 and 4f give different
     * spacing.
     */
    fun setPageIndicatorPadding(paddingDp: Int) {
        pageIndicator.setPadding(paddingDp)
    }


    /**
     * Meaning:
     * Set radius of indicator item in PX size.
     * For set radius from dp resource, simply convert dp to px and pass here.
     */
    fun setPageIndicatorRadius(radiusPx: Float) {
        pageIndicator.setRadius(radiusPx)
    }

    /**
     * Int radius in dp, passed through to the indicator's Int overload.
     */
    fun setPageIndicatorRadius(radiusDp: Int) {
        pageIndicator.setRadius(radiusDp)
    }

}
