/*
 * Carries what one bind of the window page needs, as WindowPresenter fills it: the model code for
 * the image, each window's state text and hide flag, the whole-set and rear-window flags, and a
 * required V class flag.
 */
package com.ixtatia.mm.android.dashboard.leafpage.window

import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.IMmLeafPageContentViewModel

data class WindowContentViewModel(
        val baumuster: String?,
        val windowFrontLeftState: String?,
        val hideFrontLeftWindow: Boolean?,
        val windowFrontRightState: String?,
        val hideFrontRightWindow: Boolean?,
        val windowRearLeftState: String?,
        val hideRearLeftWindow: Boolean?,
        val windowRearRightState: String?,
        val hideRearRightWindow: Boolean?,
        val hideWindowsLayout: Boolean?,
        val twoDoorVehicle: Boolean?,
        val isVClass: Boolean) : IMmLeafPageContentViewModel
