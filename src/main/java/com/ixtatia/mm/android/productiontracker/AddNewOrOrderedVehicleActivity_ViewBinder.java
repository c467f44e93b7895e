/*
 * Connects AddNewOrOrderedVehicleActivity to its layout: it assigns each bound view field from its
 * id and attaches debounced click listeners that call the activity's click methods. The toolbar
 * views and containers are looked up as required, so the finder fails if one is missing. The three
 * add buttons are optional and are wired only when present. unbind reverses all of this, and a
 * second unbind call throws.
 */
package com.ixtatia.mm.android.productiontracker;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.CircleBadgeView;

/**
 * The generic bound allows subclasses of the activity to reuse this binder unchanged.
 */
public class AddNewOrOrderedVehicleActivity_ViewBinder<T extends AddNewOrOrderedVehicleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder owns every reference made during binding, and releasing them is done
    // only through its unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Records the target and each view that received a listener, so unbind can detach exactly what
   * was attached.
   */
  protected static class InnerUnbinder<T extends AddNewOrOrderedVehicleActivity> implements Unbinder {
    /**
     * Set to null by unbind, and that null is what the double-unbind check looks for.
     */
    protected T target;

    /**
     * The toolbar views are bound as required, so unbind can clear their listeners without a null
     * check.
     */
    private View toolbarInfoView;

    private View toolbarProfileView;

    /**
     * The three button fields below stay null when their optional view is missing from the layout.
     */
    private View qrCodeScanButtonView;

    private View addOrderedVehicleButtonView;

    private View addVehicleButtonView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups come first and name the field in their message, so a layout without one
      // of these ids fails here instead of later in onCreate.
      target.addVehicleButtonsContainer = finder.findRequiredViewAsType(source, R.id.add_vehicle_buttons_container, "field 'addVehicleButtonsContainer'", LinearLayout.class);
      target.addNeworOrderedVehicleContainer = finder.findRequiredView(source, R.id.add_new_or_ordered_vehicle_container, "field 'addNeworOrderedVehicleContainer'");
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.txtProfileIconCircleBadge = finder.findRequiredViewAsType(source, R.id.circle_badge, "field 'txtProfileIconCircleBadge'", CircleBadgeView.class);
      target.addOrderedVehicleButtonContainer = finder.findRequiredView(source, R.id.add_ordered_vehicle_container, "field 'addOrderedVehicleButtonContainer'");
      target.addVehicleButtonContainer = finder.findRequiredView(source, R.id.add_existing_vehicle_button_container, "field 'addVehicleButtonContainer'");
      target.rlQrCodeScanButtonContainer = finder.findRequiredViewAsType(source, R.id.rl_qr_code_scan_button_container, "field 'rlQrCodeScanButtonContainer'", RelativeLayout.class);
      target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.toolbar_info, "method 'onInfoButtonClick'");
      toolbarInfoView = view;
      // Debounced listeners drop rapid repeat taps, so one tap opens the legal screen only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onInfoButtonClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.toolbar_profile, "method 'onProfileButtonClicked'");
      toolbarProfileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onProfileButtonClicked(clickedView);
        }
      });
      // The optional lookup returns null instead of failing, which matches @Optional on
      // qrCodeScanButtonClicked, and no listener is set when the button is missing.
      view = finder.findOptionalView(source, R.id.button_qr_code_scan);
      if (view != null) {
        qrCodeScanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.qrCodeScanButtonClicked();
          }
        });
      }
      view = finder.findOptionalView(source, R.id.button_add_ordered_vehicle);
      if (view != null) {
        addOrderedVehicleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.addOrderedVehicleButtonClicked();
          }
        });
      }
      view = finder.findOptionalView(source, R.id.button_add_vehicle);
      if (view != null) {
        addVehicleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.addVehicleButtonClicked();
          }
        });
      }
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice, because the second call would null fields that a new
      // binding may have set.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the views be released with the layout instead of being held by the
      // activity.
      target.addVehicleButtonsContainer = null;
      target.addNeworOrderedVehicleContainer = null;
      target.toolbar = null;
      target.txtProfileIconCircleBadge = null;
      target.addOrderedVehicleButtonContainer = null;
      target.addVehicleButtonContainer = null;
      target.rlQrCodeScanButtonContainer = null;
      target.toolbarTitle = null;

      // Listeners are detached before the references are dropped, so a click after unbind cannot
      // reach the old target.
      toolbarInfoView.setOnClickListener(null);
      toolbarInfoView = null;
      toolbarProfileView.setOnClickListener(null);
      toolbarProfileView = null;
      // These null checks mirror the optional lookups, because these views may never have been
      // bound.
      if (qrCodeScanButtonView != null) {
        qrCodeScanButtonView.setOnClickListener(null);
        qrCodeScanButtonView = null;
      }
      if (addOrderedVehicleButtonView != null) {
        addOrderedVehicleButtonView.setOnClickListener(null);
        addOrderedVehicleButtonView = null;
      }
      if (addVehicleButtonView != null) {
        addVehicleButtonView.setOnClickListener(null);
        addVehicleButtonView = null;
      }

      // Clearing target last is what arms the double-unbind check above.
      this.target = null;
    }
  }
}
