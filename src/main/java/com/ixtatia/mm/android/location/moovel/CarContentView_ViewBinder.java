/*
 * Binds a car content view to its layout: bind() returns an unbinder whose constructor finds the
 * address and time text views by id and stores them on the target, and unbind() clears both.
 */
package com.ixtatia.mm.android.location.moovel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

// Generated code from Butter Knife. Do not modify!
public class CarContentView_ViewBinder<T extends CarContentView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CarContentView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the source has no view with this id, and the quoted name labels that
      // error.
      target.moovelDetailsAddress = finder.findRequiredViewAsType(source, R.id.moovel_details_address, "field 'moovelDetailsAddress'", OscarTextView.class);
      target.moovelDetailsTime = finder.findRequiredViewAsType(source, R.id.moovel_details_time, "field 'moovelDetailsTime'", OscarTextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The first unbind() sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.moovelDetailsAddress = null;
      target.moovelDetailsTime = null;

      this.target = null;
    }
  }
}
