/*
 * Declares the offstreet reservation HTTP endpoints as a Retrofit interface whose methods return
 * RxJava Observables. The user identity travels in the ciamID header, the vehicle in an optional
 * VIN header and the language in Accept-Language. Only the two POST calls send a request body.
 * OffstreetApiRepository forwards its booking calls here, keeping each method's parameter order.
 */
package com.ixtatia.mbparkingkit.api.offstreet

import com.ixtatia.mbparkingkit.api.model.CreateBookingRequest
import com.ixtatia.mbparkingkit.api.model.CreateQuoteRequest
import com.ixtatia.mbparkingkit.offstreet.model.CancelBooking
import com.ixtatia.mbparkingkit.offstreet.model.CheckBookingPrerequisites
import com.ixtatia.mbparkingkit.offstreet.model.CreateBooking
import com.ixtatia.mbparkingkit.offstreet.model.CreateQuote
import com.ixtatia.mbparkingkit.transactions.ParkingTransactions

import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.Query

import rx.Observable

/**
 * All api methods for making offstreet parking bookings
 */
interface OffstreetBookingRetrofitClient {
  /**
   * Unlike the other calls, this GET sends the id as the ciamIdOrAccessId query parameter rather
   * than a header. Its path lies outside the reservation API.
   */
  @GET("/parkingtransaction/api/v1/transactions")
  fun getCurrentParkingTransaction(@Query("ciamIdOrAccessId") ciamId: String):
          Observable<ParkingTransactions>

  @DELETE("/api/v1/reservation/mma/cancelBooking/{booking_id}")
  fun cancelBooking(@Header("Accept-Language") accept: String,
                    @Header("ciamID") ciamId: String,
                    @Path("booking_id") booking_id: String): Observable<CancelBooking>

  /**
   * Both vin and accept are nullable here, though the repository always passes a non-null accept.
   */
  @GET("/api/v1/reservation/mma/checkBookingPrerequisites")
  fun checkBookingPrerequisites(@Header("ciamID") ciamId: String,
                                @Header("VIN") vin: String?,
                                @Header("Accept-Language") accept: String?):
          Observable<CheckBookingPrerequisites>

  /**
   * The CreateBookingRequest is serialized as the request body. VIN may be null.
   */
  @POST("/api/v1/reservation/mma/createBooking")
  fun createBooking(@Header("Accept-Language") accept: String,
                    @Header("ciamID") ciamId: String,
                    @Header("VIN") vin: String?,
                    @Body createBooking: CreateBookingRequest):
          Observable<CreateBooking>

  /**
   * Header order starts with ciamID, unlike createBooking, and VIN is required non-null.
   */
  @POST("/api/v1/reservation/mma/createQuote")
  fun createQuote(@Header("ciamID") ciamId: String,
                  @Header("VIN") vin: String,
                  @Header("Accept-Language") accept: String,
                  @Body quoteReference: CreateQuoteRequest):
          Observable<CreateQuote>

  /**
   * Array parameters expand to one query entry per element, so transactionStatus ["A", "B"] sends
   * transactionStatus=A&transactionStatus=B. The query keys are used exactly as written in the
   * annotations.
   */
  @GET("/api/v1/reservation/mma/bookings")
  fun getBookings(@Header("Accept-Language") accept: String,
                  @Header("ciamID") ciamId: String,
                  @Query("applicatonName") applicationName: Array<String>,
                  @Query("transactionStatus") transactionStatus: Array<String>,
                  @Query("transactionType") transactionType: Array<String>,
                  @Query("offset") offset: Int,
                  @Query("count") count: Int,
                  @Query("fromDateTime") fromDateTime: String,
                  @Query("toTimeDate") toTimeDate: String,
                  @Query("currentDateTime") currentDateTime: String):
          Observable<ParkingTransactions>
}
