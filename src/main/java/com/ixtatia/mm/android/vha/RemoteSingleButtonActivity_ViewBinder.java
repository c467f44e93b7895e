package com.ixtatia.mm.android.vha;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

/**
 * ButterKnife binder of RemoteSingleButtonActivity (written in the style of the generated ones):
 * binds the close button of the layout that the subclass has just set.
 */
public class RemoteSingleButtonActivity_ViewBinder<T extends RemoteSingleButtonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    return createUnbinder(finder, target, source);
  }

  protected Unbinder createUnbinder(final Finder finder, final T target, final Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RemoteSingleButtonActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, final Finder finder, final Object source) {
      this.target = target;
      target.closeButton = finder.findRequiredView(source, R.id.close_button, "field 'closeButton'");
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.closeButton = null;
      target = null;
    }
  }
}
