/*
 * Holds optional settings for showing a hero page in the drawer, where null means the caller did
 * not set that option; the with-methods change this instance and return it so calls can be
 * chained.
 */
package com.ixtatia.mm.android.dashboard.util

import com.ixtatia.mm.android.dashboard.identifier.HeroPageType
import com.ixtatia.mm.android.view.dialog.InfoBanner

data class DrawerViewModel(private var heroPageType: HeroPageType? = null,
                           private var collapseBackStack: Boolean? = null,
                           private var withAnimation: Boolean? = null,
                           private var skipCoaching: Boolean? = null,
                           private var openDrawer: Boolean? = null,
                           private var infoBannerViewModel: InfoBanner.ViewModel? = null) {

    fun getHeroPageType() = heroPageType
    /**
     * Because apply returns this same object, a chain such as
     * withHeroPageType(x).withAnimation(true) modifies one instance rather than building copies.
     */
    fun withHeroPageType(heroPageType: HeroPageType?) = apply { this.heroPageType = heroPageType }

    fun withCollapseBackStack(collapse: Boolean?) = apply { this.collapseBackStack = collapse }
    fun withAnimation(withAnimation: Boolean?) = apply { this.withAnimation = withAnimation }

    fun getCollapseBackStack() = collapseBackStack
    fun getWithAnimation() = withAnimation
    fun getSkipCoaching() = skipCoaching
    fun getInfoBannerViewModel() = infoBannerViewModel

}
