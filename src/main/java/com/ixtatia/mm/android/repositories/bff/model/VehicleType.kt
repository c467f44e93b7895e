/*
 * Declares two fixed vehicle kinds that carry no data.
 */
package com.ixtatia.mm.android.repositories.bff.model

enum class VehicleType {
    STANDARD,
    ORDERED
}
