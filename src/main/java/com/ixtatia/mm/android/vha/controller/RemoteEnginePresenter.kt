/*
 * Drives the remote engine start/stop screen: it builds the engine view model, begins and sends a
 * toggle command through the secure command service, and forwards results to the listener.
 * onInitialize must run first, because it injects the command manager and service that every other
 * method uses. Command responses and polling responses are subscribed on ioScheduler and delivered
 * on mainScheduler. A FAILED response reports its own error code, and a stream error reports code
 * 0. The cached vehicle, the poller, the polling subscription and the inherited paused flag carry
 * state between calls.
 */
package com.ixtatia.mm.android.vha.controller

import android.content.Context

import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vehicle.CompositeVehicle.FeatureState
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.RemoteEngineStatus
import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService
import com.ixtatia.mm.android.vha.controller.IRemoteCommandContract.IRemoteCommandListener
import com.ixtatia.mm.android.vha.controller.IRemoteEngineListenerContract.IRemoteEngineListener
import com.ixtatia.mm.android.vha.controller.IRemoteEngineListenerContract.IRemoteEnginePresenter
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract.ICommandManager
import com.ixtatia.mm.android.vha.data.RemoteCommandViewModel
import com.ixtatia.mm.android.vha.data.RemoteEngineCommandViewModel
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus
import com.ixtatia.mm.android.vha.data.command.RemoteEngineStartCommand
import com.ixtatia.mm.android.vha.data.command.RemoteEngineStopCommand
import com.ixtatia.mm.android.vha.polling.RemoteEngineCommandStatePoller

import javax.inject.Inject

import org.pmw.tinylog.Logger

import rx.Subscription

