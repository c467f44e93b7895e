/*
 * Fills the sixteen OscarTouchListItem fields of a DashboardConnectLinkoutArea from its inflated
 * layout and nulls them again on unbind. bind delegates to createUnbinder, whose InnerUnbinder
 * does every lookup in its constructor and keeps the target so unbind can clear the same fields.
 * The constructor and unbind must list the same fields: a field added to only one would stay null
 * after binding or keep its view after unbinding. No click listeners are set here, so unbind has
 * nothing to detach.
 */
package com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

/**
 * Binds the sixteen list-item fields of the area to views found in the inflated layout.
 */
public class DashboardConnectLinkoutArea_ViewBinder<T extends DashboardConnectLinkoutArea> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The Finder resolves each id against source, the root the area was bound with.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final T target, Object source) {
    // The returned object is the only handle for clearing these bindings, so the area must keep it
    // to unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * finder and source are used only inside the constructor and are not stored.
   */
  @SuppressWarnings("UnusedParameters")
  protected static class InnerUnbinder<T extends DashboardConnectLinkoutArea> implements Unbinder {
    protected T target;

    /**
     * The string arguments only describe the field in the exception raised when a lookup fails;
     * they do not affect which view is found.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. A missing id, or a view that is not an OscarTouchListItem, throws
      // immediately instead of leaving a null field.
      target.cacConciergeContainer = finder.findRequiredViewAsType(source, R.id.cac_concierge_container, "field 'cacConciergeContainer'", OscarTouchListItem.class);
      target.serviceDashboardContainer = finder.findRequiredViewAsType(source, R.id.service_dashboard_container, "field 'serviceDashboardContainer'", OscarTouchListItem.class);
      target.payHowYouDriveContainer = finder.findRequiredViewAsType(source, R.id.pay_how_you_drive_container, "field 'payHowYouDriveContainer'", OscarTouchListItem.class);
      target.inCarDeliveryContainer = finder.findRequiredViewAsType(source, R.id.in_car_delivery_container, "field 'inCarDeliveryContainer'", OscarTouchListItem.class);
      target.lastTripContainer = finder.findRequiredViewAsType(source, R.id.last_trip_container, "field 'lastTripContainer'", OscarTouchListItem.class);
      target.connectedServicesContainer = finder.findRequiredViewAsType(source, R.id.connected_services_container, "field 'connectedServicesContainer'", OscarTouchListItem.class);
      target.designatedDriverContainer = finder.findRequiredViewAsType(source, R.id.designated_driver_container, "field 'designatedDriverContainer'", OscarTouchListItem.class);
      target.trafficViolationContainer = finder.findRequiredViewAsType(source, R.id.traffic_voilation_container, "field 'trafficViolationContainer'", OscarTouchListItem.class);
      target.trafficRestrictionContainer = finder.findRequiredViewAsType(source, R.id.traffic_restriction_container, "field 'trafficRestrictionContainer'", OscarTouchListItem.class);
      target.meClubContainer = finder.findRequiredViewAsType(source, R.id.meclub_container, "field 'meClubContainer'", OscarTouchListItem.class);
      target.carsharingMasterContainer = finder.findRequiredViewAsType(source, R.id.carsharing_master_container, "field 'carsharingMasterContainer'", OscarTouchListItem.class);
      target.carsharingSubuserContainer = finder.findRequiredViewAsType(source, R.id.carsharing_subuser_container, "field 'carsharingSubuserContainer'", OscarTouchListItem.class);
      target.chargingStationContainer = finder.findRequiredViewAsType(source, R.id.charging_station_container, "field 'chargingStationContainer'", OscarTouchListItem.class);
      target.meConnectStoreContainer = finder.findRequiredViewAsType(source, R.id.meconnect_store_container, "field 'meConnectStoreContainer'", OscarTouchListItem.class);
      // The id app_family_linkout does not follow the field name, so renaming either side means
      // updating this lookup as well.
      target.myCarAppLinkoutContainer = finder.findRequiredViewAsType(source, R.id.app_family_linkout, "field 'myCarAppLinkoutContainer'", OscarTouchListItem.class);
      target.wallboxContainer = finder.findRequiredViewAsType(source, R.id.wallbox_container, "field 'wallboxContainer'", OscarTouchListItem.class);
    }

    @Override
    public void unbind() {
      // A second unbind throws, because the target reference is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // All view fields are nulled, so the area no longer holds references to its row views after
      // unbinding. Any update call made afterwards would dereference null.
      target.cacConciergeContainer = null;
      // Nulled in the same order the constructor assigned them, so a missing pair is easy to spot
      // when fields are added or removed.
      target.serviceDashboardContainer = null;
      target.payHowYouDriveContainer = null;
      target.inCarDeliveryContainer = null;
      target.lastTripContainer = null;
      target.connectedServicesContainer = null;
      target.designatedDriverContainer = null;
      target.trafficViolationContainer = null;
      target.trafficRestrictionContainer = null;
      target.meClubContainer = null;
      target.carsharingMasterContainer = null;
      target.carsharingSubuserContainer = null;
      target.chargingStationContainer = null;
      target.meConnectStoreContainer = null;
      target.myCarAppLinkoutContainer = null;
      target.wallboxContainer = null;

      // Cleared last so that the check above detects repeated unbinding.
      this.target = null;
    }
  }
}
