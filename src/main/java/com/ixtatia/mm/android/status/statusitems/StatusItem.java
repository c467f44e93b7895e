/*
 * Defines what every dashboard status item provides: a tap listener, a status, icons, texts, sort
 * order, expansion state and a presenter for drawing. The nested Status enum lists the states an
 * item can report.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;

public interface StatusItem {
    View.OnClickListener createClickListener(Activity activity);

    Status getStatus();

    boolean isActivated();

    boolean isAvailable();

    int getInactiveIconResId();

    boolean isExpandable();

    int getActiveIconResId();

    @Nullable
    String getTitle();

    VehicleAttribute.VehicleAttributeStatus getAttributeStatus();

    boolean isDataValidAndActivated();

    int getSortOrder();

    int getSubtitleResId();

    int getDashIconResId();

    String getDetailText();

    @Nullable
    String getHeaderText();

    @Nullable
    String getFooterText();

    boolean isExpanded();

    StatusItemPresenter getPresenter();

    @Nullable
    String getAccessibilityText();

    @Nullable
    String getHintText();

    /**
     * isWarning counts only WARNING, so CHARGE_FAILURE is not a warning here even though
     * StatusItemPresenter colours both of them red.
     */
    enum Status {
        WARNING,
        NORMAL,
        SET,
        IN_PROCESS,
        IN_PROCESS_ENABLING,
        IN_PROCESS_DISABLING,
        DISABLED,
        UNKNOWN,
        CHARGING,
        END_OF_CHARGE,
        CHARGE_FAILURE,
        PARTLY_DISCHARGED;

        public boolean isWarning() {
            return this == WARNING;
        }

        public boolean isInProcess() {
            // Exactly three values count as in process; StatusItemPresenter checks these to dim an
            // item or pick its colour.
            return this == IN_PROCESS_ENABLING || this == IN_PROCESS_DISABLING || this == IN_PROCESS;
        }
    }
}
