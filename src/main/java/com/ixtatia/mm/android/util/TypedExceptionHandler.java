package com.ixtatia.mm.android.util;

import rx.functions.Action1;

/**
 * A configurable exception handler for a subclass of {@link Throwable}.
 *
 * @param <T> A subtype of {@link Throwable} to handle
 */
public abstract class TypedExceptionHandler<T extends Throwable> implements Action1<Throwable> {
    /**
     * The class token is kept because generics are erased at runtime. The check in
     * handleIfAssignable guards the unchecked cast.
     */
    private final Class<T> errorType;

    public TypedExceptionHandler(Class<T> errorType) {
        this.errorType = errorType;
    }

    /**
     * Handles the throwable of the type as configured during construction. Exception of other types
     * are swallowed and will not be handled.
     *
     * @param throwable the error
     */
    public void handleIfAssignable(Throwable throwable) {
        //noinspection unchecked
        if (errorType.isAssignableFrom(throwable.getClass())) {
            // Subclasses of T are handled too. A null throwable throws here.
            handleTyped((T) throwable);
        }
    }

    /**
     * Called when an exception of the type provided upon construction is received.
     *
     * @param error the error to handle
     */
    protected abstract void handleTyped(T error);

    @Override
    public void call(Throwable throwable) {
        handleIfAssignable(throwable);
    }
}
