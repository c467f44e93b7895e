package com.ixtatia.mm.android.errorhandling.logic.model;

import lombok.Data;

/**
 * One error that happened: its kind, its cause and the message written to the log for it.
 */
@Data
public class OscarError {

    private final IErrorType errorType;
    private final Throwable throwable;
    private final String errorLogName;

    public OscarError(final IErrorType errorType, final Throwable throwable, final String errorLogName) {
        this.errorType = errorType;
        this.throwable = throwable;
        this.errorLogName = errorLogName;
    }
}
