/*
 * Fetches the ongoing or next upcoming parking transaction for the stored ciamID and reports it to
 * a listener on the main thread. getCurrentParking reads the ciamID from preferences, stamps the
 * current UTC time and calls the repository, whose network work runs on the io scheduler. The
 * subscription for each request is held in a shared composite until its stream ends, and is then
 * removed.
 */
package com.ixtatia.mbparkingkit.api.current

import android.content.Context
import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.api.RetrofitClientFactory
import com.ixtatia.mbparkingkit.listeners.ICurrentParkingListener
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.ParkingPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CurrentParkingDataProvider(context: Context) {

    private val appPreference: ParkingPreferences? = ParkingPreferences.getInstance(context)
    private val retrofitClientFactory: RetrofitClientFactory = RetrofitClientFactory.getInstance(context)!!
    private val currentParkingApiRepository = CurrentParkingApiRepository(retrofitClientFactory)
    /**
     * Holds in-flight request subscriptions; doAfterTerminate takes each one out when its stream
     * ends.
     */
    private val compositeSubscription = CompositeSubscription()
    private lateinit var subscription: Subscription

    private fun addSubscription(subscription: Subscription) {
        compositeSubscription.add(subscription)
    }

    /**
     * Returns the throwable's localized message. A null message fails Kotlin's null check on the
     * String variable and lands in the catch, which gives the generic error string instead.
     */
    private fun errorHandling(throwable: Throwable): String {
        var serverMessage = ""
        try {
            serverMessage = throwable.localizedMessage
        } catch (acrException: Exception) {
            serverMessage = AppResources.getString(R.string.Parking_Error_Something_Wrong)
        }
        return serverMessage
    }

    /**
     * Formats the current time as yyyy-MM-ddTHH:mm:ssZ in UTC, with the Z written as a literal; if
     * formatting throws, the initial value is returned.
     */
    private fun getCurrentUTCTime(): String {
        var currentUTCTime = ""
        try {
            val currentUTCTimeStamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            currentUTCTimeStamp.timeZone = TimeZone.getTimeZone("UTC")
            currentUTCTime = currentUTCTimeStamp.format(Date())
        } catch (e: Exception) {
        }
        return currentUTCTime
    }

    /**
     * Method to Fetch current parking using API
     */
    fun getCurrentParking(iCurrentParkingListener: ICurrentParkingListener) {
        // Throws if the preferences are null. Each call replaces subscription, but the composite
        // keeps each one until it ends.
        var current: Subscription? = null
        subscription = currentParkingApiRepository.getCurrentParking(appPreference!!.ciamID, getCurrentUTCTime())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable ->
                iCurrentParkingListener.onCurrentParkingRemoved();
                // Runs after onCurrentParkingRemoved, and the subscriber's error callback below
                // then prints the stack trace.
                errorHandling(throwable)
            }.doAfterTerminate { current?.let { compositeSubscription.remove(it) } }
            .subscribe ({ parkingTransactions ->
                if (parkingTransactions.currentTransactions != null && !parkingTransactions.currentTransactions.isEmpty()) {
                    // Current transactions take priority over upcoming ones, and only the first
                    // entry is tagged and sent; if both lists are null or empty, the listener is
                    // not called.
                    parkingTransactions.currentTransactions.get(0).transactionType = "NOW"
                    iCurrentParkingListener.onCurrentParkingReceived(parkingTransactions.currentTransactions.get(0))
                } else if (parkingTransactions.upcomingTransactions != null && !parkingTransactions.upcomingTransactions.isEmpty()) {
                    parkingTransactions.upcomingTransactions.get(0).transactionType = "UPCOMING"
                    iCurrentParkingListener.onCurrentParkingReceived(parkingTransactions.upcomingTransactions.get(0))
                }
            },  { throwable ->
                throwable.printStackTrace()
            })

        // doAfterTerminate reads current when the stream ends, so it removes this subscription
        // from the composite.
        current = subscription
        addSubscription(subscription)
    }
}
