/*
 * Callback that receives the `HeroPageType` reported as selected.
 */
package com.ixtatia.mm.android.dashboard.listener;

import com.ixtatia.mm.android.dashboard.identifier.HeroPageType;

public interface IHeroPageSelectionListener {
    void onSelected(HeroPageType which);
}
