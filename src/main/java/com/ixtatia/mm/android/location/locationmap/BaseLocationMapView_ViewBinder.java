/*
 * Attaches the eleven views BaseLocationMapView works with to its fields, then clears them again.
 * bind returns an InnerUnbinder whose constructor looks up each view by id through the Finder and
 * type-checks it. No click listeners are attached here, so the toggle layers and search box are
 * plain fields. unbind runs once, nulling every field and then the unbinder's target.
 */
package com.ixtatia.mm.android.location.locationmap;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mbparkingkit.ui.OngoingParkingBanner;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.location.util.SingletonFrameLayout;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;
import com.ixtatia.mm.android.view.dialog.PoiLoadingView;
import com.ixtatia.mm.android.view.dialog.RomInfoBannerView;

/**
 * Binds and releases the view fields of BaseLocationMapView and its subclasses.
 */
public class BaseLocationMapView_ViewBinder<T extends BaseLocationMapView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call gives a separate unbinder, which the caller keeps to release the views.
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BaseLocationMapView> implements Unbinder {
    /**
     * Holds the view until unbind, keeping it reachable for as long as this unbinder is.
     */
    protected T target;

    /**
     * findRequiredViewAsType throws when an id is missing from the inflated layout or has another
     * type. The quoted field name appears in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      // Assigned before any lookup, so fields set before a failing lookup remain on target even
      // though no unbinder comes back.
      this.target = target;

      target.locationMapSearchBox = finder.findRequiredViewAsType(source, R.id.location_searchbox, "field 'locationMapSearchBox'", LocationMapSearchBox.class);
      target.poiLoadingView = finder.findRequiredViewAsType(source, R.id.poi_loading_view, "field 'poiLoadingView'", PoiLoadingView.class);
      target.romInfoBannerView = finder.findRequiredViewAsType(source, R.id.rom_info_popup_view, "field 'romInfoBannerView'", RomInfoBannerView.class);
      target.infoPanelContainer = finder.findRequiredViewAsType(source, R.id.info_panel, "field 'infoPanelContainer'", SingletonFrameLayout.class);
      target.messageBanner = finder.findRequiredViewAsType(source, R.id.message_banner, "field 'messageBanner'", InfoBanner.class);
      // This id comes from the com.ixtatia.mmchina.android R class rather than the imported R.
      // That package's resources must provide it, and the layout must use it.
      target.spinnerContainer = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.spinner_container, "field 'spinnerContainer'", LoadingSpinnerView.class);
      target.mapContainer = finder.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
      target.centralizeMapButton = finder.findRequiredViewAsType(source, R.id.centralize_map_button, "field 'centralizeMapButton'", android.widget.ImageButton.class);
      // ToggleLayerLeft and ToggleLayerRight are found as whole views, and nothing here touches
      // the buttons inside them.
      target.toggleLayerLeft = finder.findRequiredViewAsType(source, R.id.toggle_button_container, "field 'toggleLayerLeft'", ToggleLayerLeft.class);
      target.toggleLayerRight = finder.findRequiredViewAsType(source, R.id.toggle_button_container_right, "field 'toggleLayerRight'", ToggleLayerRight.class);
      // OngoingParkingBanner comes from the parking kit package, but it must still be present in
      // this layout.
      target.ongoingParkingBanner = finder.findRequiredViewAsType(source, R.id.ongoing_parking_banner, "field 'ongoingParkingBanner'", OngoingParkingBanner.class);
    }

    /**
     * A second unbind throws IllegalStateException. Nulling every field drops the view references
     * held by the target.
     */
    @Override
    public void unbind() {
      // Reads this.target directly rather than through a local copy, with the same effect.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls the eleven fields in constructor order, so the view keeps no references to them
      // after unbinding.
      this.target.locationMapSearchBox = null;
      this.target.poiLoadingView = null;
      this.target.romInfoBannerView = null;
      this.target.infoPanelContainer = null;
      this.target.messageBanner = null;
      this.target.spinnerContainer = null;
      this.target.mapContainer = null;
      this.target.centralizeMapButton = null;
      this.target.toggleLayerLeft = null;
      this.target.toggleLayerRight = null;
      this.target.ongoingParkingBanner = null;

      // Clearing the target marks this unbinder as used, which the check at the top relies on.
      this.target = null;
    }
  }
}
