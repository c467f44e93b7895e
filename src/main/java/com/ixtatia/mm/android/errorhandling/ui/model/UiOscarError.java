/*
 * Extends OscarError with what a UI needs to present an error: an Android Context, a retry action
 * and a custom message, while error type, cause and log name are passed to the superclass.
 */
package com.ixtatia.mm.android.errorhandling.ui.model;

import android.content.Context;

import com.ixtatia.mm.android.errorhandling.logic.model.IErrorType;
import com.ixtatia.mm.android.errorhandling.logic.model.OscarError;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters and toString, and equals and hashCode compare only the three fields
 * declared here, ignoring the superclass state.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UiOscarError extends OscarError {

    private final Context context;
    private final Runnable retryRunnable;
    private final String customMessage;

    public UiOscarError(final IErrorType errorType, final Throwable throwable, final Context context,
                        final Runnable retryRunnable, final String customMessage, final String errorLogName) {
        super(errorType, throwable, errorLogName);
        this.context = context;
        this.retryRunnable = retryRunnable;
        this.customMessage = customMessage;
    }

}
