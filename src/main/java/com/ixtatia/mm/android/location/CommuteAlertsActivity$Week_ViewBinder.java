/*
 * Fills a CommuteAlertsActivity.Week object's seven day fields with ToggleButtons found under
 * source, and returns an Unbinder that nulls them again. No click or check listeners are attached
 * here, so the unbinder keeps only the target and has no views of its own to release. The day
 * fields can be read only after bind and before unbind, and each Unbinder may be unbound at most
 * once.
 */
package com.ixtatia.mm.android.location;

import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

/**
 * Binds the seven day toggles from the given row. All seven ids are required inside that row.
 */
public class CommuteAlertsActivity$Week_ViewBinder<T extends CommuteAlertsActivity.Week> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call makes a new InnerUnbinder, so binding the same Week twice overwrites its
        // fields and leaves two unbinders, the first of which to run clears the shared fields.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CommuteAlertsActivity.Week> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Lookups run Monday to Sunday; if friday is missing, monday through thursday stay set
            // on the Week and no Unbinder is returned to clear them.
            target.monday = finder.findRequiredViewAsType(source, R.id.monday, "field 'monday'", ToggleButton.class);
            target.tuesday = finder.findRequiredViewAsType(source, R.id.tuesday, "field 'tuesday'", ToggleButton.class);
            target.wednesday = finder.findRequiredViewAsType(source, R.id.wednesday, "field 'wednesday'", ToggleButton.class);
            target.thursday = finder.findRequiredViewAsType(source, R.id.thursday, "field 'thursday'", ToggleButton.class);
            target.friday = finder.findRequiredViewAsType(source, R.id.friday, "field 'friday'", ToggleButton.class);
            target.saturday = finder.findRequiredViewAsType(source, R.id.saturday, "field 'saturday'", ToggleButton.class);
            target.sunday = finder.findRequiredViewAsType(source, R.id.sunday, "field 'sunday'", ToggleButton.class);
        }

        @Override
        public void unbind() {
            // A local copy, so the checks and clears use one reference while this.target is reset
            // last.
            T target = this.target;
            // A second unbind throws, because target is null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears the day fields, so touching them after unbind fails.
            target.monday = null;
            target.tuesday = null;
            target.wednesday = null;
            target.thursday = null;
            target.friday = null;
            target.saturday = null;
            target.sunday = null;

            // Once this is null, the unbinder holds no reference to the Week.
            this.target = null;
        }
    }
}
