/*
 * A mutable departure-time entry identified by a backend index. It has value equality over that
 * index, the time and the status only.
 */
package com.ixtatia.mm.android.vha.data

class DepartureTime(
        val backendIndex: Int,
        var departureTime: Int,
        var status: DepartureTimeStatus) {

    /**
     * Every entry starts at NORMAL. This field is left out of equals, hashCode and toString, so
     * two entries that differ only in delete state compare equal.
     */
    var deleteState = DepartureTimeDeleteState.NORMAL

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is DepartureTime ->
            backendIndex == other.backendIndex &&
                    departureTime == other.departureTime &&
                    status == other.status
        else -> false
    }

    /**
     * Hashes the same three fields that equals compares. Because departureTime and status are var,
     * changing either after the entry is stored in a hash-based collection changes its hash code.
     */
    override fun hashCode(): Int {
        var result = backendIndex
        result = 31 * result + departureTime
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String =
            "DepartureTime(backendIndex=$backendIndex, departureTime=$departureTime, status=$status)"

    enum class DepartureTimeStatus {
        SET, OFF, ADD
    }

    enum class DepartureTimeDeleteState {
        NORMAL, ANIMATE_TO_DELETE, DELETE, ANIMATE_TO_NORMAL
    }
}
