/*
 * Callbacks asking the implementer to launch the legal or profile activity.
 */
package com.ixtatia.mbparkingkit.listeners

interface ILegalProfileActivityListener {

    fun launchLegalActivity()

    fun launchProfileActivity()
}
