package com.ixtatia.mbparkingkit.transactions

import android.view.View

/**
 * Listener interface for item click events
 */
interface OnItemClickListener {
    /**
     * Passes the clicked view together with the clicked item's position.
     */
    fun onClick(view: View, position: Int)
}