class RemoteEnginePresenter(
    ctx: Context?,
    remoteCommandListener: IRemoteEngineListener
) : RemoteCommandPresenter(
    ctx,
    remoteCommandListener as IRemoteCommandListener
), IRemoteEnginePresenter {

    /**
     * Set only by onInitialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var commandManager: ICommandManager

    @Inject
    lateinit var vehicleCommandService: SecureVehicleCommandService

    /**
     * Vehicle behind the last built view model, reused while a command is still pending.
     */
    private var vehicle: CompositeVehicle? = null
    private var statePoller: RemoteEngineCommandStatePoller? = null
    private var pollingSubscription: Subscription? = null
    /**
     * Read only to name the command in the stream-error log line.
     */
    private var currentCommandType = CurrentCommandType.NONE

    enum class CurrentCommandType {
        STOP, START, NONE
    }

    // The poller is looked up once and cached for later calls
    private fun getFeatureState(vin: String): FeatureState? {
        if (statePoller == null) {
            statePoller = commandManager.getPoller(RemoteEngineCommandStatePoller::class.java) as RemoteEngineCommandStatePoller
        }
        return statePoller?.getFeatureState(vin)
    }

    /**
     * Both running states count; OFF, null and any other status give false.
     */
    private fun isRunning(status: RemoteEngineStatus?) =
        when (status) {
            RemoteEngineStatus.RUNNING_FROM_KEY -> true
            RemoteEngineStatus.RUNNING_FROM_REMOTESTART -> true
            else -> false
        }

    /**
     * True for every status except RUNNING_FROM_KEY, including OFF and null, so only an engine
     * started with the key is reported as not stoppable.
     */
    private fun isStoppable(status: RemoteEngineStatus?) = RemoteEngineStatus.RUNNING_FROM_KEY !== status

    /**
     * A FAILED response shows its error code; any other status, or a null response, clears paused
     * so polling results can clear the pending state again.
     */
    private fun subscribeCommandResponse(): Subscription {
        return vehicleCommandService.responses
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ response ->
                if (response?.status === VehicleCommandResponseStatus.FAILED && requireListener() != null) {
                    requireListener().showCommandError(response.errorCode)
                } else {
                    paused = false
                }
            }) { throwable ->
                val command = if (currentCommandType == CurrentCommandType.START) "start" else "stop"
                Logger.error("error on remote engine command $command")
                // A stream error is reported with code 0.
                requireListener().showCommandError(0)
            }
    }

    /**
     * Unchecked cast; it throws ClassCastException if the view is not an IRemoteEngineListener.
     */
    private fun requireListener(): IRemoteEngineListener = view as IRemoteEngineListener

    private val engineViewModel: RemoteEngineCommandViewModel
        get() = viewModel as RemoteEngineCommandViewModel


    override fun onInitialize() {
        OscarApplication.getInstance()?.oscarComponent?.inject(this)
    }

    override fun resumePolling() {
        startPolling()
    }


    /**
     * A successful poll clears the pending flag; a failed one reports the code from
     * response.response, and the !! throws if that is null.
     */
    private fun startPolling() {
        pollingSubscription = commandManager.pollingResponses
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        clearPendingState()
                    } else if (requireListener() != null) {
                        requireListener().showCommandError(response.response!!.errorCode)
                    }
                },
                { throwable ->
                    Logger.error(throwable.toString())
                    requireListener().showCommandError(0)
                })

        // pausePolling removes this subscription again.
        addSubscription(pollingSubscription)
    }

    private fun clearPendingState() {
        // While paused, a successful poll leaves the view model marked as polling.
        if (paused) return
        engineViewModel.setPolling(false)
    }

    override fun pausePolling() {
        removeSubscription(pollingSubscription)
    }

    fun buildViewModel(
        vehicle: CompositeVehicle,
        staticVehicleData: StaticVehicleData
    ): RemoteEngineCommandViewModel {

        // Pending means the poller reports ACTIVATING or DEACTIVATING; with no poller state,
        // pending is false.
        val pending = getFeatureState(vehicle.vin)?.let {
            it == FeatureState.ACTIVATING || it == FeatureState.DEACTIVATING
        } ?: false
        var modelVehicle = vehicle
        // Example: while starting (ACTIVATING), fresh vehicle data is ignored and the cached
        // vehicle is used, so the view keeps the state from before the command.
        if (pending) {
            this.vehicle?.let {
                modelVehicle = it
            }
        }
        return RemoteEngineCommandViewModel.create(modelVehicle, staticVehicleData)
            .also {
                it.setPolling(pending)
                // Engine is on when the status is valid and not OFF; RUNNING_FROM_KEY gives on,
                // running and not stoppable.
                it.setEngineOn(it.remoteEngineStatus.isValidAndNotNull() && it.remoteEngineStatus.value !== RemoteEngineStatus.OFF)
                it.setEngineRunning(isRunning(it.remoteEngineStatus.value))
                it.setStoppable(isStoppable(it.remoteEngineStatus.value))
                this.vehicle = modelVehicle
            }
    }

    /**
     * Marks the view model as polling before sending, and reports success to the listener at once
     * without waiting for a command response.
     */
    public override fun sendCommand() {
        engineViewModel.setPolling(true)
        vehicleCommandService.send()
        requireListener().onCommandSuccess(engineViewModel)
    }

    public override fun beginToggleCommand() {
        // A running engine gets a stop command; anything else gets a start command.
        val command = if (engineViewModel.running) RemoteEngineStopCommand() else RemoteEngineStartCommand()
        command.vin = engineViewModel.vin
        command.license = engineViewModel.license
        command.model = engineViewModel.model

        currentCommandType = if (command is RemoteEngineStartCommand)
            CurrentCommandType.START
        else
            CurrentCommandType.STOP

        val sessionId = -1
        vehicleCommandService.begin(command, sessionId)
        vehicleCommandService.addSubscription(subscribeCommandResponse())
        // Only errors are acted on: any error, including toSingle's own error when the stream
        // emits no item or more than one, shows code 0.
        vehicleCommandService.errors
            .toSingle()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({}, {
                requireListener().showCommandError(0)
            })
    }

    override fun cancel() {
        // Resets the command service after the base cancel so that no started command is left in
        // it.
        super.cancel()
        vehicleCommandService.reset()
    }

    override fun createViewModel(
        vehicle: CompositeVehicle,
        data: StaticVehicleData
    ): RemoteCommandViewModel =
        buildViewModel(vehicle, data)
}
