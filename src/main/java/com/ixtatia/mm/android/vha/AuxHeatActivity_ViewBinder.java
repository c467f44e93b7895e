/*
 * Copies views from a layout into an AuxHeatActivity's fields through a ButterKnife Finder, and
 * later releases them. bind hands straight to bindViews, which builds an InnerUnbinder. That
 * constructor does every lookup and attaches the click listener, and its unbind undoes the same
 * work. The unbinder's target field is the only record of whether the binding is live, so the
 * returned object must be kept and unbound exactly once.
 */
package com.ixtatia.mm.android.vha;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.view.OverlayDetectingRelativeLayout;
import com.ixtatia.mmchina.android.R;

/**
 * Binds every annotated view of AuxHeatActivity to its field and wires departure_times to onClick.
 * The returned Unbinder clears them again.
 */
public class AuxHeatActivity_ViewBinder<T extends AuxHeatActivity> implements ViewBinder<T> {
    /**
     * Each call builds a fresh unbinder and does a full lookup pass. Binding the same activity
     * twice leaves two unbinders, and setOnClickListener keeps only the newest listener on
     * departure_times.
     */
    public Unbinder bindViews(Finder finder, T target, Object source) {
        // The binding happens in the InnerUnbinder constructor, so bind and bindViews both do
        // their work here.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * This is the ViewBinder entry point and adds nothing over bindViews, so changes to the
     * bindings belong in the InnerUnbinder constructor.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return bindViews(finder, target, source);
    }

