package com.ixtatia.mbevcorekit.emsp.view.fragments;

import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.view.model.ChargingPoint;

import java.util.List;

/**
 * Implemented by ChargeActivity, which ChargingPointListFragment reaches by casting its host
 * activity in onAttach. onSendData adds the location id and drops the data when no presenter
 * exists.
 */
public interface IFragmentCommListener {
    /**
     * On enter manually clicked.
     *
     * @param chargingPointList the charging point list
     * @param providerName      the provider name
     * @param countryCode       the country code
     */
    public void onEnterManuallyClicked(List<ChargingPoint> chargingPointList, String providerName, String countryCode);

    /**
     * On qr code button clicked.
     *
     * @param chargingPointList the charging point list
     */
    public void onQRButtonClicked(List<ChargingPoint> chargingPointList);

    /**
     * Hide keyboard.
     */
    void hideKeyboard();

    /**
     * On send data.
     *
     * @param data the data
     */
    public void onSendData(EmspStartCharge data);

    /**
     * On info button click.
     */
    public void onInfoButtonClick();
}
