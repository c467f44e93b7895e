/*
 * Looks up the find-dealer and logout buttons in a view source, stores them on an
 * AddVehicleActivity, and returns an Unbinder that clears them again. bind only builds the
 * unbinder, and the unbinder's constructor does both lookups at once. If a required button is
 * missing, binding throws with a message that quotes the field description. unbind may be called
 * only once after bind.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class AddVehicleActivity_ViewBinder<T extends AddVehicleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddVehicleActivity> implements Unbinder {
    protected T target;
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.findDealerButton = finder.findRequiredViewAsType(source, R.id.find_dealer_button, "field 'findDealerButton'", Button.class);
      target.logoutButton = finder.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutButton'", Button.class);
    }

    @Override
    public void unbind() {
      // A second unbind finds target already null and throws, so the release runs exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.findDealerButton = null;
      target.logoutButton = null;

      target = null;
    }
  }
}
