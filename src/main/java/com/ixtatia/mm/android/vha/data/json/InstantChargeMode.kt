/*
 * The two charge programs an instant-charge request can select.
 */
package com.ixtatia.mm.android.vha.data.json

enum class InstantChargeMode {
    DEFAULT_CHARGE_PROGRAM, INSTANT_CHARGE_PROGRAM
}
