/*
 * Drives the departure time settings screen. It loads the user, feature enablements and static
 * vehicle data together, turns the selected vehicle's state into a pending view model, and keeps a
 * baseline copy to tell whether the user has changed anything. Edits go to the pending model. Save
 * sends a one-off departure command, and the progress of that command and of weekly profile
 * commands arrives through the command manager's polling stream, which toggles the spinner flags.
 * Stop drops all subscriptions, and load subscribes again.
 */
package com.ixtatia.mm.android.vha.departuretime.presenter

import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.StaleDataMonitor
import com.ixtatia.mm.android.features.json.Feature
import com.ixtatia.mm.android.repositories.bff.GatewayRepository
import com.ixtatia.mm.android.repositories.bff.model.Enablement
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.user.CompositeDataStore
import com.ixtatia.mm.android.util.BasePresenter
import com.ixtatia.mm.android.util.FeatureStatusUtil
import com.ixtatia.mm.android.util.NetworkFailureToastHandler
import com.ixtatia.mm.android.util.TimeUtil
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus
import com.ixtatia.mm.android.vha.data.command.DepartureTimeOnceCommand
import com.ixtatia.mm.android.vha.data.json.DepartureTimeOncePostBodyRoot
import com.ixtatia.mm.android.vha.departuretime.model.DepartureTimeProfileType
import com.ixtatia.mm.android.vha.departuretime.model.DepartureTimeSettingsViewModel
import com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller
import com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller
import com.ixtatia.mm.android.vha.polling.PollingResponse
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.pmw.tinylog.Logger
import rx.Observable
import rx.Subscription
import rx.functions.Func3

