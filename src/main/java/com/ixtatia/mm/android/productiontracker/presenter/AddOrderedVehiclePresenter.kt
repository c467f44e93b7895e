package com.ixtatia.mm.android.productiontracker.presenter

import android.content.Context
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.features.FeatureStatusRepository
import com.ixtatia.mm.android.productiontracker.OMSErrorResponse
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository
import com.ixtatia.mm.android.productiontracker.model.ComsResponse
import com.ixtatia.mm.android.productiontracker.model.OrderIdentifier
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.user.CompositeDataStore
import com.ixtatia.mm.android.user.UserServiceRepository
import com.ixtatia.mm.android.util.BasePresenter
import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.util.subscribeFirst
import com.ixtatia.mm.android.util.subscribeFirstWithError
import javax.inject.Inject
import org.pmw.tinylog.Logger

/**
 * Connects an ordered vehicle to the account and fetches the info text shown while connecting.
 */
class AddOrderedVehiclePresenter(context: Context?, listener: IAddOrderedVehicleListener) :
    BasePresenter<IAddOrderedVehicleListener>(context, listener), IAddOrderedVehiclePresenter {

    @Inject
    lateinit var orderManagementRepository : OrderManagementRepository

    @Inject
    lateinit var compositeDataStore : CompositeDataStore

    @Inject
    lateinit var userServiceRepository : UserServiceRepository

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var featureStatusRepository: FeatureStatusRepository

    override fun onInitialize() {
        val oscarApp = OscarApplication.getInstance()
        val component = oscarApp?.oscarComponent
        component?.inject(this)
    }

    override fun sendOrderToOMS(orderNumber: Long, dateOfOrder: String, name: String) {
        val orderIdentifier = OrderIdentifier(orderNumber, dateOfOrder, name)
        val request = orderManagementRepository.connectOrder(orderIdentifier)
        addSubscription(request.subscribeFirstWithError({
            sendSuccess(name)
        }, {
            handleSendError(it)
        }))
    }

    override fun fetchOrderConnectionInfoText(deviceLanguage: String) {
        val userRequest = userServiceRepository.refreshUserData(false)
        // User data must arrive first, because orders are loaded by its ciamId and account country
        // code. Both subscriptions are registered, and both failures are only logged.
        val completedCompositeUserRequest =
            userRequest.subscribeFirstWithError({ userData ->
                val ordersRequest = orderManagementRepository.loadOrders(userData.ciamId, userData.accountCountryCode)
                addSubscription(ordersRequest.subscribeFirstWithError({
                    handleComsResponse(it)
                }, {
                    Logger.debug("Failure while fetching COMS API: ", it)
                }))
            }, {
                Logger.debug("Failure while fetching UserService API: ", it)
            })
        addSubscription(completedCompositeUserRequest)
    }

    /**
     * A null response is ignored. Only the first entry with a non-empty infoText is shown, so
     * onInfoTextLoaded fires at most once. If no entry has one, the view is not called.
     */
    private fun handleComsResponse(comsResponse: ComsResponse?) {
            comsResponse?.let {
                for(data in it.orderContent) {
                    val infoText = data.linkOrderVehiclePage.infoText
                    if(infoText != null && infoText.isNotEmpty()) {
                        view.onInfoTextLoaded(data.linkOrderVehiclePage.infoText)
                        break
                    }
                }
            }
    }

    /**
     * The code stays null unless the error is an OMSErrorResponse. The message is passed on in
     * every case.
     */
    private fun handleSendError(error: Throwable) {
        var errorCode: OMSErrorResponse.Code? = null
        if (error is OMSErrorResponse){
            errorCode = error.code
        }
        view.onError(errorCode, error.message)
    }

    /**
     * The order, user and vin-less feature status caches are cleared before user data is
     * requested again, so later reads (the ordered vehicle's user state too) do not reuse data
     * from before the order was connected. onComplete waits for the composite user request to
     * emit.
     */
    private fun sendSuccess(name: String) {
        orderManagementRepository.clearCache()
        userServiceRepository.clearCache()
        featureStatusRepository.clearAllFeatureStatus()
        val request = userServiceRepository.refreshUserData(true)
        addSubscription(request.subscribeFirst({
            val compositeUserRequest = compositeDataStore.loadCompositeUser().observeOn(mainScheduler)
            addSubscription(compositeUserRequest.subscribeFirst({
                saveOrderedVehicleFlag(name)
            }))
        }))
    }

    /**
     * An existing VIN is kept. Only an empty selection is replaced, e.g. name "X" gives
     * "ORDEREDVEHICLEX". onComplete fires either way.
     */
    private fun saveOrderedVehicleFlag(name: String) {
        if (Strings.isNullOrEmpty(appPreferences.currentVehicleVin)) {
            appPreferences.currentVehicleVin = "ORDEREDVEHICLE" + name
        }
        view.onComplete()
    }
}
