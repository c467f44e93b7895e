/*
 * Marks a field, readable at runtime, that AnnotationExclusionStrategy tells Gson to skip.
 */
package com.ixtatia.companion.bluetooth.gson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Exclude {

}
