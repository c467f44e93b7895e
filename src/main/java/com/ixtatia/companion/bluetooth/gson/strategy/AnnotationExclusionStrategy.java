/*
 * Gson exclusion rule that skips any field carrying Exclude and never skips a whole class.
 */
package com.ixtatia.companion.bluetooth.gson.strategy;

import com.ixtatia.companion.bluetooth.gson.annotation.Exclude;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AnnotationExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        // Exclude has runtime retention, which is what lets getAnnotation find it here.
        return field.getAnnotation( Exclude.class ) != null;
    }
}
