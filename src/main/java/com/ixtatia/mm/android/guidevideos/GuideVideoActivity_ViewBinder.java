/*
 * Binds GuideVideoActivity's annotated view fields and click handlers, and undoes that binding.
 * bind creates an InnerUnbinder. Its constructor looks up each required view in source, assigns it
 * to the matching activity field, and attaches debounced click listeners. Those listeners call
 * onBackButtonClick, onInfoButtonClick and onProfileButtonClick. The clicked views are kept so
 * that unbind can detach their listeners. unbind then nulls every bound field and the target, and
 * a second call throws.
 */
package com.ixtatia.mm.android.guidevideos;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.CircleBadgeView;

public class GuideVideoActivity_ViewBinder<T extends GuideVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GuideVideoActivity> implements Unbinder {
    protected T target;

    /**
     * These views carry listeners and are kept only so that unbind can remove them.
     */
    private View backButtonView;

    private View toolbarInfoView;

    private View toolbarProfileView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.videoArticlesContainer = finder.findRequiredViewAsType(source, R.id.video_articles_container, "field 'videoArticlesContainer'", LinearLayout.class);
      // back_button backs both a field and a click method, so it is looked up once and then cast.
      view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClick'");
      target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
      backButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBackButtonClick(clickedView);
        }
      });
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      target.txtProfileIconCircleBadge = finder.findRequiredViewAsType(source, R.id.circle_badge, "field 'txtProfileIconCircleBadge'", CircleBadgeView.class);
      target.videoArticlesRootView = finder.findRequiredViewAsType(source, R.id.guide_article_root_view, "field 'videoArticlesRootView'", LinearLayout.class);
      // toolbar_info and toolbar_profile are bound only for clicks and get no field.
      view = finder.findRequiredView(source, R.id.toolbar_info, "method 'onInfoButtonClick'");
      toolbarInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onInfoButtonClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.toolbar_profile, "method 'onProfileButtonClick'");
      toolbarProfileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onProfileButtonClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is null after a first unbind, so a repeat call fails here instead of touching
      // views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.videoArticlesContainer = null;
      target.backButton = null;
      target.toolbar = null;
      target.toolbarTitle = null;
      target.txtProfileIconCircleBadge = null;
      target.videoArticlesRootView = null;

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
