/*
 * Connects a LocationFragment's view fields to the views of its layout through a Butterknife
 * Finder, then releases them. bind returns an InnerUnbinder whose constructor does every lookup at
 * once. If any id is missing or has the wrong class, binding stops with an exception. No click
 * listeners are attached, so unbind only nulls the twenty-two fields it set and then its own
 * target, which makes a second call fail.
 */
package com.ixtatia.mm.android.location.fragment;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mbevcorekit.view.EvCoreChargingStationDetailsView;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.location.CarLocationDetailsView;
import com.ixtatia.mm.android.location.car2go.Car2goDetailsView;
import com.ixtatia.mm.android.location.evcharging.EVChargingDetailsV2View;
import com.ixtatia.mm.android.location.evcharging.EVChargingDetailsView;
import com.ixtatia.mm.android.location.moovel.MoovelDetailsView;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingOffstreetDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingOnstreetDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingRealtimeDetailsView;
import com.ixtatia.mm.android.location.util.SwappableLayout;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The bound on T lets the same binder serve LocationFragment subclasses, which reach these fields
 * through the inherited type.
 */
public class LocationFragment_ViewBinder<T extends LocationFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    // A new unbinder is made on each call. The caller must keep it to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LocationFragment> implements Unbinder {

    /**
     * Non-null from construction until unbind. A null value marks the bindings as cleared.
     */
    protected T target;

    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
     * missing, naming the field from the text argument. The AsType variant also throws when the
     * view has a different class.
     */
    protected InnerUnbinder(final T target, final Finder finder, final Object source) {
      // Assigned before the lookups. If one throws, the fields already assigned stay on target
      // while no unbinder is returned to clear them.
      this.target = target;

      // Plain findRequiredView, so any View class is accepted for this field.
      target.currentLocationNotEnabled = finder.findRequiredView(source, R.id.current_location_not_enabled, "field 'currentLocationNotEnabled'");
      // The AsType lookups accept the named class or a subclass of it, as the field type requires.
      target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", SwappableLayout.class);
      target.enableCurrentLocation = finder.findRequiredViewAsType(source, R.id.enable_current_location, "field 'enableCurrentLocation'", Button.class);
      target.sendAddressButton = finder.findRequiredViewAsType(source, R.id.send_address_button, "field 'sendAddressButton'", Button.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
      // SlidingUpPanelLayout comes from an outside library. The view under this id must be of that
      // class.
      target.slidingLayout = finder.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
      target.locationDetails = finder.findRequiredViewAsType(source, R.id.location_details, "field 'locationDetails'", LinearLayout.class);
      target.locationDetailsHeader = finder.findRequiredViewAsType(source, R.id.location_details_header, "field 'locationDetailsHeader'", FrameLayout.class);
      target.imageAnchor = finder.findRequiredViewAsType(source, R.id.location_details_header_arrow, "field 'imageAnchor'", ImageView.class);
      // Each details view from here to moovelDetailsView is required, so the layout must hold all
      // of them together for binding to succeed.
      target.parkingOffstreetDetailsView = finder.findRequiredViewAsType(source, R.id.parking_details_view, "field 'parkingOffstreetDetailsView'", ParkingOffstreetDetailsView.class);
      target.parkingOnstreetDetailsView = finder.findRequiredViewAsType(source, R.id.onstreet_parking_details_view, "field 'parkingOnstreetDetailsView'", ParkingOnstreetDetailsView.class);
      target.parkingRealtimeDetailsView = finder.findRequiredViewAsType(source, R.id.realtime_parking_details_view, "field 'parkingRealtimeDetailsView'", ParkingRealtimeDetailsView.class);
      target.myTaxiDetailsView = finder.findRequiredViewAsType(source, R.id.mytaxi_details, "field 'myTaxiDetailsView'", MyTaxiDetailsView.class);
      target.car2goDetailsView = finder.findRequiredViewAsType(source, R.id.car2go_details_view, "field 'car2goDetailsView'", Car2goDetailsView.class);
      target.evchargingDetailsView = finder.findRequiredViewAsType(source, R.id.evcharging_details_view, "field 'evchargingDetailsView'", EVChargingDetailsView.class);
      target.evchargingDetailsV2View = finder.findRequiredViewAsType(source, R.id.evcharging_details_v2_view, "field 'evchargingDetailsV2View'", EVChargingDetailsV2View.class);
      // This details view comes from a separate kit package, yet it is bound here like the others.
      target.evCoreChargingStationDetailsView = finder.findRequiredViewAsType(source, R.id.ev_core_charging_station_detail_view, "field 'evCoreChargingStationDetailsView'", EvCoreChargingStationDetailsView.class);
      target.carLocationDetailsView = finder.findRequiredViewAsType(source, R.id.carlocation_details, "field 'carLocationDetailsView'", CarLocationDetailsView.class);
      target.moovelDetailsView = finder.findRequiredViewAsType(source, R.id.moovel_details_view, "field 'moovelDetailsView'", MoovelDetailsView.class);
      target.spinnerContainer = finder.findRequiredViewAsType(source, R.id.ev_core_spinner_container, "field 'spinnerContainer'", LoadingSpinnerView.class);
      // This is the last lookup. Reaching the end means all twenty-two fields are set.
      target.infoBanner = finder.findRequiredViewAsType(source, R.id.info_banner, "field 'infoBanner'", InfoBanner.class);
    }

    /**
     * A second unbind throws because target is already null. Nulling the fields keeps the fragment
     * from holding views after unbinding.
     */
    @Override
    public void unbind() {
      // A local copy, so the null check and every assignment use one reference.
      final T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      // Fields are nulled in the order the constructor assigned them. The order has no effect, but
      // it keeps the two lists easy to compare.
      target.currentLocationNotEnabled = null;
      target.contentView = null;
      target.enableCurrentLocation = null;
      target.sendAddressButton = null;
      target.title = null;
      target.message = null;
      target.slidingLayout = null;
      target.locationDetails = null;
      target.locationDetailsHeader = null;
      target.imageAnchor = null;
      target.parkingOffstreetDetailsView = null;
      target.parkingOnstreetDetailsView = null;
      target.parkingRealtimeDetailsView = null;
      target.myTaxiDetailsView = null;
      target.car2goDetailsView = null;
      target.evchargingDetailsView = null;
      target.evchargingDetailsV2View = null;
      target.evCoreChargingStationDetailsView = null;
      target.carLocationDetailsView = null;
      target.moovelDetailsView = null;
      target.spinnerContainer = null;
      // After this, the fragment holds no bound view. The unbinder still references the target
      // until it is cleared below.
      target.infoBanner = null;

      // Marks this binding as cleared for the check at the top.
      this.target = null;
    }
  }
}
