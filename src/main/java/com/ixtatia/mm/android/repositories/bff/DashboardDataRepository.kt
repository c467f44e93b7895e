/*
 * Serves four per-VIN slices of one dashboard response (static vehicle data, app sections, feature
 * enablements and user vehicle state), each cached in a BehaviorSubject that replays its last
 * value. Subscribing through an observe method fetches only while that subject is empty. The fetch
 * goes through loadDashboardData, which shares one in-flight request per VIN through a
 * PublishSubject. Each update method pushes its slice of the response, or the error, into its
 * subject. An error ends that subject, so the next observe call builds a new one and fetches
 * again.
 */
package com.ixtatia.mm.android.repositories.bff

import com.ixtatia.mm.android.repositories.bff.model.AppSections
import com.ixtatia.mm.android.repositories.bff.model.DashboardData
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData
import com.ixtatia.mm.android.repositories.bff.model.UserVehicleState
import com.ixtatia.mm.android.repositories.retrofitclients.DashboardDataRetrofitClient
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor
import org.pmw.tinylog.Logger
import rx.Observable
import rx.Subscription
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class DashboardDataRepository(private val retrofitExecutor: DynamicRetrofitClientExecutor<DashboardDataRetrofitClient>) {

    /**
     * One request subject per VIN; an ended entry is overwritten by the next load and never
     * removed.
     */
    private var dashboardSubjects = HashMap<String, PublishSubject<DashboardData>?>()
    /**
     * Per-VIN section caches; the three maps below follow the same pattern.
     */
    private val staticVehicleDataSubjects = HashMap<String, BehaviorSubject<StaticVehicleData?>?>()
    private val appSectionsSubjects = HashMap<String, BehaviorSubject<AppSections?>?>()
    private val featureEnablementsSubjects = HashMap<String, BehaviorSubject<List<FeatureEnablement>?>?>()
    private val userVehicleStateSubjects = HashMap<String, BehaviorSubject<UserVehicleState?>?>()

    /**
     * The subject is created when this is called, before anyone subscribes.
     * updateStaticVehicleData relies on that, since it does nothing when the map has no entry for
     * the VIN. The fetch check runs again on every subscribe.
     */
    fun observeStaticVehicleData(vin: String): Observable<StaticVehicleData?> =
            recreateIfNecessaryStaticVehicleData(vin)
                    .doOnSubscribe { updateStaticVehicleData(vin) }

    fun observeAppSections(vin: String): Observable<AppSections?> =
            recreateIfNecessaryAppSections(vin)
                    .doOnSubscribe { updateAppSections(vin) }

    fun observeFeatureEnablements(vin: String): Observable<List<FeatureEnablement>?> =
            recreateIfNecessaryFeatureEnablements(vin)
                    .doOnSubscribe { updateFeatureEnablements(vin) }

    fun userVehicleStateUpdates(vin: String): Observable<UserVehicleState?> =
            recreateIfNecessaryUserVehicleState(vin)
                    .doOnSubscribe { updateUserVehicleState(vin) }

    /**
     * Completing each subject ends the streams of current subscribers. Clearing the maps makes the
     * next observe call start with empty subjects and fetch again. dashboardSubjects is left as it
     * is, so a request still in flight is reused.
     */
    fun clear() {
        staticVehicleDataSubjects.values.forEach { it?.onCompleted() }
        staticVehicleDataSubjects.clear()
        appSectionsSubjects.values.forEach { it?.onCompleted() }
        appSectionsSubjects.clear()
        featureEnablementsSubjects.values.forEach { it?.onCompleted() }
        featureEnablementsSubjects.clear()
        userVehicleStateSubjects.values.forEach { it?.onCompleted() }
        userVehicleStateSubjects.clear()
    }

    private fun updateAppSections(vin: String) {
        appSectionsSubjects[vin]?.also {
            // Fetch only while the subject is empty; after that, new subscribers get the replayed
            // value. A null slice from a response without metaData still counts as a value, so it
            // is not fetched again.
            if (!it.hasValue()) {
                var subscription: Subscription? = null
                // subscription is declared first so the completion handler can unsubscribe it; if
                // the source completes during subscribe, it is still null and the safe call skips.
                // Results go through recreateIfNecessaryAppSections, so if the subject has ended
                // in the meantime, a fresh one in the map receives them.
                subscription = loadDashboardData(vin)!!
                        .subscribe(
                                { s -> recreateIfNecessaryAppSections(vin).onNext(s.metaData?.appSections) },
                                { e -> recreateIfNecessaryAppSections(vin).onError(e) },
                                { subscription?.unsubscribe() })
            }
        }
    }

    private fun updateStaticVehicleData(vin: String) {
        staticVehicleDataSubjects[vin]?.also {
            if (!it.hasValue()) {
                var subscription: Subscription? = null
                subscription = loadDashboardData(vin)!!.subscribe(
                        { s -> recreateIfNecessaryStaticVehicleData(vin).onNext(s.staticVehicleData) },
                        { e -> recreateIfNecessaryStaticVehicleData(vin).onError(e) },
                        { subscription?.unsubscribe() })
            }
        }
    }

    private fun updateFeatureEnablements(vin: String) {
        featureEnablementsSubjects[vin]?.also {
            if (!it.hasValue()) {
                var subscription: Subscription? = null
                subscription = loadDashboardData(vin)!!
                        .subscribe(
                                { s -> recreateIfNecessaryFeatureEnablements(vin).onNext(s.metaData?.featureEnablements) },
                                { e -> recreateIfNecessaryFeatureEnablements(vin).onError(e) },
                                { subscription?.unsubscribe() })
            }
        }
    }

    private fun updateUserVehicleState(vin: String) {
        userVehicleStateSubjects[vin]?.also {
            if (!it.hasValue()) {
                var subscription: Subscription? = null
                subscription = loadDashboardData(vin)!!
                        .subscribe(
                                { s -> recreateIfNecessaryUserVehicleState(vin).onNext(s.metaData?.userVehicleState) },
                                { e -> recreateIfNecessaryUserVehicleState(vin).onError(e) },
                                { subscription?.unsubscribe() })
            }
        }
    }

    private fun loadDashboardData(vin: String): PublishSubject<DashboardData>? {
        // The lock covers only the check-and-create of the map entry, so two sections subscribing
        // together cannot both start a request; the network call itself runs outside it.
        synchronized(this) {
            dashboardSubjects[vin]?.run {
                // A live subject means a request is already running, and the caller joins it
                // instead of starting another. For example, app sections and feature enablements
                // for the same VIN share one call when both subscribe before the response arrives.
                if (!hasCompleted() && !hasThrowable()) {
                    return this
                }
            }
            dashboardSubjects[vin] = PublishSubject.create()
        }
        var subscription: Subscription? = null
        // The value is forwarded first and the subject completed after it, so joined callers see
        // one item followed by completion. Errors reach the subject too, and the error handler
        // here only logs, so RxJava does not throw for a missing onError.
        subscription = retrofitExecutor
                .execute { client -> client.loadDashboardData(vin) }
                .doOnNext { dashboardSubjects[vin]?.onNext(it) }
                .doOnNext { dashboardSubjects[vin]?.onCompleted() }
                .doOnError { dashboardSubjects[vin]?.onError(it) }
                .doOnCompleted { subscription?.unsubscribe() }
                .subscribe(
                        { Logger.debug("DashboardData successfully loaded") },
                        { Logger.error(it) })
        return dashboardSubjects[vin]
    }

    /**
     * Returns the existing subject for the VIN, creating and storing one if none is present or the
     * present one has ended.
     */
    private fun recreateIfNecessaryStaticVehicleData(vin: String): BehaviorSubject<StaticVehicleData?> {
        var staticVehicleDataSubject = staticVehicleDataSubjects[vin]
        // A subject ended by an error or by completion is replaced here, so the update method sees
        // an empty subject and a later subscribe retries the fetch.
        if (staticVehicleDataSubject == null || staticVehicleDataSubject.hasThrowable() || staticVehicleDataSubject.hasCompleted()) {
            staticVehicleDataSubject = BehaviorSubject.create<StaticVehicleData?>()
            staticVehicleDataSubjects[vin] = staticVehicleDataSubject
        }

        return staticVehicleDataSubject as BehaviorSubject<StaticVehicleData?>
    }

    private fun recreateIfNecessaryAppSections(vin: String): BehaviorSubject<AppSections?> {
        var appSectionsSubject = appSectionsSubjects[vin]
        if (appSectionsSubject == null || appSectionsSubject.hasThrowable() || appSectionsSubject.hasCompleted()) {
            appSectionsSubject = BehaviorSubject.create()
            appSectionsSubjects[vin] = appSectionsSubject
        }

        return appSectionsSubject!!
    }

    private fun recreateIfNecessaryFeatureEnablements(vin: String): BehaviorSubject<List<FeatureEnablement>?> {
        var featureEnablementsSubject = featureEnablementsSubjects[vin]
        if (featureEnablementsSubject == null || featureEnablementsSubject.hasThrowable() || featureEnablementsSubject.hasCompleted()) {
            featureEnablementsSubject = BehaviorSubject.create<List<FeatureEnablement>?>()
            featureEnablementsSubjects[vin] = featureEnablementsSubject
        }

        return featureEnablementsSubject!!
    }

    private fun recreateIfNecessaryUserVehicleState(vin: String): BehaviorSubject<UserVehicleState?> {
        var userVehicleStateSubject = userVehicleStateSubjects[vin]
        if (userVehicleStateSubject == null || userVehicleStateSubject.hasThrowable() || userVehicleStateSubject.hasCompleted()) {
            userVehicleStateSubject = BehaviorSubject.create<UserVehicleState?>()
            userVehicleStateSubjects[vin] = userVehicleStateSubject
        }

        return userVehicleStateSubject!!
    }
}
