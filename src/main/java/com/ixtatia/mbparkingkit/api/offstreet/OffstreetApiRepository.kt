/*
 * Wraps the Retrofit clients made by the injected factory, so callers get RxJava Observables for
 * offstreet parking calls. Each method asks the factory for a client on every call and passes its
 * arguments straight through. Five methods use the booking client. getParkingSpots uses a separate
 * offstreet client and replaces a null vin with an empty string. The class keeps no state beyond
 * the factory reference.
 */
package com.ixtatia.mbparkingkit.api.offstreet

import com.ixtatia.mbparkingkit.api.RetrofitClientFactory
import com.ixtatia.mbparkingkit.api.model.CreateBookingRequest
import com.ixtatia.mbparkingkit.api.model.CreateQuoteRequest
import com.ixtatia.mbparkingkit.offstreet.model.CancelBooking
import com.ixtatia.mbparkingkit.offstreet.model.CheckBookingPrerequisites
import com.ixtatia.mbparkingkit.offstreet.model.CreateBooking
import com.ixtatia.mbparkingkit.offstreet.model.CreateQuote
import com.ixtatia.mbparkingkit.transactions.ParkingTransactions
import com.google.gson.JsonElement

import rx.Observable

/** Repository that requests offstreet parking spots and places a reservation.  */
internal class OffstreetApiRepository (private val retrofitClientFactory: RetrofitClientFactory) {

    /**
     * Arguments keep the client's order, with accept first and the booking id last, where it fills
     * the URL path.
     */
    fun cancelBooking(accept: String, ciamId: String,
                      booking_id: String): Observable<CancelBooking> =
            retrofitClientFactory.getParkingOffStreetBookingRetrofitClient().cancelBooking(accept,
                    ciamId, booking_id)

    /**
     * vin may be null and goes to the VIN header. Accept is required here even though the client
     * parameter is nullable.
     */
    fun checkBookingPrerequisites (ciamId: String, vin: String?,
                                   accept: String): Observable<CheckBookingPrerequisites> =
            retrofitClientFactory.getParkingOffStreetBookingRetrofitClient().checkBookingPrerequisites(ciamId,
                    vin, accept)


    /**
     * vin stays nullable, unlike in createQuote. The request object becomes the POST body.
     */
    fun createBooking(accept: String, ciamId: String, vin: String?,
                      createBooking: CreateBookingRequest): Observable<CreateBooking> =
            retrofitClientFactory.getParkingOffStreetBookingRetrofitClient().createBooking(accept,
                    ciamId, vin, createBooking)

    /**
     * The order here puts ciamId first, then vin and accept, which differs from createBooking. vin
     * must be non-null.
     */
    fun createQuote(ciamId: String, vin: String, accept: String,
                    quoteRequest: CreateQuoteRequest): Observable<CreateQuote> =
            retrofitClientFactory.getParkingOffStreetBookingRetrofitClient().createQuote(ciamId,
                    vin, accept, quoteRequest)


    /**
     * Each array becomes a repeated query parameter. offset and count are sent as integers, and
     * the three date strings are passed as given.
     */
    fun getBookings(accept: String, ciamId: String, applicationName: Array<String>,
                    transactionStatus: Array<String>, transactionType: Array<String>,
                    offset: Int, count: Int, fromDateTime: String, toTimeDate: String,
                    currentDateTime: String): Observable<ParkingTransactions> =
            retrofitClientFactory.getParkingOffStreetBookingRetrofitClient().getBookings(accept,
                    ciamId, applicationName, transactionStatus, transactionType, offset, count,
                    fromDateTime, toTimeDate, currentDateTime)

    /**
     * Get list of offstreet parking spot in given area
     */
    fun getParkingSpots(
            vin: String?, latitudeTopLeft: Double, longitudeTopLeft: Double,
            latitudeBottomRight:     Double, longitudeBottomRight: Double): Observable<JsonElement> {
      // A null vin is sent as "", so getParkingSpots(null, 1.0, 2.0, 3.0, 4.0) passes "" as the
      // last argument. The vin moves from first to last position for this client.
      return retrofitClientFactory.getParkingOffstreetRetrofitClient().getParkingSpots(
          latitudeTopLeft, longitudeTopLeft, latitudeBottomRight, longitudeBottomRight, vin ?: "")
    }
  }
