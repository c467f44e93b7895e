/*
 * Declares no members, and GatewayRepository implements it without overriding anything.
 */
package com.ixtatia.mm.android.repositories.bff

interface IGatewayRepository {
}
