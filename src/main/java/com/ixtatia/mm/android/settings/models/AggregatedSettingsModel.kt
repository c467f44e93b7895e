/*
 * Bundles the vehicle, car view, feature, remote configuration and user settings into one
 * immutable value; each part defaults to null, so callers can build it from only the pieces they
 * have.
 */
package com.ixtatia.mm.android.settings.models

import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement
import com.ixtatia.mm.android.settings.json.UserSettings
import com.ixtatia.mm.android.settings.json.VehicleSettings

data class AggregatedSettingsModel(val vehicleSettings: VehicleSettings? = null,
                                   val carSettingsViewModel: CarSettingsViewModel? = null,
                                   val featureEnablements: List<FeatureEnablement>? = null,
                                   val remoteConfigurationUrl: String? = null,
                                   val userSettings: UserSettings? = null)