    /**
     * It is static, so it holds the activity only through target and the departure_times view,
     * never through the outer binder.
     */
    protected static class InnerUnbinder<T extends AuxHeatActivity> implements Unbinder {
        protected T target;
        /**
         * Needed because unbind nulls target.departureTimesSettings before removing the listener,
         * so the view must still be reachable from here at that point.
         */
        private View departureTimesView;
        /**
         * Each findRequiredView call throws if the id is missing from the layout. The quoted field
         * name appears in that error message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            // Assigned before any lookup. If a later lookup throws, the constructor fails and no
            // unbinder is returned, and the fields already assigned on the activity stay set.
            this.target = target;
            // Unlike the typed lookups, this one does no class check, so closeButton takes any
            // View. Its id comes from the imported com.ixtatia.mmchina.android.R, while the other
            // ids name com.ixtatia.mm.android.R in full.
            target.closeButton = finder.findRequiredView(source, R.id.close_button, "field 'closeButton'");
            // findRequiredViewAsType also checks the class. A view that has the id but is of
            // another class fails with the same quoted field name.
            target.revealLayout = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.circular_reveal_layout, "field 'revealLayout'", CircularRevealLayout.class);
            target.revealTextMessageCenter = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.reveal_text_message, "field 'revealTextMessageCenter'", TextView.class);
            target.revealTextMessageLeft = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.reveal_text_message_left, "field 'revealTextMessageLeft'", TextView.class);
            target.revealTextMessageRight = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.reveal_text_message_right, "field 'revealTextMessageRight'", TextView.class);
            target.subjectStatus = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.subject_status, "field 'subjectStatus'", TextView.class);
            target.txtSubTitle = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.subject_subtitle, "field 'txtSubTitle'", TextView.class);
            target.carImage = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.car_image, "field 'carImage'", ImageView.class);
            target.armImage = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.arm_image, "field 'armImage'", ImageView.class);
            target.heatingModeTextView = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.heating_mode_text, "field 'heatingModeTextView'", TextView.class);
            target.background = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.background_auxheat, "field 'background'", ConstraintLayout.class);
            target.notificationText = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.notification_text, "field 'notificationText'", TextView.class);
            // The left and right command button groups are bound with the same six fields in the
            // same order. Their ids differ only by the _left and _right suffix.
            target.commandButtonLayoutLeft = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_left_layout, "field 'commandButtonLayoutLeft'", RelativeLayout.class);
            target.commandButtonLeft = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_left, "field 'commandButtonLeft'", OverlayDetectingRelativeLayout.class);
            target.commandButtonTextLeft = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_text_left, "field 'commandButtonTextLeft'", TextView.class);
            target.commandButtonIconLeft = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_icon_left, "field 'commandButtonIconLeft'", ImageView.class);
            target.commandButtonRingLeft = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_ring_left, "field 'commandButtonRingLeft'", ImageView.class);
            target.commandButtonSpinnerLeft = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_spinner_left, "field 'commandButtonSpinnerLeft'", ImageView.class);
            target.commandButtonLayoutRight = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_right_layout, "field 'commandButtonLayoutRight'", RelativeLayout.class);
            target.commandButtonRight = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_right, "field 'commandButtonRight'", OverlayDetectingRelativeLayout.class);
            target.commandButtonTextRight = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_text_right, "field 'commandButtonTextRight'", TextView.class);
            target.commandButtonIconRight = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_icon_right, "field 'commandButtonIconRight'", ImageView.class);
            target.commandButtonRingRight = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_ring_right, "field 'commandButtonRingRight'", ImageView.class);
            target.commandButtonSpinnerRight = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.command_button_spinner_right, "field 'commandButtonSpinnerRight'", ImageView.class);
            target.departureTimesStatus = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.departure_times_status, "field 'departureTimesStatus'", TextView.class);
            target.departureTimesStatusTime = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.departure_times_status_time, "field 'departureTimesStatusTime'", TextView.class);
            // This one view is both the departureTimesSettings field and the click target. It is
            // kept in departureTimesView so unbind can detach the listener.
            View view = finder.findRequiredView(source, com.ixtatia.mm.android.R.id.departure_times, "field 'departureTimesSettings' and method 'onClick'");
            // castView reuses the view found above instead of doing a second lookup. The id and
            // quoted text are used only for the error if the view is not a TextView.
            target.departureTimesSettings = finder.castView(view, com.ixtatia.mm.android.R.id.departure_times, "field 'departureTimesSettings'", TextView.class);
            departureTimesView = view;
            // The debouncing listener drops repeat clicks that arrive before the first one is
            // handled, so onClick does not run twice for one double tap.
            view.setOnClickListener(new DebouncingOnClickListener() {
                // doClick runs once per accepted click and forwards to the activity's onClick with
                // no arguments.
                @Override
                public void doClick(View clicked) {
                    // This target is the constructor parameter captured by the anonymous listener,
                    // not this.target. Clearing the field in unbind does not release it; only
                    // detaching the listener does.
                    target.onClick();
                }
            });
            // Bound after the listener. If warning_text or warning_icon is missing, the
            // constructor throws with departure_times already wired to the activity.
            target.warningText = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.warning_text, "field 'warningText'", TextView.class);
            target.warningIcon = finder.findRequiredViewAsType(source, com.ixtatia.mm.android.R.id.warning_icon, "field 'warningIcon'", ImageView.class);
        }

        @Override
        public void unbind() {
            // Read once into a local, so the null check and all the clearing work on the same
            // reference.
            T target = this.target;
            // A second unbind is rejected, because target is cleared at the end of the first.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared in the order they were bound, and every field assigned in the
            // constructor has a matching line here.
            target.closeButton = null;
            target.revealLayout = null;
            target.revealTextMessageCenter = null;
            target.revealTextMessageLeft = null;
            target.revealTextMessageRight = null;
            target.subjectStatus = null;
            target.txtSubTitle = null;
            target.carImage = null;
            target.armImage = null;
            target.heatingModeTextView = null;
            target.background = null;
            target.notificationText = null;
            target.commandButtonLayoutLeft = null;
            target.commandButtonLeft = null;
            target.commandButtonTextLeft = null;
            target.commandButtonIconLeft = null;
            target.commandButtonRingLeft = null;
            target.commandButtonSpinnerLeft = null;
            target.commandButtonLayoutRight = null;
            target.commandButtonRight = null;
            target.commandButtonTextRight = null;
            target.commandButtonIconRight = null;
            target.commandButtonRingRight = null;
            target.commandButtonSpinnerRight = null;
            target.departureTimesStatus = null;
            target.departureTimesStatusTime = null;
            // After this line only departureTimesView still points at the clickable view.
            target.departureTimesSettings = null;
            target.warningText = null;
            target.warningIcon = null;

            // Removing the listener drops the view's reference to the activity through target.
            departureTimesView.setOnClickListener(null);
            departureTimesView = null;

            // Cleared last; it is what marks this binder as already unbound.
            this.target = null;
        }
    }
}
