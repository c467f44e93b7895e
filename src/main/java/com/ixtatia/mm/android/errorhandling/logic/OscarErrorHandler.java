package com.ixtatia.mm.android.errorhandling.logic;

import com.ixtatia.mm.android.errorhandling.logic.model.BaseErrorType;
import com.ixtatia.mm.android.errorhandling.logic.model.IErrorType;
import com.ixtatia.mm.android.errorhandling.logic.model.OscarError;

import org.pmw.tinylog.Logger;

/**
 * The action built by {@link OscarErrorActionBuilder}: writes the error to the log.
 */
public class OscarErrorHandler {

    protected final IErrorType errorType;
    protected final String logMessage;

    public OscarErrorHandler(final IErrorType errorType, final String logMessage) {
        this.errorType = errorType == null ? BaseErrorType.LOG_ERROR : errorType;
        this.logMessage = logMessage;
    }

    /**
     * Handles the throwable (which may be null) as an error of the built type and returns the
     * error that was handled.
     */
    public OscarError handle(final Throwable throwable) {
        final OscarError error = new OscarError(errorType, throwable, logMessage);
        log(error);
        return error;
    }

    protected static void log(final OscarError error) {
        final String message = "Error " + error.getErrorType() + " (" + error.getErrorType().getCode() + ")"
                + (error.getErrorLogName() == null ? "" : ": " + error.getErrorLogName());
        if (error.getThrowable() == null) {
            Logger.error(message);
        } else {
            Logger.error(error.getThrowable(), message);
        }
    }
}
