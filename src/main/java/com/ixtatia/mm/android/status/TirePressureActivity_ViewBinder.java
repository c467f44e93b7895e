/*
 * Connects a tire pressure screen's view fields to views found in a layout source, and later
 * disconnects them. bind hands the finder, target and source to InnerUnbinder, whose constructor
 * looks up 21 required views and stores each one in a field of the target. The returned Unbinder's
 * unbind sets those same fields, and then its own target reference, to null. The target is the
 * only state the two steps share, so unbind must follow a completed bind and may run only once. No
 * click listeners are set here, so unbinding only clears fields.
 */
package com.ixtatia.mm.android.status;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mmchina.android.R;

/**
 * The type bound lets the binder write the activity's fields directly, so those fields must stay
 * reachable from this package.
 */
public class TirePressureActivity_ViewBinder<T extends TirePressureActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Lookups run eagerly inside the constructor. A missing or mistyped view throws here and
        // no Unbinder is returned, while fields set before the failing lookup stay assigned on the
        // target.
        return new InnerUnbinder<>(target, finder, source);
    }
    protected static class InnerUnbinder<T extends TirePressureActivity> implements Unbinder {
        /**
         * Non-null from construction until the first unbind; a null value is the only record that
         * unbind already ran.
         */
        protected T target;
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // close_button is looked up in the mmchina R class and every other ID in the mm R
            // class, matching the field annotations. Changing the source of one ID means changing
            // both places.
            target.closeButton = finder.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'", ImageView.class);
            target.carImage = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.car_image, "field 'carImage'", ImageView.class);
            // Field and id names differ here and on the next line: tireStatusView reads
            // leafpage_title and txtTireStatusSubTitle reads leafpage_subtitle. Renaming either id
            // in the layout means changing these lookups too.
            target.tireStatusView = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.leafpage_title, "field 'tireStatusView'", TextView.class);
            target.txtTireStatusSubTitle = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.leafpage_subtitle, "field 'txtTireStatusSubTitle'", TextView.class);
            // The tire lines are bound as plain View without a type check, since only their
            // background colour is set.
            target.leftFrontLine = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.left_front_line, "field 'leftFrontLine'");
            // Each corner binds three views in the order line, pressure label, unit label, going
            // front left, front right, rear left, rear right. The same order repeats in unbind.
            target.leftFrontTirePressureLabel = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.left_front_tire_pressure, "field 'leftFrontTirePressureLabel'", TextView.class);
            target.leftFrontTirePressureUnitLabel = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.left_front_tire_pressure_unit, "field 'leftFrontTirePressureUnitLabel'", TextView.class);
            target.rightFrontLine = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.right_front_line, "field 'rightFrontLine'");
            target.rightFrontTirePressureLabel = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.right_front_tire_pressure, "field 'rightFrontTirePressureLabel'", TextView.class);
            target.rightFrontTirePressureUnitLabel = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.right_front_tire_pressure_unit, "field 'rightFrontTirePressureUnitLabel'", TextView.class);
            target.leftRearLine = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.left_rear_line, "field 'leftRearLine'");
            target.leftRearTirePressureLabel = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.left_rear_tire_pressure, "field 'leftRearTirePressureLabel'", TextView.class);
            target.leftRearTirePressureUnitLabel = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.left_rear_tire_pressure_unit, "field 'leftRearTirePressureUnitLabel'", TextView.class);
            target.rightRearLine = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.right_rear_line, "field 'rightRearLine'");
            target.rightRearTirePressureLabel = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.right_rear_tire_pressure, "field 'rightRearTirePressureLabel'", TextView.class);
            target.rightRearTirePressureUnitLabel = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.right_rear_tire_pressure_unit, "field 'rightRearTirePressureUnitLabel'", TextView.class);
            // The four failure images are checked as ImageView, so a layout that swaps one for
            // another view type fails here.
            target.imgLeftFrontFail = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.left_front_fail, "field 'imgLeftFrontFail'", ImageView.class);
            target.imgRightFrontFail = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.right_front_fail, "field 'imgRightFrontFail'", ImageView.class);
            target.imgLeftRearFail = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.left_rear_fail, "field 'imgLeftRearFail'", ImageView.class);
            target.imgRightRearFail = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.right_rear_fail, "field 'imgRightRearFail'", ImageView.class);
            // This is the last lookup. Once it returns, all 21 fields are set and construction
            // completes.
            target.lastTirePressureMeasurementView = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.tire_pressure_last_measurement, "field 'lastTirePressureMeasurementView'", TextView.class);
        }
        /**
         * Nulls every bound field so the activity no longer holds its views.
         */
        @Override
        public void unbind() {
            // Copied to a local so the clearing below works through one reference, while
            // this.target is nulled only at the end.
            T target = this.target;
            // A second unbind throws, because the first call clears target.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            // These 21 assignments mirror the constructor's lookups one for one. A field added
            // there but not here would keep its view after unbind.
            target.closeButton = null;
            target.carImage = null;
            target.tireStatusView = null;
            target.txtTireStatusSubTitle = null;
            target.leftFrontLine = null;
            target.leftFrontTirePressureLabel = null;
            target.leftFrontTirePressureUnitLabel = null;
            target.rightFrontLine = null;
            target.rightFrontTirePressureLabel = null;
            target.rightFrontTirePressureUnitLabel = null;
            target.leftRearLine = null;
            target.leftRearTirePressureLabel = null;
            target.leftRearTirePressureUnitLabel = null;
            target.rightRearLine = null;
            target.rightRearTirePressureLabel = null;
            target.rightRearTirePressureUnitLabel = null;
            target.imgLeftFrontFail = null;
            target.imgRightFrontFail = null;
            target.imgLeftRearFail = null;
            target.imgRightRearFail = null;
            target.lastTirePressureMeasurementView = null;
            // Clearing target is what marks these bindings as released.
            this.target = null;
        }
    }
}
