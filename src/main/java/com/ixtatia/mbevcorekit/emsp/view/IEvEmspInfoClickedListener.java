/*
 * Callback that EmspStartChargePresenter.onInfoButtonClick invokes on its registered listener.
 */
package com.ixtatia.mbevcorekit.emsp.view;

public interface IEvEmspInfoClickedListener {
    void startInfoActivity();
}
