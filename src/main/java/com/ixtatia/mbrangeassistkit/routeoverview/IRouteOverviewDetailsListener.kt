/*
 * Lets a view show a provider name, which may be null, or hide it.
 */
package com.ixtatia.mbrangeassistkit.routeoverview

interface IRouteOverviewDetailsListener {
    fun showProviderName(providerName: String?)
    fun hideProviderName()
}
