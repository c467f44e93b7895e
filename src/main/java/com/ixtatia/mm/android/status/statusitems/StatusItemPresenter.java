/*
 * Derives the tint, alpha and status colour for drawing one status item. It combines the item's
 * status, availability, activation and attribute status, reading each of them from the item at
 * every call.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.support.v4.graphics.ColorUtils;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.util.AppResources;

public class StatusItemPresenter {
    private final StatusItem statusItem;

    public StatusItemPresenter(StatusItem statusItem) {
        this.statusItem = statusItem;
    }

    private boolean isDisabledStatus(StatusItem.Status status) {
        // An in-process status counts as disabled only when the item is unavailable, while
        // DISABLED and UNKNOWN always count.
        return (status.isInProcess() ? !this.statusItem.isAvailable() : false) || status == StatusItem.Status.DISABLED || status == StatusItem.Status.UNKNOWN;
    }

    public int getColor() {
        return this.getTintColor();
    }

    public int getAlpha() {
        boolean dimmedStatus = this.isDisabledStatus(this.statusItem.getStatus()) || this.isAttributeUnavailable();
        // A dimmed item gets alpha 150 out of 255, the same value that getDimmedAlpha returns;
        // otherwise the item is fully opaque.
        return dimmedStatus ? 150 : 255;
    }

    public int getDimmedAlpha() {
        return 150;
    }

    protected boolean isAttributeUnavailable() {
        // Four attribute statuses dim the item; VALID and any other status leave it at full alpha.
        return this.statusItem.getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.INVALID || this.statusItem.getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.PENDING_CHANGE || this.statusItem.getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.NOT_RECEIVED || this.statusItem.getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE;
    }

    public int getTintColor() {
        return this.getTintColorWithAlpha();
    }

    public int getDisabledColor() {
        return AppResources.getColor(R.color.white_30);
    }

    public int getTintColorWithAlpha() {
        // -1 is the colour int 0xFFFFFFFF, opaque white; setAlphaComponent replaces its alpha,
        // giving white at 150 or 255.
        return ColorUtils.setAlphaComponent(-1, this.getAlpha());
    }

    public int getStatusColor() {
        // Yellow is the default. WARNING and CHARGE_FAILURE give red, in-process statuses give
        // yellow (dimmed yellow if the item is unavailable), and UNKNOWN gives dimmed yellow.
        int colorResId = R.color.mainYellow;
        int statusColor = AppResources.getColor(R.color.mainYellow);
        switch (this.statusItem.getStatus()) {
            case WARNING:
            case CHARGE_FAILURE:
                colorResId = R.color.mainRed;
                break;
            case IN_PROCESS_ENABLING:
            case IN_PROCESS_DISABLING:
            case IN_PROCESS:

                return !this.statusItem.isAvailable() ? AppResources.getColor(R.color.mainYellow_30) : AppResources.getColor(R.color.mainYellow); 
            case END_OF_CHARGE:
            case CHARGING:
                // CHARGING and END_OF_CHARGE show mint only for an activated item; otherwise they
                // keep the default yellow.
                if (!this.statusItem.isActivated()) {
                    return statusColor;
                }

                colorResId = R.color.mint;
                break;
            case UNKNOWN:
                return AppResources.getColor(R.color.mainYellow_30);
            case SET:
            case NORMAL:
            default:
                break;
        }

        statusColor = AppResources.getColor(colorResId);
        return statusColor;
    }
}
