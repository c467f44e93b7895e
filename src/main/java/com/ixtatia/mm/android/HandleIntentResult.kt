/*
 * Holds an optional stream of address lists and a location name.
 */
package com.ixtatia.mm.android

import android.location.Address
import rx.Observable

data class HandleIntentResult(var addressList: Observable<MutableList<Address>>? = null, var locationName: String? = null)
