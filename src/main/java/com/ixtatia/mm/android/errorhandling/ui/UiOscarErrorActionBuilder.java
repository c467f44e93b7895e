package com.ixtatia.mm.android.errorhandling.ui;

import android.content.Context;

import com.ixtatia.mm.android.errorhandling.logic.model.IErrorType;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;

/**
 * Builds the handling of an error that the user is told of: a toast, or the error dialog with a
 * retry button when a callback is given and the context is a screen. One instance is shared by
 * many screens (it is provided as a singleton), so build() hands the settings to the built
 * handler and starts the builder afresh.
 */
public class UiOscarErrorActionBuilder {

    private final Context context;
    private IErrorType errorType;
    private String logMessage;
    private String customMessage;
    private String sourceKey;
    private Runnable callback;

    public UiOscarErrorActionBuilder(final Context context) {
        this.context = context;
    }

    public UiOscarErrorActionBuilder withErrorType(final IErrorType errorType) {
        this.errorType = errorType;
        return this;
    }

    /** The text written to the log (and tracked) for the error. */
    public UiOscarErrorActionBuilder withLogMessage(final String logMessage) {
        this.logMessage = logMessage;
        return this;
    }

    public UiOscarErrorActionBuilder setLogMessage(final String logMessage) {
        return withLogMessage(logMessage);
    }

    /** The text shown to the user instead of the error type's own. */
    public UiOscarErrorActionBuilder withMessage(final String message) {
        this.customMessage = message;
        return this;
    }

    /** The screen or option the error came from, tracked with it. */
    public UiOscarErrorActionBuilder withSourceKey(final String sourceKey) {
        this.sourceKey = sourceKey;
        return this;
    }

    /** Run when the user taps retry in the error dialog. */
    public UiOscarErrorActionBuilder withCallback(final Runnable callback) {
        this.callback = callback;
        return this;
    }

    public UiErrorHandler build() {
        final UiErrorHandler handler = new UiErrorHandler(context,
                errorType == null ? UiErrorType.UNKNOWN_ERROR : errorType,
                logMessage, customMessage, sourceKey, callback);
        errorType = null;
        logMessage = null;
        customMessage = null;
        sourceKey = null;
        callback = null;
        return handler;
    }
}
