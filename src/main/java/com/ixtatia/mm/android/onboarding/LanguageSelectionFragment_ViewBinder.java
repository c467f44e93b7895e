/*
 * Puts the country header text and the language list of a LanguageSelectionFragment, found in a
 * view source, onto the fragment, and returns an Unbinder that nulls them. The header must be an
 * OscarTextView and the list a ListView. A missing view, or one of another type, makes binding
 * throw.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class LanguageSelectionFragment_ViewBinder<T extends LanguageSelectionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LanguageSelectionFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.countryHeader = finder.findRequiredViewAsType(source, R.id.country_header, "field 'countryHeader'", OscarTextView.class);
      target.languageListView = finder.findRequiredViewAsType(source, R.id.language_list_view, "field 'languageListView'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the reference is dropped as soon as the fields are
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.countryHeader = null;
      target.languageListView = null;

      this.target = null;
    }
  }
}
