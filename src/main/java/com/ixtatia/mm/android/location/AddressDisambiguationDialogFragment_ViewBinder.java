/*
 * Binds one ListView into AddressDisambiguationDialogFragment's suggestionsListView field. The raw
 * ViewBinder type makes bind take an Object target, which it casts to T before passing it to
 * bindViews. The InnerUnbinder keeps the fragment until unbind nulls the field, and a second
 * unbind throws.
 */
package com.ixtatia.mm.android.location;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class AddressDisambiguationDialogFragment_ViewBinder<T extends AddressDisambiguationDialogFragment> implements ViewBinder {

    public Unbinder bindViews(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The (T) cast is unchecked.
        return bindViews(finder, (T) target, source);
    }

    protected static class InnerUnbinder<T extends AddressDisambiguationDialogFragment> implements Unbinder {

        /**
         * Named fragment rather than target; it is null once unbind has run.
         */
        protected T fragment;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            fragment = target;
            // Throws if the layout has no suggestions_list_view, so both fragment layouts must
            // contain it.
            target.suggestionsListView = finder.findRequiredViewAsType(source, R.id.suggestions_list_view, "field 'suggestionsListView'", ListView.class);
        }

        @Override
        public void unbind() {
            // Unbinding a second time throws instead of silently doing nothing.
            if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
            fragment.suggestionsListView = null;
            // Nulling the fragment reference last is what makes a repeated unbind throw.
            fragment = null;
        }
    }
}
