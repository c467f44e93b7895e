/*
 * Butter Knife binder that finds the fragment's list, message banner and spinner views in the
 * given source and assigns them to its fields. Every lookup is required, so a missing id or a view
 * of the wrong type fails at bind time. The returned unbinder clears those fields again.
 */
package com.ixtatia.mm.android.news;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;

public class NewsFeedFragment_ViewBinder<T extends NewsFeedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsFeedFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.listView = finder.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
      target.messageView = finder.findRequiredViewAsType(source, R.id.newsfeed_message, "field 'messageView'", InfoBanner.class);
      target.spinner = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.spinner_container, "field 'spinner'", LoadingSpinnerView.class);
    }

    @Override
    public void unbind() {
      // The unbinder keeps the target only until the first unbind, so a second call throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.listView = null;
      target.messageView = null;
      target.spinner = null;

      // Dropping the target marks this unbinder as used and releases the fragment.
      this.target = null;
    }
  }

}
