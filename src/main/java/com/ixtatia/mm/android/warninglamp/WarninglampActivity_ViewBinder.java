/*
 * Binds a WarninglampActivity to its layout: the back button, toolbar and profile circle badge go
 * into the target's fields, and clicks on the back, info and profile buttons call the target's
 * matching handlers with the clicked view. bind creates an InnerUnbinder whose constructor does
 * all lookups and wiring. The unbinder keeps its own reference to each of the three clicked views,
 * because the info and profile buttons have no field on the target. unbind nulls the fields,
 * removes all three listeners and clears the target, so it can run only once.
 */
package com.ixtatia.mm.android.warninglamp;

import android.widget.ImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.CircleBadgeView;

public class WarninglampActivity_ViewBinder<T extends WarninglampActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WarninglampActivity> implements Unbinder {
    protected T target;

    private View backButtonView;

    private View infoButtonView;

    private View profileButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for each clicked view; each is copied into its own field before being
      // replaced, since unbind needs all three.
      View view;
      // The back button is both a field and a click target, so it is found once and then cast to
      // ImageView.
      view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClick'");
      target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
      backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The handler receives the clicked view as the listener got it.
          target.onBackButtonClick(v);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.txtProfileIconCircleBadge = finder.findRequiredViewAsType(source, R.id.circle_badge, "field 'txtProfileIconCircleBadge'", CircleBadgeView.class);
      // The info button is only a click target: nothing on the activity refers to it, only
      // infoButtonView.
      view = finder.findRequiredView(source, R.id.toolbar_info, "method 'onInfoButtonClick'");
      infoButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onInfoButtonClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.toolbar_profile, "method 'onProfileButtonClick'");
      profileButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onProfileButtonClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws here, before any field or listener changes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.backButton = null;
      target.toolbar = null;
      target.txtProfileIconCircleBadge = null;

      // The listeners are removed through the unbinder's references, because the target's
      // backButton field is already null at this point.
      backButtonView.setOnClickListener(null);
      backButtonView = null;
      infoButtonView.setOnClickListener(null);
      infoButtonView = null;
      profileButtonView.setOnClickListener(null);
      profileButtonView = null;

      this.target = null;
    }
  }
}
