/*
 * Builds the next-service dashboard item from the vehicle's days-until-service and
 * distance-until-service attributes. The constructor works out the display text once: the item is
 * overdue when either interval has reached zero. Otherwise a positive day count is shown as a
 * calendar date, and if days are missing or invalid, the remaining distance is shown in the user's
 * unit instead. getStatus re-evaluates the overdue check on each call, while the text and
 * attribute status stay as built. A separate service enablement flag controls both the web linkout
 * click and whether the item is expanded.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DateFormatUtils;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import org.joda.time.DateTime;

public class NextServiceStatus extends CollapsibleStatusItem {
  private final NextServiceText serviceText;
  private final String linkoutUrl;
  private final Enablement serviceEnablement;

  public NextServiceStatus(CompositeVehicle vehicle, UnitProvider unitProvider, Phenotype enablement, String linkoutUrl, Enablement serviceEnablement, MeasurementProvider measurementProvider) {
    super(vehicle, enablement);
    super.setBooleanAttributeWithStatuses(false, vehicle.getServiceIntervalDays(), vehicle.getServiceIntervalDistance());
    this.linkoutUrl = linkoutUrl;
    this.serviceEnablement = serviceEnablement;

    final ValueWithDistance serviceIntervalDistance = vehicle.getServiceIntervalDistance();

    // Overdue wins over any date or distance text, so a vehicle with days left but zero distance
    // left still reads as overdue, with a VALID status.
    serviceText = (isServiceOverdue()) ? new NextServiceText(AppResources.getString(R.string.Dashboard_ServiceOverdue),
        VehicleAttribute.VehicleAttributeStatus.VALID)
       : createTextFromDays(vehicle.getServiceIntervalDays(), serviceIntervalDistance, unitProvider, measurementProvider);
  }

  private Boolean isIntervalDaysExpired() {
    if (vehicle.getServiceIntervalDays() != null) {
      // An invalid day count falls back to 1, which is greater than zero, so invalid data never
      // counts as expired; for example, a valid value of 0 gives true.
      final int daysUntilService = vehicle.getServiceIntervalDays().getValidOrDefault(1);
      return (daysUntilService <= 0);
    }
    return false;
  }

  private Boolean isIntervalDistanceExpired() {
    final ValueWithDistance valueWithDistance = vehicle.getServiceIntervalDistance();
    // Only a valid distance of zero or less counts as expired; a null or invalid distance gives
    // false.
    if (valueWithDistance != null && valueWithDistance.isValid())
      return (valueWithDistance.getValue() <= 0.0D);
    return false;
  }

  /**
   * Pairs the shown text with the attribute status that getAttributeStatus reports for the item.
   */
  private static class NextServiceText {

    public final String text;
    public final VehicleAttribute.VehicleAttributeStatus status;

    NextServiceText(String text, VehicleAttribute.VehicleAttributeStatus status) {
      this.text = text;
      this.status = status;
    }
  }

  private static NextServiceText createTextFromDistance(ValueWithDistance dist, UnitProvider unitProvider, MeasurementProvider measurementProvider) {
    if (dist == null) {
      return new NextServiceText(AppResources.getString(R.string.Global_NoData), VehicleAttribute.VehicleAttributeStatus.INVALID);
    } else if (dist.isValid()) {
      // A positive distance is converted to the unit from unitProvider before formatting, and the
      // converted value's status is reported; zero or negative reads as overdue.
      if (dist.getValue() > 0.0) {
        final ValueWithDistance distance = ValueWithDistance.Companion.convert(dist, unitProvider.getDistanceUnit());
        if (distance == null) {
          return new NextServiceText(AppResources.getString(R.string.Global_NoData), VehicleAttribute.VehicleAttributeStatus.INVALID);
        }

        String distanceStr = measurementProvider.formatDistance(distance, false);
        return new NextServiceText(distanceStr, distance.getStatus());
      } else {
        return new NextServiceText(AppResources.getString(R.string.Dashboard_ServiceOverdue), VehicleAttribute.VehicleAttributeStatus.VALID);
      }
    } else {
      return new NextServiceText(AppResources.getString(R.string.Global_NoData), VehicleAttribute.VehicleAttributeStatus.INVALID);
    }
  }

  /**
   * Days take priority over distance, and distance is used only when the day attribute is null or
   * not valid-and-not-null. For example, a valid 30 gives the medium-format date 30 days from now.
   */
  private static NextServiceText createTextFromDays(VehicleAttribute<Integer> daysToService, ValueWithDistance dist, UnitProvider unitProvider, MeasurementProvider measurementProvider) {
    if (daysToService == null) {
      return createTextFromDistance(dist, unitProvider, measurementProvider);
    } else if (daysToService.isValidAndNotNull()) {
       if (daysToService.getValue() > 0) {
        DateTime milestone = new DateTime().plusDays(daysToService.getValue());
        return new NextServiceText(DateFormatUtils.formatMediumDate(milestone), VehicleAttribute.VehicleAttributeStatus.VALID);
      } else {
        return new NextServiceText(AppResources.getString(R.string.Dashboard_ServiceOverdue), VehicleAttribute.VehicleAttributeStatus.VALID);
      }
    } else {
      return createTextFromDistance(dist, unitProvider, measurementProvider);
    }
  }

  private void openServiceDashboard(Activity activity, View v) {
    SSOWebViewActivity.launchForResult(activity, new SSOWebViewConfiguration(linkoutUrl,
        R.string.Dashboard_Vehicle_Service_Dashboard, 1, "[MMA Linkout] Linkout clicked"));
  }

  public boolean isServiceOverdue() {
    return isIntervalDaysExpired() || isIntervalDistanceExpired();
  }

  @Override
  public View.OnClickListener createClickListener(final Activity activity) {
    // Without an ACTIVATED service enablement no listener is returned, so the item gets no click
    // handling.
    if (serviceEnablement == Enablement.ACTIVATED) {
      return (v) -> openServiceDashboard(activity, v);
    }
    return null;
  }

  @Override
  public Status getStatus() {
    if (isServiceOverdue()) {
      return Status.WARNING;
    }

    return Status.NORMAL;
  }

  @Override
  int getIconResId() {
    return R.drawable.icon_stats_service;
  }

  @Override
  int getWarningIconResId() {
    return R.drawable.icon_stats_service_warning;
  }

  @Override
  int getTitleResId() {
    return R.string.Dashboard_NextService;
  }

  @Override
  int getOkTextResId() {
    return 0;
  }

  @Override
  String getWarningText() {
    String cachedText = getCachedText();
    // A non-empty cached text takes priority; an empty cached string falls through to the text
    // built in the constructor.
    if (!cachedText.equals("")) {
      return cachedText;
    }
    return serviceText.text;
  }

  @Override
  public VehicleAttribute.VehicleAttributeStatus getAttributeStatus() {
    return serviceText.status;
  }

  @Override
  public boolean isExpanded() {
    // Expansion follows the same enablement flag as the linkout click.
    return (serviceEnablement == Enablement.ACTIVATED);
  }
}
