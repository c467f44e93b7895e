/*
 * One change callback; DepartureTimesPresenter calls it after applying polled vehicle data.
 */
package com.ixtatia.mm.android.vha.controller;

public interface IVHABaseListener {

    void onDataChanged();
}
