/*
 * Callback pair that delivers whole response objects, one for the available months and one for the
 * transaction history.
 */
package com.ixtatia.mbevcorekit.mytransaction.controller;

import com.ixtatia.mbevcorekit.mytransaction.model.AvailableMonthsResponse;
import com.ixtatia.mbevcorekit.mytransaction.model.TransactionHistoryResponse;

public interface IEvCoreMyChargingTransactionListener {
    public void onMonthsAvailable(AvailableMonthsResponse availableMonthsResponse);

    public void onTransactionDetailAvailable(TransactionHistoryResponse transactionHistoryResponse);
}
