/*
 * Callbacks that a detail view implements; the presenter calls onDataChanged after a new charging
 * item is set.
 */
package com.ixtatia.mm.android.location.evcharging.controller;

import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

public interface IEVChargingDetailsListener {
    void onServiceDialogRequested(ServiceDialogFactory serviceDialogFactory, Enablement enablement);
    void onDataChanged();
}
