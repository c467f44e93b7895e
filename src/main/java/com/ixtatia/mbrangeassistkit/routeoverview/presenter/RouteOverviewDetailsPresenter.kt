/*
 * Turns an optional provider string into a show or hide call on the optional listener; a null
 * listener makes both branches do nothing.
 */
package com.ixtatia.mbrangeassistkit.routeoverview.presenter

import com.ixtatia.mbrangeassistkit.routeoverview.IRouteOverviewDetailsListener
import com.ixtatia.mbrangeassistkit.util.StringUtils

class RouteOverviewDetailsPresenter(private val listener: IRouteOverviewDetailsListener?) {

    fun handleProviderDetails(provider: String?) {
        if (StringUtils.isNullOrEmpty(provider)) {
            listener?.hideProviderName()
        } else {
            // The provider reaches the listener with a leading space prepended.
            listener?.showProviderName(" $provider")
        }
    }
}
