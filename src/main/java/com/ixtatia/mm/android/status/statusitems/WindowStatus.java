/*
 * Builds the windows entry of the vehicle-status dashboard. The constructor reads the aggregate
 * window attribute and the leaf-page feature flag. getWarningText maps the aggregate state to a
 * headline and a description, and as a side effect derives per-window text and closed flags from
 * the four window attributes. Those per-window fields, allWindowsClosed and rearWindowsUnavailable
 * stay null until getWarningText runs uncached with available data and a non-null aggregate value,
 * so their getters depend on that call having happened first. A click hands ClickHandlerFactory a
 * callback that opens the leaf page only when the feature is activated.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.IValueWithVehicleAttributeStatus;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.view.leafpagetemplate.util.MmLeafScreenFactory;

import java.util.ArrayList;
import java.util.List;

public class WindowStatus extends CollapsibleStatusItem {

    private String description;

    /**
     * Holds the isNotClosed() result of the aggregate window state, not a closed flag; null when
     * the vehicle or its aggregate attribute is null.
     */
    private Boolean windowsClosed;

    private Boolean allWindowsClosed;
    private Boolean frontLeftClosed;
    private Boolean frontRightClosed;
    private Boolean rearLeftClosed;
    private Boolean rearRightClosed;
    /**
     * True only when both rear windows report NOT_AVAILABLE; set by getWarningText.
     */
    private Boolean rearWindowsUnavailable;

    private String frontLeftText;
    private String frontRightText;
    private String rearLeftText;
    private String rearRightText;

    /**
     * Gates both the leaf page launch and isDataValidAndActivated.
     */
    private boolean leafPageEnabled;

    public WindowStatus(CompositeVehicle vehicle, Phenotype phenotype, List<FeatureEnablement> featureEnablements) {
        super(vehicle, phenotype);

        // Calling equals on the constant means any other enablement, including null, yields false
        // rather than throwing.
        leafPageEnabled = (Enablement.ACTIVATED.equals(FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.WINDOW_LEAF_PAGE.name())));
        // getValidOrDefault falls back to CLOSED, so invalid aggregate data gives isNotClosed()
        // false instead of null.
        windowsClosed = vehicle != null && vehicle.getVehicleWindowsClosed() != null ?
                (vehicle.getVehicleWindowsClosed().getValidOrDefault(DynamicVehicleData.WindowStatus.CLOSED).isNotClosed()) : null;

        if (vehicle != null) {
            setBooleanAttributeWithStatuses(windowsClosed, new IValueWithVehicleAttributeStatus[]{vehicle.getVehicleWindowsClosed()});
        }
    }

    @Override
    int getIconResId() {
        return R.drawable.ic_window_closed_regular_dashboard;
    }

    @Override
    int getWarningIconResId() {
        if (isWindowDataAvailable()) {
            // Checked before isNotClosed so that an airing state gets the ventilation icon, even
            // if isNotClosed would also hold for it.
            if (vehicle.getVehicleWindowsClosed().getOrDefault(DynamicVehicleData.WindowStatus.CLOSED).isAiringPosition()) {
                return R.drawable.ic_window_ventilate_warning_dashboard;
            }
            if (vehicle.getVehicleWindowsClosed().getOrDefault(DynamicVehicleData.WindowStatus.CLOSED).isNotClosed()) {
                return R.drawable.ic_window_open_warning_dashboard;
            }
        }

        // Unavailable data and states matching neither check both fall back to the open-window
        // icon.
        return R.drawable.ic_window_open_warning_dashboard;
    }

    @Override
    int getTitleResId() {
        return R.string.VehicleStatus_Windows;
    }

    @Override
    int getOkTextResId() {
        return 0;
    }

    @Override
    String getWarningText() {

        // A non-empty cached text returns early, so no field below is recomputed on that call.
        if (!getCachedText().isEmpty()) {
            return getCachedText();
        }

        // hasWindowsClosedValue must pass before the switch below, because switching on a null
        // enum value throws NullPointerException.
        if (isWindowDataAvailable() && hasWindowsClosedValue()) {
            rearWindowsUnavailable = areRearWindowsUnavailable();

            // Each window goes through updateStatus, which yields the display text and the closed
            // flag together.
            Pair<String, Boolean> statuses = updateStatus(vehicle.getVehicleWindowStateFrontLeft());
            frontLeftText = statuses.first;
            frontLeftClosed = statuses.second;

            statuses = updateStatus(vehicle.getVehicleWindowStateFrontRight());
            frontRightText = statuses.first;
            frontRightClosed = statuses.second;

            statuses = updateStatus(vehicle.getVehicleWindowStateRearLeft());
            rearLeftText = statuses.first;
            rearLeftClosed = statuses.second;

            statuses = updateStatus(vehicle.getVehicleWindowStateRearRight());
            rearRightText = statuses.first;
            rearRightClosed = statuses.second;

            // OTHER_AIRING_POSITION is grouped with the open states here; only AIRING_POSITION
            // produces the ventilation texts.
            switch (vehicle.getVehicleWindowsClosed().getValue()) {
                case INTERMEDIATE_POSITION:
                case OPENED:
                case RUNNING:
                case OTHER_AIRING_POSITION:
                    allWindowsClosed = false;
                    description = AppResources.getString(R.string.VehicleStatus_Windows_Open_Description);
                    return AppResources.getString(R.string.VehicleStatus_Windows_Open);
                case AIRING_POSITION:
                    allWindowsClosed = false;
                    description = AppResources.getString(R.string.VehicleStatus_Windows_Ventilation_Position_Description);
                    return AppResources.getString(R.string.VehicleStatus_Windows_Ventilation_Position);
                case CLOSED:
                    allWindowsClosed = true;
                    description = AppResources.getString(R.string.VehicleStatus_Windows_Closed_Description);
                    return AppResources.getString(R.string.VehicleStatus_Windows_Closed);
                // Any other enum constant counts as unknown, with allWindowsClosed false.
                default:
                    allWindowsClosed = false;
                    description = AppResources.getString(R.string.VehicleStatus_Windows_State_Unknown);
                    return AppResources.getString(R.string.Global_NoData);
            }
        } else {
            // This branch updates only the description; the per-window fields and allWindowsClosed
            // keep the values from any earlier call, or stay null.
            description = AppResources.getString(R.string.VehicleStatus_Windows_State_Unknown);
            return AppResources.getString(R.string.Global_NoData);
        }
    }

    private boolean hasWindowsClosedValue() {
        return ((vehicle.getVehicleWindowsClosed() != null) && (vehicle.getVehicleWindowsClosed().getValue() != null));
    }

    private boolean isWindowDataAvailable() {
        return isDataValid() && isActivated();
    }

    /**
     * All six conditions must hold; for example, rear left NOT_AVAILABLE with rear right VALID
     * gives false, and so does a missing rear attribute.
     */
    private boolean areRearWindowsUnavailable() {
        return ((vehicle.getVehicleWindowStateRearRight() != null) &&
                (vehicle.getVehicleWindowStateRearRight().getValue() != null) &&
                (vehicle.getVehicleWindowStateRearRight().getStatus() == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) &&
                (vehicle.getVehicleWindowStateRearLeft() != null) &&
                (vehicle.getVehicleWindowStateRearLeft().getValue() != null) &&
                (vehicle.getVehicleWindowStateRearLeft().getStatus() == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE));
    }

    /**
     * Returns the display text paired with a closed flag; only a valid CLOSED value yields true,
     * so unknown windows read as not closed.
     */
    private Pair<String, Boolean> updateStatus(VehicleAttribute<DynamicVehicleData.WindowStatus> windowStatus) {
        if (isValidAttribute(windowStatus)) {
            switch (windowStatus.getValue()) {
                case INTERMEDIATE_POSITION:
                case OTHER_AIRING_POSITION:
                case OPENED:
                case RUNNING:
                    return new Pair<>(AppResources.getString(R.string.VehicleStatus_Windows_Single_Window_Open), false);
                case AIRING_POSITION:
                    return new Pair<>(AppResources.getString(R.string.VehicleStatus_Windows_Single_Window_Ventilation_Position), false);
                case CLOSED:
                    return new Pair<>(AppResources.getString(R.string.VehicleStatus_Windows_Closed), true);
                default:
                    return new Pair<>(AppResources.getString(R.string.VehicleStatus_Windows_State_Unknown), false);
            }
        } else {
            // Reached for a null attribute, a null value or any status other than VALID, so a
            // NOT_AVAILABLE rear window shows the unknown text.
            return new Pair<>(AppResources.getString(R.string.VehicleStatus_Windows_State_Unknown), false);
        }
    }

    private void launchLeafPage(Activity launchingActivity) {
        // With the feature flag off, the click callback does nothing.
        if (!leafPageEnabled) {
            return;
        }
        ArrayList<Integer> highlightedVHAButtonIds = new ArrayList<>();
        highlightedVHAButtonIds.add(9);
        new MmLeafScreenFactory().createIntent(launchingActivity, highlightedVHAButtonIds);
    }

    /**
     * Stricter than the checks in areRearWindowsUnavailable: the attribute must also carry VALID
     * status.
     */
    private boolean isValidAttribute(VehicleAttribute<DynamicVehicleData.WindowStatus> attribute) {
        return attribute != null
                && attribute.getValue() != null
                && attribute.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
    }

    private void onStatusClicked(Activity launchingActivity) {
        launchLeafPage(launchingActivity);
    }

    public Boolean getWindowsClosed() {
        return windowsClosed;
    }

    public Boolean getAllWindowsClosed() {
        return allWindowsClosed;
    }

    public Boolean getFrontLeftClosed() {
        return frontLeftClosed;
    }

    public Boolean getFrontRightClosed() {
        return frontRightClosed;
    }

    public Boolean getRearLeftClosed() {
        return rearLeftClosed;
    }

    public Boolean getRearRightClosed() {
        return rearRightClosed;
    }

    public Boolean getRearWindowsUnavailable() {
        return rearWindowsUnavailable;
    }

    public String getDescription() {
        return description;
    }

    public String getFrontLeftText() {
        return frontLeftText;
    }

    public String getFrontRightText() {
        return frontRightText;
    }

    public String getRearLeftText() {
        return rearLeftText;
    }

    public String getRearRightText() {
        return rearRightText;
    }

    @Override
    public View.OnClickListener createClickListener(final Activity launchingActivity) {
        // The callback runs onStatusClicked, which routes to launchLeafPage. The final argument
        // tells the factory whether the attribute status is VALID.
        return new ClickHandlerFactory(launchingActivity, true, () -> onStatusClicked(launchingActivity))
                .createClickListener(phenotype, getStatus(),
                        getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID);
    }

    @Override
    public boolean isDataValidAndActivated() {
        // Requires the leaf-page flag on top of valid, activated data, so the entry reports false
        // when the flag is off even with good data.
        return isWindowDataAvailable() && leafPageEnabled;
    }
}
