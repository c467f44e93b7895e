/*
 * Binds a MyTaxi details view to its layout: bind() returns an unbinder that looks up the message
 * text and the button by id and stores them on the target, and unbind() releases both references.
 */
package com.ixtatia.mm.android.location.mytaxi;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;

public class MyTaxiDetailsView_ViewBinder<T extends com.ixtatia.mm.android.location.mytaxi.MyTaxiDetailsView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.ixtatia.mm.android.location.mytaxi.MyTaxiDetailsView> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The lookup is required: if the layout has no view with this id, binding fails at
            // once.
            target.myTaxiDetailsMessage = finder.findRequiredViewAsType(source, R.id.mytaxi_details_message, "field 'myTaxiDetailsMessage'", TextView.class);
            target.myTaxiDetailsButton = finder.findRequiredViewAsType(source, R.id.mytaxi_details_button, "field 'myTaxiDetailsButton'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.myTaxiDetailsMessage = null;
            target.myTaxiDetailsButton = null;

            // Setting target to null makes any later unbind() throw rather than clear the fields a
            // second time.
            this.target = null;
        }
    }
}
