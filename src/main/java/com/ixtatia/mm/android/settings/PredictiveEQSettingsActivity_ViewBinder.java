/*
 * Binds the settings activity's views for ButterKnife. bind hands off to an InnerUnbinder, whose
 * constructor finds each view by id, stores it in the activity's field and attaches debounced
 * click handlers for the back, info and profile buttons. unbind reverses this, clearing the fields
 * and listeners, and it may run only once.
 */
package com.ixtatia.mm.android.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;
import com.ixtatia.mm.android.view.listview.OscarTouchListItem;

public class PredictiveEQSettingsActivity_ViewBinder<T extends PredictiveEQSettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Keeps the target and the three clicked views, so that unbind can still detach their listeners
   * after the activity's fields are cleared.
   */
  protected static class InnerUnbinder<T extends PredictiveEQSettingsActivity> implements Unbinder {
    protected T target;

    private View backButtonView;

    private View toolbarInfoView;

    private View toolbarProfileView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleView = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleView'", TextView.class);
      // The back button is looked up once and used both as the backButton field and as the click
      // target for onBackButtonClicked. Every required lookup fails if the layout lacks the id.
      View view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClicked'");
      target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
      backButtonView = view;
      // The debouncing listener collapses rapid repeated taps into a single call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBackButtonClicked();
        }
      });
      target.predictiveEqSettingsContainer = finder.findRequiredView(source, R.id.predictive_eq_settings_container, "field 'predictiveEqSettingsContainer'");
      target.intelligentPreConditioningContainer = finder.findRequiredViewAsType(source, R.id.intelligent_preconditioning_container, "field 'intelligentPreConditioningContainer'", OscarToggleListItem.class);
      target.intelligentChargingContainer = finder.findRequiredViewAsType(source, R.id.intelligent_charging_container, "field 'intelligentChargingContainer'", OscarToggleListItem.class);
      target.holidayModeContainer = finder.findRequiredViewAsType(source, R.id.holiday_mode_container, "field 'holidayModeContainer'", OscarTouchListItem.class);
      // The info and profile views have no activity field, so only this unbinder holds them.
      toolbarInfoView = finder.findRequiredView(source, R.id.toolbar_info, "method 'onToolbarInfoClicked'");
      toolbarInfoView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onToolbarInfoClicked();
        }
      });
      toolbarProfileView = finder.findRequiredView(source, R.id.toolbar_profile, "method 'onToolbarProfileIconCliked'");
      toolbarProfileView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onToolbarProfileIconCliked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleView = null;
      target.backButton = null;
      target.predictiveEqSettingsContainer = null;
      target.intelligentPreConditioningContainer = null;
      target.intelligentChargingContainer = null;
      target.holidayModeContainer = null;

      // Listeners are cleared before the references are dropped, so the views no longer call into
      // the activity.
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
