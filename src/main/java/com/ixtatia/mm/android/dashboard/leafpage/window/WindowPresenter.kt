/*
 * Builds the page model for the window leaf page from the current vehicle's WindowStatus.
 * getViewModel copies its title, footer and description text and turns its warning flag into a
 * status mode. It then packs the per-window data into a WindowContentViewModel. getScreenName
 * reports a fixed name.
 */
package com.ixtatia.mm.android.dashboard.leafpage.window

import com.ixtatia.mm.android.status.statusitems.WindowStatus
import com.ixtatia.mm.android.util.VehicleUtil
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.IMmLeafPageFragmentContract
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.MmRootLeafPageFragmentPresenter
import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.MmLeafPageViewModel

class WindowPresenter(listener: IMmLeafPageFragmentContract.IMmLeafPageFragmentListener) : MmRootLeafPageFragmentPresenter(listener) {

    private val activityName: String = "WindowActivity"
    override fun getViewModel(): MmLeafPageViewModel {
        val viewModel = MmLeafPageViewModel()

        // Without a vehicle, the model is returned with none of these fields set.
        vehicle?.let {
            val windowStatus = WindowStatus(it, null, null)
            viewModel.title = windowStatus.title
            viewModel.subtitle = windowStatus.footerText
            viewModel.description = windowStatus.description
            // 1 for a warning status, 2 for any other.
            viewModel.statusMode =  if (windowStatus.status.isWarning) 1 else 2
            // Each window's closed flag becomes its hide flag, so a closed window's layout is made
            // INVISIBLE; all-closed removes every layout, and rear-unavailable drives the
            // rear-layout pass.
            viewModel.content = WindowContentViewModel(staticVehicleData.baumuster,
                    windowStatus.frontLeftText,windowStatus.frontLeftClosed,
                    windowStatus.frontRightText,windowStatus.frontRightClosed,
                    windowStatus.rearLeftText,windowStatus.rearLeftClosed,
                    windowStatus.rearRightText,windowStatus.rearRightClosed,
                    windowStatus.allWindowsClosed,
                    windowStatus.rearWindowsUnavailable,VehicleUtil.isVClass(staticVehicleData.baumuster))
        }
        return viewModel
    }

    override fun getScreenName(): String {
        return activityName
    }
}
