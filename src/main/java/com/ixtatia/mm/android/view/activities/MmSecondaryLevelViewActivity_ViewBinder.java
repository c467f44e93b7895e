/*
 * Wires up the toolbar and content views of a MmSecondaryLevelViewActivity. bind looks up each
 * required view, stores it on the activity, and attaches debouncing click listeners that call the
 * activity's back, info and profile handlers. The binder keeps its own references to the three
 * clicked views so that unbind can detach their listeners after it clears the activity's fields.
 * unbind is allowed only once.
 */
package com.ixtatia.mm.android.view.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.CircleBadgeView;

public class MmSecondaryLevelViewActivity_ViewBinder<T extends MmSecondaryLevelViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MmSecondaryLevelViewActivity> implements Unbinder {
    /**
     * The clicked views are held here so unbind can remove their listeners; the info and profile
     * views have no field on the activity at all.
     */
    private View backButtonView;

    private View toolbarInfoView;

    private View toolbarProfileView;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.toolbarTitleView = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleView'", TextView.class);
      target.txtProfileIconCircleBadge = finder.findRequiredViewAsType(source, R.id.circle_badge, "field 'txtProfileIconCircleBadge'", CircleBadgeView.class);
      // The back button is looked up once as a plain view for its click listener and then cast to
      // ImageView for the field. The description names both uses, so the error message for a
      // missing view covers both.
      backButtonView = finder.findRequiredView(source, R.id.back_button, "field 'toolbarBackButton' and method 'onBackButtonClicked'");
      target.toolbarBackButton = finder.castView(backButtonView, R.id.back_button, "field 'toolbarBackButton'", ImageView.class);
      // The debouncing listener filters out rapid repeat clicks before calling
      // onBackButtonClicked.
      backButtonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onBackButtonClicked();
        }
      });
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
      target.contentContainer = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentContainer'", LinearLayout.class);
      target.scrollableContentContainer = finder.findRequiredViewAsType(source, R.id.scrollable_content_view, "field 'scrollableContentContainer'", LinearLayout.class);
      toolbarInfoView = finder.findRequiredView(source, R.id.toolbar_info, "method 'onToolbarInfoClicked'");
      toolbarInfoView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onToolbarInfoClicked();
        }
      });
      toolbarProfileView = finder.findRequiredView(source, R.id.toolbar_profile, "method 'onToolbarProfileIconClicked'");
      toolbarProfileView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onToolbarProfileIconClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbarTitleView = null;
      target.txtProfileIconCircleBadge = null;
      target.toolbarBackButton = null;
      target.scrollView = null;
      target.contentContainer = null;
      target.scrollableContentContainer = null;

      // Removing the listeners releases the anonymous listener objects, each of which captured the
      // activity as target.
      backButtonView.setOnClickListener(null);
      backButtonView = null;
      toolbarInfoView.setOnClickListener(null);
      toolbarInfoView = null;
      toolbarProfileView.setOnClickListener(null);
      toolbarProfileView = null;

      this.target = null;
    }
  }
}
