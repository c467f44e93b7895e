/*
 * Type implemented by SasRepository; it declares no methods of its own.
 */
package com.ixtatia.mm.android.repositories.sas;

public interface ISasRepository {
}
