/*
 * Builds the sunroof tile of the vehicle status screen from the composite vehicle's sunroof status
 * and sunroof event attributes and from a feature-enablement list. The constructor fixes the
 * critical flag and the leaf-page toggle once and hands the flag with the raw attribute to the
 * collapsible base. getWarningText chooses the headline and, as a side effect, writes the footer,
 * so the footer only reflects the current state after that method has run past its cached-text
 * check. Clicks open the sunroof leaf screen only when the toggle is activated, and equality looks
 * only at critical, leafPageEnabled and footer.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.ixtatia.mm.android.R;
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

import lombok.Getter;
import lombok.Setter;

public class SunroofStatus extends CollapsibleStatusItem {

  @Getter
  private boolean critical;

  @Getter
  private boolean leafPageEnabled;

  @Getter
  @Setter
  private String footer;

  public SunroofStatus(CompositeVehicle compositeVehicle, Phenotype phenotype,
      List<FeatureEnablement> featureEnablementList) {
    super(compositeVehicle, phenotype);
    // Critical is false whenever the vehicle or its sunroof status is null; otherwise the status
    // value, with TILT_SLIDE_SUNROOF_CLOSED as the fallback, decides through isNotTiltSlideClosed.
    this.critical = compositeVehicle != null && compositeVehicle.getSunroofStatus() != null &&
        compositeVehicle.getSunroofStatus().getValidOrDefault(DynamicVehicleData.SunroofStatus.TILT_SLIDE_SUNROOF_CLOSED)
            .isNotTiltSlideClosed();

    // Calling equals on the constant keeps this null-tolerant: a null or any non-ACTIVATED
    // enablement for the toggle yields false.
    this.leafPageEnabled = Enablement.ACTIVATED.equals(FeatureStatusUtil.getEnablement(featureEnablementList,
        Feature.FeatureName.REMOTE_STATUS_SUNROOF_LEAF_PAGE_TOGGLE.name()));

    // The base attribute is only set when a vehicle exists, even though the flag above already
    // handles a null vehicle.
    if (compositeVehicle != null) {
      super.setBooleanAttributeWithStatuses(critical, compositeVehicle.getSunroofStatus());
    }
  }

  private boolean hasSunroofStatusValue() {
    // Both the attribute and its value must be present; getWarningText needs this before it reads
    // the status.
    return vehicle.getSunroofStatus() != null && vehicle.getSunroofStatus().getValue() != null;
  }

  private boolean hasValidSunroofEvent() {
    // The event only counts when it exists, carries a value and its status is VALID.
    return vehicle.getSunroofEvent() != null &&
        vehicle.getSunroofEvent().getValue() != null &&
        vehicle.getSunroofEvent().getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
  }

  @Override
  public boolean isAvailable() {
    // Used as the guard in both getWarningIconResId and getWarningText, so unavailable data falls
    // back to generic icon and text.
    return isDataValid() && isActivated();
  }

  private String getVentilationDescription() {
    @StringRes
    int resId;
    // Rain lift is checked before automatic lift, so an event that reports both gets the rain-tilt
    // sentence; an invalid event or neither case gives the default sentence.
    if (hasValidSunroofEvent()) {
      if (vehicle.getSunroofEvent().getOrDefault(DynamicVehicleData.SunroofEvent.NOT_ACTIVE).isLiftedDueToRain()) {
        resId = R.string.VehicleStatus_Sunroof_Ventilation_Position_Rain_Tilt_Description;
      } else if (vehicle.getSunroofEvent().getOrDefault(DynamicVehicleData.SunroofEvent.NOT_ACTIVE).isAutomaticallyMovedToLiftingPosition()) {
        resId = R.string.VehicleStatus_Sunroof_Ventilation_Position_Rain_Stroke_Description;
      } else {
        resId = R.string.VehicleStatus_Sunroof_Ventilation_Position_Default_Description;
      }
    } else {
      resId = R.string.VehicleStatus_Sunroof_Ventilation_Position_Default_Description;
    }

    return AppResources.getString(resId);
  }

  @Override
  public View.OnClickListener createClickListener(final Activity activity) {
    // Without the leaf-page toggle the tile gets no listener at all.
    if (!leafPageEnabled) {
      return null;
    }

    // The validity flag passed to the factory is true only when the attribute status is VALID.
    return new ClickHandlerFactory(activity, true, () -> onLeafClicked(activity))
        .createClickListener(phenotype, getStatus(), (getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID));
  }

  @Override
  public boolean isDataValidAndActivated() {
    // Stricter than isAvailable: the leaf-page toggle must also be activated.
    return isAvailable() && leafPageEnabled;
  }

  @Override
  @DrawableRes
  int getIconResId() {
    return R.drawable.ic_sunroof_closed_regular_dashboard;
  }

  @Override
  @DrawableRes
  int getWarningIconResId() {
    // The lifted check runs first, so a lifted roof gets the lifted icon rather than the open one;
    // unavailable data or a closed roof falls through to the generic warning icon.
    if (isAvailable()) {
      if (vehicle.getSunroofStatus().getOrDefault(DynamicVehicleData.SunroofStatus.TILT_SLIDE_SUNROOF_CLOSED).isLiftingOpenOrIntermediate()) {
        return R.drawable.ic_sunroof_lifted_warning_dashboard;
      }
      if (vehicle.getSunroofStatus().getOrDefault(DynamicVehicleData.SunroofStatus.TILT_SLIDE_SUNROOF_CLOSED).isNotTiltSlideClosed()) {
        return R.drawable.ic_sunroof_open_warning_dashboard;
      }
    }

    return R.drawable.icon_dash_sunroof_warning;
  }

  @Override
  @StringRes
  int getTitleResId() {
    return R.string.VehicleStatus_Sunroof;
  }

  @Override
  @StringRes
  int getOkTextResId() {
    return 0;
  }

  @Override
  String getWarningText() {
    // A non-empty cached text is returned as is, and the footer keeps whatever value it had.
    if (!getCachedText().isEmpty()) {
      return getCachedText();
    }
    @StringRes int resId;
    // Branch order matters: lifting or intermediate is tested before the broader not-closed test,
    // so a tilted roof reports the ventilation text with the event-based footer, not the open
    // text.
    if (isAvailable() && hasSunroofStatusValue()) {
      if (vehicle.getSunroofStatus().getOrDefault(DynamicVehicleData.SunroofStatus.TILT_SLIDE_SUNROOF_CLOSED).isLiftingOpenOrIntermediate()) {
        setFooter(getVentilationDescription());
        resId = R.string.VehicleStatus_Sunroof_Ventilation_Position_Default;
      } else if (vehicle.getSunroofStatus().getOrDefault(DynamicVehicleData.SunroofStatus.TILT_SLIDE_SUNROOF_CLOSED).isNotTiltSlideClosed()) {
        setFooter(AppResources.getString(R.string.VehicleStatus_Sunroof_Open_Description));
        resId = R.string.VehicleStatus_Sunroof_Open;
      } else if (vehicle.getSunroofStatus().getOrDefault(DynamicVehicleData.SunroofStatus.TILT_SLIDE_SUNROOF_CLOSED).isTiltSlideClosed()) {
        setFooter(AppResources.getString(R.string.VehicleStatus_Sunroof_Closed_Description));
        resId = R.string.VehicleStatus_Sunroof_Closed;
      } else {
        setFooter(AppResources.getString(R.string.VehicleStatus_Sunroof_Unknown_Description));
        setFooter(AppResources.getString(R.string.VehicleStatus_Sunroof_Unknown_Description));
        resId = R.string.Global_NoData;
      }
    } else {
      // Unavailable data or a missing status value gives the no-data headline with the unknown
      // footer.
      setFooter(AppResources.getString(R.string.VehicleStatus_Sunroof_Unknown_Description));
      resId = R.string.Global_NoData;
    }

    return AppResources.getString(resId);
  }

  @Override
  public String toString() {
    return "SunroofStatus(isCritical=" + this.isCritical() + ", isLeafPageEnabled=" + this.isLeafPageEnabled() + ", footer=" + this.getFooter() + ")";
  }

  private void openLeafScreen(Activity activity) {
    // Builds a one-element id list and passes it to MmLeafScreenFactory.createIntent.
    ArrayList<Integer> list = new ArrayList();
    // leaf screen id of the sunroof page
    list.add(5);
    new MmLeafScreenFactory().createIntent(activity, list);
  }

  private void onLeafClicked(Activity activity) {
    openLeafScreen(activity);
  }

  /**
   * Compares only the three fields of this class; canEqual is called on the other object so a
   * subclass that narrows canEqual keeps the relation symmetric.
   */
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof SunroofStatus)) return false;
    final SunroofStatus other = (SunroofStatus) o;
    if (!other.canEqual((Object) this)) return false;
    if (this.isCritical() != other.isCritical()) return false;
    if (this.isLeafPageEnabled() != other.isLeafPageEnabled()) return false;
    final Object this$footer = this.getFooter();
    final Object other$footer = other.getFooter();
    if (this$footer == null ? other$footer != null : !this$footer.equals(other$footer)) return false;
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof SunroofStatus;
  }

  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    // Each field is folded in by multiplying by 59 and adding its code; for critical true, toggle
    // false and a null footer: (1*59+79)=138, 138*59+97=8239, 8239*59+43=486144.
    result = result * PRIME + (this.isCritical() ? 79 : 97);
    result = result * PRIME + (this.isLeafPageEnabled() ? 79 : 97);
    final Object $footer = this.getFooter();
    result = result * PRIME + ($footer == null ? 43 : $footer.hashCode());
    return result;
  }

}
