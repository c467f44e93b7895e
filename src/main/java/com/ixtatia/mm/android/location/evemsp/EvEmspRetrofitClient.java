/*
 * Declares the Retrofit endpoints for eMSP charging and pricing: session lookup, start and stop,
 * personal tariffs, estimated costs, residual volumes, charge records and available months. Each
 * method returns an Observable that emits the parsed response body. The VIN, and for the two GET
 * calls the CIAM id as well, fill the path placeholders, and each POST sends its request model as
 * the body.
 */
package com.ixtatia.mm.android.location.evemsp;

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

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface EvEmspRetrofitClient {

    /**
     * The lookup uses the plural chargingsessions path, while start and stop below use the
     * singular chargingsession.
     */
    @GET("/charging/v1/vehicles/{vin}/chargingsessions/{ciamId}")
    Observable<ChargingStatus> getChargingSession(@Path("vin") String vin,
                                                  @Path("ciamId") String ciamId);

    @POST("/charging/v1/vehicles/{vin}/chargingsession/start")
    Observable<ChargingStatus> startChargingSession(@Path("vin") String vin,
                                                    @Body StartCharging startCharging);

    /**
     * Non-success HTTP replies such as 422 reach the subscriber as a RetrofitError, which the
     * session provider inspects for an error body.
     */
    @POST("/charging/v1/vehicles/{vin}/chargingsession/stop")
    Observable<ChargingStatus> stopChargingSession(@Path("vin") String vin,
                                                   @Body StopCharging stopCharging);

    @POST("/pricing/v1/vehicles/{vin}/personaltariffs")
    Observable<PersonalTariffData> findPersonalTariff(@Path("vin") String vin,
                                                      @Body PersonalTariff personalTariff);

    @POST("/pricing/v1/vehicles/{vin}/estimatedcosts")
    Observable<EstimatedCostResponse> findEstimatedCostToCharge(@Path("vin") String vin,
                                                                @Body EstimatedCost estimatedCost);

    /**
     * Only the VIN goes into the path; the body built by the session provider carries the CIAM id
     * and the provider code.
     */
    @POST("/pricing/v1/vehicles/{vin}/residual-volumes")
    Observable<ResidualVolumeResponse> findResidualVolume(@Path("vin") String vin, @Body ResidualVolume residualVolume);

    @POST("/pricing/v1/vehicles/{vin}/cdrs")
    Observable<TransactionHistoryResponse> findChargingTransactions(@Path("vin") String vin,
                                                                    @Body ChargingTransaction chargingTransaction);

    @GET("/pricing/v1/vehicles/{vin}/availableMonths/{ciamId}")
    Observable<AvailableMonthsResponse> findAvailableMonths(@Path("vin") String vin,
                                                            @Path("ciamId") String ciamId);
}
