/*
 * All the enablement states a feature can take in FeatureEnablement.
 */
package com.ixtatia.mm.android.repositories.bff.model

enum class Enablement {
    ACTIVATED,
    INVISIBLE,
    DEACTIVATED,
    DEACTIVATED_ACTIVATION_PENDING,
    DEACTIVATED_PURCHASE,
    DEACTIVATED_UNKNOWN
}
