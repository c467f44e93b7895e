/*
 * Holds the list of station photos that the photo view renders. The getter hands out the same list
 * object it stores, so the view's removals of failed photos change this presenter's data in place.
 */
package com.ixtatia.mbevcorekit.stationphotos.presenter;

import com.ixtatia.mbevcorekit.stationphotos.model.EvChargeStationPhotoDetails;

import java.util.ArrayList;

public class EvChargeStationPhotoPresenter {
    private static final String TAG = EvChargeStationPhotoPresenter.class.getSimpleName();

    private ArrayList<EvChargeStationPhotoDetails> evChargeStationPhotoDetailList;

    public ArrayList<EvChargeStationPhotoDetails> getEvChargeStationPhotoDetailList() {
        return evChargeStationPhotoDetailList;
    }

    public void setEvChargeStationPhotoDetailList(ArrayList<EvChargeStationPhotoDetails> evChargeStationPhotoDetailList) {
        this.evChargeStationPhotoDetailList = evChargeStationPhotoDetailList;
    }
}
