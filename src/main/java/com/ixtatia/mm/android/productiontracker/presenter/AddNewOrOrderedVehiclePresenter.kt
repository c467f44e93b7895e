/*
 * Presenter that asks the gateway repository for feature enablements and tells the view whether
 * production tracking and QR scanning are activated, and separately loads a linkout URL for the
 * view. Both repositories are field-injected in onInitialize, so either load method needs that to
 * have run first. Each request is registered through addSubscription, and its result reaches the
 * view on the main thread.
 */
package com.ixtatia.mm.android.productiontracker.presenter

import android.content.Context
import android.os.Build
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.features.json.Feature
import com.ixtatia.mm.android.repositories.bff.GatewayRepository
import com.ixtatia.mm.android.repositories.bff.model.Enablement
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.util.BasePresenter
import com.ixtatia.mm.android.util.FeatureStatusUtil
import com.ixtatia.mm.android.util.LinkoutUrlProvider
import javax.inject.Inject
import org.pmw.tinylog.Logger
import rx.android.schedulers.AndroidSchedulers

class AddNewOrOrderedVehiclePresenter(context : Context?, listener: IAddNewOrOrderedVehicleListener) :
        BasePresenter<IAddNewOrOrderedVehicleListener>(context, listener) {
    @Inject
    lateinit var gatewayRepository: GatewayRepository

    @Inject
    lateinit var linkoutUrlProvider : LinkoutUrlProvider

    fun loadFeatureStatus() {
        val enablementRequest = gatewayRepository.loadFeatureEnablements("")
                .observeOn(AndroidSchedulers.mainThread())
        // Success is handled by onLoadFeatureStatusSuccess and errors go straight to the view's
        // onError, with view bound when subscribe is called.
        addSubscription(enablementRequest.subscribe(this::onLoadFeatureStatusSuccess, view::onError))
    }

    fun onLoadFeatureStatusSuccess(featureEnablements: List<FeatureEnablement>) {
        // A feature counts as enabled only when its enablement equals ACTIVATED, so any other
        // enablement gives false.
        val isProductionTrackerEnabled = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.PRODUCTION_TRACKER.name) == Enablement.ACTIVATED
        val isQRScanningEnabled = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.QR_CODE.name) == Enablement.ACTIVATED
        view.onFeatureStatusLoaded(isProductionTrackerEnabled, isQRScanningEnabled)
    }

    override fun onInitialize() {
        val oscarApp = OscarApplication.getInstance()
        val component = oscarApp?.oscarComponent
        // If the application instance or its component is null, injection is skipped and later
        // reads of the lateinit fields throw UninitializedPropertyAccessException.
        component?.inject(this)
    }

    fun isSdkAtLeastMarshmallow(): Boolean {
        // M is API level 23, so this is true on 23 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun loadPortalFeature() {
        // The URL is produced on ioScheduler and delivered on mainScheduler, and a failure is only
        // logged, so the view gets no callback then.
        addSubscription(linkoutUrlProvider.oneWebOrVehicleUrl
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)

                .subscribe(
                        {
                            view.onLinkoutUrlLoaded(it)
                        },
                        {
                            Logger.error("Coudlnt load OneWeb feature and url")
                        }
                ))
    }
}
