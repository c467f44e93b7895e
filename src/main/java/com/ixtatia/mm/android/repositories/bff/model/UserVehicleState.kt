/*
 * Declares four fixed states, including UNKNOWN as an ordinary value.
 */
package com.ixtatia.mm.android.repositories.bff.model

enum class UserVehicleState {
    LEGACY,
    CONNECT,
    CONNECT_INACTIVE,
    UNKNOWN
}
