/*
 * Connects the car2go details view to its layout fields and routes the reservation and install
 * buttons to the view's click handlers. The install button is optional, so layouts without it
 * still bind, and unbind checks for it before detaching. bind delegates to createUnbinder, which a
 * subclass can override to return a different unbinder.
 */
package com.ixtatia.mm.android.location.car2go;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

/**
 * Binds layout views and click handlers into Car2goDetailsView fields. InnerUnbinder undoes the
 * binding.
 */
public class Car2goDetailsView_ViewBinder<T extends Car2goDetailsView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, final Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Owns one binding. target stays set until unbind, which uses it to detect a second call.
   */
  protected static class InnerUnbinder<T extends Car2goDetailsView> implements Unbinder {
    protected T target;

    private View reservationButtonView;

    private View installButtonView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // These views are required, so a missing id or a view that is not a TextView throws from the
      // constructor, naming the field.
      target.adressView = finder.findRequiredViewAsType(source, R.id.car2go_detalis_address, "field 'adressView'", TextView.class);
      target.licenseView = finder.findRequiredViewAsType(source, R.id.car2go_license, "field 'licenseView'", TextView.class);
      View view;
      // The reservation button is found untyped so the same object can get the listener, and it is
      // then cast to Button for the field.
      view = finder.findRequiredView(source, R.id.car2go_reservation_button, "field 'car2goReservationButton'");
      target.car2goReservationButton = finder.castView(view, R.id.car2go_reservation_button, "field 'car2goReservationButton'", Button.class);
      reservationButtonView = view;
      // The debouncing listener collapses rapid repeated taps into one call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.car2goReservationButtonClicked();
        }
      });
      target.distanceTextView = finder.findRequiredViewAsType(source, R.id.car2go_distance, "field 'distanceTextView'", TextView.class);
      target.reservationView = finder.findRequiredViewAsType(source, R.id.car2go_reservation_View, "field 'reservationView'", LinearLayout.class);
      target.installView = finder.findRequiredViewAsType(source, R.id.car2go_installView, "field 'installView'", LinearLayout.class);
      view = finder.findOptionalView(source, R.id.car2go_install_button);
      // installButtonView stays null when the button is absent, and unbind checks for that.
      if (view != null) {
        installButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.car2goInstallButtonClicked();
          }
        });
      }
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the six fields set in the constructor are cleared. The install button never had a
      // field on the target.
      target.adressView = null;
      target.licenseView = null;
      target.car2goReservationButton = null;
      target.distanceTextView = null;
      target.reservationView = null;
      target.installView = null;

      // The reservation button is required, so this reference cannot be null here and is detached
      // without a check, unlike the install button below.
      reservationButtonView.setOnClickListener(null);
      reservationButtonView = null;
      if (installButtonView != null) {
        installButtonView.setOnClickListener(null);
        installButtonView = null;
      }

      // Cleared last, so a second unbind hits the check above and throws.
      this.target = null;
    }
  }
}
