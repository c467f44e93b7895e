/*
 * Builds a view pager of up to three status pages: charging, fuel and hydrogen. The constructor
 * injects the unit and measurement providers and reads the feature list. From the list and from
 * short-lived fuel and hydrogen status objects, it derives three page flags and the
 * charging-fragment variant. It then counts the enabled pages once. getCount returns that count,
 * and getItem branches on it to map a position to a fragment, so the flags and count must be fixed
 * before the pager asks for pages.
 */
package com.ixtatia.mm.android.status

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.features.json.Feature
import com.ixtatia.mm.android.repositories.bff.model.Enablement
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.status.charging.ChargingFragmentV2
import com.ixtatia.mm.android.status.charging.ChargingFragmentV3
import com.ixtatia.mm.android.status.fuel.FuelFragment
import com.ixtatia.mm.android.status.hydrogen.HydrogenFragment
import com.ixtatia.mm.android.status.statusitems.FuelStatus
import com.ixtatia.mm.android.status.statusitems.HydrogenStatus
import com.ixtatia.mm.android.status.statusitems.StatusItem
import com.ixtatia.mm.android.status.units.MeasurementProvider
import com.ixtatia.mm.android.status.units.UnitProvider
import com.ixtatia.mm.android.util.FeatureStatusUtil
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import javax.inject.Inject

class FuelBatteryCustomAdapter(
    fm: FragmentManager,
    vehicle: CompositeVehicle?,
    featureStatus: List<FeatureEnablement>
) :
    FragmentStatePagerAdapter(fm) {

    companion object {
        /**
         * Lives in the companion so it can be called without an adapter instance; true only when
         * the CHARGING_CLIMA_CONTROL entry resolves to ACTIVATED.
         */
        fun isChargingClimaControlEnabled(featureStatus: List<FeatureEnablement>) =
            FeatureStatusUtil.getEnablement(
                featureStatus,
                Feature.FeatureName.CHARGING_CLIMA_CONTROL.name
            ) == Enablement.ACTIVATED
    }

    /**
     * Set only in init, with one increment per enabled flag, so it ranges from 0 to 3.
     */
    private var pageCount = 0

    @Inject
    lateinit var unitProvider: UnitProvider

    @Inject
    lateinit var measurementProvider: MeasurementProvider

    private val chargingClimaEnabled: Boolean

    private val fuelEnabled: Boolean

    private val hydrogenEnabled: Boolean

    private val useChargingFragmentV3: Boolean

    init {
        val component = OscarApplication.getInstance().oscarComponent
        // Injection has to come first, because the lateinit providers are read below when the
        // status objects are built.
        component.inject(this)

        val remoteStatusEnablement = FeatureStatusUtil.getEnablement(
            featureStatus,
            Feature.FeatureName.REMOTE_STATUS.name
        )

        val chargingClimaControlPhenotyped = FeatureStatusUtil.getEnablement(
            featureStatus,
            Feature.FeatureName.CHARGING_CLIMA_CONTROL_19B_TOGGLE.name
        )

        val isRangeCritical =
            FeatureStatusUtil.getEnablement(
                featureStatus,
                Feature.FeatureName.REMOTE_STATUS_RANGE_CRITICAL_TOGGLE.name
            ) == Enablement.ACTIVATED

        // This and the hydrogen status object only decide the fuel and hydrogen flags; neither is
        // kept after init.
        val fuelStatus =
            FuelStatus(
                vehicle,
                unitProvider,
                FeatureStatusUtil.toPhenotype(remoteStatusEnablement),
                measurementProvider,
                isRangeCritical
            )

        val hydrogenStatus =
            HydrogenStatus(
                vehicle,
                unitProvider,
                FeatureStatusUtil.toPhenotype(remoteStatusEnablement),
                measurementProvider
            )

        chargingClimaEnabled = isChargingClimaControlEnabled(featureStatus)
        fuelEnabled = isFuelActive(fuelStatus)
        hydrogenEnabled = isHydrogenActive(hydrogenStatus)
        // Decides whether createChargingFragment returns ChargingFragmentV3 or ChargingFragmentV2.
        useChargingFragmentV3 = chargingClimaControlPhenotyped == Enablement.ACTIVATED

        if (chargingClimaEnabled) {
            pageCount++
        }
        if (fuelEnabled) {
            pageCount++
        }
        if (hydrogenEnabled) {
            pageCount++
        }
    }

    private fun hasChargingAndFuel(): Boolean = chargingClimaEnabled && fuelEnabled

    private fun hasChargingAndHydrogen(): Boolean = chargingClimaEnabled && hydrogenEnabled

    private fun isFuelActive(status: FuelStatus): Boolean =
        status.status != StatusItem.Status.DISABLED && status.isDataValidAndActivated()

    private fun isHydrogenActive(status: HydrogenStatus): Boolean =
        status.status != StatusItem.Status.DISABLED && status.isDataValidAndActivated()

    private fun createChargingFragment(): Fragment =
        if (useChargingFragmentV3) ChargingFragmentV3() else ChargingFragmentV2()

    /**
     * Pages keep the order charging, fuel, hydrogen and skip disabled ones; the page count picks
     * which mapping applies.
     */
    override fun getItem(position: Int): Fragment? = when (pageCount) {
        1 -> createFirstFragment()
        2 -> createFragmentAt(position)
        else -> createFragmentForPosition(position)
    }

    /**
     * With one page, the position is ignored and the single enabled flag picks the fragment,
     * falling back to fuel.
     */
    private fun createFirstFragment(): Fragment = when {
        chargingClimaEnabled -> createChargingFragment()
        hydrogenEnabled -> HydrogenFragment()
        else -> FuelFragment()
    }

    /**
     * With two pages, position 0 is the first enabled page and any other position the second; for
     * example, fuel and hydrogen on with charging off gives fuel at 0 and hydrogen at 1.
     */
    private fun createFragmentAt(position: Int): Fragment = when {
        hasChargingAndFuel() -> when (position) {
            0 -> createChargingFragment()
            else -> FuelFragment()
        }
        hasChargingAndHydrogen() -> when (position) {
            0 -> createChargingFragment()
            else -> HydrogenFragment()
        }
        else -> when (position) {
            0 -> FuelFragment()
            else -> HydrogenFragment()
        }
    }

    /**
     * With three pages every flag is set, so positions map directly; any position beyond 2 yields
     * null.
     */
    private fun createFragmentForPosition(position: Int): Fragment? = when (position) {
        0 -> createChargingFragment()
        1 -> FuelFragment()
        2 -> HydrogenFragment()
        else -> null
    }

    override fun getCount(): Int =
        pageCount
}
