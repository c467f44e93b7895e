/*
 * Connects a production tracker row holder to its layout. The unbinder's constructor fills the
 * holder's view fields from source and routes clicks on the status icon container to the holder's
 * onClick, and unbind reverses both. Unbind clears the fields first, then the listener, and must
 * be called on the same unbinder that did the binding.
 */
package com.ixtatia.mm.android.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class ProductionTrackerItemViewHolder_ViewBinder<T extends ProductionTrackerItemViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simple unbinder that holds a reference to the target to be unbound. */
  protected static class InnerUnbinder<T extends ProductionTrackerItemViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target so unbind can still reach the clicked view to drop its listener
     * after the target's fields are nulled.
     */
    private View statusIconView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.topLabel = finder.findRequiredViewAsType(source, R.id.topLabel, "field 'topLabel'", TextView.class);
      target.statusNumber = finder.findRequiredViewAsType(source, R.id.status_number, "field 'statusNumber'", TextView.class);
      target.statusImage = finder.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
      target.dashImage = finder.findRequiredViewAsType(source, R.id.dash_image, "field 'dashImage'", ImageView.class);
      // One lookup serves both the field and the click wiring, which is why the message names both
      // the field and the method.
      View view = finder.findRequiredView(source, R.id.status_icon_container, "field 'statusIconContainer' and method 'onClick'");
      target.statusIconContainer = view;
      statusIconView = view;
      // The debouncing listener keeps rapid repeated taps from all reaching onClick; the clicked
      // view is passed on unchanged.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.statusContainer = finder.findRequiredView(source, R.id.status_container, "field 'statusContainer'");
      target.dashContainer = finder.findRequiredView(source, R.id.dash_container, "field 'dashContainer'");
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topLabel = null;
      target.statusNumber = null;
      target.statusImage = null;
      target.dashImage = null;
      target.statusIconContainer = null;
      target.statusContainer = null;
      target.dashContainer = null;

      // Removing the listener drops the view's reference to the anonymous listener, which holds
      // the target.
      statusIconView.setOnClickListener(null);
      statusIconView = null;

      this.target = null;
    }
  }
}
