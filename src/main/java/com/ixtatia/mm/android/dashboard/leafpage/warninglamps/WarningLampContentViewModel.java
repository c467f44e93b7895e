/*
 * Carries the icon drawable and active flag that WarningLampContentView reads; the presenters fill
 * both before setting it as content.
 */
package com.ixtatia.mm.android.dashboard.leafpage.warninglamps;

import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.IMmLeafPageContentViewModel;

public class WarningLampContentViewModel implements IMmLeafPageContentViewModel {

    /**
     * Stays 0 until setIconRes is called.
     */
    private int iconRes;
    private boolean isActive;

    public void setIconRes(int res) {
        iconRes = res;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean getActive() {
        return isActive;
    }

    public int getIconRes() {
        return iconRes;
    }
}
