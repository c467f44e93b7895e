/*
 * Binds an ExtendedDoorInfoItem's title and content text views from its source view and clears
 * them again on unbind, which may run only once per binding.
 */
package com.ixtatia.mm.android.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class ExtendedDoorInfoItem_ViewBinder<T extends ExtendedDoorInfoItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExtendedDoorInfoItem> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing or the view is not a TextView, so the layout must
      // contain both views.
      target.content = finder.findRequiredViewAsType(source, R.id.doorstatus_extended_info_content, "field 'content'", TextView.class);
      target.title = finder.findRequiredViewAsType(source, R.id.doorstatus_extended_info_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.content = null;
      target.title = null;

      this.target = null;
    }
  }
}
