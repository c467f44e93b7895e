/*
 * Looks up the activity's views by id in the given source, stores them in its fields, and routes
 * taps on the toolbar close button to the activity's close method. bind only creates an
 * InnerUnbinder, and that constructor does all the lookups. The returned unbinder keeps the target
 * and the close button until unbind resets every bound field and removes the listener. After that,
 * a second unbind throws.
 */
package com.ixtatia.mm.android.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.listview.OscarToggleListItem;

/**
 * Binds CommuteAlertsActivity's view fields and close handler. Every view is required, so a
 * missing id fails binding. The day toggles in Week are bound separately.
 */
public class CommuteAlertsActivity_ViewBinder<T extends CommuteAlertsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run inside this constructor call, so a missing or wrongly typed view throws
        // here, before the caller gets an unbinder.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CommuteAlertsActivity> implements Unbinder {
        protected T target;
        /**
         * Kept so unbind can detach the close listener.
         */
        private android.view.View closeButtonView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each call both finds and casts the view; the quoted field name only labels the error
            // raised when the id is absent or the view has another type.
            target.commuteAlertsContainer = finder.findRequiredViewAsType(source, R.id.commute_alerts_container, "field 'commuteAlertsContainer'", ViewGroup.class);
            target.commuteAlertsItem = finder.findRequiredViewAsType(source, R.id.commute_alerts_switch_container, "field 'commuteAlertsItem'", OscarToggleListItem.class);
            // The toolbar title, confirm and close ids come from the other R class named in full
            // here, not the package's own R used for the remaining views.
            target.toolbarTitle = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_title, "field 'toolbarTitle'", TextView.class);
            target.toolbarConfirm = finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button, "field 'toolbarConfirm'", ImageView.class);
            target.workAddress = finder.findRequiredViewAsType(source, R.id.work_favorite, "field 'workAddress'", FavoriteLocationView.class);
            target.homeAddress = finder.findRequiredViewAsType(source, R.id.home_favorite, "field 'homeAddress'", FavoriteLocationView.class);
            target.arrivalTimeView = finder.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTimeView'", TextView.class);
            target.timeToWorkHeader = finder.findRequiredViewAsType(source, R.id.time_to_work_header, "field 'timeToWorkHeader'", TextView.class);
            target.weekdaysHeader = finder.findRequiredViewAsType(source, R.id.weekdays_header, "field 'weekdaysHeader'", TextView.class);
            target.timePicker = finder.findRequiredViewAsType(source, R.id.commute_alerts_timepicker, "field 'timePicker'", TimePicker.class);
            // Both day-order layouts are looked up as plain views with no type check, so both ids
            // must exist in the layout.
            target.daysOfWeekSundayFirst = finder.findRequiredView(source, R.id.days_of_week_layout_sunday_first, "field 'daysOfWeekSundayFirst'");
            target.daysOfWeekMondayFirst = finder.findRequiredView(source, R.id.days_of_week_layout_monday_first, "field 'daysOfWeekMondayFirst'");
            // Only the view is needed here, since any View can take a click listener; the label
            // names the method the click is routed to.
            closeButtonView = finder.findRequiredView(source, com.ixtatia.mmchina.android.R.id.toolbar_leafpage_close_button, "method 'close'");
            // The debouncing listener drops rapid repeat taps, so close runs once per tap burst.
            closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View view) {
                    // This calls the captured constructor argument, not the field, so it would
                    // still reach the activity after unbind if the listener were left attached.
                    target.close();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice is an error, and a null target marks a cleared binder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every field set in the constructor is reset here; a field added to the binding needs
            // a matching line in this block.
            target.commuteAlertsContainer = null;
            target.commuteAlertsItem = null;
            target.toolbarTitle = null;
            target.toolbarConfirm = null;
            target.workAddress = null;
            target.homeAddress = null;
            target.arrivalTimeView = null;
            target.timeToWorkHeader = null;
            target.weekdaysHeader = null;
            target.timePicker = null;
            target.daysOfWeekSundayFirst = null;
            target.daysOfWeekMondayFirst = null;

            // Detaching the listener stops the close button from holding the activity after
            // unbind.
            closeButtonView.setOnClickListener(null);
            closeButtonView = null;

            // Cleared last, after every field has been reset, so any later unbind call fails the
            // check above.
            this.target = null;
        }
    }
}
