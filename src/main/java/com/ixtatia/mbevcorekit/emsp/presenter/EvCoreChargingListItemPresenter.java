/*
 * Holds the title and localized description for one charging list row, which
 * EvCoreChargingListItemView reads and shows on screen.
 */
package com.ixtatia.mbevcorekit.emsp.presenter;

import com.ixtatia.mbevcorekit.emsp.view.model.LocalizedDescription;
import com.ixtatia.mbevcorekit.util.StringsUtil;

public class EvCoreChargingListItemPresenter {
    public static final String TAG = EvCoreChargingListItemPresenter.class.getSimpleName();

    private String evChargingItemTitle;
    private LocalizedDescription evChargingItemDescription;

    public EvCoreChargingListItemPresenter(String title, LocalizedDescription description) {
        this.evChargingItemTitle = title;
        this.evChargingItemDescription = description;
    }

    /**
     * Returns null when the description object is missing or StringsUtil.isNullOrEmpty reports its
     * text. Otherwise it returns the description text, so callers get either that text or null.
     */
    public String getEvChargingListItemDescription() {
        if ( (null != evChargingItemDescription) && (!StringsUtil.isNullOrEmpty(evChargingItemDescription.getDescription())) )
            return evChargingItemDescription.getDescription();
        else
            return null;
    }

    public String getEvChargingListItemTitle() {
        return evChargingItemTitle;
    }

    public void setEvChargingItemDescription(LocalizedDescription description) {
        this.evChargingItemDescription = description;
    }

    public void setEvChargingItemTitle(String title) {
        this.evChargingItemTitle = title;
    }
}
