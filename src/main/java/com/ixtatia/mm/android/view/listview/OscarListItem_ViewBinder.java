/*
 * Binds an OscarListItem's title and subtitle text views from its view source and later clears
 * them. bind casts the target to T and hands off to createUnbinder, which subclass binders
 * override. The InnerUnbinder constructor looks up both views at once; unbind nulls them and its
 * own target, so calling it a second time throws.
 */
package com.ixtatia.mm.android.view.listview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class OscarListItem_ViewBinder<T extends OscarListItem> implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, final Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OscarListItem> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.listItemTitle = finder.findRequiredViewAsType(source, R.id.list_item_title, "field 'listItemTitle'", OscarTextView.class);
      target.listItemSubtitle = finder.findRequiredViewAsType(source, R.id.list_item_subtitle, "field 'listItemSubtitle'", OscarTextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listItemTitle = null;
      target.listItemSubtitle = null;

      this.target = null;
    }
  }
}
