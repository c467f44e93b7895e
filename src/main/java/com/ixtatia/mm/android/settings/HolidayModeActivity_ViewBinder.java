/*
 * ButterKnife view binding for HolidayModeActivity. Binding finds each view in the source, assigns
 * it to the activity's fields, and connects the two date rows and the close button to the
 * activity's click methods through debouncing listeners. The returned unbinder keeps those three
 * views so unbind can detach their listeners and clear the fields.
 */
package com.ixtatia.mm.android.settings;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.location.HolidayModeView;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;
import com.ixtatia.mmchina.android.R;

public class HolidayModeActivity_ViewBinder<T extends HolidayModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * One instance per bind call. It holds the target plus the views that received click listeners.
   */
  protected static class InnerUnbinder<T extends HolidayModeActivity> implements Unbinder {
    protected T target;

    private View startOfHolidayView;

    private View endOfHolidayView;

    private View closeButton;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      // The required lookups fail when an id is missing or has the wrong type, and the description
      // string names the affected field or method.
      target.titleView = finder.findRequiredViewAsType(source, R.id.toolbar_leafpage_title, "field 'titleView'", TextView.class);
      target.confirmButton = finder.findRequiredViewAsType(source, R.id.toolbar_leafpage_confirm_button, "field 'confirmButton'", ImageView.class);
      target.holidayModeSettingsToggle = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.holiday_mode_setting_toggle, "field 'holidayModeSettingsToggle'", OscarToggleListItem.class);
      // A view that is both a field and a click target is found once and then cast, so the field
      // and the listener share the same view.
      View view = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.start_of_holiday, "field 'startOfHoliday' and method 'startOfHolioday'");
      target.startOfHoliday = finder.castView(view, com.ixtatia.mm.android.R.id.start_of_holiday, "field 'startOfHoliday'", HolidayModeView.class);
      startOfHolidayView = view;
      // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
      // not open and close a picker at once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.startOfHolioday();
        }
      });
      target.startOfHolidayDatePicker = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.start_of_holiday_datepicker, "field 'startOfHolidayDatePicker'", DatePicker.class);
      view = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.end_of_holiday, "field 'endOfHoliday' and method 'endOfHoliday'");
      target.endOfHoliday = finder.castView(view, com.ixtatia.mm.android.R.id.end_of_holiday, "field 'endOfHoliday'", HolidayModeView.class);
      endOfHolidayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.endOfHoliday();
        }
      });
      target.endOfHolidayDatePicker = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.end_of_holiday_datepicker, "field 'endOfHolidayDatePicker'", DatePicker.class);
      // The close button is bound only for its click method and is not stored on the activity.
      view = finder.findRequiredView(source, R.id.toolbar_leafpage_close_button, "method 'close'");
      closeButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.close();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first call clears target last.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.titleView = null;
      target.confirmButton = null;
      target.holidayModeSettingsToggle = null;
      target.startOfHoliday = null;
      target.startOfHolidayDatePicker = null;
      target.endOfHoliday = null;
      target.endOfHolidayDatePicker = null;

      startOfHolidayView.setOnClickListener(null);
      startOfHolidayView = null;

      endOfHolidayView.setOnClickListener(null);
      endOfHolidayView = null;

      closeButton.setOnClickListener(null);
      closeButton = null;

      this.target = null;
    }
  }
}
