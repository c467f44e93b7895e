package com.ixtatia.mbparkingkit.listeners

/**
 * Interface to trigger refresh of parking details in UI
 */
interface IParkingDetailsListener {
    /**
     * Carries no data, so listeners must re-read the parking details themselves.
     */
    fun onDataUpdated()
}
