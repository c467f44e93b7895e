package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.configuration.json.Configuration
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData
import kotlin.Triple
import rx.functions.Func3

internal object BatteryChargingV3PresenterLoadFeatureStatusAndConfiguration1 :
    Func3<List<FeatureEnablement>, Configuration, StaticVehicleData, Triple<List<FeatureEnablement>, Configuration, StaticVehicleData>> {

    /**
     * Packs the three inputs into one Triple in argument order (first statusResponse, second
     * configuration, third staticData), so a single downstream step receives all three together.
     */
    override fun call(statusResponse: List<FeatureEnablement>,
                      configuration: Configuration,
                      staticData: StaticVehicleData): Triple<List<FeatureEnablement>, Configuration, StaticVehicleData> {
        return Triple(statusResponse, configuration, staticData)
    }
}
