/*
 * Sets the language label and the confirm image of a LanguageSelectionFragment.SingleItemView from
 * a view source, and returns an Unbinder that clears them again. Unlike the untyped binders in
 * this package, bind is typed on T, so no cast is needed before createUnbinder.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class LanguageSelectionFragment$SingleItemView_ViewBinder<T extends LanguageSelectionFragment.SingleItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LanguageSelectionFragment.SingleItemView> implements Unbinder {
    protected T target;

    /**
     * Both lookups happen here, so a new unbinder either has the item's views in place or has
     * thrown for the first one that is missing.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.languageTextView = finder.findRequiredViewAsType(source, R.id.language_textview, "field 'languageTextView'", OscarTextView.class);
      target.languageConfirmButton = finder.findRequiredViewAsType(source, R.id.language_confirm, "field 'languageConfirmButton'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.languageTextView = null;
      target.languageConfirmButton = null;

      this.target = null;
    }
  }
}
