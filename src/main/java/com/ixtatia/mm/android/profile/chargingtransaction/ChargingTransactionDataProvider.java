/*
 * Fetches a vehicle's charging transaction history, and the list of months that have history, from
 * the repository on an IO thread, and reports the results to a listener on the Android main
 * thread. The transaction request and the months request each keep their own Subscription.
 * Starting a new request of one kind unsubscribes the earlier request of that kind, and cancel
 * drops both. Each response goes through a handler that checks it, reshapes it with header rows or
 * padding items, and then calls the listener's success or failure callback.
 */
package com.ixtatia.mm.android.profile.chargingtransaction;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixtatia.mbevcorekit.emsp.exception.EvCoreRuntimeException;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.ChargingTransaction;
import com.ixtatia.mbevcorekit.emsp.network.model.response.EvCoreErrorResponse;
import com.ixtatia.mbevcorekit.mytransaction.controller.IEvCoreChargingTransactionListener;
import com.ixtatia.mbevcorekit.mytransaction.model.AvailableMonthsDetail;
import com.ixtatia.mbevcorekit.mytransaction.model.AvailableMonthsResponse;
import com.ixtatia.mbevcorekit.mytransaction.model.DataItem;
import com.ixtatia.mbevcorekit.mytransaction.model.TransactionHistoryDetail;
import com.ixtatia.mbevcorekit.mytransaction.model.TransactionHistoryResponse;
import com.ixtatia.mbevcorekit.util.DateUtil;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingRepository;

import java.util.ArrayList;
import java.util.List;

import org.pmw.tinylog.Logger;

