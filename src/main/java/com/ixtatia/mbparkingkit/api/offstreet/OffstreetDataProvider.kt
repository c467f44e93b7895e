/*
 * Wraps the offstreet repository's cancel, prerequisite check, booking, quote and booking-list
 * requests in RxJava subscriptions that run on the IO scheduler and report on the Android main
 * thread. Each public method reads locale, ciamID and, for some calls, the current VIN from
 * ParkingPreferences, then starts the request. Success goes to one callback on the caller's
 * listener, and failure goes to that listener's error callback as a message from errorHandling.
 * Every running subscription sits in a CompositeSubscription until it completes or fails, so
 * several requests can be in flight at once.
 */
package com.ixtatia.mbparkingkit.api.offstreet

import android.content.Context
import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.api.RetrofitClientFactory
import com.ixtatia.mbparkingkit.api.model.CreateBookingRequest
import com.ixtatia.mbparkingkit.api.model.CreateQuoteRequest
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetBookingListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetCheckBookingPermissionListener
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetBookingData
import com.ixtatia.mbparkingkit.transactions.IParkingTransactions
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.ParkingPreferences
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * OffStreet API calls are handled here
 */
class OffstreetDataProvider
/**
 * The Context is used only to obtain ParkingPreferences and RetrofitClientFactory through their
 * getInstance calls, both fetched once here.
 */
