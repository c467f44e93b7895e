/*
 * The states a send-to-car status can report in SendToCarStatus.status.
 */
package com.ixtatia.mm.android.repositories.bff.model

enum class SendToCarState {
    ACTIVE,
    INACTIVE,
    UNSUPPORTED
}
