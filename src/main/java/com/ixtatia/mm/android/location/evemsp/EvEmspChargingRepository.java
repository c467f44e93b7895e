/*
 * Gives Observable access to the eMSP charging calls: transactions, tariffs, session start and
 * stop, cost and volume estimates, session state and available months. Every public method hands
 * clientExecutor.execute a lambda that calls a private static helper. The helper forwards the VIN
 * and its second argument unchanged to the matching EvEmspRetrofitClient method. How the client is
 * obtained is left to the executor, and no scheduling or error handling is added here.
 */
package com.ixtatia.mm.android.location.evemsp;

import android.support.annotation.NonNull;

import com.ixtatia.mbevcorekit.emsp.network.model.requests.ChargingTransaction;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.PersonalTariff;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.StopCharging;
import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.PersonalTariffData;
import com.ixtatia.mbevcorekit.estimatedcost.model.request.EstimatedCost;
import com.ixtatia.mbevcorekit.estimatedcost.model.response.EstimatedCostResponse;
import com.ixtatia.mbevcorekit.mytransaction.model.AvailableMonthsResponse;
import com.ixtatia.mbevcorekit.mytransaction.model.TransactionHistoryResponse;
import com.ixtatia.mbevcorekit.residualvolume.model.ResidualVolumeResponse;
import com.ixtatia.mbevcorekit.residualvolume.model.request.ResidualVolume;
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor;

import rx.Observable;

public class EvEmspChargingRepository {

    /**
     * This class reaches the network only through this field: each request is written as a
     * function of EvEmspRetrofitClient that the executor applies.
     */
    private DynamicRetrofitClientExecutor<EvEmspRetrofitClient> clientExecutor;


    public EvEmspChargingRepository(DynamicRetrofitClientExecutor<EvEmspRetrofitClient> clientExecutor) {
        this.clientExecutor = clientExecutor;
    }

    /**
     * The ChargingTransaction body goes to findChargingTransactions together with the VIN,
     * unchanged.
     */
    @NonNull public Observable<TransactionHistoryResponse> findTransactions(String vin, ChargingTransaction charge) {
        return clientExecutor.execute(client -> queryTransactions(vin, charge, client));
    }

    /**
     * The static helpers take the client as a parameter, so they capture no instance state and
     * depend only on their arguments.
     */
    private static Observable<TransactionHistoryResponse> queryTransactions(String vin, ChargingTransaction charge, EvEmspRetrofitClient client) {
        return client.findChargingTransactions(vin, charge);
    }

    /**
     * The PersonalTariff selection is forwarded to findPersonalTariff with the VIN.
     */
    @NonNull public Observable<PersonalTariffData> findPersonalTariff(String vin, PersonalTariff select) {
        return clientExecutor.execute(client -> queryPersonalTariff(vin, select, client));
    }
    private static Observable<PersonalTariffData> queryPersonalTariff(String vin, PersonalTariff select, EvEmspRetrofitClient client) {
        return client.findPersonalTariff(vin, select);
    }

    /**
     * Start and stop both return a ChargingStatus, the same type that findChargingSession yields,
     * so callers can read session state from any of the three.
     */
    @NonNull public Observable<ChargingStatus> startCharging(String vin, StartCharging start) {
        return clientExecutor.execute(client -> startSession(vin, start, client));
    }

    private static Observable<ChargingStatus> startSession(String vin, StartCharging start, EvEmspRetrofitClient client) {
        return client.startChargingSession(vin, start);
    }
    /**
     * The StopCharging body is forwarded to stopChargingSession.
     */
    @NonNull public Observable<ChargingStatus> stopCharging(String vin, StopCharging stop) {
        return clientExecutor.execute(client -> stopSession(vin, stop, client));
    }
    private static Observable<ChargingStatus> stopSession(String vin, StopCharging stop, EvEmspRetrofitClient client) {
        return client.stopChargingSession(vin, stop);
    }

    /**
     * The EstimatedCost request is passed to findEstimatedCostToCharge with the VIN.
     */
    @NonNull public Observable<EstimatedCostResponse> findEstimatedCost(String vin, EstimatedCost cost) {
        return clientExecutor.execute(client -> queryEstimatedCost(vin, cost, client));
    }

    private static Observable<EstimatedCostResponse> queryEstimatedCost(String vin, EstimatedCost cost, EvEmspRetrofitClient client) {
        return client.findEstimatedCostToCharge(vin, cost);
    }

    /**
     * The ResidualVolume request is forwarded to findResidualVolume with the VIN.
     */
    @NonNull public Observable<ResidualVolumeResponse> findResidualVolume(String vin, ResidualVolume volume) {
        return clientExecutor.execute(client -> queryResidualVolume(vin, volume, client));
    }

    private static Observable<ResidualVolumeResponse> queryResidualVolume(String vin, ResidualVolume volume, EvEmspRetrofitClient client) {
        return client.findResidualVolume(vin, volume);
    }

    /**
     * Unlike the body-based calls, this lookup and findAvailableMonths take a contract id string
     * next to the VIN. Here it is passed to getChargingSession.
     */
    @NonNull public Observable<ChargingStatus> findChargingSession(String vin, String contractId) {
        return clientExecutor.execute(client -> querySession(vin, contractId, client));
    }

    private static Observable<ChargingStatus> querySession(String vin, String contractId, EvEmspRetrofitClient client) {
        return client.getChargingSession(vin, contractId);
    }

    /**
     * The VIN and contract id go unchanged to the client's findAvailableMonths.
     */
    @NonNull public Observable<AvailableMonthsResponse> findAvailableMonths(String vin, String contractId) {
        return clientExecutor.execute(client -> queryAvailableMonths(vin, contractId, client));
    }

    private static Observable<AvailableMonthsResponse> queryAvailableMonths(String vin, String contractId, EvEmspRetrofitClient client) {
        return client.findAvailableMonths(vin, contractId);
    }


}
