/*
 * Edits a vehicle's weekly departure-time profile: a map from time of day in milliseconds to the
 * weekdays that depart at that time. load() fetches the user, feature enablements and static
 * vehicle data together, builds the view model from the selected vehicle's stored weekly set, and
 * keeps a copy in weekdaysByTime as the last saved state. The edit methods change
 * viewModel.listValues, and updateViewModel() compares it against that copy to set isDataChanged
 * before pushing it to the view. save() sends the whole profile as a command, and a "weekprofile"
 * polling response either refreshes the saved copy on success or only stops the spinner.
 */
package com.ixtatia.mm.android.vha.departuretime.presenter

import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.features.json.Feature
import com.ixtatia.mm.android.repositories.bff.GatewayRepository
import com.ixtatia.mm.android.repositories.bff.model.Enablement
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.user.CompositeDataStore
import com.ixtatia.mm.android.user.CompositeUser
import com.ixtatia.mm.android.util.BasePresenter
import com.ixtatia.mm.android.util.FeatureStatusUtil
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vehicle.json.DepartureWeeklyValue
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus
import com.ixtatia.mm.android.vha.data.command.DepartureTimeWeeklyCommand
import com.ixtatia.mm.android.vha.data.json.DepartureTimeWeeklyProfilePostBodyRoot
import com.ixtatia.mm.android.vha.departuretime.model.WeeklyDepartureTimeSettingsViewModel
import com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller
import com.ixtatia.mm.android.vha.polling.PollingResponse
import org.pmw.tinylog.Logger
import rx.Observable
import rx.functions.Func3
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WeeklyDepartureTimeSettingsPresenter(listener: IWeeklyDepartureTimeSettingsContract.IWeeklyDepartureTimeSettingsListener) : BasePresenter<IWeeklyDepartureTimeSettingsContract.IWeeklyDepartureTimeSettingsListener>(),
  IWeeklyDepartureTimeSettingsContract.IWeeklyDepartureTimeSettingsPresenter {
  @Inject
  lateinit var compositeDataStore: CompositeDataStore
  @Inject
  lateinit var gatewayRepository: GatewayRepository
  @Inject
  lateinit var commandManager: IVehicleCommandContract.ICommandManager
  @Inject
  lateinit var appPreferences: AppPreferences

  /**
   * Set from the WEEKLY_PROFILE_CONFIGURATION enablement in applyFeatureStatus; while false, the
   * view model stays empty and setWeekdays and save do nothing.
   */
  private var profileEnabled = false

  private var vin: String? = null
  private var licensePlate: String? = null
  private var model: String? = null

  /**
   * Snapshot of the last loaded or confirmed profile, holding its own list copies; hasChanges
   * compares the live view model against it.
   */
  private var weekdaysByTime: MutableMap<Long, MutableList<DynamicVehicleData.Weekday>> = mutableMapOf()
  private var viewModel: WeeklyDepartureTimeSettingsViewModel = WeeklyDepartureTimeSettingsViewModel()

  private var commandStatePoller: DepartureTimeWeeklyCommandStatePoller? = null

  init {
    setView(listener)
    // Reads the injected commandManager, so injection must already have happened when this block
    // runs, because reading an unset lateinit property throws.
    commandStatePoller = commandManager.getPoller(DepartureTimeWeeklyCommandStatePoller::class.java) as DepartureTimeWeeklyCommandStatePoller
  }

  /**
   * Returns an empty model when the feature is off; otherwise the spinner reflects a pending
   * command, and a non-null vehicle must carry a weekly set value for the !! to pass.
   */
  private fun buildViewModel(compositeVehicle: CompositeVehicle?): WeeklyDepartureTimeSettingsViewModel {
    val viewModel = WeeklyDepartureTimeSettingsViewModel()
    if (!profileEnabled) {
      return viewModel
    }
    viewModel.isSpinning = isCommandPending()

    if (compositeVehicle != null) {
      val weeklyProfileListValue = compositeVehicle.departureWeeklySet?.value!!
      viewModel.listValues = parseWeeklyDepartureListToMap(weeklyProfileListValue)
      viewModel.profilesCount = countWeekdays(viewModel.listValues)
      viewModel.isMaxCountReached = isOverLimit(viewModel.profilesCount)
    }

    return viewModel
  }

  /**
   * Flattens the map to one value per weekday per time, converting the key back to minutes: key
   * 27,000,000 with [MONDAY, FRIDAY] becomes two values with time 450.
   */
  private fun mapToWeeklyValues(weeklySet: Map<Long, List<DynamicVehicleData.Weekday>>): List<DepartureWeeklyValue>
  {
    val data = mutableListOf<DepartureWeeklyValue>()

    weeklySet.forEach {
      it.value.forEach { weekday ->
        data.add(DepartureWeeklyValue().apply {
          this.time = TimeUnit.MILLISECONDS.toMinutes(it.key).toInt()
          setWeekday(weekday)
        })
      }
    }

    return data
  }

  /**
   * Sorts by minutes, converts each to milliseconds and groups by time: (450, Monday) and (450,
   * Friday) become {27,000,000: [Monday, Friday]}, with repeats dropped by addWeekdays.
   */
  private fun parseWeeklyDepartureListToMap(listVaues: List<DepartureWeeklyValue>): MutableMap<Long, MutableList<DynamicVehicleData.Weekday>> {
    val dataMap = mutableMapOf<Long, MutableList<DynamicVehicleData.Weekday>>()

    listVaues.sortedBy { it.time }.forEach {
      val timeInMillis = TimeUnit.MINUTES.toMillis(it.time.toLong())
      addWeekdays(dataMap, timeInMillis, mutableListOf(DynamicVehicleData.Weekday.fromInt(it.weekday)))
    }

    return dataMap
  }

  private fun applyFeatureStatus(compositeVehicle: CompositeVehicle, featureEnablements: List<FeatureEnablement>) {
    // Any enablement other than ACTIVATED, including a missing one, leaves the profile disabled.
    profileEnabled = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.WEEKLY_PROFILE_CONFIGURATION.name) == Enablement.ACTIVATED

    viewModel = buildViewModel(compositeVehicle)

    // The snapshot is taken only on the first load, so a reload does not overwrite it.
    if (weekdaysByTime.isEmpty()) {
      resetWeekdays()
    }

    updateViewModel()
  }

  private fun sendCommand(command: DepartureTimeWeeklyCommand) {
    addSubscription(
      commandManager.sendCommand(command)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe({ (status) ->
          when (status) {
            // A FAILED send stops the spinner immediately; any other status keeps it spinning
            // until a polling response arrives.
            VehicleCommandResponseStatus.FAILED -> hideSavingState()
            else -> {
              showSavingState()
              subscribeToPoller()
            }
          }
        }) { _ ->
          hideSavingState()
        })
  }

  /**
   * Add the given list of weekdays for the given map key
   */
  private fun addWeekdays(listData: MutableMap<Long, MutableList<DynamicVehicleData.Weekday>>,
                          profileId: Long,
                          listWeeks: List<DynamicVehicleData.Weekday>) {
    // An existing list for the key is mutated in place, which is why resetWeekdays copies each
    // list into the snapshot.
    val weekdays = listData[profileId] ?: ArrayList()

    listWeeks.forEach { weekday ->
      if (!weekdays.contains(weekday)) {
        weekdays.add(weekday)
      }
    }

    listData[profileId] = weekdays

    // Replaces the presenter's view model map with a key-sorted copy so times list in order; this
    // runs on viewModel.listValues even when listData is a different map.
    viewModel.listValues = viewModel.listValues.toSortedMap()
  }

  // at most 21 departure times can be stored
  private fun isOverLimit(profileCount: Int): Boolean = (21 - profileCount) <= 0

  /**
   * Counts weekday entries, not times: {7:30: [Mon, Fri], 8:00: [Tue]} gives 3.
   */
  private fun countWeekdays(map: Map<Long, List<DynamicVehicleData.Weekday>>): Int {
    return map.entries.sumBy { it.value.count() }
  }

  /**
   * Reset weekday list to the current one from the viewModel
   */
  private fun resetWeekdays() {
    // Builds a new map with copied lists, so later in-place edits to the view model do not alter
    // the snapshot.
    weekdaysByTime = mutableMapOf()
    val values = viewModel.listValues
    values.forEach { (key, value) ->
      weekdaysByTime[key] = value.toMutableList()
    }
  }

  /**
   * A stored poller state for the current vin means a weekly command is still in flight.
   */
  private fun isCommandPending(): Boolean = commandStatePoller?.getFeatureState(vin) != null

  private fun subscribeToPoller() {
    addSubscription(
      commandManager.pollingResponses
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe({ response ->
          if ((response != null) && (response.command.feature == "weekprofile")) {
            val status = response.status
            if ((status != null) && (status == PollingResponse.PollingResponseStatus.SUCCESS)) {
              onSaveConfirmed()
            } else {
              hideSavingState()
            }
          }
        }) { _ ->
          hideSavingState()
        }
    )
  }

  private fun hideSavingState() {
    viewModel.isSpinning = false
    updateViewModel()
  }

  private fun onSaveConfirmed() {
    viewModel.isSpinning = false
    // After a confirmed save, the current view model becomes the new baseline, so isDataChanged
    // turns false.
    resetWeekdays()

    updateViewModel()
  }

  private fun showSavingState() {
    viewModel.isSpinning = true
  }

  /**
   * Check if there is unsaved changes
   */
  private fun hasChanges(): Boolean {
    //Size is different
    if (weekdaysByTime.size != viewModel.listValues.size) {
      return true
    }

    viewModel.listValues.forEach { (key, value) ->
      //Key check
      if (!weekdaysByTime.containsKey(key)) {
        return true
      }

      //Weekdays check
      if (!((weekdaysByTime[key]!!.containsAll(value)) &&
              (weekdaysByTime[key]!!.size == value.size))
      ) {
        return true
      }

    }

    return false
  }

  /**
   * Update and notify ui view of change
   */
  private fun updateViewModel() {
    // Every derived flag is recomputed from listValues before the view is notified, so callers
    // only need to edit the map.
    viewModel.isDataChanged = hasChanges()
    viewModel.profilesCount = countWeekdays(viewModel.listValues)
    viewModel.isMaxCountReached = isOverLimit(viewModel.profilesCount)

    view.onWeeklySettingsLoaded(viewModel)
  }

  override fun load() {
    // Stops loading when no user observable is available.
    compositeDataStore.observeCompositeUser() ?: return

    vin = appPreferences.currentVehicleVin
    // Subscribes before fetching so a command still pending from earlier can stop the spinner once
    // it resolves.
    subscribeToPoller()

    addSubscription(
      Observable.zip(
        compositeDataStore.observeCompositeUser(),
        gatewayRepository.loadFeatureEnablements(appPreferences.currentVehicleVin),
        gatewayRepository.loadStaticVehicleData(appPreferences.currentVehicleVin),
        Func3<CompositeUser, List<FeatureEnablement>, StaticVehicleData, Triple<CompositeUser, List<FeatureEnablement>, StaticVehicleData>>
        { compositeUser, featureEnablements, staticVehicleData ->
          Triple(compositeUser, featureEnablements, staticVehicleData)
        })
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe({
          licensePlate = it.third.licensePlate
          model = it.third.model
          applyFeatureStatus(it.first.selectedVehicle, it.second)
        }, {
          Logger.error("Failed to fetch composite data or feature status", it)
        }))
  }

  /**
   * profileId is the time key, so this removes every weekday at that time.
   */
  override fun removeProfile(profileId: Long) {
    viewModel.listValues.remove(profileId)
    updateViewModel()
  }

  /**
   * Moves the weekdays to the new time; if that time already exists, the lists merge without
   * duplicates.
   */
  override fun updateProfileDays(profileId: Long, newProfileId: Long, listWeeks: List<DynamicVehicleData.Weekday>) {
    val listValues = viewModel.listValues
    listValues.remove(profileId)
    addWeekdays(listValues, newProfileId, listWeeks)
    updateViewModel()
  }

  override fun setWeekdays(profileId: Long, listWeeks: List<DynamicVehicleData.Weekday>) {
    // Empty input, a disabled feature or a full profile of 21 entries leave the model and view
    // unchanged.
    if (listWeeks.isNotEmpty() && profileEnabled && !viewModel.isMaxCountReached) {
      addWeekdays(viewModel.listValues, profileId, listWeeks)
      viewModel.profilesCount = countWeekdays(viewModel.listValues)
      viewModel.isMaxCountReached = isOverLimit(viewModel.profilesCount)
      viewModel.isDataChanged = hasChanges()
      view.onWeeklySettingsLoaded(viewModel)
    }
  }

  override fun save() {
    // Nothing is sent when there are no edits against the snapshot.
    if (hasChanges() && profileEnabled) {
      // The spinner shows before sending; sendCommand or polling clears it.
      viewModel.isSpinning = true
      updateViewModel()

      val weeklyDepartureValues = mapToWeeklyValues(viewModel.listValues)

      sendCommand(DepartureTimeWeeklyCommand(DepartureTimeWeeklyProfilePostBodyRoot(weeklyDepartureValues), false).apply {
        this.vin = this@WeeklyDepartureTimeSettingsPresenter.vin
        this.license = licensePlate
        this.model = this@WeeklyDepartureTimeSettingsPresenter.model
      })
    }
  }

  override fun stop() {
    // Disposes every subscription, including the polling subscriptions, so no response reaches the
    // view after this.
    clearSubscriptions()
  }

  override fun onInitialize() {
    // With no application instance or component, nothing is injected.
    OscarApplication.getInstance()?.oscarComponent?.inject(this)
  }
}
