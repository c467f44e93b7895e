/*
 * Turns an error into a log entry, an analytics event and, unless it is log-only, a message for
 * the user. handle builds a UiOscarError from the settings fixed in the constructor, logs it
 * through the base class, tracks a bar-joined text, and then picks a dialog or a toast. The static
 * shownDialog is shared by every instance, so showing a dialog first dismisses the previous one.
 * dismissErrorDialog can also clear that dialog from outside.
 */
package com.ixtatia.mm.android.errorhandling.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.dashboard.ErrorDialogFragment;
import com.ixtatia.mm.android.errorhandling.logic.OscarErrorHandler;
import com.ixtatia.mm.android.errorhandling.logic.model.BaseErrorType;
import com.ixtatia.mm.android.errorhandling.logic.model.IErrorType;
import com.ixtatia.mm.android.errorhandling.logic.model.OscarError;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.errorhandling.ui.model.UiOscarError;
import com.ixtatia.mm.android.onboarding.presenter.PreloginErrorDialogFragment;
import com.ixtatia.mm.android.util.OscarToast;

import javax.inject.Inject;

/**
 * The action built by {@link UiOscarErrorActionBuilder}. Every error is logged and tracked; a
 * {@link BaseErrorType#LOG_ERROR} stops there. An error with a retry callback raised on a screen
 * shows the error dialog (with retry and back); any other error is shown as a toast.
 */
public class UiErrorHandler extends OscarErrorHandler {

    /**
     * The tag the dialog is added under in the activity's fragment manager.
     */
    static final String ERROR_DIALOG_TAG = "UiErrorHandler.ErrorDialog";

    /** The error dialog on screen, if any; there is at most one. */
    private static ErrorDialogFragment shownDialog;

    @Inject
    OscarToast oscarToast;
    @Inject
    OmnitureAnalytics omnitureAnalytics;

    private final Context context;
    private final String customMessage;
    private final String sourceKey;
    private final Runnable retryRunnable;

    public UiErrorHandler(final Context context, final IErrorType errorType, final String logMessage,
                          final String customMessage, final String sourceKey, final Runnable retryRunnable) {
        super(errorType, logMessage);
        this.context = context;
        this.customMessage = customMessage;
        this.sourceKey = sourceKey;
        this.retryRunnable = retryRunnable;
        // Injection runs after every final field is set, and handle still null-checks both
        // injected fields before using them.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /** Dismisses the error dialog on screen, if any. */
    public static void dismissErrorDialog() {
        if (shownDialog != null) {
            final ErrorDialogFragment dialog = shownDialog;
            // The reference is cleared before the isAdded check, so it is dropped even when the
            // dialog is no longer attached.
            shownDialog = null;
            if (dialog.isAdded()) {
                // The state-loss variant dismisses without throwing when the activity has already
                // saved its state.
                dialog.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public OscarError handle(final Throwable throwable) {
        final UiOscarError error = new UiOscarError(errorType, throwable, context, retryRunnable,
                customMessage, logMessage);
        log(error);
        if (omnitureAnalytics != null) {
            omnitureAnalytics.trackError(trackingMessage(), throwable);
        }
        // Log-only errors are logged and tracked, but nothing is shown.
        if (errorType == BaseErrorType.LOG_ERROR) {
            return error;
        }
        final String message = customMessage != null ? customMessage
                : context.getString(R.string.ConnectionError_Description);
        // A dialog needs a retry callback and a FragmentActivity that is not finishing. For
        // example, an application context with a callback still gets only a toast.
        if (retryRunnable != null && context instanceof FragmentActivity
                && !((FragmentActivity) context).isFinishing()) {
            showDialog((FragmentActivity) context, message);
        } else if (oscarToast != null) {
            oscarToast.showToastDefault(message);
        }
        return error;
    }

    /**
     * handleError simply delegates to handle.
     */
    public OscarError handleError(final Throwable throwable) {
        return handle(throwable);
    }

    /**
     * execute simply delegates to handle.
     */
    public OscarError execute(final Throwable throwable) {
        return handle(throwable);
    }

    private String trackingMessage() {
        // If errorType prints as T, sourceKey is "s" and logMessage is "m", the result is "T|s|m".
        // A null part is left out together with its bar.
        final StringBuilder message = new StringBuilder(String.valueOf(errorType));
        if (sourceKey != null) {
            message.append('|').append(sourceKey);
        }
        if (logMessage != null) {
            message.append('|').append(logMessage);
        }
        return message.toString();
    }

    private void showDialog(final FragmentActivity activity, final String message) {
        dismissErrorDialog();
        // Only the prelogin failure type gets its own dialog subclass.
        final ErrorDialogFragment dialog = errorType == UiErrorType.PRELOGIN_FETCHING_FAILED
                ? new PreloginErrorDialogFragment() : new ErrorDialogFragment();
        dialog.setMessage(message);
        dialog.setRetryAction(retryRunnable);
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // When state is saved, showing would fail, so the dialog is dropped and shownDialog stays
        // null from the earlier dismiss.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        shownDialog = dialog;
        dialog.show(fragmentManager, ERROR_DIALOG_TAG);
    }
}
