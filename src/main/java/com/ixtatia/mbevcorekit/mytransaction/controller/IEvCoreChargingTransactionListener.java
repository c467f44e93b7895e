/*
 * Receives the results of charging-transaction requests: a month's statistics, the list of
 * available months together with a date string, and the transaction records. It also receives two
 * failure notices, one of which carries the date of a failed available-months request.
 */
package com.ixtatia.mbevcorekit.mytransaction.controller;

import com.ixtatia.mbevcorekit.mytransaction.model.AvailableMonthsDetail;
import com.ixtatia.mbevcorekit.mytransaction.model.ChargingStatsticsDetailsItem;
import com.ixtatia.mbevcorekit.mytransaction.model.DataItem;

import java.util.List;

public interface IEvCoreChargingTransactionListener {
    public void onMonthStatisticsReceived(ChargingStatsticsDetailsItem chargingStatsticsDetailsItem);

    public void onAvailableMonthsReceived(List<AvailableMonthsDetail> availableMonthsList, String date);

    public void onChargingTransactionReceived(List<DataItem> cdrData);

    public void onAvailableMonthFailed(String date);

    public void onRequestFailed();
}
