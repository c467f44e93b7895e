/*
 * Binds MmErrorActivity's status titles, icon and status text, and the close button, by id from
 * the given source. bind builds an InnerUnbinder whose constructor does every lookup and wires the
 * click, and the returned Unbinder's unbind reverses all of it. The close button id comes from a
 * different R class than the other three ids.
 */
package com.ixtatia.mm.android.view.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.labels.MmCommandExecutionTitleSubtitle;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class MmErrorActivity_ViewBinder<T extends MmErrorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MmErrorActivity> implements Unbinder {
    /**
     * Kept only so unbind can remove the click listener; the activity has no field for the close
     * button.
     */
    private View closeButtonView;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws if the id is absent or the view is of another class. Lookups
      // run in order, so fields set before a failing one stay set.
      target.titles = finder.findRequiredViewAsType(source, R.id.status_titles, "field 'titles'", MmCommandExecutionTitleSubtitle.class);
      target.imageView = finder.findRequiredViewAsType(source, R.id.status_icon, "field 'imageView'", ImageView.class);
      target.statusText = finder.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", OscarTextView.class);
      // The click is routed to onBackPressed, so the close button and the back key behave the
      // same.
      closeButtonView = finder.findRequiredView(source, com.ixtatia.mmchina.android.R.id.close_button, "method 'onBackPressed'");
      closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onBackPressed();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws. Clearing target last marks this binder as spent.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the three field views live on the target; the close button view is this binder's own
      // field and is released below.
      target.titles = null;
      target.imageView = null;
      target.statusText = null;

      // The listener is detached so the button no longer references the activity.
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;

      this.target = null;
    }
  }
}
