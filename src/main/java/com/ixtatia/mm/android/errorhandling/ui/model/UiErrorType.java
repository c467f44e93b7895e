/*
 * Enumerates UI-level error kinds, each carrying a fixed numeric code exposed through IErrorType,
 * and maps a code back to its constant.
 */
package com.ixtatia.mm.android.errorhandling.ui.model;

import com.ixtatia.mm.android.errorhandling.logic.model.IErrorType;

public enum UiErrorType implements IErrorType {
    UNKNOWN_ERROR(0),
    GENERIC_NETWORK_ERROR(30),
    LOAD_USERDATA_ERROR(31),
    RETRY_NETWORK_ERROR(32),
    PRELOGIN_FETCHING_FAILED(33);

    private final int code;

    UiErrorType(final int code) {
        this.code = code;
    }

    /**
     * Scans every constant in turn, and any code without a match, such as 5, returns UNKNOWN_ERROR
     * rather than null.
     */
    public static UiErrorType fromCode(final int code) {
        for (final UiErrorType errorType : UiErrorType.values()) {
            if (code == errorType.code) {
                return errorType;
            }
        }
        return UNKNOWN_ERROR;
    }

    @Override
    public int getCode() {
        return code;
    }
}
