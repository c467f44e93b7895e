/*
 * Wires five image buttons of the left map layer to the target. Each button is looked up by id,
 * stored in its field and given a click listener that calls the matching target method. The
 * unbinder also keeps its own reference to each view, so unbind can remove the listeners as well
 * as clear the target's fields. All binding happens in the constructor, so the returned unbinder
 * already holds live listeners, and unbind may run only once.
 */
package com.ixtatia.mm.android.location.locationmap;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class ToggleLayerLeft_ViewBinder<T extends ToggleLayerLeft> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ToggleLayerLeft> implements Unbinder {
    protected T target;

    /**
     * These views are kept apart from the target's typed fields so that unbind can still detach
     * the click listeners after those fields are cleared.
     */
    private View parkingButtonView;

    private View myTaxiButtonView;

    private View car2goButtonView;

    private View evChargingButtonView;

    private View evCoreChargingButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One variable is reused for each button in the same order: find, cast to ImageButton,
      // record, then attach the listener. A missing or mistyped view therefore fails before its
      // listener is set.
      View view;
      view = finder.findRequiredView(source, R.id.toggle_parking_button, "field 'toggleParkingButton' and method 'toggleParkingButtonClicked'");
      target.toggleParkingButton = finder.castView(view, R.id.toggle_parking_button, "field 'toggleParkingButton'", ImageButton.class);
      parkingButtonView = view;
      // DebouncingOnClickListener drops a click that arrives before clicking has been re-enabled
      // on the main thread after the previous one. A rapid double tap therefore reaches
      // toggleParkingButtonClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // The listener captures the final target parameter, so the view keeps the target
          // reachable until unbind removes the listener.
          target.toggleParkingButtonClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.toggle_mytaxi_button, "field 'toggleMyTaxiButton' and method 'toggleMyTaxiButtonClicked'");
      target.toggleMyTaxiButton = finder.castView(view, R.id.toggle_mytaxi_button, "field 'toggleMyTaxiButton'", ImageButton.class);
      myTaxiButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.toggleMyTaxiButtonClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.toggle_car2go_button, "field 'toggleCar2goButton' and method 'toggleCar2goButtonClicked'");
      target.toggleCar2goButton = finder.castView(view, R.id.toggle_car2go_button, "field 'toggleCar2goButton'", ImageButton.class);
      car2goButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.toggleCar2goButtonClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.toggle_ev_charging_button, "field 'toggleEvChargingButton' and method 'setToggleEvChargingButtonClicked'");
      target.toggleEvChargingButton = finder.castView(view, R.id.toggle_ev_charging_button, "field 'toggleEvChargingButton'", ImageButton.class);
      evChargingButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.setToggleEvChargingButtonClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.toggle_ev_core_charging_button, "field 'toggleEvCoreChargingButton' and method 'setToggleEvCoreChargingButtonClicked'");
      target.toggleEvCoreChargingButton = finder.castView(view, R.id.toggle_ev_core_charging_button, "field 'toggleEvCoreChargingButton'", ImageButton.class);
      evCoreChargingButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.setToggleEvCoreChargingButtonClicked();
        }
      });
    }

    @Override
    public void unbind() {
      // target is nulled only at the end of this method, so a repeated call fails here instead of
      // reaching the already nulled views below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.toggleParkingButton = null;
      target.toggleMyTaxiButton = null;
      target.toggleCar2goButton = null;
      target.toggleEvChargingButton = null;
      target.toggleEvCoreChargingButton = null;

      // Removing each listener drops the view's hold on the target, and nulling each view field
      // leaves the unbinder holding no views.
      parkingButtonView.setOnClickListener(null);
      parkingButtonView = null;
      myTaxiButtonView.setOnClickListener(null);
      myTaxiButtonView = null;
      car2goButtonView.setOnClickListener(null);
      car2goButtonView = null;
      evChargingButtonView.setOnClickListener(null);
      evChargingButtonView = null;
      evCoreChargingButtonView.setOnClickListener(null);
      evCoreChargingButtonView = null;

      this.target = null;
    }
  }
}
