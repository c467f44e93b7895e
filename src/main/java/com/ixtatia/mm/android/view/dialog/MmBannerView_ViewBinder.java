/*
 * Binds MmBannerView's root group, icon and text view by id. bind goes through createUnbinder,
 * which builds an InnerUnbinder that looks up all three in its constructor; its unbind nulls them
 * again.
 */
package com.ixtatia.mm.android.view.dialog;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class MmBannerView_ViewBinder<T extends MmBannerView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // bind delegates to the public createUnbinder, so a subclass of this binder can override that
    // method to return its own Unbinder.
    return createUnbinder(finder, target, source);
  }

  protected static class InnerUnbinder<T extends MmBannerView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing or the view has another type. They run in order,
      // so fields assigned before a failing one stay assigned.
      target.rootView = finder.findRequiredViewAsType(source, R.id.view_group_maintenance_banner, "field 'rootView'", ViewGroup.class);
      target.iconImageView = finder.findRequiredViewAsType(source, R.id.iv_maintenance_banner, "field 'iconImageView'", ImageView.class);
      target.contentTextView = finder.findRequiredViewAsType(source, R.id.tv_maintenance_banner, "field 'contentTextView'", TextView.class);
    }

    @Override
    public void unbind() {
      // Unbinding works only once; a second call throws. Afterwards the target's view fields are
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rootView = null;
      target.iconImageView = null;
      target.contentTextView = null;
      this.target = null;
    }
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }
}
