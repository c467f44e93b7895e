/*
 * Holds the one baumuster string the sunroof content view needs to pick its image, with value
 * equality and hashing on that field alone.
 */
package com.ixtatia.mm.android.dashboard.leafpage.sunroof;

import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.IMmLeafPageContentViewModel;

public class SunroofContentViewModel implements IMmLeafPageContentViewModel {

    String baumuster;


    public String getBaumuster() {
        return baumuster;
    }

    public void setBaumuster(String baumuster) {
        this.baumuster = baumuster;
    }

    /**
     * equals asks the other object through this method, so a subclass that overrides it can refuse
     * equality in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SunroofContentViewModel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SunroofContentViewModel)) return false;
        SunroofContentViewModel other = (SunroofContentViewModel) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$baumuster = this.getBaumuster();
        final Object other$baumuster = other.getBaumuster();
        // Two null baumuster values count as equal, matching the fixed 43 used for null in
        // hashCode.
        if (this$baumuster == null ? other$baumuster != null : !this$baumuster.equals(other$baumuster)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $baumuster = this.getBaumuster();
        // With baumuster null this gives 1 * 59 + 43 = 102; otherwise it is 59 plus the string's
        // hash, wrapping on int overflow.
        result = result * PRIME + ($baumuster == null ? 43 : $baumuster.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SunroofContentViewModel(baumuster=" + this.getBaumuster() + ")";
    }
}
