/*
 * Callback notified when a hero page type is chosen.
 */
package com.ixtatia.mm.android.location.fragment;

import com.ixtatia.mm.android.dashboard.identifier.HeroPageType;

public interface IDrawerFragmentSwitchingCallback {
    void onHeroPageSelected(HeroPageType heroPageType);
}
