/*
 * Binds the car image of a SunroofContentView: bind() returns an unbinder whose constructor finds
 * the R.id.car_image view in the source through the finder and stores it in carImageView, and
 * unbind() clears that field and drops the target.
 */
package com.ixtatia.mm.android.dashboard.leafpage.sunroof;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class SunroofContentView_ViewBinder<T extends SunroofContentView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SunroofContentView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.carImageView = finder.findRequiredViewAsType(source, R.id.car_image, "field 'carImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is set to null after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.carImageView = null;

      this.target = null;
    }
  }
}
