package com.ixtatia.mm.android.errorhandling.logic.model;

/**
 * Error kinds handled without any user interface.
 */
public enum BaseErrorType implements IErrorType {
    /** Only written to the log. */
    LOG_ERROR(1);

    private final int code;

    BaseErrorType(final int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
