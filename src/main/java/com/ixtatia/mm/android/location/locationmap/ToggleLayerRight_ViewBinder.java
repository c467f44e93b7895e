/*
 * Binds the range-on-map button and its info button to the target's fields and sends their clicks
 * to the target's two toggle methods. unbind clears the fields, detaches both listeners and may
 * run only once.
 */
package com.ixtatia.mm.android.location.locationmap;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class ToggleLayerRight_ViewBinder<T extends ToggleLayerRight> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ToggleLayerRight> implements Unbinder {
    protected T target;

    /**
     * These raw views are kept so that unbind can still reach them and detach the listeners after
     * the typed target fields are nulled.
     */
    private View rangeOnMapButtonView;

    private View rangeOnMapInfoButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.rangeonmap_button, "field 'rangeOnMapButton' and method 'toggleRangeOnMapButtonClicked'");
      target.rangeOnMapButton = finder.castView(view, R.id.rangeonmap_button, "field 'rangeOnMapButton'", ImageButton.class);
      rangeOnMapButtonView = view;
      // This listener is debounced: a click that arrives before clicking is re-enabled on the main
      // thread after the previous one is dropped, so toggleRangeOnMapButtonClicked runs once per
      // tap burst.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.toggleRangeOnMapButtonClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.rangeonmapinfo_button, "field 'rangeOnMapInfoButton' and method 'toggleRangeOnMapInfoButtonClicked'");
      target.rangeOnMapInfoButton = finder.castView(view, R.id.rangeonmapinfo_button, "field 'rangeOnMapInfoButton'", ImageButton.class);
      rangeOnMapInfoButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.toggleRangeOnMapInfoButtonClicked();
        }
      });
    }

    @Override
    public void unbind() {
      // target is nulled last, so a repeated call throws here instead of failing on null views
      // below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.rangeOnMapButton = null;
      target.rangeOnMapInfoButton = null;

      // The anonymous listeners hold the target, so removing them releases it from the views.
      // Nulling the view fields then leaves the unbinder holding nothing.
      rangeOnMapButtonView.setOnClickListener(null);
      rangeOnMapButtonView = null;
      rangeOnMapInfoButtonView.setOnClickListener(null);
      rangeOnMapInfoButtonView = null;

      this.target = null;
    }
  }
}
