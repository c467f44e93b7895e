/*
 * Declares an annotation kept at run time so reflection can read it, usable on annotation types,
 * fields, types and methods, carrying one URL string with a default.
 */
package com.ixtatia.mbevcorekit.testing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Demonstrate Annotations at run time in java
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD, ElementType.TYPE, ElementType.METHOD})
public @interface WorldSecurity {
   String getUrl() default  "Https://google.com";
}
