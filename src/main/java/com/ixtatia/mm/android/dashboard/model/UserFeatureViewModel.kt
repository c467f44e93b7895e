/*
 * Gathers per-user feature state in one mutable holder: a next service status, phone numbers, many
 * nullable Enablement values and four visibility flags.
 */
package com.ixtatia.mm.android.dashboard.model

import com.ixtatia.mm.android.configuration.json.PhoneNumbers
import com.ixtatia.mm.android.repositories.bff.model.Enablement
import com.ixtatia.mm.android.status.statusitems.NextServiceStatus

/**
 * Every property has a default, so a no-argument instance starts with all nullable fields null and
 * all four flags false; being a data class, its equality and copy cover every field.
 */
data class UserFeatureViewModel(
    var nextServiceStatus: NextServiceStatus? = null,
    var vehicleServiceState: Enablement? = null,
    var inCarDeliveryPhenotype: Enablement? = null,
    var conciergePhenotype: Enablement? = null,
    var remoteStatusPhenotype: Enablement? = null,
    var phydInsurancePhenotype: Enablement? = null,
    var designatedDriverPhenotype: Enablement? = null,
    var trafficViolationPhenotype: Enablement? = null,
    var trafficRestrictionPhenotype: Enablement? = null,
    var meClubFeatureVisible: Boolean = false,
    var phoneNumbers: PhoneNumbers? = null,
    var carSharingPhenotype: Enablement? = null,
    var chargingStationProviderPhenotype: Enablement? = null,
    var chargingPointsPhenotype: Enablement? = null,
    var dashboardShortcutFeatureState: Enablement? = null,
    var meConnectStoreFeatureVisible: Boolean = false,
    var connectedServicesFeatureVisible: Boolean = false,
    var myCarAppLinkoutVisible: Boolean = false,
    var wallboxPhenotype: Enablement? = null
)
