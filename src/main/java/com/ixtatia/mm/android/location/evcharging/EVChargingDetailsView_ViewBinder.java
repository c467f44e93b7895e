/*
 * Connects an EVChargingDetailsView's fields to views found through a Butterknife Finder, then
 * releases them. bind hands the work to an InnerUnbinder, whose constructor looks up thirteen
 * views plus the send-to-car button and attaches that button's click listener. The returned
 * Unbinder is the only handle for undoing this. Its unbind nulls the same fields, detaches the
 * listener and may be called once.
 */
package com.ixtatia.mm.android.location.evcharging;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.buttons.OscarButton;

public class EVChargingDetailsView_ViewBinder<T extends EVChargingDetailsView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a fresh InnerUnbinder. Two binds on one target leave two unbinders, and
        // either one's unbind nulls the fields both of them set.
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EVChargingDetailsView> implements Unbinder {
        /**
         * Set in the constructor and nulled at the end of unbind. A null value is how unbind
         * recognises a cleared binding.
         */
        protected T target;

        private View s2cButtonView;

        /**
         * Every view is required. A missing id or a wrong view type throws during binding, and the
         * message names the field.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            // If a later lookup throws, the constructor never returns, yet the fields assigned
            // before the failure stay set on target.
            this.target = target;

            // findRequiredView does no class check, so any View type fits the divider fields.
            target.headerDivider = finder.findRequiredView(source, R.id.ev_charging_details_divider, "field 'headerDivider'");
            target.addressTextView = finder.findRequiredViewAsType(source, R.id.ev_charging_details_address, "field 'addressTextView'", TextView.class);
            target.locationNameTextView = finder.findRequiredViewAsType(source, R.id.ev_charging_location_name, "field 'locationNameTextView'", TextView.class);
            target.evChargingDetailsScrollView = finder.findRequiredViewAsType(source, R.id.ev_charging_details_scroller, "field 'evChargingDetailsScrollView'", ScrollView.class);
            target.evChargingDistanceTextView = finder.findRequiredViewAsType(source, R.id.ev_charging_distance, "field 'evChargingDistanceTextView'", TextView.class);
            target.evChargingDurationTextView = finder.findRequiredViewAsType(source, R.id.ev_charging_duration, "field 'evChargingDurationTextView'", TextView.class);
            target.evChargingConnectorTypeTextView = finder.findRequiredViewAsType(source, R.id.ev_charging_connector_type_details, "field 'evChargingConnectorTypeTextView'", TextView.class);
            target.evConnectorTypeTitle = finder.findRequiredViewAsType(source, R.id.ev_connector_type_title, "field 'evConnectorTypeTitle'", TextView.class);
            target.evConnectorDivider = finder.findRequiredView(source, R.id.ev_charging_connector_divider, "field 'evConnectorDivider'");
            target.evContactTitle = finder.findRequiredViewAsType(source, R.id.ev_contact_title, "field 'evContactTitle'", TextView.class);
            target.evChargingContactTextView = finder.findRequiredViewAsType(source, R.id.ev_charging_contact_details, "field 'evChargingContactTextView'", TextView.class);
            target.evChargingView = finder.findRequiredViewAsType(source, R.id.evCharging_view, "field 'evChargingView'", LinearLayout.class);
            target.hereLink = finder.findRequiredViewAsType(source, R.id.here_link, "field 'hereLink'", TextView.class);
            View view;
            // The button is looked up as a plain View first, so the same instance can be cast for
            // the field and also given the listener. The message names both uses.
            view = finder.findRequiredView(source, R.id.ev_charging_send_to_car, "field 's2cButton' and method 'sendToCarButtonOnClick'");
            // castView fails when the view is not an OscarButton.
            target.s2cButton = finder.castView(view, R.id.ev_charging_send_to_car, "field 's2cButton'", OscarButton.class);
            // Kept so unbind can detach the listener after target.s2cButton has been nulled.
            s2cButtonView = view;
            // Debounced, so a rapid second tap is dropped. The listener holds target until unbind
            // removes it.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Calls go through the constructor's final target parameter, not the field, so
                    // nulling this.target alone would not stop clicks. That is why unbind removes
                    // the listener.
                    target.sendToCarButtonOnClick();
                }
            });
        }

        @Override
        public void unbind() {
            // A local copy, so the check and the nulling work on one reference.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears exactly the fields the constructor set, so the view no longer refers to its
            // children after unbinding.
            target.headerDivider = null;
            target.addressTextView = null;
            target.locationNameTextView = null;
            target.evChargingDetailsScrollView = null;
            target.evChargingDistanceTextView = null;
            target.evChargingDurationTextView = null;
            target.evChargingConnectorTypeTextView = null;
            target.evConnectorTypeTitle = null;
            target.evConnectorDivider = null;
            target.evContactTitle = null;
            target.evChargingContactTextView = null;
            target.evChargingView = null;
            target.hereLink = null;
            target.s2cButton = null;

            // Removing the listener releases the target captured by the click handler.
            s2cButtonView.setOnClickListener(null);
            s2cButtonView = null;

            // Cleared last. A second unbind then hits the check above instead of calling
            // setOnClickListener on the nulled s2cButtonView.
            this.target = null;
        }
    }
}
