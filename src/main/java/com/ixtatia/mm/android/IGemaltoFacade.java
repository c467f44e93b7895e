/*
 * An empty interface that GemaltoFacade implements; it declares no methods.
 */
package com.ixtatia.mm.android;

public interface IGemaltoFacade {
}
