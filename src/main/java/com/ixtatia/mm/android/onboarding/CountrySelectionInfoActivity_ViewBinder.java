/*
 * Binds CountrySelectionInfoActivity's clickable LinearLayout by id and clears it again. bind
 * casts the untyped target and passes it to createUnbinder, whose InnerUnbinder fills the field
 * while it is constructed. It keeps the activity until unbind, which may run only once.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class CountrySelectionInfoActivity_ViewBinder<T extends CountrySelectionInfoActivity> implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    // The raw ViewBinder interface supplies target as Object, so it is cast to T before binding.
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Looks up the clickable field in the source. The field is required and must be a LinearLayout.
   */
  protected static class InnerUnbinder<T extends CountrySelectionInfoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.clickableField = finder.findRequiredViewAsType(source, R.id.countryselection_clickablefield, "field 'clickableField'", LinearLayout.class);
    }

    /**
     * Nulls the clickable field. Calling unbind twice throws IllegalStateException.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.clickableField = null;

      // Clearing target last is what sends any repeat unbind into the throw above.
      this.target = null;
    }
  }
}
