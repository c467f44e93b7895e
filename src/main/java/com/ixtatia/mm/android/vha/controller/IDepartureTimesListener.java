package com.ixtatia.mm.android.vha.controller;

/**
 * The departure times screen as DepartureTimesPresenter and DepartureTimesAdapter see it
 * (onDataChanged: the vehicle data changed, rebuild the shown times from it).
 */
public interface IDepartureTimesListener extends IVHABaseListener {

    void showLoading();

    void hideLoading();

    /** The number of visible departure times changed (e.g. after a delete). */
    void updateCounter(int counter);

    void setCounterText(int count);

    /** True while the battery is critical: the add/edit button is dimmed and explains why. */
    void setBatteryCritical(boolean critical);

    void showSendSuccess();

    void showSendFailed();

    void showDefaultToolbar();

    /** An edit made the list differ from the saved one. */
    void enableSave();

    void updateAddEditIcon();

    void showDiscardDialog();
}
