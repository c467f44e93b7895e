/*
 * Fetches one month of charging transactions through the app's eMSP client, which the support
 * class points at the local backend, then binds single rows through TransactionHistoryAdapter and
 * checks what each row shows. setUp must build the activity before the backend, because the
 * backend setup writes the kit's preferences through that activity's context. Each bound row gets
 * its own adapter, so rows never share adapter state. The monthly total from the statistics block
 * is checked against the two prices shown in the rows.
 */
package com.ixtatia.mbevcorekit;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.emsp.network.model.requests.ChargingTransaction;
import com.ixtatia.mbevcorekit.mytransaction.adapter.TransactionHistoryAdapter;
import com.ixtatia.mbevcorekit.mytransaction.model.DataItem;
import com.ixtatia.mbevcorekit.mytransaction.model.TransactionHistoryResponse;
import com.ixtatia.mbevcorekit.util.LocaleUtils;
import com.ixtatia.stubs.BackendStub;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The charging transactions of a month (the months list runs through the app: KitsJoinsTest). */
@RunWith(RobolectricTestRunner.class)
public class EvCoreTransactionsTest {

    private FragmentActivity activity;
    private BackendStub backend;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Rows are inflated from this activity, so AppCompat theme attributes are resolved from
        // this theme.
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        backend = EvCoreTestSupport.backend(activity);
    }

    /**
     * Builds a fresh adapter over the given items, creates a holder under a throwaway FrameLayout
     * with view type 0, and binds the given position. It returns the item view, so the caller can
     * look up child views by id.
     */
    private View bind(List<DataItem> items, int position) {
        TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(activity, items);
        TransactionHistoryAdapter.TransactionViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Casts without checking: an id that is missing from the row, or that is not a TextView, fails
     * the test with an exception rather than an assertion.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aMonthsRecordsShowWhereAndWhatEachChargeCost() {
        ChargingTransaction request = new ChargingTransaction();
        request.setCiamId(EvCoreTestSupport.CIAM);
        request.setStartDate("2026-11-01");
        request.setEndDate("2026-11-30");
        // toBlocking().first() waits for the first response emitted by the Observable, so
        // everything after this line runs against a response that has already arrived.
        TransactionHistoryResponse november = EvCoreTestSupport.emsp(backend)
                .findChargingTransactions(EvCoreTestSupport.VIN, request).toBlocking().first();

        // The test relies on the response's order: group 0 holds the newer day and group 1 the
        // older one. The first row of each group is used.
        List<DataItem> newest = november.getTransactionHistoryDetails().get(0).getData();
        List<DataItem> older = november.getTransactionHistoryDetails().get(1).getData();
        View free = bind(newest, 0);
        View paid = bind(older, 0);

        assertEquals("Jianguo Road 88, 100022 Beijing", text(free, R.id.transaction_address_tv));
        // a gross price of 0 shows the total cost instead
        assertEquals(LocaleUtils.displayCurrencyInfoForLocale(activity, "CNY", 18.0), text(free, R.id.transaction_price_tv));
        assertEquals(LocaleUtils.displayCurrencyInfoForLocale(activity, "CNY", 57.4), text(paid, R.id.transaction_price_tv));
        // The statistics total is the sum of the two rows' costs: 18.0 + 57.4 = 75.4, compared
        // within 0.001.
        assertEquals(75.4, november.getChargingStatsticsDetails().get(0).getData().getTotalCost(), 0.001);
        // a day's header row shows no transaction's details
        DataItem header = new DataItem();
        // Only the header flag is set, so the row binds with no transaction data at all.
        header.setHeader(true);
        View row = bind(Arrays.asList(header), 0);
        assertEquals(View.GONE, row.findViewById(R.id.transaction_detail_view).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.header_title_tv).getVisibility());
    }
}
