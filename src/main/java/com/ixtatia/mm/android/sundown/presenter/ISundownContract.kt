/*
 * Declares the callback the sundown presenter uses to report a feature status.
 */
package com.ixtatia.mm.android.sundown.presenter

import android.net.Uri

interface ISundownContract {

    interface ISundownListener {
        fun onFeatureStatus(enabled: Boolean, url: Uri?)
    }

    interface ISundownPresenter
}
