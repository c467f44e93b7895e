/*
 * Shows the vehicle's collision-alarm state as a non-collapsible status item. The constructor
 * reads the alarm flag, the optional alarm timestamp and the battery value once, and the header,
 * footer, expansion and click behaviour are then derived from those cached fields. Status is only
 * NORMAL or DISABLED, set by the phenotype, and a click shows the battery-critical dialog, opens
 * the configured linkout page in an SSO web view, or shows the phenotype's service dialog.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.IValueWithVehicleAttributeStatus;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DateFormatUtils;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CollisionAlarmStatus extends UncollapsibleStatusItem {
    /**
     * Battery value captured at construction; a value of 2 replaces the linkout click with the
     * battery-critical dialog and makes isActivated false.
     */
    private int alarmState;
    /**
     * Set only when the alarm flag is valid and true and the timestamp is valid; otherwise it
     * stays null.
     */
    private DateTime lastAlarmTime;
    private String linkoutUrl;
    private final VehicleAttribute<Boolean> collisionAlarmAttribute;

    public CollisionAlarmStatus(final CompositeVehicle vehicle, final Phenotype phenotype, final String linkoutUrl) {
        super(vehicle, phenotype);
        this.linkoutUrl = linkoutUrl;
        collisionAlarmAttribute = vehicle.getCollisionAlarmHappened();

        if (collisionAlarmAttribute != null && collisionAlarmAttribute.isValidAndNotNull()) {
            if (collisionAlarmAttribute.getValidOrDefault(false) && vehicle.getCollisionAlarmTimestamp().isValidAndNotNull()) {
                long alarmTime = vehicle.getCollisionAlarmTimestamp().getOrDefault(0);
                // The raw timestamp is normalised to milliseconds before the DateTime is built in
                // the device's default time zone.
                lastAlarmTime = new DateTime(DateFormatUtils.normalizeToMillis(alarmTime), DateTimeZone.getDefault());
            }

            // The item's own attribute copies the source status but always holds false, while the
            // original flag is passed as the status source; when the flag is null or invalid,
            // neither is set here.
            super.setAttributeAndStatuses(new VehicleAttribute<>(collisionAlarmAttribute.getStatus(), false), new IValueWithVehicleAttributeStatus[]{collisionAlarmAttribute});
        }

        alarmState = getBatteryValue(vehicle);
    }

    /**
     * Needs both a true flag and a parsed time, so a valid flag of false yields the ready text
     * instead of a date.
     */
    private boolean hasAlarmTime() {
        return collisionAlarmAttribute != null && collisionAlarmAttribute.getValidOrDefault(false) && lastAlarmTime != null;
    }

    private static void showBatteryCriticalDialog(Activity activity, View view) {
        String dialogTitle = AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header);
        String dialogText = AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description);
        ServiceDialogFactory dialogFactory = new ServiceDialogFactory();
        dialogFactory.showOkDialog(activity, dialogTitle, dialogText);
    }

    private void openLinkout(final Activity activity) {
        SSOWebViewActivity.launchForResult(
                activity,
                new SSOWebViewConfiguration(
                        linkoutUrl,
                        getTitleResId(),
                        1,
                        "[MMA Linkout] Linkout clicked"
                )
        );
    }

    @Override
    public View.OnClickListener createClickListener(final Activity activity) {
        // Checked before the factory so an activated item with battery value 2 gets the
        // battery-critical dialog rather than the linkout.
        if (phenotype == Phenotype.ACTIVATED && alarmState == 2)
            return view -> showBatteryCriticalDialog(activity, view);

        // getStatus never returns WARNING, so the factory's warning-dialog branch cannot fire
        // here; with valid data an activated item opens the linkout, any other phenotype shows the
        // service dialog, and without data the result is null.
        return new ClickHandlerFactory(activity, true, () -> openLinkout(activity))
                .createClickListener(phenotype, getStatus(), areAllAttributesValid(new VehicleAttribute[]{collisionAlarmAttribute}));
    }

    @Override
    public StatusItem.Status getStatus() {
        return phenotype != Phenotype.ACTIVATED
                ? StatusItem.Status.DISABLED
                : StatusItem.Status.NORMAL;
    }

    @Override
    public boolean isActivated() {
        return alarmState != 2 && phenotype == Phenotype.ACTIVATED;
    }

    @Override
    int getIconResId() {
        return R.drawable.icon_dash_collision_alarm;
    }

    @Override
    int getWarningIconResId() {
        return R.drawable.icon_dash_collision_alarm;
    }

    @Override
    int getTitleResId() {
        return R.string.VehicleStatus_CollisionAlarm;
    }

    @Override
    int getOkTextResId() {
        return R.string.VehicleStatus_CollisionAlarm_Ready;
    }

    @Override
    public String getHeaderText() {
        // Non-empty cached text takes precedence; otherwise a valid flag gives the alarm date or
        // the ready text, and a null or invalid flag gives the no-data text.
        if (!getCachedText().equals("")) {
            return getCachedText();
        } else if (collisionAlarmAttribute != null && collisionAlarmAttribute.isValidAndNotNull()) {
            if (hasAlarmTime()) {
                return DateFormatUtils.formatMediumDateTime(lastAlarmTime);
            } else {
                return AppResources.getString(getOkTextResId());
            }
        } else {
            return AppResources.getString(R.string.Global_NoData);
        }
    }

    @Override
    public String getFooterText() {
        if (!getCachedText().equals("")) {
            // Unlike the header, the footer shows the warning text rather than the cached text
            // itself when cached text is present.
            return getWarningText();
        } else if (collisionAlarmAttribute != null && collisionAlarmAttribute.isValidAndNotNull()) {
            if (hasAlarmTime()) {
                return AppResources.getString(R.string.VehicleStatus_CollisionAlarm_LastAlarm) + " " + DateFormatUtils.formatMediumDateTime(lastAlarmTime);
            } else {
                return AppResources.getString(getOkTextResId());
            }
        } else {
            return AppResources.getString(R.string.Global_NoData);
        }
    }

    @Override
    public boolean isExpanded() {
        // Expanded whenever the item is activated with a valid flag, whether or not an alarm has
        // occurred.
        return collisionAlarmAttribute != null
                && collisionAlarmAttribute.isValidAndNotNull()
                && phenotype == Phenotype.ACTIVATED;
    }
}
