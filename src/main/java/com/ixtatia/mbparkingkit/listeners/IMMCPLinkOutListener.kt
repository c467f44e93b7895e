/*
 * Callback for a link-out click; the url passed may be null.
 */
package com.ixtatia.mbparkingkit.listeners

interface IMMCPLinkOutListener {

    fun onClickLinkOut(url: String?)
}
