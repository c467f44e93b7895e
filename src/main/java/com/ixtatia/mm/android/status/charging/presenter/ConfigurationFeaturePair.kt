/*
 * Joins a configuration and a feature enablement list into one Pair, unchanged; as an RxJava Func2
 * it can combine two streams.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.configuration.json.Configuration
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement

import kotlin.Pair

import rx.functions.Func2

internal object ConfigurationFeaturePair : Func2<Configuration, List<FeatureEnablement>, Pair<Configuration, List<FeatureEnablement>>> {

    override fun call(config: Configuration, mbappFeature: List<FeatureEnablement>): Pair<Configuration, List<FeatureEnablement>> {
        return Pair(config, mbappFeature)
    }
}
