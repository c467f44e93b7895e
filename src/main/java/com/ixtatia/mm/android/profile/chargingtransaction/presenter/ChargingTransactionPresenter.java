package com.ixtatia.mm.android.profile.chargingtransaction.presenter;

import android.content.Context;

import com.ixtatia.mbevcorekit.emsp.network.model.requests.ChargingTransaction;
import com.ixtatia.mbevcorekit.mytransaction.controller.IEvCoreChargingTransactionListener;
import com.ixtatia.mbevcorekit.util.EvEmspOAuthProvider;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingRepository;
import com.ixtatia.mm.android.profile.chargingtransaction.ChargingTransactionDataProvider;
import com.ixtatia.mm.android.settings.AppPreferences;

/**
 * Reads the token and PIN from preferences on every call, so each request uses the current values.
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
        // The months request needs both the token and the PIN. The transaction request needs only
        // the token.
        this.dataProvider.loadAvailableMonths(this.preferences.getUserToken(), this.preferences.getPinCode());
    }

    public void initOAuthProvider(Context context) {
        if (context != null) {
            new EvEmspOAuthProvider(context);
        }
    }

    public void loadTransactionsFor(ChargingTransaction chargingTransactionInfo) {
        this.dataProvider.fetchTransactions(this.preferences.getUserToken(), chargingTransactionInfo);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return this.filter;
    }
}
