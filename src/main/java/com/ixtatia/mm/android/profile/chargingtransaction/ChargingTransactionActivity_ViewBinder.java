/*
 * Binds the charging-transaction screen's views to fields of its activity and three buttons to its
 * click handlers, and reverses all of it on unbind. bind delegates to createUnbinder, whose
 * InnerUnbinder constructor does every lookup, while the unbinder keeps the three clicked views so
 * that unbind can detach their listeners. Field lookups come first, then the invoice, back and
 * info buttons. A missing id or a wrong view class throws in the constructor and leaves the
 * activity partly bound. Unbind nulls every field it set and then its own target, so it works only
 * once.
 */
package com.ixtatia.mm.android.profile.chargingtransaction;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.buttons.OscarButton;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class ChargingTransactionActivity_ViewBinder<T extends ChargingTransactionActivity> implements ViewBinder<T> {
    public ChargingTransactionActivity_ViewBinder() {
    }

    /**
     * The binding happens inside the unbinder's constructor, so creating the unbinder is what
     * binds.
     */
    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }


    protected static class InnerUnbinder<T extends ChargingTransactionActivity> implements Unbinder {
        protected T target;
        private View invoiceButtonView;
        private View backButtonView;
        private View infoButtonView;

        /**
         * The click listeners capture this constructor's target parameter, not the field. They
         * keep calling the activity's handlers after unbind nulls this.target, and stop only when
         * unbind removes the listeners.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.spinnerContainer = finder.findRequiredViewAsType(source, R.id.ev_core_spinner_container, "field 'spinnerContainer'", LoadingSpinnerView.class);
            target.failedMessage = finder.findRequiredViewAsType(source, R.id.ev_core_transaction_history_failed_message, "field 'failedMessage'", OscarTextView.class);
            target.cdrTopDivider = finder.findRequiredView(source, R.id.ev_core_cdr_view_divider_top, "field 'cdrTopDivider'");
            target.timeTv = finder.findRequiredViewAsType(source, R.id.total_time_value_tv, "field 'timeTv'", OscarTextView.class);
            target.totalPriceTv = finder.findRequiredViewAsType(source, R.id.total_month_value_tv, "field 'totalPriceTv'", OscarTextView.class);
            target.totalEnergyTv = finder.findRequiredViewAsType(source, R.id.total_energy_value_tv, "field 'totalEnergyTv'", OscarTextView.class);
            target.toolbar = finder.findRequiredViewAsType(source, R.id.my_transaction_toolbar, "field 'toolbar'", Toolbar.class);
            target.transactionRecyclerView = finder.findRequiredViewAsType(source, R.id.transaction_list_recyclerView, "field 'transactionRecyclerView'", RecyclerView.class);
            target.availableMothsRecyclerView = finder.findRequiredViewAsType(source, R.id.months_item_list, "field 'availableMothsRecyclerView'", RecyclerView.class);
            target.scrollView = finder.findRequiredViewAsType(source, R.id.ev_charging_transaction_details_scroller, "field 'scrollView'", NestedScrollView.class);
            target.errorLayout = finder.findRequiredViewAsType(source, R.id.server_error_layout, "field 'errorLayout'", RelativeLayout.class);
            target.errorLayoutMessage = finder.findRequiredViewAsType(source, R.id.server_error_msg, "field 'errorLayoutMessage'", OscarTextView.class);
            // The invoice button is both a field and a click target. The view is found once and
            // cast to OscarButton for the field, and the same view object gets the listener.
            View invoiceButtonView = finder.findRequiredView(source, R.id.invoice_button, "field 'invoiceButton' and method 'onInvoiceButtonClicked'");
            target.invoiceButton = (OscarButton) finder.castView(invoiceButtonView, R.id.invoice_button, "field 'invoiceButton'", OscarButton.class);
            this.invoiceButtonView = invoiceButtonView;
            invoiceButtonView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onInvoiceButtonClicked(view);
                }
            });
            // The back and info buttons have handlers only, so they are looked up without a type
            // and never stored on the activity. The unbinder's own fields are the only references
            // kept for unbind.
            View backButtonView = finder.findRequiredView(source, R.id.ev_core_back_button, "method 'onBackButtonClick'");
            this.backButtonView = backButtonView;
            backButtonView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onBackButtonClick(view);
                }
            });
            View infoButtonView = finder.findRequiredView(source, R.id.my_transaction_toolbar_info, "method 'onInfoButtonClick'");
            this.infoButtonView = infoButtonView;
            infoButtonView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onInfoButtonClick(view);
                }
            });

        }

        @Override
        public void unbind() {
            // The null check and the field clearing both use this one local reference.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.spinnerContainer = null;
                target.failedMessage = null;
                target.cdrTopDivider = null;
                target.timeTv = null;
                target.totalPriceTv = null;
                target.totalEnergyTv = null;
                target.toolbar = null;
                target.transactionRecyclerView = null;
                target.availableMothsRecyclerView = null;
                target.scrollView = null;
                target.errorLayout = null;
                target.errorLayoutMessage = null;
                target.invoiceButton = null;
                // Listeners are removed before the views are dropped, so a click after unbind no
                // longer reaches the activity.
                this.invoiceButtonView.setOnClickListener(null);
                this.invoiceButtonView = null;
                this.backButtonView.setOnClickListener(null);
                this.backButtonView = null;
                this.infoButtonView.setOnClickListener(null);
                this.infoButtonView = null;
                // Clearing target last makes any further unbind call hit the IllegalStateException
                // above.
                this.target = null;
            }
        }
    }
}
