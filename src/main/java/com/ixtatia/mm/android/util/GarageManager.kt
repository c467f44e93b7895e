/*
 * Prefetches static data and top-down images in the background for the user's standard vehicles,
 * skipping the one currently selected. preloadDataForAllVehiclesExceptOf loads the compact vehicle
 * list on the io scheduler, keeps the VINs of standard vehicles and starts one separate fetch per
 * remaining VIN. Each fetch maps the vehicle's static data to its baumuster and passes that to
 * ImageService for prefetching.
 */
package com.ixtatia.mm.android.util

import com.annimon.stream.Stream
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.repositories.bff.GatewayRepository
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData
import com.ixtatia.mm.android.repositories.bff.model.VehicleType
import org.pmw.tinylog.Logger
import rx.schedulers.Schedulers
import javax.inject.Inject

class GarageManager {
    @Inject lateinit var gatewayRepository: GatewayRepository
    @Inject lateinit var imageService: ImageService

    init {
        // If the application or its component is null, injection is skipped, and the lateinit
        // fields then throw when first read.
        OscarApplication.getInstance()?.oscarComponent?.inject(this)
    }

    /**
     * A vehicle's fin may be null, so the result is a list of nullable VINs.
     */
    private fun extractVinsForStandardVehicles(list: List<CompactVehicle>) =
            list.filter { it.type == VehicleType.STANDARD }
                    .map {it.fin}
                    .toList()

    // Loads static data for every VIN except the currently selected one
    private fun processVinList(vinList: List<String?>, currentlySelectedVin: String) {
        Stream.of(vinList).filter { it!=currentlySelectedVin }.forEach { vin ->
            fetchStaticVehicleDataForVin(vin!!)
        }
    }

    private fun fetchStaticVehicleDataForVin(vin: String) {
        // Each VIN has its own subscription, so a failed VIN only logs its error and does not stop
        // the others.
        gatewayRepository.loadStaticVehicleData(vin)
                .toSingle()
                .subscribeOn(Schedulers.io())
                .map(StaticVehicleData::baumuster)
                .doOnSuccess(imageService::prefetchTopDownImagesForBaumuster)
                .subscribe(
                        {Logger.debug("Successfully loaded DashboardData for {} into cache!",vin)},
                        { Logger.error("Failed to load DashboardData for {} into cache for the following reason: {}!",vin,it) })
    }

    fun preloadDataForAllVehiclesExceptOf(currentlySelectedVin : String) {

        // The method returns at once; the per-VIN fetches start in doOnSuccess on the io thread,
        // before the success message is logged.
        gatewayRepository.loadCompactVehicles()
                .toSingle()
                .subscribeOn(Schedulers.io())
                .map(this::extractVinsForStandardVehicles)
                .doOnSuccess { vinList ->
                    processVinList(vinList, currentlySelectedVin)
                }

                .subscribe(
                        {Logger.debug("Successfully loaded VehicleList for further processing!")},
                        {Logger.error("Failed to load VehicleList for the following reason: {}!", it)})
    }
}
