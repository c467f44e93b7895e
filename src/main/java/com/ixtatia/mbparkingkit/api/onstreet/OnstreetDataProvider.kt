/*
 * Runs the on-street permission, spot lookup and start or stop parking requests and reports each
 * outcome to a listener. Each public method reads the auth token, locale, country code and current
 * VIN from ParkingPreferences and calls OnstreetApiRepository. The request runs on the IO
 * scheduler, and results arrive on the Android main thread. Errors reach the listener through
 * doOnError with a readable message, while the subscriber's error handler only prints the stack
 * trace.
 */
package com.ixtatia.mbparkingkit.api.onstreet

import android.content.Context
import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.api.RetrofitClientFactory
import com.ixtatia.mbparkingkit.api.model.ModelStartParking
import com.ixtatia.mbparkingkit.onstreet.OnstreetRepository
import com.ixtatia.mbparkingkit.onstreet.OnstreetService
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetCheckPaymentPermissionListener
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetPaymentListener
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetPaymentData
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.ParkingPreferences
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class OnstreetDataProvider(private val context: Context){

    private val appPreference = ParkingPreferences.getInstance(context)
    /**
     * The !! makes construction throw if the factory instance is null.
     */
    private val retrofitClientFactory = RetrofitClientFactory.getInstance(context)!!
    private val onstreetApiRepository = OnstreetApiRepository(retrofitClientFactory)
    /**
     * Collects the subscription of every request started here.
     */
    private val compositeSubscription = CompositeSubscription()

    /**
     * Holds only the most recent request, so earlier requests remain reachable only through
     * compositeSubscription.
     */
    private lateinit var subscription: Subscription

    private fun addSubscription(subscription: Subscription) {
        compositeSubscription.add(subscription)
    }

    // Falls back to a generic message when the throwable carries no message
    private fun errorHandling(e: Throwable):String {
      return try{
          // A null message fails Kotlin's non-null check on this String result inside the try, so
          // the catch returns the generic text.
          e.localizedMessage
      }catch (ex:Exception){
          AppResources.getString(R.string.Parking_Error_Something_Wrong)
      }
    }

    fun getOnstreetPermissionForCiamId(onstreetPaymentData: OnstreetPaymentData, iOnstreetCheckPaymentPermissionListener: IOnstreetCheckPaymentPermissionListener){

       // subscribeOn applies wherever it sits in the chain, so the request still runs on IO while
       // results and errors arrive on the main thread. The caller's OnstreetPaymentData is not
       // sent and is handed back with the permission result.
       subscription = onstreetApiRepository.getOnstreetPermissionForCiamId(appPreference!!.authToken,appPreference!!.locale,appPreference!!.countryCode,appPreference!!.countryCode,appPreference!!.currentVin)
               .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError { e ->iOnstreetCheckPaymentPermissionListener.onPaymentPermissionError(errorHandling(e)) }
                .subscribe({ data -> iOnstreetCheckPaymentPermissionListener.onPaymentPermissionResult(data,onstreetPaymentData) }, { error -> error.printStackTrace() })
                addSubscription(subscription)
    }

    fun getOnstreetSpotDataWithSpotId(spotId:String, iOnstreetPaymentListener: IOnstreetPaymentListener){
        subscription = onstreetApiRepository.getOnStreetParkingDataWithSpotId(appPreference!!.authToken, spotId, appPreference!!.locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e -> iOnstreetPaymentListener.onError(errorHandling(e))}
                .subscribe({ data ->
                    run {
                    // The JSON element is turned back into text bytes for the spot parser, and
                    // only the first parsed spot is reported.
                    val repository = OnstreetRepository(OnstreetService())
                    val list = repository.fetchOnstreetSpots(context, data.toString().toByteArray(),"")
                    // A null or empty parse result counts as a failure and gets the generic error
                    // message instead of a success callback.
                    if (list != null && list.isNotEmpty()) {
                        iOnstreetPaymentListener.onGetOnstreetDataWithSpotIdSuccess(list[0])
                    } else {
                        iOnstreetPaymentListener.onError(AppResources.getString(R.string.Parking_Error_Something_Wrong))
                    }
                    }
                 }, { error -> error.printStackTrace() })


                addSubscription(subscription)
    }

    fun startOnstreetParking(startParking: ModelStartParking, iOnstreetPaymentListener: IOnstreetPaymentListener){
        subscription = onstreetApiRepository.startOnstreetParking(appPreference!!.authToken,appPreference!!.currentVin,startParking,appPreference!!.locale,appPreference!!.countryCode,appPreference!!.countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e ->iOnstreetPaymentListener.onError(errorHandling(e)) }
                .subscribe({ data -> iOnstreetPaymentListener.onStartParkingSuccess(data) }, { error -> error.printStackTrace() })

        addSubscription(subscription)

    }

    fun stopOnstreetParking(iOnstreetPaymentListener: IOnstreetPaymentListener){
        // Stopping needs only the token and the current VIN, so no request body, locale or country
        // is sent.
        subscription = onstreetApiRepository.stopOnstreetParking(appPreference!!.authToken,appPreference!!.currentVin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError { e ->iOnstreetPaymentListener.onError(errorHandling(e)) }
                .subscribe({ data -> iOnstreetPaymentListener.onStopParkingSuccess(data)}, { error -> error.printStackTrace() })
              addSubscription(subscription)
    }



}
