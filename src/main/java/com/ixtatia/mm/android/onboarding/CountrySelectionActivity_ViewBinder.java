/*
 * Binds the toolbar's cancel and confirm images, its page title and the fragment container of a
 * CountrySelectionActivity from a view source, and returns an Unbinder that clears them. bind only
 * forwards to createUnbinder, and the unbinder does every lookup in its constructor. A missing
 * view, or one of the wrong type, stops binding with an exception that names the field.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.view.textviews.OscarTextView;
import com.ixtatia.mmchina.android.R;

public class CountrySelectionActivity_ViewBinder<T extends CountrySelectionActivity> implements ViewBinder<T> {
  /**
   * Public factory that bind delegates to, so the same unbinder can also be built directly from
   * the same arguments.
   */
  public Unbinder createUnbinder(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  protected static class InnerUnbinder<T extends CountrySelectionActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.cancelButton = finder.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", ImageView.class);

      target.pageTitle = finder.findRequiredViewAsType(source, R.id.toolbar_leafpage_title, "field 'pageTitle'", OscarTextView.class);

      target.confirmButton = finder.findRequiredViewAsType(source, R.id.toolbar_leafpage_confirm_button, "field 'confirmButton'", ImageView.class);

      target.fragmentContainer = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.fragment_container, "field 'fragmentContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call. this.target is nulled only after the fields are cleared, so only
      // the first call gets past this guard.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cancelButton = null;
      target.pageTitle = null;
      target.confirmButton = null;
      target.fragmentContainer = null;

      this.target = null;
    }
  }
}
