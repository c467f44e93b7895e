/*
 * Binds PoiLoadingView's banner layout, its text and its loading spinner by id. bind hands off to
 * createUnbinder, whose InnerUnbinder does the three required lookups when constructed and clears
 * them in unbind.
 */
package com.ixtatia.mm.android.view.dialog;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinner;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class PoiLoadingView_ViewBinder<T extends PoiLoadingView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Routing through createUnbinder lets a subclass of this binder supply a different Unbinder
    // while bind stays unchanged.
    return createUnbinder(finder, target, source);
  }

  protected static class InnerUnbinder<T extends PoiLoadingView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a view of another class makes the lookup throw, so the layout must hold
      // all three ids with these view types.
      target.poiLoadingView = finder.findRequiredViewAsType(source, R.id.poi_loading_banner, "field 'poiLoadingView'", RelativeLayout.class);
      target.poiLoadingText = finder.findRequiredViewAsType(source, R.id.poi_loading_banner_text, "field 'poiLoadingText'", OscarTextView.class);
      target.loadingSpinner = finder.findRequiredViewAsType(source, R.id.loading_spinner_banner, "field 'loadingSpinner'", LoadingSpinner.class);
    }

    @Override
    public void unbind() {
      // Unbinding works only once; a second call throws. Afterwards the target's view fields are
      // null and the target reference is dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.poiLoadingView = null;
      target.poiLoadingText = null;
      target.loadingSpinner = null;
      this.target = null;
    }
  }

  /**
   * Public, so callers can also build the unbinder directly with the same arguments bind receives.
   */
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }
}
