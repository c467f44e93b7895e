/*
 * Fills the country label, the confirm image and the language arrow of a
 * CountrySelectionFragment.ItemView from a view source, and returns an Unbinder that empties them.
 * The binder implements the untyped ViewBinder, so bind receives a raw Object target. It casts
 * that target to T and passes it to createUnbinder.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class CountrySelectionFragment$ItemView_ViewBinder<T extends CountrySelectionFragment.ItemView> implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    // The cast cannot check T itself. However, passing the value to createUnbinder checks it
    // against ItemView, so any other object fails here with a ClassCastException.
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CountrySelectionFragment.ItemView> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.countryTextView = finder.findRequiredViewAsType(source, R.id.country_textview, "field 'countryTextView'", OscarTextView.class);
      target.countryConfirmButton = finder.findRequiredViewAsType(source, R.id.country_confirm, "field 'countryConfirmButton'", ImageView.class);
      target.languageLinkoutArrow = finder.findRequiredViewAsType(source, R.id.language_linkout_arrow, "field 'languageLinkoutArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Makes a repeated unbind fail loudly instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.countryTextView = null;
      target.countryConfirmButton = null;
      target.languageLinkoutArrow = null;

      this.target = null;
    }
  }
}
