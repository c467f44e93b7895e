/*
 * Binds the car alarm status fragment's views and colors. createUnbinder reads the Resources and
 * Theme from the context of source, then the unbinder's constructor stores nine views in the
 * fragment's fields, sends settings button clicks to onClickSettings and resolves two colors.
 * unbind clears the view fields and the click listener but leaves the two color values, since they
 * are ints that hold no view.
 */
package com.ixtatia.mm.android.status.caralarm;

import android.content.Context;
import android.content.res.Resources;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class CarAlarmStatusFragment_ViewBinder<T extends CarAlarmStatusFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, final Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, final Object source) {
    // The context comes from source, so the colors are resolved with the theme of the bound view
    // hierarchy.
    final Context context = finder.getContext(source);
    final Resources res = context.getResources();
    final Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<T>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends CarAlarmStatusFragment> implements Unbinder {
    protected T target;

    private View settingsButtonView;

    protected InnerUnbinder(final T target, final Finder finder, final Object source,
                            final Resources res, final Resources.Theme theme) {
      this.target = target;

      // view is reused below for the settings button, which needs both a typed field and the raw
      // view for its listener.
      View view;
      target.carAlarmSubTitleView = finder.findRequiredViewAsType(source, R.id.subject_subtitle, "field 'carAlarmSubTitleView'", OscarTextView.class);
      target.carAlarmStatusImage = finder.findRequiredViewAsType(source, R.id.car_image, "field 'carAlarmStatusImage'", ImageView.class);
      view = finder.findRequiredView(source, R.id.carAlarm_sensor_settings_button, "field 'carAlarmSettingsButton' and method 'onClickSettings'");
      // castView checks the view already found against OscarTextView, so the button is looked up
      // once and used both as a typed field and for the listener.
      target.carAlarmSettingsButton = finder.castView(view, R.id.carAlarm_sensor_settings_button, "field 'carAlarmSettingsButton'", OscarTextView.class);
      // Kept in the unbinder so unbind can detach the listener after the field is cleared.
      settingsButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickSettings();
        }
      });
      // toggleButton is the button_layout container, stored as a plain view.
      target.toggleButton = finder.findRequiredView(source, R.id.button_layout, "field 'toggleButton'");
      target.toggleButtonText = finder.findRequiredViewAsType(source, R.id.toggle_button_text, "field 'toggleButtonText'", OscarTextView.class);
      target.toggleButtonIcon = finder.findRequiredViewAsType(source, R.id.toggle_button_icon, "field 'toggleButtonIcon'", ImageView.class);
      target.pageIndicatorPlaceholder = finder.findRequiredView(source, R.id.page_indicator_placeholder, "field 'pageIndicatorPlaceholder'");
      target.messageText = finder.findRequiredViewAsType(source, R.id.tv_message_caralarm_deactivated, "field 'messageText'", OscarTextView.class);
      target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);

      // Utils.getColor resolves each color against the given theme; the result is a plain int, so
      // unbind does not reset it.
      target.mainRed = Utils.getColor(res, theme, R.color.mainRed);
      target.mainYellow = Utils.getColor(res, theme, R.color.mainYellow);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.carAlarmSubTitleView = null;
      target.carAlarmStatusImage = null;
      target.carAlarmSettingsButton = null;
      target.toggleButton = null;
      target.toggleButtonText = null;
      target.toggleButtonIcon = null;
      target.pageIndicatorPlaceholder = null;
      target.messageText = null;
      target.bottomLayout = null;

      settingsButtonView.setOnClickListener(null);
      settingsButtonView = null;

      this.target = null;
    }
  }
}
