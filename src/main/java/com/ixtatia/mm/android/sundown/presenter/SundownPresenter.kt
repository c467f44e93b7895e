/*
 * Tells its view whether the MYCAR_INFO_BUTTON feature is activated for the current vehicle,
 * together with an info URL read from preferences. loadFeatureStatus loads enablements for the
 * stored VIN off the main thread and hands them to handleFeatures on the main thread. Any failure
 * goes to handleLoadError, which reports the feature as disabled with no URL.
 */
package com.ixtatia.mm.android.sundown.presenter

import android.net.Uri
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.features.json.Feature
import com.ixtatia.mm.android.repositories.bff.GatewayRepository
import com.ixtatia.mm.android.repositories.bff.model.Enablement
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.util.BasePresenter
import com.ixtatia.mm.android.util.FeatureStatusUtil
import javax.inject.Inject
import org.pmw.tinylog.Logger

class SundownPresenter : BasePresenter<ISundownContract.ISundownListener>(),
        ISundownContract.ISundownPresenter {

    @Inject
    lateinit var gatewayRepository: GatewayRepository
    @Inject
    lateinit var appPreferences: AppPreferences


    override fun onInitialize() {
        // Fills the lateinit fields. If the application instance or its component is null, nothing
        // is injected and later reads of these properties throw.
        OscarApplication.getInstance()?.oscarComponent?.inject(this)
    }

    fun loadFeatureStatus() {

        val vin = appPreferences.currentVehicleVin

        // first() keeps only the first emitted list, so later updates from the repository are not
        // delivered.
        val subscription = gatewayRepository.loadFeatureEnablements(vin)
                .first()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ this.handleFeatures(it) }, { this.handleLoadError(it) })
        addSubscription(subscription)

    }

    private fun handleFeatures(features: List<FeatureEnablement>) {
        val infoButtonEnabled = FeatureStatusUtil.getEnablement(features, Feature.FeatureName.MYCAR_INFO_BUTTON.name) == Enablement.ACTIVATED

        view.onFeatureStatus(infoButtonEnabled, Uri.parse(appPreferences.getMyCarInfoUrl()))
    }


    private fun handleLoadError(e: Throwable) {
        Logger.error("Error while loading FeatureStatus", e)
        // Passing false with a null URL tells the view that the status could not be loaded.
        view.onFeatureStatus(false, null)
    }

}