import retrofit.RetrofitError;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChargingTransactionDataProvider {
    private final IEvCoreChargingTransactionListener listener;
    private final EvEmspChargingRepository repository;
    /**
     * Holds the latest transaction request; it is null until the first fetch and is replaced on
     * each fetch.
     */
    private Subscription subscription;
    /**
     * Holds the latest months request and is managed apart from the transaction request, so each
     * kind can only cancel its own earlier call.
     */
    private Subscription monthsSubscription;

    public ChargingTransactionDataProvider(IEvCoreChargingTransactionListener eventListener,
            EvEmspChargingRepository repository) {
        this.listener = eventListener;
        this.repository = repository;
    }

    /**
     * A null response, or a status other than "SUCCESS" in any letter case, reports
     * onRequestFailed. Otherwise statistics are handled before the history, so the listener gets
     * the month statistics before the transaction list.
     */
    private void handleTransactionHistory(TransactionHistoryResponse response) {
        if (response == null || !"SUCCESS".equalsIgnoreCase(response.getResponseStatus())) {
            IEvCoreChargingTransactionListener listener = this.listener;
            if (listener != null) {
                listener.onRequestFailed();
                return;
            }
            return;
        }
        handleStatistics(response);
        handleHistoryDetails(response);
    }

    private void handleHistoryDetails(TransactionHistoryResponse response) {
        // This fails only when both lists are null. If statistics exist but the history is null,
        // an empty list is delivered instead.
        if (response.getTransactionHistoryDetails() == null && response.getChargingStatsticsDetails() == null) {
            IEvCoreChargingTransactionListener listener = this.listener;
            if (listener != null) {
                listener.onRequestFailed();
                return;
            }
            return;
        }
        this.listener.onChargingTransactionReceived(convertHistoryDetails(response.getTransactionHistoryDetails()));
    }

    /**
     * Flattens the day groups into one list, with each group's header DataItem carrying its date
     * ahead of that group's items. For example, groups of 2 and 3 items give 7 entries: header, 2
     * items, header, 3 items. Null or empty groups are skipped, so a header never appears without
     * rows.
     */
    private List<DataItem> convertHistoryDetails(List<TransactionHistoryDetail> historyDetails) {
        List<DataItem> items = new ArrayList<>();
        if (historyDetails == null) {
            return items;
        }
        for (TransactionHistoryDetail historyDetail : historyDetails) {
            if (!(historyDetail == null || historyDetail.getData() == null || historyDetail.getData().isEmpty())) {
                DataItem header = new DataItem();
                header.setHeader(true);
                header.setDate(historyDetail.getDate());
                items.add(header);
                items.addAll(historyDetail.getData());
            }
        }
        return items;
    }

    private void handleStatistics(TransactionHistoryResponse response) {
        // Only the first statistics entry is passed on. A null or empty list sends nothing, not
        // even a failure callback.
        if (response.getChargingStatsticsDetails() == null || response.getChargingStatsticsDetails().isEmpty() || this.listener == null) {
            return;
        }
        this.listener.onMonthStatisticsReceived(response.getChargingStatsticsDetails().get(0));
    }

    private void handleAvailableMonths(AvailableMonthsResponse availableMonthsResponse) {
        // A null response, or a null or empty month list, reports onAvailableMonthFailed with an
        // empty error code.
        if (availableMonthsResponse == null || availableMonthsResponse.getAvailableMonths() == null || availableMonthsResponse.getAvailableMonths().isEmpty()) {
            if (this.listener != null) {
                this.listener.onAvailableMonthFailed("");
                return;
            }
            return;
        }
        IEvCoreChargingTransactionListener listener = this.listener;
        if (listener != null) {
            listener.onAvailableMonthsReceived(createMonthDetails(availableMonthsResponse.getAvailableMonths()), availableMonthsResponse.getProviderId());
        }
    }

    /**
     * Puts one padding item at each end of the months and keeps the months in the order received.
     * For example, three months give five entries: padding, three available items, padding.
     */
    private List<AvailableMonthsDetail> createMonthDetails(List<String> months) {
        List<AvailableMonthsDetail> details = new ArrayList<>();
        details.add(createPaddingItem());
        for (String month : months) {
            details.add(createMonthDetail(month));
        }
        details.add(createPaddingItem());
        return details;
    }

    @NonNull
    private AvailableMonthsDetail createMonthDetail(@Nullable String month) {
        AvailableMonthsDetail detail = new AvailableMonthsDetail();
        // A null month leaves date, month, year and type unset; createPaddingItem relies on this
        // and then sets the padding type itself.
        if (month != null) {
            detail.setDate(month);
            detail.setMonth(DateUtil.getMonthOfYear(month));
            detail.setYear(DateUtil.getYear(month));
            detail.setEnumAvailableMonthItemType(AvailableMonthsDetail.EnumAvailableMonthItemType.AVAILABLEITEM);
        }
        return detail;
    }

    @NonNull
    private AvailableMonthsDetail createPaddingItem() {
        AvailableMonthsDetail detail = createMonthDetail(null);
        detail.setEnumAvailableMonthItemType(AvailableMonthsDetail.EnumAvailableMonthItemType.AVAILABLEPADDING);
        return detail;
    }

    /**
     * Logs the error message and reports the same generic failure that a non-success response
     * gives.
     */
    private void handleRequestError(Throwable error) {
        Logger.error(error.getMessage());
        IEvCoreChargingTransactionListener listener = this.listener;
        if (listener != null) {
            listener.onRequestFailed();
        }
    }

    private void dispatchMonthsError(Throwable error) {
        if (this.listener != null) {
            handleAvailableMonthsError(error);
        }
    }

    private void handleAvailableMonthsError(Throwable error) {
        // Only an HTTP 422 that carries a response is read for an error code. Network errors,
        // other statuses and throwables that are not Retrofit errors give an empty code.
        if ((error instanceof RetrofitError) && ((RetrofitError) error).getResponse() != null && 422 == ((RetrofitError) error).getResponse().getStatus()) {
            handleHttpError((RetrofitError) error);
        } else {
            this.listener.onAvailableMonthFailed("");
        }
    }

    public void handleHttpError(RetrofitError error) {
        try {
            // Parses the error body as EvCoreErrorResponse and forwards its error code. If an
            // EvCoreRuntimeException is thrown, an empty code is sent instead.
            this.listener.onAvailableMonthFailed(((EvCoreErrorResponse) error.getBodyAs(EvCoreErrorResponse.class)).getErrorCode());
        } catch (EvCoreRuntimeException e) {
            this.listener.onAvailableMonthFailed("");
        }
    }

    public void fetchTransactions(String userToken, ChargingTransaction chargingTransactionInfo) {
        // Without a repository the call does nothing, and the listener gets no callback.
        if (this.repository == null) {
            return;
        }
        // Unsubscribing the earlier request first stops a slower, older response from arriving
        // after a newer one and overwriting it.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }

        // The request runs on the IO scheduler, and both callbacks run on the main thread, so
        // listener code may touch views.
        subscription = repository.findTransactions(userToken, chargingTransactionInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleTransactionHistory(response), error -> handleRequestError(error));
    }

    public void loadAvailableMonths(String userToken, String pinCode) {
        if (this.repository == null) {
            return;
        }

        if (this.monthsSubscription != null) {
            this.monthsSubscription.unsubscribe();
        }

        // This follows the same pattern as fetchTransactions, so a months request and a
        // transaction request can be in flight at the same time.
        monthsSubscription = repository.findAvailableMonths(userToken,pinCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->handleAvailableMonths(response),error ->dispatchMonthsError(error));

    }

    /**
     * Drops both pending requests, so no callback reaches the listener once its screen is gone.
     */
    public void cancel() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        if (this.monthsSubscription != null) {
            this.monthsSubscription.unsubscribe();
        }
    }
}
