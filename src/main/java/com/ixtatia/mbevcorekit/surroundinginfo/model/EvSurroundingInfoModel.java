/*
 * Pairs a surrounding-info category with its display title and the resource id of its drawable
 * icon. The info presenter builds one instance per category.
 */
package com.ixtatia.mbevcorekit.surroundinginfo.model;

import com.ixtatia.mbevcorekit.surroundinginfo.util.SurroundingInfo;

public class EvSurroundingInfoModel {
    private static final String TAG = EvSurroundingInfoModel.class.getSimpleName();

    private SurroundingInfo surroundingInfo;
    private String surroundingInfoTitle;
    private int surroundingInfoDrawable;

    public EvSurroundingInfoModel(SurroundingInfo surroundingInfo, String surroundingInfoTitle, int surroundingInfoDrawable) {
        this.surroundingInfo = surroundingInfo;
        this.surroundingInfoTitle = surroundingInfoTitle;
        this.surroundingInfoDrawable = surroundingInfoDrawable;
    }

    public SurroundingInfo getSurroundingInfo() {
        return surroundingInfo;
    }

    public int getSurroundingInfoDrawable() {
        return surroundingInfoDrawable;
    }

    public String getSurroundingInfoTitle() {
        return surroundingInfoTitle;
    }

    public void setSurroundingInfo(SurroundingInfo surroundingInfo) {
        this.surroundingInfo = surroundingInfo;
    }

    public void setSurroundingInfoDrawable(int surroundingInfoDrawable) {
        this.surroundingInfoDrawable = surroundingInfoDrawable;
    }

    public void setSurroundingInfoTitle(String surroundingInfoTitle) {
        this.surroundingInfoTitle = surroundingInfoTitle;
    }
}
