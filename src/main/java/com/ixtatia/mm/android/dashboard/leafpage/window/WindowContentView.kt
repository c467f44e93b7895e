/*
 * Shows a vehicle's window status page by inflating a layout into itself and filling it from a
 * WindowContentViewModel. bindViewModel sets the vehicle image and the four per-window state
 * texts. It then runs two visibility passes over the four window layouts: the whole-set pass first
 * and the rear-window pass second, so the second can override the rear layouts. Every child view
 * is reached through findCachedView, which keeps a map from view id to view for the life of this
 * object.
 */
package com.ixtatia.mm.android.dashboard.leafpage.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.util.ImageService
import com.ixtatia.mm.android.view.leafpagetemplate.contentviews.MmLeafPageContentView
import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.IMmLeafPageContentViewModel
import com.ixtatia.mm.android.view.textviews.OscarTextView
import javax.inject.Inject

class WindowContentView(context: Context) : MmLeafPageContentView(context) {

    /**
     * Set by the injection call in initContent, which must run before bindViewModel reaches the
     * image call or this lateinit access throws.
     */
    @Inject
    lateinit var imageService: ImageService

    private var viewCache: HashMap<Int, View>? = null

    override fun initContent(context: Context) {
        // Injection comes first so imageService is ready; inflating with attachToRoot true adds
        // the layout's views as children of this view, where findViewById searches.
        OscarApplication.getInstance().oscarComponent.inject(this)
        LayoutInflater.from(context).inflate(R.layout.leafpage_window, this, true)
    }

    override fun bindViewModel(viewModel: IMmLeafPageContentViewModel?) {

        if (viewModel != null) {
            // A null model leaves every view as it was; any other model type makes this cast
            // throw.
            val cViewModel = viewModel as WindowContentViewModel

            val baumuster = cViewModel.baumuster
            // Only an empty string skips the image; null or any non-empty value loads it and shows
            // carTopImage.
            if (baumuster == null || !baumuster.isEmpty()) {
                imageService.showVehicleImage(findCachedView(R.id.carTopImage) as ImageView, cViewModel.baumuster, "lock", R.drawable.car_locks)
                findCachedView(R.id.carTopImage).visibility = View.VISIBLE
            }

            val windowFrontLeftState = cViewModel.windowFrontLeftState
            // A null state keeps the text already shown; the other three windows below work the
            // same way.
            if (windowFrontLeftState != null) {
                (findCachedView(R.id.frontLeftWindowState) as OscarTextView).text = windowFrontLeftState
            }

            val windowFrontRightState = cViewModel.windowFrontRightState
            if (windowFrontRightState != null) {
                (findCachedView(R.id.frontRightWindowState) as OscarTextView).text = windowFrontRightState
            }

            val windowRearLeftState = cViewModel.windowRearLeftState
            if (windowRearLeftState != null) {
                (findCachedView(R.id.rearLeftWindowState) as OscarTextView).text = windowRearLeftState
            }

            val windowRearRightState = cViewModel.windowRearRightState
            if (windowRearRightState != null) {
                (findCachedView(R.id.rearRightWindowState) as OscarTextView).text = windowRearRightState
            }

            cViewModel.hideWindowsLayout?.let {
                updateWindowVisibility(it,cViewModel)
            }

            // Runs after the pass above, so it can override rear layouts that pass just set; a
            // null flag skips it, and the pass above likewise.
            cViewModel.twoDoorVehicle?.let {
                updateRearWindowVisibility(it, cViewModel)
            }

        }
    }

    private fun updateWindowVisibility(value: Boolean, vm: WindowContentViewModel) {

        if(value){
            (findCachedView(R.id.frontLeftWindowLayout) as LinearLayout).visibility = View.GONE
            (findCachedView(R.id.frontRightWindowLayout) as LinearLayout).visibility = View.GONE
            (findCachedView(R.id.rearLeftWindowLayout) as LinearLayout).visibility = View.GONE
            (findCachedView(R.id.rearRightWindowLayout) as LinearLayout).visibility = View.GONE
        }
        else{
            applyHideFlags(vm.hideFrontLeftWindow, vm.hideFrontRightWindow, vm.hideRearLeftWindow, vm.hideRearRightWindow)
        }

    }

    private fun updateRearWindowVisibility(value: Boolean, vm: WindowContentViewModel) {
        // The V class check wins over value: the rear layouts become INVISIBLE and keep their
        // space even when value is false; otherwise true removes them with GONE and false changes
        // nothing.
        if(vm.isVClass){
            (findCachedView(R.id.rearLeftWindowLayout) as LinearLayout).visibility = View.INVISIBLE
            (findCachedView(R.id.rearRightWindowLayout) as LinearLayout).visibility = View.INVISIBLE
        }
        else if(value){
            (findCachedView(R.id.rearLeftWindowLayout) as LinearLayout).visibility = View.GONE
            (findCachedView(R.id.rearRightWindowLayout) as LinearLayout).visibility = View.GONE
        }
    }

    private fun applyHideFlags(hideFrontLeftWindow: Boolean?, hideFrontRightWindow: Boolean?, hideRearLeftWindow: Boolean?, hideRearRightWindow: Boolean?) {

        // Each flag works alone: true gives INVISIBLE, false gives VISIBLE, and null leaves that
        // layout untouched; for example, true, false, null, null hides front left, shows front
        // right and leaves both rear layouts as they were.
        hideFrontLeftWindow?.let { visibility ->
            if(visibility) (findCachedView(R.id.frontLeftWindowLayout) as LinearLayout).visibility = View.INVISIBLE
            else (findCachedView(R.id.frontLeftWindowLayout) as LinearLayout).visibility = View.VISIBLE
        }
        hideFrontRightWindow?.let { visibility ->
            if(visibility) (findCachedView(R.id.frontRightWindowLayout) as LinearLayout).visibility = View.INVISIBLE
            else (findCachedView(R.id.frontRightWindowLayout) as LinearLayout).visibility = View.VISIBLE
        }
        hideRearLeftWindow?.let { visibility ->
            if(visibility) (findCachedView(R.id.rearLeftWindowLayout) as LinearLayout).visibility = View.INVISIBLE
            else (findCachedView(R.id.rearLeftWindowLayout) as LinearLayout).visibility = View.VISIBLE
        }
        hideRearRightWindow?.let { visibility ->
            if(visibility) (findCachedView(R.id.rearRightWindowLayout) as LinearLayout).visibility = View.INVISIBLE
            else (findCachedView(R.id.rearRightWindowLayout) as LinearLayout).visibility = View.VISIBLE
        }


    }

    // Looks up a child view by id once and keeps it for later calls
    fun findCachedView(viewId: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }


        val cViewCache = viewCache!!
        var cached = cViewCache[viewId]

        if (cached == null) {
            // An id missing from the inflated layout makes this assertion throw; a found view is
            // stored and served from the map on every later call.
            cached = findViewById<View>(viewId)!!
            cViewCache[viewId] = cached
        }

        return cached!!
    }
}
