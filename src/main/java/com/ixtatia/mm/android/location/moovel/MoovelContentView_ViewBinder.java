/*
 * Binds a content view to its layout: bind() returns an unbinder that finds the trips container,
 * the no-results text and the loading spinner by id and sets them on the target, and unbind() sets
 * all three back to null.
 */
package com.ixtatia.mm.android.location.moovel;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinner;

// Generated code from Butter Knife. Do not modify!
public class MoovelContentView_ViewBinder<T extends MoovelContentView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoovelContentView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookups run in the constructor, so all three fields are set before bind() returns, and
      // a missing id throws at that point.
      target.moovelTripsContainer = finder.findRequiredViewAsType(source, R.id.moovel_trips_container, "field 'moovelTripsContainer'", ViewGroup.class);
      target.noResultsView = finder.findRequiredViewAsType(source, R.id.moovel_no_results_available, "field 'noResultsView'", TextView.class);
      target.loadingSpinner = finder.findRequiredViewAsType(source, R.id.moovel_spinner, "field 'loadingSpinner'", LoadingSpinner.class);
    }

    @Override
    public void unbind() {
      // After one unbind() the target is null, so calling unbind() again throws here rather than
      // clearing nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      target.moovelTripsContainer = null;
      target.noResultsView = null;
      target.loadingSpinner = null;

      this.target = null;
    }
  }
}
