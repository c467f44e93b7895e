/*
 * Forwards start-charge screen actions to the view. Each navigate method calls the matching click
 * handler on IStartChargeContract.View, and setProviderName passes the name straight to the view.
 * The view, charging point list and provider name are fixed when the presenter is built.
 */
package com.ixtatia.mbevcorekit.emsp.presenter;

import com.ixtatia.mbevcorekit.emsp.contracts.IStartChargeContract;
import com.ixtatia.mbevcorekit.emsp.view.model.ChargingPoint;

import java.util.List;

public class StartChargePresenter implements IStartChargeContract.Presenter {

    private final IStartChargeContract.View mView;

    private final List<ChargingPoint> list;

    private final String providerName;

    public StartChargePresenter(IStartChargeContract.View view, List<ChargingPoint> list, String providerName) {
        mView = view;
        this.list = list;
        this.providerName = providerName;
    }

    @Override
    public void navigateEnterManually() {
        mView.clickEnterManually();
    }

    @Override
    public void navigateInfo() {
        mView.clickInfoButton();
    }

    @Override
    public void navigateQRCode() {
        mView.clickQRCode();
    }

    public void setProviderName(String name) {
        mView.setProviderName(name);
    }


    @Override
    public void start() {

    }
}
