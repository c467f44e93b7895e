/*
 * Defines a javax.inject scope annotation kept at runtime, so each scoped binding yields one
 * instance per component.
 */
package com.ixtatia.mm.android.location.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface LocationScope {
}
