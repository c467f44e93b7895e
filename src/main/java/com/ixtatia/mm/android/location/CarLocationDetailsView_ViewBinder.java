/*
 * Binds the address text, the time text and the details button of a CarLocationDetailsView, and
 * routes clicks on that button to findMyCar. bind goes through createUnbinder to InnerUnbinder,
 * whose constructor does every lookup. unbind nulls the three fields, detaches the click listener
 * and drops the target, so any further unbind call throws.
 */
package com.ixtatia.mm.android.location;

import android.view.View;
import com.ixtatia.mm.android.view.buttons.OscarButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class CarLocationDetailsView_ViewBinder<T extends CarLocationDetailsView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CarLocationDetailsView> implements Unbinder {
    protected T target;

    /**
     * Kept as a plain View so unbind can still remove the listener after target.detailsButton has
     * been nulled.
     */
    private View detailsButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.adressView = finder.findRequiredViewAsType(source, R.id.carlocation_details_address, "field 'adressView'", TextView.class);
      target.timeView = finder.findRequiredViewAsType(source, R.id.carlocation_details_time, "field 'timeView'", TextView.class);
      // The view is fetched once and then cast, so the listener goes on the same instance that the
      // field holds.
      detailsButtonView = finder.findRequiredView(source, R.id.carlocation_details_button, "field 'detailsButton' and method 'findMyCar'");
      target.detailsButton = finder.castView(detailsButtonView, R.id.carlocation_details_button, "field 'detailsButton'", OscarButton.class);
      // ButterKnife's debouncing listener drops quick repeat clicks, so findMyCar is not run twice
      // by one double tap.
      detailsButtonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.findMyCar();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.adressView = null;
      target.timeView = null;
      target.detailsButton = null;

      // The anonymous listener captures target, so clearing it lets the view stop holding a
      // reference to the unbound target.
      detailsButtonView.setOnClickListener(null);
      detailsButtonView = null;

      this.target = null;
    }
  }
}
