/*
 * Pairs a nullable vehicle attribute value with a status and maps both to and from JSON through
 * Jackson, ignoring unknown fields. Callers can read the value raw, or through helpers that return
 * it only when the status is VALID and the value is present, and otherwise fall back to a default.
 * The companion merges several statuses into one.
 */
package com.ixtatia.mm.android.common.data.vehicle

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class VehicleAttribute<T> constructor(status: VehicleAttributeStatus? = null, value:T? = null)
    : IValueWithVehicleAttributeStatus, java.io.Serializable {

    @JsonProperty("value")
    var value: T? = value
    @JsonProperty("status")
    var status = status
        get() = field ?: VehicleAttributeStatus.INVALID
    override val vehicleAttributeStatus
        get() = status

    /**
     * Ignores the status, so a non-null value is returned even when INVALID.
     */
    fun getOrDefault(defaultValue: T) = value ?: defaultValue

    fun isValid() = status != null && status == VehicleAttributeStatus.VALID
    fun areValueAndStatusNotNull() = status != null && value != null
    fun isValidAndNotNull() = isValid() && value != null
    fun returnValueIfValidAndNotNull() = if (status != null && value != null && status == VehicleAttributeStatus.VALID) value else null
    /**
     * Example: VALID with value 3 gives 3, while PENDING_CHANGE with value 3 gives the default.
     */
    fun getValueOrDefault(defaultValue: T) = if (isValidAndNotNull()) value!! else defaultValue
    fun getValidOrDefault(defaultValue: T) = if (isValidAndNotNull()) value ?: defaultValue else defaultValue

    /**
     * Equality and hashCode use only the value, so two attributes holding 5 are equal whatever
     * their statuses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VehicleAttribute<*>

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    enum class VehicleAttributeStatus {
        VALID,
        NOT_RECEIVED,
        PENDING_CHANGE,
        INVALID,
        NOT_AVAILABLE
    }

    companion object {
        /**
         * Empty input or any null gives INVALID, and so does any INVALID, NOT_RECEIVED or
         * PENDING_CHANGE. Otherwise the result is VALID, so NOT_AVAILABLE does not lower it:
         * (VALID, NOT_AVAILABLE) gives VALID.
         */
        fun combineStatuses(vararg availabilities: VehicleAttributeStatus?): VehicleAttributeStatus {
            if (availabilities.isNotEmpty()) {
                val listWithAvailabilities = availabilities.toList()
                if (listWithAvailabilities.contains(null)) return VehicleAttributeStatus.INVALID

                return if (listWithAvailabilities.contains(VehicleAttributeStatus.INVALID)
                    || listWithAvailabilities.contains(VehicleAttributeStatus.NOT_RECEIVED)
                    || listWithAvailabilities.contains(VehicleAttributeStatus.PENDING_CHANGE)
                ) {
                    VehicleAttributeStatus.INVALID
                } else {
                    VehicleAttributeStatus.VALID
                }
            }
            return VehicleAttributeStatus.INVALID
        }
    }
}
