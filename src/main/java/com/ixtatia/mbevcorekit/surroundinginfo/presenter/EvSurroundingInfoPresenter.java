/*
 * Maps amenity names, given as strings, to display models carrying a localized title and an icon.
 * The constructor fills a map with an entry for every SurroundingInfo constant, using strings read
 * from the given Resources. Callers store the station's raw amenity names with setSurroundingList,
 * check isSurroundingInfoPresent, and look up each name with getSurroundingInfoDetails. Names that
 * do not match a constant yield null rather than an exception.
 */
package com.ixtatia.mbevcorekit.surroundinginfo.presenter;

import android.content.res.Resources;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.surroundinginfo.model.EvSurroundingInfoModel;
import com.ixtatia.mbevcorekit.surroundinginfo.util.SurroundingInfo;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class EvSurroundingInfoPresenter {
    private static final String TAG = EvSurroundingInfoPresenter.class.getSimpleName();

    private ArrayList<String> surroundingList;
    /**
     * Built once in the constructor with one model per enum constant. Lookups therefore find a
     * model for any name that valueOf accepts.
     */
    private HashMap<SurroundingInfo, EvSurroundingInfoModel> surroundingInfoMap;

    public EvSurroundingInfoPresenter(Resources resources) {
        surroundingInfoMap = new HashMap<>();
        surroundingInfoMap.put(SurroundingInfo.CAFE,
                new EvSurroundingInfoModel(SurroundingInfo.CAFE, resources.getString(R.string.Ev_Emsp_Surrounding_Info_Cafe), R.drawable.icon_cafe));
        surroundingInfoMap.put(SurroundingInfo.CINEMA,
                new EvSurroundingInfoModel(SurroundingInfo.CINEMA, resources.getString(R.string.Ev_Emsp_Surrounding_Info_Cinema), R.drawable.icon_cinema));
        surroundingInfoMap.put(SurroundingInfo.CONVENIENCE_STORE,
                new EvSurroundingInfoModel(SurroundingInfo.CONVENIENCE_STORE, resources.getString(R.string.Ev_Emsp_Surrounding_Info_Convenience_Store), R.drawable.icon_convenience_store));
        surroundingInfoMap.put(SurroundingInfo.MALL,
                new EvSurroundingInfoModel(SurroundingInfo.MALL, resources.getString(R.string.Ev_Emsp_Surrounding_Info_Mall), R.drawable.icon_mall));
        surroundingInfoMap.put(SurroundingInfo.PARK,
                new EvSurroundingInfoModel(SurroundingInfo.PARK, resources.getString(R.string.Ev_Emsp_Surrounding_Info_Park), R.drawable.icon_park));
        surroundingInfoMap.put(SurroundingInfo.RESTAURANT,
                new EvSurroundingInfoModel(SurroundingInfo.RESTAURANT, resources.getString(R.string.Ev_Emsp_Surrounding_Info_Restaurant), R.drawable.icon_restaurant));
        surroundingInfoMap.put(SurroundingInfo.SUPERMARKET,
                new EvSurroundingInfoModel(SurroundingInfo.SUPERMARKET, resources.getString(R.string.Ev_Emsp_Surrounding_Info_Super_Market), R.drawable.icon_supermarket));
        surroundingInfoMap.put(SurroundingInfo.TOILET,
                new EvSurroundingInfoModel(SurroundingInfo.TOILET, resources.getString(R.string.Ev_Emsp_Surrounding_Info_Toilet), R.drawable.icon_toilet));
    }

    /**
     * The argument must already be trimmed and upper-cased, because Enum.valueOf matches constant
     * names exactly. For example, "CAFE" returns the cafe model, while "cafe" or " CAFE" makes
     * valueOf throw. That exception is caught and logged, and the method returns null. Empty input
     * skips the lookup and also returns null.
     */
    public EvSurroundingInfoModel getSurroundingInfoDetails(String trimmedUpperCaseString) {
        EvSurroundingInfoModel surroundingInfoModel = null;
        try {
            if (!StringsUtil.isNullOrEmpty(trimmedUpperCaseString) && surroundingInfoMap != null && surroundingInfoMap.containsKey(SurroundingInfo.valueOf(trimmedUpperCaseString))) {
                surroundingInfoModel = surroundingInfoMap.get(SurroundingInfo.valueOf(trimmedUpperCaseString));
            }
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        return surroundingInfoModel;
    }

    public ArrayList<String> getSurroundingList() {
        return surroundingList;
    }

    public boolean isSurroundingInfoPresent() {
        // False for both a null list and an empty list.
        return surroundingList != null && surroundingList.size() > 0;
    }

    public void setSurroundingList(ArrayList<String> surroundingList) {
        this.surroundingList = surroundingList;
    }
}
