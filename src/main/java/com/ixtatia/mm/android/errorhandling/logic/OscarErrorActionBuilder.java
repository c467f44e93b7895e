package com.ixtatia.mm.android.errorhandling.logic;

import com.ixtatia.mm.android.errorhandling.logic.model.IErrorType;

/**
 * Builds the handling of an error that needs no user interface (it is logged).
 */
public class OscarErrorActionBuilder {

    private IErrorType errorType;
    private String logMessage;

    public OscarErrorActionBuilder setErrorType(final IErrorType errorType) {
        this.errorType = errorType;
        return this;
    }

    public OscarErrorActionBuilder setLogMessage(final String logMessage) {
        this.logMessage = logMessage;
        return this;
    }

    public OscarErrorHandler build() {
        return new OscarErrorHandler(errorType, logMessage);
    }
}
