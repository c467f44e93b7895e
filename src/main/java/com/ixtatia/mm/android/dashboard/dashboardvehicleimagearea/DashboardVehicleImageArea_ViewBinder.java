/*
 * Connects a DashboardVehicleImageArea to its inflated layout. bind creates an InnerUnbinder whose
 * constructor looks up each required view, casts it to the field's type and assigns it to the
 * target. It also hooks the settings and vehicle-switcher buttons to the target's click methods
 * through debouncing listeners. unbind nulls every bound field, removes the two button listeners
 * and then clears its target.
 */
package com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class DashboardVehicleImageArea_ViewBinder<T extends DashboardVehicleImageArea> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DashboardVehicleImageArea> implements Unbinder {
    protected T target;

    private View settingsButtonView;

    private View vehicleSwitcherButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws with the quoted description when an id is missing or its
      // view has another type, so the layout and the field types must agree.
      target.carImageView = finder.findRequiredViewAsType(source, R.id.car_image, "field 'carImageView'", ImageView.class);
      target.vehicleName = finder.findRequiredViewAsType(source, R.id.vehicle_name, "field 'vehicleName'", OscarTextView.class);
      target.licenseTextView = finder.findRequiredViewAsType(source, R.id.license, "field 'licenseTextView'", TextView.class);
      target.odometerLabelTextView = finder.findRequiredViewAsType(source, R.id.odometer_label, "field 'odometerLabelTextView'", TextView.class);
      target.odometerTextView = finder.findRequiredViewAsType(source, R.id.odometer, "field 'odometerTextView'", TextView.class);
      // The settings button is stored twice. The target needs it for
      // setCarSettingsButtonVisibility, and the unbinder needs it to detach the listener.
      view = finder.findRequiredView(source, R.id.settings_button, "field 'settingsButton' and method 'onSettingsButtonClick'");
      target.settingsButton = view;
      settingsButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onSettingsButtonClick();
        }
      });
      // Clicks on this view run setVehicleListButton, which opens the drawer. The view is kept
      // here for the same reason as the settings button.
      view = finder.findRequiredView(source, R.id.vehicle_switcher_button, "field 'vehicleSwitcherButton' and method 'setVehicleListButton'");
      target.vehicleSwitcherButton = view;
      vehicleSwitcherButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.setVehicleListButton();
        }
      });
      target.vehicleRangeElectric = finder.findRequiredViewAsType(source, R.id.vehicle_range_electric, "field 'vehicleRangeElectric'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.carImageView = null;
      target.vehicleName = null;
      target.licenseTextView = null;
      target.odometerLabelTextView = null;
      target.odometerTextView = null;
      target.settingsButton = null;
      target.vehicleSwitcherButton = null;
      target.vehicleRangeElectric = null;

      // The target's fields were nulled just above, so the listeners are removed through the
      // references this unbinder kept.
      settingsButtonView.setOnClickListener(null);
      settingsButtonView = null;
      vehicleSwitcherButtonView.setOnClickListener(null);
      vehicleSwitcherButtonView = null;

      this.target = null;
    }
  }
}
