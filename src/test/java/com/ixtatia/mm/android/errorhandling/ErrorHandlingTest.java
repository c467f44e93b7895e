/*
 * Checks that UiErrorType.fromCode turns numeric codes into their error kinds, and that an action
 * built for LOG_ERROR produces an OscarError when handed a throwable. The error it returns carries
 * that same throwable, the error type and the log message, which getErrorLogName reads back.
 */
package com.ixtatia.mm.android.errorhandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ixtatia.mm.android.errorhandling.logic.OscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.logic.model.BaseErrorType;
import com.ixtatia.mm.android.errorhandling.logic.model.OscarError;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;

import org.junit.Test;

/**
 * The error kinds and the log-only error path (as the coaching presenter reports a failed
 * dashboard load).
 */
public class ErrorHandlingTest {

    @Test
    public void codesMapToTheirTypeAndUnknownCodesToUnknownError() {
        assertEquals(UiErrorType.GENERIC_NETWORK_ERROR, UiErrorType.fromCode(30));
        assertEquals(UiErrorType.PRELOGIN_FETCHING_FAILED, UiErrorType.fromCode(33));
        // A negative code and 34, just above the mapped 33, both fall back to UNKNOWN_ERROR rather
        // than failing.
        assertEquals(UiErrorType.UNKNOWN_ERROR, UiErrorType.fromCode(-1));
        assertEquals(UiErrorType.UNKNOWN_ERROR, UiErrorType.fromCode(34));
    }

    @Test
    public void logErrorIsHandledWithItsCauseAndMessage() {
        Throwable cause = new IllegalStateException("dashboard");

        OscarError error = new OscarErrorActionBuilder()
                .setErrorType(BaseErrorType.LOG_ERROR)
                .setLogMessage("load failed")
                .build()
                .handle(cause);

        assertEquals(BaseErrorType.LOG_ERROR, error.getErrorType());
        // assertSame checks that handle keeps the very throwable it was given, not an equal copy.
        assertSame(cause, error.getThrowable());
        assertEquals("load failed", error.getErrorLogName());
    }
}
