/*
 * Attaches the scroll container and the country list of a CountrySelectionFragment, looked up in a
 * view source, and returns an Unbinder that releases them. bind casts the Object target to T for
 * createUnbinder, and the unbinder's constructor performs both lookups.
 */
package com.ixtatia.mm.android.onboarding;

import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class CountrySelectionFragment_ViewBinder<T extends CountrySelectionFragment> implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CountrySelectionFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.sv = finder.findRequiredViewAsType(source, R.id.scroll_container, "field 'sv'", ScrollView.class);
      target.countryListView = finder.findRequiredViewAsType(source, R.id.country_list_view, "field 'countryListView'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because target is set to null only after both fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.sv = null;
      target.countryListView = null;

      this.target = null;
    }
  }
}