constructor(context: Context) {

  // Declared nullable, and every request dereferences it with !!, so a null here makes each public
  // method throw NullPointerException before any request starts.
  private val appPreference: ParkingPreferences?
  private val retrofitClientFactory: RetrofitClientFactory
  // Holds the subscription of every request made here until it ends; unsubscribing it cancels all
  // running ones at once.
  private val compositeSubscription: CompositeSubscription
  // Overwritten by each request, so it refers only to the most recent one; the composite keeps each
  // running one.
  private lateinit var subscription: Subscription
  private val offstreetApiRepository: OffstreetApiRepository

  init {
    this.appPreference = ParkingPreferences.getInstance(context)
    // The !! makes construction throw NullPointerException if no factory is returned, instead of
    // failing on the first request.
    this.retrofitClientFactory = RetrofitClientFactory.getInstance(context)!!
    offstreetApiRepository = OffstreetApiRepository(retrofitClientFactory)
    compositeSubscription = CompositeSubscription()
  }

  // Keeps a started request in the composite until its doAfterTerminate callback removes it again.
  private fun addSubscription(subscription: Subscription) {
    compositeSubscription.add(subscription)
  }

  /**
   * This function handles errors
   */
  private fun errorHandling(e: Throwable): String {
    // Falls back to the generic localized message if the throwable's message is null or reading it throws.
    return try {
      e.localizedMessage ?: AppResources.getString(R.string.Parking_Error_Something_Wrong)
    } catch (e: Exception) {
      AppResources.getString(R.string.Parking_Error_Something_Wrong)
    }

  }

  /**
   * cancel the created booking
   */
  fun cancelBooking(booking_id: String, iOffstreetBookingListener: IOffstreetBookingListener,
                    iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener) {
    // Captured by the doAfterTerminate lambda, but it can only be filled once subscribe has
    // returned, so it is assigned right after the chain. That callback runs on the main thread
    // after observeOn; if current is still null then, nothing is removed.
    var current: Subscription? = null
    // doOnError passes the message to the listener, while the subscriber's error lambda only
    // prints the stack trace, so RxJava does not raise OnErrorNotImplementedException. The other
    // request methods follow the same pattern.
    subscription = offstreetApiRepository.cancelBooking(appPreference!!.locale, appPreference!!.ciamID, booking_id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { error -> iOffstreetBookingListener.onError(errorHandling(error)) }
        .doAfterTerminate { current?.let { compositeSubscription.remove(it) } }
        .subscribe({ response ->
          iOffstreetBookingListener.cancelBooking(response, iOffstreetCheckBookingListener)
        }) { error -> error.printStackTrace() }

    current = subscription
    addSubscription(subscription)
  }

  /**
   * Check if booking permission is already granted or not
   */
  fun checkBookingPrerequisites(offstreetBookingData: OffstreetBookingData,
                                iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener) {
    // offstreetBookingData is not sent anywhere; it is handed back untouched to
    // onCheckBookingPrerequisitesSuccess together with the response.
    var current: Subscription? = null
    // Arguments go in the repository's own order: ciamID, VIN, locale here, whereas cancelBooking
    // passes locale first and no VIN. After the first !!, appPreference is smart-cast to non-null
    // for the later reads.
    subscription = offstreetApiRepository.checkBookingPrerequisites(appPreference!!.ciamID, appPreference.currentVin, appPreference.locale)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { error -> iOffstreetCheckBookingListener.onCheckBookingPermissionError(errorHandling(error)) }
        .doAfterTerminate { current?.let { compositeSubscription.remove(it) } }
        .subscribe({ response ->
          iOffstreetCheckBookingListener.onCheckBookingPrerequisitesSuccess(offstreetBookingData, response)
        }) { error -> error.printStackTrace() }

    current = subscription
    addSubscription(subscription)
  }

  /**
   * create the booking
   */
  fun createBooking(cancellationNotice: String, createBookingRequest: CreateBookingRequest,
                    iOffstreetBookingListener: IOffstreetBookingListener, iOffstreetCheckBookingListener: IOffstreetCheckBookingPermissionListener) {
    // cancellationNotice is not part of the request; it is passed through with the response to the
    // listener's createBooking callback.
    var current: Subscription? = null
    subscription = offstreetApiRepository.createBooking(appPreference!!.locale, appPreference.ciamID, appPreference.currentVin, createBookingRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { error -> iOffstreetBookingListener.onError(errorHandling(error)) }
        .doAfterTerminate { current?.let { compositeSubscription.remove(it) } }
        .subscribe({ response ->
          iOffstreetBookingListener.createBooking(response, cancellationNotice, iOffstreetCheckBookingListener)
        }) { error -> error.printStackTrace() }

    current = subscription
    addSubscription(subscription)
  }

  /**
   * create a Quote for Booking
   */
  fun createQuote(quoteRequest: CreateQuoteRequest, iOffstreetBookingListener: IOffstreetBookingListener) {
    var current: Subscription? = null
    // The quote response is delivered only to updatePrice.
    subscription = offstreetApiRepository.createQuote(appPreference!!.ciamID, appPreference.currentVin, appPreference.locale, quoteRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { error -> iOffstreetBookingListener.onError(errorHandling(error)) }
        .doAfterTerminate { current?.let { compositeSubscription.remove(it) } }
        .subscribe({ response ->
          iOffstreetBookingListener.updatePrice(response)
        }) { error -> error.printStackTrace() }

    current = subscription
    addSubscription(subscription)
  }

  /**
   * Get the current FilteredBookinglist based on the parameters provided
   */
  fun getBookings(iParkingTransactions: IParkingTransactions, applicationName: Array<String>,
                  transactionStatus: Array<String>, transactionType: Array<String>,
                  offset: Int, count: Int, fromDateTime: String, toTimeDate: String, currentDateTime: String) {
    var current: Subscription? = null
    // offset, count and the filter arrays are forwarded unchecked, so paging bounds are left to
    // the repository. Only locale and ciamID come from preferences here, with no VIN.
    subscription = offstreetApiRepository.getBookings(appPreference!!.locale,
        appPreference.ciamID,
        applicationName,
        transactionStatus,
        transactionType,
        offset,
        count,
        fromDateTime,
        toTimeDate,
        currentDateTime)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { error ->
          iParkingTransactions.onError(errorHandling(error))
        }
        .doAfterTerminate { current?.let { compositeSubscription.remove(it) } }
        .subscribe({ response ->
          iParkingTransactions.onTransactionsLoaded(response)
        }) { error ->
          error.printStackTrace()
        }
    current = subscription
    addSubscription(subscription)
  }
}
