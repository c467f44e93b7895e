/*
 * Declares a request type with no fields or methods.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.requests;

public class ChargeSession {
}
