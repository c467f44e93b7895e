/*
 * Throwable whose message defaults to "BFF Error" when none is passed; an explicit null stays
 * null.
 */
package com.ixtatia.mm.android.repositories.bff.model

class BffError(message: String? = "BFF Error") : Throwable(message)
