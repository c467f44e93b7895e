/*
 * Binds the search box's text view and two image icons from a layout source to the target's
 * fields, and returns an unbinder that later nulls them. bind and createUnbinder take the same
 * path, and every lookup happens in the unbinder's constructor.
 */
package com.ixtatia.mm.android.location.locationmap;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class LocationMapSearchBox_ViewBinder<T extends LocationMapSearchBox> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LocationMapSearchBox> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails, naming the quoted field, if the id is absent or the view is
      // not of the given class.
      target.textView = finder.findRequiredViewAsType(source, R.id.location_searchbox_textview, "field 'textView'", TextView.class);
      target.moovelIcon = finder.findRequiredViewAsType(source, R.id.location_searchbox_moovel_icon, "field 'moovelIcon'", ImageView.class);
      target.clearIcon = finder.findRequiredViewAsType(source, R.id.location_searchbox_clear_icon, "field 'clearIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
      // The target is nulled on the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.textView = null;
      target.moovelIcon = null;
      target.clearIcon = null;
      target = null;
    }
  }
}
