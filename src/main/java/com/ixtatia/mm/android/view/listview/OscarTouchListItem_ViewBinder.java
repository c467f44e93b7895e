/*
 * Binds title and subtitle through the base InnerUnbinder, then decorationIcon. Every entry point
 * (bind and both createUnbinder overloads) ends in the typed createUnbinder, so each path builds
 * this InnerUnbinder. unbind clears the base fields first, then decorationIcon.
 */
package com.ixtatia.mm.android.view.listview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtatia.mm.android.R;

/**
 * Not generic, since OscarTouchListItem is final. It adds decorationIcon to the base bindings.
 */
public final class OscarTouchListItem_ViewBinder extends OscarListItem_ViewBinder {
  /**
   * Catches calls made through the base type. A target that is another OscarListItem subclass
   * fails this cast with ClassCastException.
   */
  @Override
  public Unbinder createUnbinder(final Finder finder, final OscarListItem target, final Object source) {
    return createUnbinder(finder, (OscarTouchListItem) target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final OscarTouchListItem target, final Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    // Skips the base bind so the base InnerUnbinder is never built for this item type.
    return createUnbinder(finder, (OscarTouchListItem) target, source);
  }

  private static final class InnerUnbinder extends OscarListItem_ViewBinder.InnerUnbinder<OscarTouchListItem> {
    InnerUnbinder(final OscarTouchListItem target, final Finder finder, final Object source) {
      // Title and subtitle are bound first. A missing base view throws before decorationIcon is
      // looked up.
      super(target, finder, source);

      target.decorationIcon = finder.findRequiredViewAsType(source, R.id.decoration_icon, "field 'decorationIcon'", ImageView.class);
    }

    @Override public void unbind() {
      // Taken before super.unbind clears this.target; super.unbind throws if bindings were already
      // cleared.
      OscarTouchListItem target = this.target;

      super.unbind();

      target.decorationIcon = null;

    }
  }
}
