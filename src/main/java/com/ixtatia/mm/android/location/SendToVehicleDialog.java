package com.ixtatia.mm.android.location;

/**
 * Adds nothing to BaseSendToVehicleDialog; its injector fills the inherited fields.
 */
public class SendToVehicleDialog extends BaseSendToVehicleDialog {
}
