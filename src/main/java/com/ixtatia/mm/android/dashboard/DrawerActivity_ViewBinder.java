/*
 * Binds DrawerActivity's toolbar, title, badge, drawer menu and info banner fields, wires four
 * toolbar click handlers, and undoes both on unbind. bind hands off to createUnbinder, whose
 * InnerUnbinder does every lookup in its constructor and keeps the clickable views so unbind can
 * detach their listeners. The caller must keep the returned Unbinder and call unbind on it exactly
 * once, when the activity's views are no longer used.
 */
package com.ixtatia.mm.android.dashboard;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.drawermenu.DrawerMenu;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;

/**
 * Binds DrawerActivity's annotated fields and click handlers to views in its layout.
 */
public class DrawerActivity_ViewBinder<T extends DrawerActivity> implements ViewBinder<T> {
  /**
   * All the work is in createUnbinder, so overriding that one method changes what bind returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DrawerActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener; the activity's own field for this view is
     * newsSettingsIcon.
     */
    private View newsSettingsView;

    private View backButtonView;

    /**
     * The info and profile views have click handlers but no activity field, so these references
     * are the only way unbind can reach their listeners.
     */
    private View infoView;

    private View profileView;

    /**
     * Each findRequiredView lookup throws if the view is absent, so the layout must contain every
     * id used here. Click listeners are debounced, so rapid repeated taps on these views are
     * ignored.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.titleView = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
      target.txtProfileIconCircleBadge = finder.findRequiredViewAsType(source, R.id.circle_badge, "field 'txtProfileIconCircleBadge'", CircleBadgeView.class);
      // Looked up once as a plain View because it backs both a field and a click method; the
      // description names both, so a missing-id error points at each use.
      newsSettingsView = finder.findRequiredView(source, R.id.toolbar_news_settings, "field 'newsSettingsIcon' and method 'onNewsSettingsButtonClick'");
      target.newsSettingsIcon = (ImageView) finder.castView(newsSettingsView, R.id.toolbar_news_settings, "field 'newsSettingsIcon'", ImageView.class);
      newsSettingsView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onNewsSettingsButtonClick(v);
        }
      });
      backButtonView = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClicked'");
      target.backButton = (ImageView) finder.castView(backButtonView, R.id.back_button, "field 'backButton'", ImageView.class);
      // Unlike the other handlers, onBackButtonClicked takes no argument, so the clicked view is
      // not passed on.
      backButtonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onBackButtonClicked();
        }
      });
      target.drawerMenu = finder.findRequiredViewAsType(source, R.id.drawer_menu, "field 'drawerMenu'", DrawerMenu.class);
      target.infoBanner = finder.findRequiredViewAsType(source, R.id.info_banner, "field 'infoBanner'", InfoBanner.class);
      infoView = finder.findRequiredView(source, R.id.toolbar_info, "method 'onInfoButtonClick'");
      infoView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onInfoButtonClick(v);
        }
      });
      profileView = finder.findRequiredView(source, R.id.toolbar_profile, "method 'onProfileButtonClick'");
      profileView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onProfileButtonClick(v);
        }
      });
    }

    /**
     * May be called only once; a second call throws. It clears the view fields and listeners so
     * the views stop referencing the activity.
     */
    @Override public void unbind() {
      // Read into a local so the guard and the field clearing below work on the same reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.titleView = null;
      target.txtProfileIconCircleBadge = null;
      target.newsSettingsIcon = null;
      target.backButton = null;
      target.drawerMenu = null;
      target.infoBanner = null;

      // Each anonymous listener captures the activity, so clearing it here drops the reference the
      // view holds to that activity.
      newsSettingsView.setOnClickListener(null);
      newsSettingsView = null;
      backButtonView.setOnClickListener(null);
      backButtonView = null;
      infoView.setOnClickListener(null);
      infoView = null;
      profileView.setOnClickListener(null);
      profileView = null;

      this.target = null;
    }
  }
}
