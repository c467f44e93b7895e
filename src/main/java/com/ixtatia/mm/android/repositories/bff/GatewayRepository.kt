/*
 * Routes vehicle and app data requests across three repositories, picking the source by whether
 * VehicleUtil.isRegularFin accepts the VIN. Regular FINs read from dashboardDataRepository, and
 * others fall back to appDataRepository or fail. loadSendToCarStates joins the vehicle list with
 * the enablements into a per-vehicle map and delivers it through a PublishSubject.
 */
package com.ixtatia.mm.android.repositories.bff

import android.support.v4.util.Pair
import com.ixtatia.mm.android.repositories.bff.model.AppSections
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.repositories.bff.model.SendToCarState
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData
import com.ixtatia.mm.android.repositories.bff.model.VehicleDataEnablements
import com.ixtatia.mm.android.util.VehicleUtil
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class GatewayRepository(private val appDataRepository: AppDataRepository,
                        private val dashboardDataRepository: DashboardDataRepository,
                        private val vehicleDataRepository: VehicleDataRepository): IGatewayRepository {
    /**
     * There is no fallback here: a VIN that fails isRegularFin gets an Observable that errors at
     * once with "Invalid Vin".
     */
    fun loadStaticVehicleData(vin : String): Observable<StaticVehicleData> {
        return if (VehicleUtil.isRegularFin(vin)) {
            dashboardDataRepository.observeStaticVehicleData(vin) as Observable<StaticVehicleData>
        } else {
            Observable.error(Throwable("Invalid Vin"))
        }
    }

    /**
     * vehicleDataRepository is not cleared.
     */
    fun clear() {
        appDataRepository.reset()
        dashboardDataRepository.clear()
    }

    fun loadUser() = appDataRepository.getUserUpdates()

    /**
     * Other VINs get the app-wide section updates, which take no VIN.
     */
    fun loadAppSections(vin: String): Observable<AppSections> {
        if (VehicleUtil.isRegularFin(vin)) {
            return dashboardDataRepository.observeAppSections(vin) as Observable<AppSections>
        }

        return appDataRepository.getAppSectionUpdates()
    }

    fun loadCompactVehicles() = appDataRepository.getCompactVehicleListUpdates()

    /**
     * Same routing as loadAppSections, falling back to the app-wide feature enablement updates.
     */
    fun loadFeatureEnablements(vin: String): Observable<List<FeatureEnablement>> {
        return if (VehicleUtil.isRegularFin(vin)) {
            dashboardDataRepository.observeFeatureEnablements(vin) as Observable<List<FeatureEnablement>>
        } else {
            appDataRepository.getFeatureEnablementUpdates()
        }
    }

    // Maps each compact vehicle to the send-to-car state reported for its FIN
    fun loadSendToCarStates(): Observable<HashMap<CompactVehicle, SendToCarState?>> {
        // PublishSubject does not replay, and the work below starts before this method returns, so
        // only observers subscribed in time see the result.
        val result : PublishSubject<HashMap<CompactVehicle, SendToCarState?>> = PublishSubject.create()

        // toSingle demands exactly one zipped pair; zero or several pairs end in result.onError.
        Observable.zip(appDataRepository.getCompactVehicleListUpdates(),
                vehicleDataRepository.loadVehicleDataEnablements(),
                Func2<List<CompactVehicle>, VehicleDataEnablements, Pair<List<CompactVehicle>, VehicleDataEnablements>>
                { compactVehicles, enablements -> Pair(compactVehicles, enablements) })
                .toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { vehiclesAndEnablements ->
                    val hashMap = LinkedHashMap<CompactVehicle, SendToCarState?>()
                    val compactVehicles = vehiclesAndEnablements.first
                    val enablements = vehiclesAndEnablements.second

                    // Each status whose vin equals a vehicle's fin is stored, and the last one
                    // wins on duplicates; unmatched vehicles get no entry. Example: vehicles A and
                    // B with statuses for A only give {A=statusA}.
                    val statuses = enablements?.sendToCarStatusList
                    compactVehicles?.forEach { compactVehicle ->
                        statuses?.filter { compactVehicle.fin == it.vin}?.forEach {
                            hashMap[compactVehicle] = it.status
                        }
                    }

                    // One map is emitted per call, in vehicle list order because it is a
                    // LinkedHashMap.
                    result.onNext(hashMap)
                }, Action1 { e ->
                    result.onError(e)
                })

        return result
    }
}
