/*
 * Wires a DashboardLegacyLinkoutArea to its layout. bind creates an InnerUnbinder whose
 * constructor looks up the two clickable views in the source, stores the linkout item in the
 * target's field, and routes clicks on each view to the matching handler through debouncing
 * listeners.
 */
package com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

public class DashboardLegacyLinkoutArea_ViewBinder<T extends DashboardLegacyLinkoutArea> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DashboardLegacyLinkoutArea> implements Unbinder {
    protected T target;

    private View mmaUsaItemView;

    private View vehicleDataView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws with the quoted description when an id is missing, so both ids
      // must exist in the layout the target inflated.
      view = finder.findRequiredView(source, R.id.mma_usa_item, "field 'mmaUsaItem' and method 'onMmaUsaButtonClick'");
      target.mmaUsaItem = (OscarTouchListItem) finder.castView(view, R.id.mma_usa_item, "field 'mmaUsaItem'", OscarTouchListItem.class);
      mmaUsaItemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onMmaUsaButtonClick();
        }
      });
      // The vehicle data row has no field on the target, so only this unbinder keeps it, which
      // lets unbind remove its listener later.
      view = finder.findRequiredView(source, R.id.dashboard_state3_vehicle_data, "method 'onVehicleDataClicked'");
      vehicleDataView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onVehicleDataClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of touching
      // views it has already let go.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mmaUsaItem = null;

      // Listeners are detached through the views kept here, and then those references are dropped
      // so the unbinder holds no views.
      mmaUsaItemView.setOnClickListener(null);
      mmaUsaItemView = null;
      vehicleDataView.setOnClickListener(null);
      vehicleDataView = null;

      this.target = null;
    }
  }
}
