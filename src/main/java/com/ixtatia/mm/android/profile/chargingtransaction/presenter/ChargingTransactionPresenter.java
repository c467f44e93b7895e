package com.ixtatia.mm.android.profile.chargingtransaction.presenter;

import android.content.Context;

import com.ixtatia.mbevcorekit.emsp.network.model.requests.ChargingTransaction;
import com.ixtatia.mbevcorekit.mytransaction.controller.IEvCoreChargingTransactionListener;
import com.ixtatia.mbevcorekit.util.EvEmspOAuthProvider;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingRepository;
import com.ixtatia.mm.android.profile.chargingtransaction.ChargingTransactionDataProvider;
import com.ixtatia.mm.android.settings.AppPreferences;

/**
 * Reads the selected vehicle's VIN and the CIAM id from preferences on every call, so each request
 * uses the current values.
 */
public class ChargingTransactionPresenter {
    private ChargingTransactionDataProvider dataProvider;
    private AppPreferences preferences;
    /**
     * The filter is only stored and returned here.
     */
    private String filter;

    public ChargingTransactionPresenter(IEvCoreChargingTransactionListener eventListener, AppPreferences preferences,
            EvEmspChargingRepository repository) {
        this.dataProvider = new ChargingTransactionDataProvider(eventListener, repository);
        this.preferences = preferences;
    }

    public void loadChargingTransactions() {
        // The months request needs both the VIN and the CIAM id. The transaction request needs only
        // the VIN (its body carries the CIAM id).
        this.dataProvider.loadAvailableMonths(this.preferences.getCurrentVehicleVin(), this.preferences.getCiamId());
    }

    public void initOAuthProvider(Context context) {
        if (context != null) {
            new EvEmspOAuthProvider(context);
        }
    }

    public void loadTransactionsFor(ChargingTransaction chargingTransactionInfo) {
        this.dataProvider.fetchTransactions(this.preferences.getCurrentVehicleVin(), chargingTransactionInfo);
    }

    public void cancel() {
        this.dataProvider.cancel();
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return this.filter;
    }
}