class DepartureTimeSettingsPresenter(
    listener: IDepartureTimeSettingsContract.IDepartureTimeSettingsListener
) : BasePresenter<IDepartureTimeSettingsContract.IDepartureTimeSettingsListener>(),
    IDepartureTimeSettingsContract.IDepartureTimeSettingsPresenter {

  @Inject lateinit var compositeDataStore: CompositeDataStore
  @Inject lateinit var gatewayRepository: GatewayRepository
  @Inject lateinit var commandManager: IVehicleCommandContract.ICommandManager
  @Inject lateinit var appPreferences: AppPreferences
  @Inject lateinit var networkFailureToastHandler: NetworkFailureToastHandler
  @Inject lateinit var staleDataMonitor: StaleDataMonitor

  /**
   * Copy of the model as first loaded from the vehicle or as confirmed by a successful once
   * command; pendingModel is compared against it to set isDataChanged. It stays null until the
   * first load result arrives.
   */
  private var baselineModel: DepartureTimeSettingsViewModel? = null
  private var modelName: String? = null
  private var licensePlate: String? = null
  private var vin: String? = null
  private var weeklyProfileEnabled = false

  /**
   * Model the view shows and the user edits; each change is pushed to the view through
   * onSettingsLoaded.
   */
  private var pendingModel = DepartureTimeSettingsViewModel()
  private var onceCommandPoller: DepartureTimeOnceCommandStatePoller? = null
  private var weeklyCommandPoller: DepartureTimeWeeklyCommandStatePoller? = null
  /**
   * Held apart from the other subscriptions so that a repeated load can unsubscribe the previous
   * polling stream before starting a new one.
   */
  private var pollingSubscription: Subscription? = null

  init {
    setView(listener)
    onceCommandPoller = commandManager.getPoller(
        DepartureTimeOnceCommandStatePoller::class.java) as DepartureTimeOnceCommandStatePoller
    weeklyCommandPoller = commandManager.getPoller(
        DepartureTimeWeeklyCommandStatePoller::class.java) as DepartureTimeWeeklyCommandStatePoller
  }

  override fun onInitialize() {
    OscarApplication.getInstance()?.oscarComponent?.inject(this)
  }

  override fun load() {
    if (compositeDataStore.observeCompositeUser() == null || appPreferences == null) return

    vin = appPreferences.currentVehicleVin
    subscribeToCommandPolling()
    // zip emits only after all three sources have emitted, pairing their items in order, so each
    // result carries user, enablements and static data together.
    addSubscription(Observable.zip(compositeDataStore.observeCompositeUser(),
        gatewayRepository.loadFeatureEnablements(appPreferences.currentVehicleVin),
        gatewayRepository.loadStaticVehicleData(appPreferences.currentVehicleVin),
        Func3 { t1, t2, t3 -> Triple(t1, t2, t3) })
        .subscribeOn(
            ioScheduler)
        .observeOn(
            mainScheduler)
        .subscribe(
            { result ->
              licensePlate = result.third.licensePlate
              modelName = result.third.model

              // The first result builds the models from the vehicle. Later results, such as the
              // reload after a weekly success, only merge vehicle-driven fields, so the user's
              // unsaved edits survive.
              if (baselineModel == null) {
                updateFromVehicle(result.first.selectedVehicle, result.second)
              } else {
                mergeVehicleState(result.first.selectedVehicle)
              }
            },
            { error ->
              Logger.error("Failed to fetch composite data or feature status", error)
            })
    )
  }

  override fun setSingleTime(timeInMillis: Long) {
    pendingModel.singleTimeInMillis = timeInMillis
    pendingModel.isDataChanged = hasPendingChanges()
    view.onSettingsLoaded(pendingModel)
  }

  override fun setProfileType(newType: DepartureTimeProfileType) {
    pendingModel.isDataChanged = false
    pendingModel.type = newType
    pendingModel.isDataChanged = hasPendingChanges()
    view.onSettingsLoaded(pendingModel)
  }

  override fun save() {
    // Nothing is sent while the pending model equals the baseline.
    if (pendingModel == baselineModel) return

    pendingModel.isSingleSpinning = true
    view.onSettingsLoaded(pendingModel)

    // The body carries the single time formatted by TimeUtil.formatTime and the selected type
    // converted with toDepartureProfileMMABE.
    val command = DepartureTimeOnceCommand(
        DepartureTimeOncePostBodyRoot(
            TimeUtil.formatTime(pendingModel.singleTimeInMillis, true, false),
            pendingModel.toDepartureProfileMMABE(
                pendingModel.type).toString()), false)
    // Vehicle identity comes from preferences and from the static data stored by load.
    command.vin = appPreferences.currentVehicleVin
    command.license = licensePlate
    command.model = modelName

    sendOnceCommand(command)
  }

  /**
   * Drops the active subscriptions. load subscribes again.
   */
  override fun stop() {
    onceCommandPoller?.setNotificationsEnabled(true)
    weeklyCommandPoller?.setNotificationsEnabled(true)
    clearSubscriptions()
  }

  /**
   * Starts from a copy of pendingModel and refreshes weekly visibility and both spinner flags from
   * the feature flag and pollers. Type, single time and the weekly-profile flag are overwritten
   * only when a vehicle is given.
   */
  private fun buildViewModel(vehicle: CompositeVehicle?): DepartureTimeSettingsViewModel {
    val model = pendingModel.copy()
    model.isWeeklyVisible = weeklyProfileEnabled
    model.isWeeklySpinning = isWeeklyCommandActive()
    model.isSingleSpinning = isOnceCommandActive()

    if (vehicle != null) {
      // Any profile value other than weekly or single, including null, maps to NONE.
      model.type = when (vehicle.departureProfileMMABE.value) {
        DynamicVehicleData.DepartureProfileMMABE.WEEKLY_DEPARTURE -> DepartureTimeProfileType.WEEKLY
        DynamicVehicleData.DepartureProfileMMABE.SINGLE_DEPARTURE -> DepartureTimeProfileType.SINGLE
        else -> DepartureTimeProfileType.NONE
      }

      // The vehicle value is taken as minutes; for example, 450 becomes 27,000,000 ms. Without a
      // value, the time defaults to the next half hour after the view's clock.
      model.singleTimeInMillis = if (vehicle.departuretime?.value == null) {
        computeDepartureTime(view.getHour(), view.getMinute())
      } else {
        TimeUnit.MINUTES.toMillis(vehicle.departuretime?.value!!.toLong())
      }

      // True only for a non-null, non-empty weekly set.
      model.hasWeeklyProfile = vehicle.departureWeeklySet?.value?.isNotEmpty() == true
    }

    return model
  }

  private fun updateFromVehicle(vehicle: CompositeVehicle, featureEnablements: List<FeatureEnablement>) {
    // The weekly option is shown only when the feature's enablement is ACTIVATED.
    weeklyProfileEnabled =
        FeatureStatusUtil.getEnablement(featureEnablements,
            Feature.FeatureName.WEEKLY_PROFILE_CONFIGURATION.name) == Enablement.ACTIVATED

    pendingModel = buildViewModel(vehicle)
    view.onSettingsLoaded(pendingModel)
    // The baseline is captured once, from the first vehicle load.
    if (baselineModel == null) {
      baselineModel = pendingModel.copy()
    }
  }

  /**
   * Copies only vehicle-driven fields into the existing models and keeps the user's chosen time
   * and type. A WEEKLY selection falls back to the vehicle's type when the vehicle no longer has a
   * weekly profile. The baseline gets the same values, so they do not count as user changes.
   */
  private fun mergeVehicleState(vehicle: CompositeVehicle) {
    val updated = buildViewModel(vehicle)

    pendingModel.hasWeeklyProfile = updated.hasWeeklyProfile
    baselineModel?.hasWeeklyProfile = updated.hasWeeklyProfile

    pendingModel.isSingleSpinning = updated.isSingleSpinning
    pendingModel.isWeeklySpinning = updated.isWeeklySpinning

    if (!updated.hasWeeklyProfile && pendingModel.type == DepartureTimeProfileType.WEEKLY) {
      pendingModel.type = updated.type
      baselineModel?.type = updated.type
    }

    pendingModel.isDataChanged = hasPendingChanges()
    view.onSettingsLoaded(pendingModel)
  }

  private fun hasPendingChanges(): Boolean {
    // isDataChanged is reset first, and the spinner flags are copied into the baseline, so that
    // neither of them affects the comparison. Only the remaining fields decide whether there are
    // pending changes.
    pendingModel.isDataChanged = false
    baselineModel?.isWeeklySpinning = pendingModel.isWeeklySpinning
    baselineModel?.isSingleSpinning = pendingModel.isSingleSpinning

    return baselineModel != pendingModel
  }

  /**
   * Same rounding as when adding a weekly time: 8:20 gives 8:30, 8:31 gives 9:00, and 23:50 wraps
   * to 0:00.
   */
  private fun computeDepartureTime(hour: Int, minute: Int): Long {
    return if (minute <= 30) {
      TimeUtil.durationMillis(hour, 30)
    } else {
      TimeUtil.durationMillis(if (hour == 23) 0 else hour + 1, 0)
    }
  }

  /**
   * A command counts as active while its poller holds a feature state for the current VIN.
   */
  private fun isOnceCommandActive() = onceCommandPoller?.getFeatureState(vin) != null
  private fun isWeeklyCommandActive() = weeklyCommandPoller?.getFeatureState(vin) != null

  private fun subscribeToCommandPolling() {
    pollingSubscription?.unsubscribe()
    val subscription = commandManager.pollingResponses
        .subscribeOn(
            ioScheduler)
        .observeOn(
            mainScheduler)
        .subscribe(
            {
              if (it != null) {
                // Responses for any other feature are ignored.
                val isOnce = it.command.feature == "precond"
                val isWeekly = it.command.feature == "weekprofile"

                if (isOnce || isWeekly) {
                  if (it.status == PollingResponse.PollingResponseStatus.SUCCESS) {
                    if (isOnce) resetPendingModel()
                    else onWeeklySucceededUpdate()
                  } else if (it.status == PollingResponse.PollingResponseStatus.FAILED || (it.status as Any) === VehicleCommandResponseStatus.FAILED) {
                    if (isOnce) markPrecondFailed()
                    else markWeeklyFailed()
                  } else {
                    if (isOnce) markPrecondPending()
                    else markWeeklyPending()
                  }
                }
              }
            },
            {
              // A stream error is handled like a weekly success, which clears the weekly spinner
              // and reloads.
              onWeeklySucceededUpdate()
            })
    pollingSubscription = subscription
    addSubscription(subscription)
  }

  private fun sendOnceCommand(command: DepartureTimeOnceCommand) {
    addSubscription(commandManager.sendCommand(command)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(
            {
              // A reply first marks the once command as sent; a FAILED status then clears the
              // spinner straight away. A stream error also clears it.
              markOnceSent()

              if (it.component1() == VehicleCommandResponseStatus.FAILED) {
                markOnceFailed()
              }
            },
            {
              markOnceFailed()
            })
    )
  }

  /**
   * Selects WEEKLY unless a once command is still spinning. It then calls load to refresh from the
   * vehicle, which also renews the polling subscription.
   */
  private fun onWeeklySucceededUpdate() {
    pendingModel.isWeeklySpinning = false
    if (!pendingModel.isSingleSpinning) {
      pendingModel.type = DepartureTimeProfileType.WEEKLY
    }
    load();
  }

  /**
   * After a once success, the pending model becomes the new baseline, so the screen shows no
   * unsaved changes.
   */
  private fun resetPendingModel() {
    pendingModel.isDataChanged = false
    pendingModel.isSingleSpinning = false
    baselineModel = pendingModel.copy()
    view.onSettingsLoaded(pendingModel)
  }

  private fun markOnceSent() {
    pendingModel.isSingleSpinning = true
    view.onSettingsLoaded(pendingModel)
  }

  private fun markOnceFailed() {
    pendingModel.isSingleSpinning = false
    view.onSettingsLoaded(pendingModel)
  }

  private fun markWeeklyPending() {
    pendingModel.isWeeklySpinning = true
    view.onSettingsLoaded(pendingModel)
  }

  private fun markPrecondPending() {
    pendingModel.isSingleSpinning = true
    view.onSettingsLoaded(pendingModel)
  }

  private fun markWeeklyFailed() {
    pendingModel.isWeeklySpinning = false
    view.onSettingsLoaded(pendingModel)
  }

  private fun markPrecondFailed() {
    pendingModel.isSingleSpinning = false
    view.onSettingsLoaded(pendingModel)
  }
}
