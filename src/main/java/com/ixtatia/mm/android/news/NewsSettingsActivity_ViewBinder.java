/*
 * Binds NewsSettingsActivity's annotated view fields and click handlers to views found in the
 * given source, and undoes those bindings on unbind. bind returns an InnerUnbinder whose
 * constructor looks up the toolbar, save button, list and title and assigns them to the target. It
 * also attaches debouncing click listeners that call onSaveButtonClick and close. unbind clears
 * those fields and listeners and works only once.
 */
package com.ixtatia.mm.android.news;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class NewsSettingsActivity_ViewBinder<T extends NewsSettingsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and both clicked views so that unbind can detach their listeners later.
     */
    protected static class InnerUnbinder<T extends NewsSettingsActivity> implements Unbinder {
        protected T target;

        private View viewSaveButton;

        private View viewCloseButton;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            View view;
            // Fails if the view is absent from the layout; the same view becomes imgViewSave and
            // also receives the save click listener.
            view = finder.findRequiredView(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button, "field 'imgViewSave' and method 'onSaveButtonClick'");
            target.imgViewSave = finder.castView(view, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button, "field 'imgViewSave'", ImageView.class);
            viewSaveButton = view;
            // ButterKnife's DebouncingOnClickListener forwards a click to doClick only when it
            // does not follow another click too quickly.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSaveButtonClick(v);
                }
            });
            target.lstvNewsSettings = finder.findRequiredViewAsType(source, R.id.news_settings_list, "field 'lstvNewsSettings'", ListView.class);
            target.toolbarTitle = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_title, "field 'toolbarTitle'", TextView.class);
            // The close button is not stored in a field on the target; it is kept here only so its
            // listener can be removed on unbind.
            view = finder.findRequiredView(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_close_button, "method 'close'");
            viewCloseButton = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.close();
                }
            });
        }

        @Override
        public void unbind() {
            // A second call fails, because target is set to null at the end of the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.toolbar = null;
            target.imgViewSave = null;
            target.lstvNewsSettings = null;
            target.toolbarTitle = null;

            // Removing the listeners drops their references to the target, so the views no longer
            // keep the activity reachable.
            viewSaveButton.setOnClickListener(null);
            viewSaveButton = null;
            viewCloseButton.setOnClickListener(null);
            viewCloseButton = null;

            this.target = null;
        }
    }
}
