/*
 * Loads the app data payload through a dynamic Retrofit executor, writes user and country details
 * into preferences, and spreads the result over five cached BehaviorSubjects. Each public getter
 * hands out one cached subject whose subscription triggers a load only while that cache is empty.
 * Concurrent loads share one in-flight PublishSubject, which is checked and swapped under this
 * instance's lock. A failed load installs a fresh cache before erroring the old one, so the next
 * subscriber retries. reset completes everything and starts over with empty caches.
 */
package com.ixtatia.mm.android.repositories.bff

import com.ixtatia.mm.android.repositories.bff.model.AppData
import com.ixtatia.mm.android.repositories.bff.model.AppSections
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.repositories.bff.model.User
import com.ixtatia.mm.android.repositories.bff.model.UserVehicleState
import com.ixtatia.mm.android.repositories.retrofitclients.AppDataRetrofitClient
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor
import com.ixtatia.mm.android.util.HashMapUtil
import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.util.VehicleUtil
import org.pmw.tinylog.Logger
import rx.Observable
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class AppDataRepository(
        private val retrofitExecutor: DynamicRetrofitClientExecutor<AppDataRetrofitClient>,
        private val appPreferences: AppPreferences
) {

    /**
     * Each cache replays its latest value, and its hasValue decides whether a subscription needs a
     * network load. These fields are reassigned on error and on reset, so an Observable handed out
     * earlier keeps pointing at the old instance.
     */
    private var userSubject: BehaviorSubject<User> = BehaviorSubject.create()
    private var compactVehicleListSubject: BehaviorSubject<List<CompactVehicle>> = BehaviorSubject.create()
    private var appSectionSubject: BehaviorSubject<AppSections> = BehaviorSubject.create()
    private var featureEnablementSubject: BehaviorSubject<List<FeatureEnablement>> = BehaviorSubject.create()
    private var userVehicleStateSubject: BehaviorSubject<UserVehicleState> = BehaviorSubject.create()
    private var appDataSubject: PublishSubject<AppData>

    init {
        appDataSubject = PublishSubject.create()
        // Completing it at once makes the first loadAppData call see a finished subject and start
        // a real request.
        appDataSubject.onCompleted()
    }

    /**
     * Sets re-confirmation flags when the account country moved, then stores identity and language
     * and picks a default vehicle.
     */
    private fun persistAppData(data: AppData?) {
        // Both checks read the stored codes before they are overwritten below. For example, stored
        // code DE, new account code FR and no recorded acceptance for this ciamId and FR set the
        // flag.
        if (appPreferences.getCpdLegalCountryCode() != null
                && appPreferences.getCpdLegalCountryCode() != data?.user?.accountCountryCode
                && !HashMapUtil.containsAcceptance(
                        appPreferences.getEulaCiamCountries(),
                        data?.user?.ciamId,
                        data?.user?.accountCountryCode)) {
            appPreferences.setUserAddressCountryHasChanged(true)
        }
        if (appPreferences.getSelectedTocCountry() != null
                && appPreferences.getSelectedTocCountry() != data?.user?.accountCountryCode
                && !HashMapUtil.containsAcceptance(
                        appPreferences.getEulaCiamCountries(),
                        data?.user?.ciamId,
                        data?.user?.accountCountryCode)) {
            appPreferences.setEulaReconfirmNeeded(true)
        }

        // When data or its user is null, null is passed to each of these setters.
        appPreferences.setCiamId(data?.user?.ciamId)
        appPreferences.setCpdLegalCountryCode(data?.user?.accountCountryCode)
        appPreferences.setCpdLegalLanguageCode(data?.user?.preferredLanguageCode)

        // A vehicle already chosen is kept. Only a missing or empty VIN is replaced by the primary
        // one from the new list.
        if (!Strings.isNullOrEmpty(appPreferences.getCurrentVehicleVin())) {
            return
        }
        val vehicles = data?.vehicles
        if (vehicles != null && !vehicles.isEmpty()) {
            appPreferences.setCurrentVehicleVin(VehicleUtil.getPrimaryFin(vehicles))
        }
    }

    private fun updateUser() {
        // A value already cached means no request, so later subscriptions after a success just get
        // the replayed value.
        if (!userSubject.hasValue()) {
            var subscription: Subscription? = null
            subscription = loadAppData().subscribe(
                    { data ->
                        userSubject.onNext(data.user)
                    },
                    { error ->
                        // A fresh subject is cached before the error ends this one, so its
                        // subscribers hear of the failure and the next subscription loads again.
                        val failed = userSubject
                        userSubject = BehaviorSubject.create()
                        failed.onError(error)
                    },
                    {
                        // Releases the load subscription once the shared subject completes.
                        subscription?.unsubscribe()
                    }
            )
        }
    }

    private fun updateCompactVehicleList() {
        if (!compactVehicleListSubject.hasValue()) {
            var subscription: Subscription? = null
            subscription = loadAppData().subscribe(
                    { data ->
                        compactVehicleListSubject.onNext(data.vehicles)
                    },
                    { error ->
                        val failed = compactVehicleListSubject
                        compactVehicleListSubject = BehaviorSubject.create()
                        failed.onError(error)
                    },
                    {
                        subscription?.unsubscribe()
                    }
            )
        }
    }

    private fun updateAppSections() {
        if (!appSectionSubject.hasValue()) {
            var subscription: Subscription? = null
            subscription = loadAppData().subscribe(
                    { data ->
                        appSectionSubject.onNext(data.metadata?.appSections)
                    },
                    { error ->
                        val failed = appSectionSubject
                        appSectionSubject = BehaviorSubject.create()
                        failed.onError(error)
                    },
                    {
                        subscription?.unsubscribe()
                    }
            )
        }
    }

    private fun updateFeatureEnablements() {
        if (!featureEnablementSubject.hasValue()) {
            var subscription: Subscription? = null
            subscription = loadAppData().subscribe(
                    { data ->
                        featureEnablementSubject.onNext(data.metadata?.featureEnablements)
                    },
                    { error ->
                        val failed = featureEnablementSubject
                        featureEnablementSubject = BehaviorSubject.create()
                        failed.onError(error)
                    },
                    {
                        subscription?.unsubscribe()
                    }
            )
        }
    }

    /**
     * Follows the same cache-or-load pattern, filling the vehicle state cache from the metadata.
     */
    private fun updateUserVehicleState() {
        if (!userVehicleStateSubject.hasValue()) {
            var subscription: Subscription? = null
            subscription = loadAppData().subscribe(
                    { data ->
                        userVehicleStateSubject.onNext(data.metadata?.userVehicleState)
                    },
                    { error ->
                        val failed = userVehicleStateSubject
                        userVehicleStateSubject = BehaviorSubject.create()
                        failed.onError(error)
                    },
                    {
                        subscription?.unsubscribe()
                    }
            )
        }
    }


    // Reuses a running request; a new one starts only once the previous subject has finished.
    private fun loadAppData(): PublishSubject<AppData> {
        // The check and swap run under the lock, so two callers cannot both start a request. The
        // return inside the block leaves the whole method with the subject already in flight.
        val subject = synchronized(this) {
            if (appDataSubject.hasCompleted() || appDataSubject.hasThrowable()) {
                appDataSubject = PublishSubject.create()
                appDataSubject
            } else {
                return appDataSubject
            }
        }
        var subscription: Subscription? = null
        subscription = retrofitExecutor
                .execute { retrofitClient: AppDataRetrofitClient -> retrofitClient.loadAppData() }
                .doOnNext {
                    // Persisting runs before emission, so subscribers observe preferences already
                    // updated.
                    persistAppData(it)
                    subject.onNext(it)
                }
                .doOnNext {
                    // Completing after the first item gives each request exactly one value and
                    // marks the subject finished, so the next call starts a new request.
                    subject.onCompleted()
                }
                .doOnError {
                    // An error leaves the subject in the thrown state, which also lets the next
                    // call start over.
                    subject.onError(it)
                }
                .doOnCompleted {
                    // Ends the executor subscription after the response stream completes.
                    subscription?.unsubscribe()
                }.subscribe(
                        {
                            Logger.debug("AppData successfully loaded")
                        },
                        {
                            Logger.error(it)
                        }
                )

        return subject
    }

    fun getUserUpdates(): Observable<User> {
        // The current subject is captured when this is called. doOnSubscribe runs updateUser for
        // every subscriber, and updateUser loads only if nothing is cached yet.
        return userSubject.doOnSubscribe(this::updateUser)
    }

    fun getCompactVehicleListUpdates(): Observable<List<CompactVehicle>> {
        return compactVehicleListSubject.doOnSubscribe(this::updateCompactVehicleList)
    }

    fun getAppSectionUpdates(): Observable<AppSections> {
        return appSectionSubject.doOnSubscribe(this::updateAppSections)
    }

    fun getFeatureEnablementUpdates(): Observable<List<FeatureEnablement>> {
        return featureEnablementSubject.doOnSubscribe(this::updateFeatureEnablements)
    }

    /**
     * Completes the streams of current subscribers, installs empty caches, and completes the
     * shared load subject so the next subscription requests fresh data. A request still in flight
     * keeps its own local subject, so its result is still persisted but is not delivered to the
     * new caches.
     */
    fun reset() {
        userSubject.onCompleted()
        compactVehicleListSubject.onCompleted()
        appSectionSubject.onCompleted()
        featureEnablementSubject.onCompleted()
        userVehicleStateSubject.onCompleted()
        userSubject = BehaviorSubject.create()
        compactVehicleListSubject = BehaviorSubject.create()
        appSectionSubject = BehaviorSubject.create()
        featureEnablementSubject = BehaviorSubject.create()
        userVehicleStateSubject = BehaviorSubject.create()
        appDataSubject.onCompleted()
    }

}
