/*
 * Shows the user's charging history as a horizontal strip of months, the totals for the selected
 * month (energy, duration, price) and a list of that month's transactions. onCreate builds the
 * presenter and starts loading, and results come back through the listener callbacks declared
 * below. When months arrive, a month adapter is installed and the strip is moved to the current
 * month. The strip's position is tracked by summing scroll deltas into scrollOffset. When
 * scrolling stops, that offset is turned back into an item index, the strip is centered on it, and
 * after a debounced 100 ms the selected month's data is requested. Failures swap in an error
 * layout or "no data" placeholders.
 */
package com.ixtatia.mm.android.profile.chargingtransaction;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mbevcorekit.emsp.network.model.requests.ChargingTransaction;
import com.ixtatia.mbevcorekit.mytransaction.adapter.AvailableMonthsAdapter;
import com.ixtatia.mbevcorekit.mytransaction.adapter.TransactionHistoryAdapter;
import com.ixtatia.mbevcorekit.mytransaction.controller.IEvCoreChargingTransactionListener;
import com.ixtatia.mbevcorekit.mytransaction.controller.IEvCoreItemClickListener;
import com.ixtatia.mbevcorekit.mytransaction.model.AvailableMonthsDetail;
import com.ixtatia.mbevcorekit.mytransaction.model.ChargingStatsticsDetailsItem;
import com.ixtatia.mbevcorekit.mytransaction.model.Data;
import com.ixtatia.mbevcorekit.mytransaction.model.DataItem;
import com.ixtatia.mbevcorekit.spa.presenter.EvCoreWebViewPresenter;
import com.ixtatia.mbevcorekit.spa.util.SpaRequestTypes;
import com.ixtatia.mbevcorekit.util.BuildUtils;
import com.ixtatia.mbevcorekit.util.DateUtil;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mbevcorekit.util.LocaleUtils;
import com.ixtatia.mbevcorekit.view.SimpleDividerItemDecoration;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingRepository;
import com.ixtatia.mm.android.profile.chargingtransaction.presenter.ChargingTransactionPresenter;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.buttons.OscarButton;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChargingTransactionActivity extends BaseOscarActivity implements IEvCoreChargingTransactionListener, IEvCoreItemClickListener {
    @Inject
    EvEmspChargingRepository chargingRepository;
    @BindView(R.id.months_item_list)
    RecyclerView availableMothsRecyclerView;
    @Inject
    AppPreferences appPreferences;
    @BindView(R.id.ev_core_cdr_view_divider_top)
    View cdrTopDivider;
    /**
     * Left edge at which an item of listItemWidth would sit centered on screen, set in onCreate as
     * (screenWidth - listItemWidth) / 2; for example, a 1080 px screen and 200 px items give 440.
     */
    private float centerViewToListItem;
    private float listItemWidth;
    private float paddingInListWidth;
    @BindView(R.id.ev_core_transaction_history_failed_message)
    OscarTextView failedMessage;
    @BindView(R.id.server_error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.server_error_msg)
    OscarTextView errorLayoutMessage;
    /**
     * Horizontal scroll position of the month strip in pixels, built only from the dx values in
     * onScrolled; all index math assumes it was 0 when the strip was at its start.
     */
    private int scrollOffset;
    @BindView(R.id.invoice_button)
    OscarButton invoiceButton;
    private final Handler handler = new Handler();
    private ChargingTransactionPresenter chargingTransactionPresenter;
    private AvailableMonthsAdapter availableMonthsAdapter;
    @BindView(R.id.ev_charging_transaction_details_scroller)
    NestedScrollView scrollView;
    @BindView(R.id.ev_core_spinner_container)
    LoadingSpinnerView spinnerContainer;
    @BindView(R.id.total_time_value_tv)
    OscarTextView timeTv;
    @BindView(R.id.my_transaction_toolbar)
    Toolbar toolbar;
    @BindView(R.id.total_energy_value_tv)
    OscarTextView totalEnergyTv;
    @BindView(R.id.total_month_value_tv)
    OscarTextView totalPriceTv;
    @BindView(R.id.transaction_list_recyclerView)
    RecyclerView transactionRecyclerView;
    private TransactionHistoryAdapter transactionHistoryAdapter;
    /**
     * Copy of the months that loadMonthStatistics uses to bound the selected index and look up its
     * date; the adapter itself gets the callback's list.
     */
    private List<AvailableMonthsDetail> availableMonthsDetailList = new ArrayList();
    private List<DataItem> dataItemList = new ArrayList();
    /**
     * A single shared instance, so handler.removeCallbacks in updateSelectedMonth can cancel a
     * pending reload and only the last selection within 100 ms triggers a request.
     */
    private final Runnable scrollSettleRunnable = () -> ChargingTransactionActivity.this.reloadSelectedMonth();

    @Override
    protected void initializeScreen() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
        setContentView(R.layout.activity_ev_emsp_charging_transaction);
        // Views must be bound before setupViews touches any of the @BindView fields.
        ButterKnife.bind(this);
        EvEmspPreferences.getInstance(this).setBuildFlavor("prod_China_");
        setupViews();
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return getString(R.string.Ev_Emsp_Charging_Transaction_Title);
    }

    @Override
    public void onAvailableMonthFailed(String errorCode) {
        // The content and month strip are hidden in favour of the error layout. The message
        // defaults to the generic failure text and is replaced only for code "316", compared
        // case-insensitively. A null or empty code keeps the generic text.
        spinnerContainer.hideSpinner();
        errorLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        availableMothsRecyclerView.setVisibility(View.GONE);
        errorLayoutMessage.setText(R.string.Ev_Emsp_Charging_Transaction_Failed);
        if ("316".equalsIgnoreCase(errorCode)) {
            errorLayoutMessage.setText(R.string.Ev_Emsp_Error_Contract_Found_Message);
        }

    }

    @Override
    public void onAvailableMonthsReceived(List<AvailableMonthsDetail> monthsDetailList, String brand) {
        // The brand becomes the presenter's filter, which loadMonthStatistics later sends as the
        // provider id.
        chargingTransactionPresenter.setFilter(brand);
        spinnerContainer.hideSpinner();
        if (monthsDetailList != null && !monthsDetailList.isEmpty()) {
            availableMonthsDetailList.clear();
            availableMonthsDetailList.addAll(monthsDetailList);
            // The adapter is built on the callback's list, while availableMonthsDetailList holds a
            // copy of the same months.
            availableMonthsAdapter = new AvailableMonthsAdapter(monthsDetailList, this);
            availableMothsRecyclerView.setAdapter(availableMonthsAdapter);
            availableMothsRecyclerView.setVisibility(View.VISIBLE);
            // Posting with a 100 ms delay defers the scroll until after the adapter has been set
            // on the view.
            availableMothsRecyclerView.postDelayed(() -> ChargingTransactionActivity.this.scrollToCurrentMonth(monthsDetailList), 100L);
        } else {
            // A null or empty month list is treated as a failure with an empty code, so the
            // generic failure message is shown.
            onAvailableMonthFailed("");
        }

    }

    @OnClick({R.id.ev_core_back_button})
    public void onBackButtonClick(View view) {
        super.onBackPressed();
    }

    @Override
    public void onChargingTransactionReceived(List<DataItem> chargingStatisticsDetailsItemList) {
        spinnerContainer.hideSpinner();
        // The shared list is refilled in place, and a new adapter is created over it on every
        // call.
        dataItemList.clear();
        dataItemList.addAll(chargingStatisticsDetailsItemList);
        transactionHistoryAdapter = new TransactionHistoryAdapter(this, dataItemList);
        transactionRecyclerView.setAdapter(transactionHistoryAdapter);
        // With nested scrolling off, and vertical scrolling refused by the layout manager, the
        // enclosing NestedScrollView scrolls the whole page.
        ViewCompat.setNestedScrollingEnabled(transactionRecyclerView, false);
        // The disclaimer text replaces any "unavailable" text that clearTransactionHistory left in
        // failedMessage.
        showDisclaimer();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is built from the injected preferences and repository and reports back to
        // this activity through the listener callbacks.
        chargingTransactionPresenter = new ChargingTransactionPresenter(this, appPreferences, chargingRepository);
        chargingTransactionPresenter.loadChargingTransactions();
        chargingTransactionPresenter.initOAuthProvider(this);
        // The spinner stays up until one of the callbacks hides it.
        spinnerContainer.showSpinner();
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        listItemWidth = this.getResources().getDimension(R.dimen.item_width);
        // Used by the index math, together with the item width and padding; see scrollToMonth for
        // a worked example.
        centerViewToListItem = (size.x - listItemWidth) / 2.0F;
        paddingInListWidth = this.getResources().getDimension(R.dimen.padding_item_width);
        scrollOffset = 0;
    }

    @OnClick({R.id.my_transaction_toolbar_info})
    public void onInfoButtonClick(View view) {
        LegalActivity.start(this);
    }

    @OnClick(R.id.invoice_button)
    public void onInvoiceButtonClicked(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.Ev_Emsp_Reminder));
        alertDialog.setMessage(getString(R.string.Ev_Emsp_Invoice_Body));
        // Cancel only dismisses the dialog; OK opens the invoice page outside the app through
        // openInvoicePage.
        alertDialog.setNegativeButton(getString(R.string.Generic_CancelButton_Android), (dialog, which) -> ChargingTransactionActivity.dismissDialog(dialog, which));
        alertDialog.setPositiveButton(getString(R.string.Ev_Emsp_OK), (dialog, which) -> ChargingTransactionActivity.this.onInvoiceConfirmed(dialog, which));
        alertDialog.create().show();
    }

    @Override
    public void onItemClick(int position) {
        // Taps from the month adapter go through the same bounds check as programmatic selection.
        onMonthSelected(position);
    }

    @Override
    public void onMonthStatisticsReceived(ChargingStatsticsDetailsItem chargingStatsticsDetailsItem) {
        spinnerContainer.hideSpinner();
        // Clearing first removes rows from the previously selected month, and it also sets the
        // "unavailable" message until transactions arrive.
        clearTransactionHistory();
        if (chargingStatsticsDetailsItem != null && chargingStatsticsDetailsItem.getData() != null) {
            Data data = chargingStatsticsDetailsItem.getData();
            // Energy is rounded to the nearest whole kWh by Math.round, so 12.6 is shown as "13
            // kWh".
            totalEnergyTv.setText(!Strings.isNullOrEmpty(Double.toString(data.getTotalPower()))
                    ? Math.round(data.getTotalPower()) + " " + getString(R.string.Ev_Emsp_Power_Unit_kWh)
                    : getString(R.string.Global_NoData) + getString(R.string.Ev_Emsp_Power_Unit_kWh));
            timeTv.setText(formatDurationText(chargingStatsticsDetailsItem));
            String priceText = getString(R.string.Global_NoData);
            // A price is shown only when a currency is present; otherwise the price view keeps the
            // "no data" text.
            if (!Strings.isNullOrEmpty(chargingStatsticsDetailsItem.getData().getCurrency())) {
                priceText = !Strings.isNullOrEmpty(Double.toString(data.getTotalCost())) ? LocaleUtils.displayCurrencyInfoForLocale(totalPriceTv.getContext(), data.getCurrency(), data.getTotalCost()) : LocaleUtils.displayCurrencySymbolForLocale(totalPriceTv.getContext());
            }

            totalPriceTv.setText(priceText);
        } else {
            // A null item or null data resets all three totals to placeholders.
            resetStatisticsViews();
            showTransactionUnavailable();
        }

    }

    @Override
    public void onPause() {
        onBeforePause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        chargingTransactionPresenter.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestFailed() {
        // A general request failure resets the totals and the list in the same way as a month with
        // no data.
        spinnerContainer.hideSpinner();
        resetStatisticsViews();
        clearTransactionHistory();
        showTransactionUnavailable();
    }

    /**
     * Hours and minutes are taken from the same source, so the pair stays consistent: session
     * sums, or charging sums when both session values are zero.
     */
    private int getDurationMinutes(Data data) {
        return hasNoSessionDuration(data) ? data.getSumOfChargingDurationInMinutes() : data.getSumOfSessionDurationInMinutes();
    }

    private int getDurationHours(Data data) {
        return hasNoSessionDuration(data) ? data.getSumOfChargingDurationInHours() : data.getSumOfSessionDurationInHours();
    }

    /**
     * Builds a duration label. For example, 2 hours and 5 minutes gives " 2h 5min " (using the
     * unit strings), and 0 hours and 5 minutes gives "5min ".
     */
    private String formatDurationText(ChargingStatsticsDetailsItem item) {
        if (item != null && item.getData() != null) {
            int hours = getDurationHours(item.getData());
            int minutes = getDurationMinutes(item.getData());
            StringBuilder builder = new StringBuilder();
            String hoursText;
            StringBuilder durationText;
            // The hours part is left out when it is zero, but minutes are always printed, even
            // when they are 0.
            if (hours > 0) {
                builder.append(" ");
                builder.append(hours);
                builder.append(getString(R.string.Ev_Emsp_Personal_Tariff_Units_Abbreviation_Hour));
                builder.append(" ");
                hoursText = builder.toString();
            } else {
                hoursText = "";
            }

            durationText = new StringBuilder(hoursText);
            builder = new StringBuilder();
            builder.append(minutes);
            builder.append(getString(R.string.Units_Abbreviation_Minutes));
            builder.append(" ");
            return durationText.append(builder.toString()).toString();
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.Global_NoData));
            builder.append(" ");
            builder.append(getString(R.string.Units_Abbreviation_Minutes));
            return builder.toString();
        }
    }

    private void scrollToCurrentMonth(List<AvailableMonthsDetail> monthsDetailList) {
        // When the current-month index is not positive, the strip just scrolls to its last
        // position without selecting anything. Otherwise the index goes through onMonthSelected,
        // which also rejects 0.
        if (DateUtil.getCurrentIndex(monthsDetailList) <= 0) {
            availableMothsRecyclerView.smoothScrollToPosition(monthsDetailList.size() - 1);
        } else {
            onMonthSelected(DateUtil.getCurrentIndex(monthsDetailList));
        }

    }

    private void onInvoiceConfirmed(DialogInterface dialog, int which) {
        openInvoicePage();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onMonthSelected(int position) {
        // Only positions 1 through itemCount-2 are accepted, so the first and last items are never
        // selected. Re-selecting the current item is ignored. The scroll target is position-1
        // because updateSelectedMonth adds one back when it computes the selection.
        if (availableMonthsAdapter != null && position > 0 && position <= availableMonthsAdapter.getItemCount() - 2 && availableMonthsAdapter.getSelectedItemIndex() != position) {
            scrollToMonth(position - 1);
        }

    }

    private void setupViews() {
        scrollView.smoothScrollTo(0, 0);
        transactionRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        // Vertical scrolling is refused so that the outer NestedScrollView owns vertical movement.
        transactionRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setupToolbar(toolbar);
        // Orientation 0 is horizontal.
        availableMothsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        availableMothsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is idle, meaning the user's fling or drag has come to rest.
                if (newState == 0) {
                    onMonthScrollSettled();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Summing dx is the only way scrollOffset follows the strip, so any programmatic
                // jump that skips onScrolled would throw it out of step.
                scrollOffset += dx;
            }
        });
        invoiceButton.setVisibility(BuildUtils.isChinaFlavorBuild(this) ? View.VISIBLE : View.GONE);
    }

    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }

    }

    // Snaps the month list to the item nearest the center once scrolling stops.
    private void onMonthScrollSettled() {
        if (availableMothsRecyclerView.getAdapter() == null) {
            return;
        }

        // Rounds the offset to the nearest item in scroll-index form, which is one less than the
        // adapter position. An index of -1 is raised to 0, and an index at or past itemCount-2 is
        // lowered by one. For example, with 8 items an index of 6 becomes 5, which selects
        // position 6.
        int index = Math.round((scrollOffset + centerViewToListItem - paddingInListWidth) / listItemWidth);
        if (index == -1) {
            index = 0;
        } else if (index >= availableMothsRecyclerView.getAdapter().getItemCount() - 2) {
            index--;
        }

        // Calling this with the strip already aligned gives a zero offset, so no scroll starts and
        // only the selection and debounced reload run.
        scrollToMonth(index);
    }

    // Marks the centered month as selected and reloads its data after a short delay.
    private void updateSelectedMonth() {
        if (availableMonthsAdapter == null) {
            return;
        }

        // The centered item's scroll index is recovered by inverting the scrollToMonth formula,
        // then incremented to give the adapter position.
        int selectedIndex = Math.round((scrollOffset + centerViewToListItem - paddingInListWidth) / listItemWidth);
        selectedIndex++;
        availableMonthsAdapter.setSelectedItem(selectedIndex);
        handler.removeCallbacks(scrollSettleRunnable);
        // Each call cancels any reload still pending and reschedules it, so rapid changes produce
        // a single request 100 ms after the last one.
        handler.postDelayed(scrollSettleRunnable, 100L);
    }

    private void reloadSelectedMonth() {
        if (availableMonthsAdapter != null) {
            spinnerContainer.showSpinner();
            // The adapter's selected index is used directly as an index into
            // availableMonthsDetailList, which holds the same months in the same order.
            loadMonthStatistics(availableMonthsAdapter.getSelectedItemIndex());
        }

    }

    @VisibleForTesting
    protected void resetStatisticsViews() {
        totalPriceTv.setText(getString(R.string.Global_NoData));
        totalEnergyTv.setText(getString(R.string.Global_NoData) + " " + getString(R.string.Ev_Emsp_Power_Unit_kWh));
        timeTv.setText(getString(R.string.Global_NoData) + " " + getString(R.string.Units_Abbreviation_Minutes));
    }

    private void clearTransactionHistory() {
        showTransactionUnavailable();
        dataItemList.clear();
        if (transactionHistoryAdapter != null) {
            transactionHistoryAdapter.clearAdapterData();
        }

    }

    @VisibleForTesting
    protected void showTransactionUnavailable() {
        // The list is given match-parent width and wrap-content height (-1 and -2), and the
        // "unavailable" text is shown above it.
        transactionRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        failedMessage.setText(R.string.Ev_Emsp_Charging_Transaction_Unavailable);
        failedMessage.setVisibility(View.VISIBLE);
        cdrTopDivider.setVisibility(View.VISIBLE);
    }

    @VisibleForTesting
    protected void showDisclaimer() {
        failedMessage.setText(R.string.Ev_Emsp_Charging_Transaction_Disclaimer);
        failedMessage.setVisibility(View.VISIBLE);
        cdrTopDivider.setVisibility(View.VISIBLE);
    }

    // Falls back to the charging duration when no session duration is reported.
    private boolean hasNoSessionDuration(Data data) {
        return data.getSumOfSessionDurationInHours() == 0 && data.getSumOfSessionDurationInMinutes() == 0;
    }

    private void openInvoicePage() {
        EvCoreWebViewPresenter presenter = new EvCoreWebViewPresenter(this);
        // The invoice URL from the presenter is opened with a VIEW intent, so any app that handles
        // the link shows it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(presenter.getSpaWebViewUrl(SpaRequestTypes.INVOICE)));
        startActivity(intent);
    }

    private void scrollToMonth(int position) {
        // The target scroll position is position * itemWidth + padding - center, and the current
        // offset is subtracted to get the remaining distance. For example, with 200 px items and
        // center 440, position 2 needs scrollOffset = padding - 40, and the settle formula then
        // rounds (padding - 40 + 440 - padding) / 200 back to 2.
        float offset = (float) position * listItemWidth + paddingInListWidth - centerViewToListItem - (float) scrollOffset;
        if (offset != 0.0F) {
            availableMothsRecyclerView.smoothScrollBy((int) offset, 0);
        }

        // This runs at once, using the pre-scroll offset. When the smooth scroll stops,
        // onMonthScrollSettled calls back in with the final offset, which corrects the selection.
        updateSelectedMonth();
    }

    private void loadMonthStatistics(int monthIndex) {
        // Only interior indices are loaded, matching the range that onMonthSelected accepts.
        if (monthIndex > 0 && monthIndex < availableMonthsDetailList.size() - 1) {
            AvailableMonthsDetail monthsDetail = availableMonthsDetailList.get(monthIndex);
            if (monthsDetail != null && !Strings.isNullOrEmpty(monthsDetail.getDate())) {
                ChargingTransaction chargingTransaction = new ChargingTransaction();
                // The request covers the selected month from its first to its last day, for the
                // current user id and the brand filter set when the months arrived.
                chargingTransaction.setEndDate(DateUtil.getDateOfMonthByDay(monthsDetail.getDate(), "last_day_of_month"));
                chargingTransaction.setStartDate(DateUtil.getDateOfMonthByDay(monthsDetail.getDate(), "first_day_of_month"));
                chargingTransaction.setCiamId(appPreferences.getCiamId());
                chargingTransaction.setProviderId(chargingTransactionPresenter.getFilter());
                // Results arrive through onMonthStatisticsReceived, onChargingTransactionReceived
                // or onRequestFailed.
                chargingTransactionPresenter.loadTransactionsFor(chargingTransaction);
            }
        }

    }
}
