/*
 * Builds a generic error alert with a title, a message and a Cancel button; a Retry button appears
 * only once setRetryListener supplies its handler.
 */
package com.ixtatia.mm.android.settings;

import android.app.AlertDialog;
import android.content.Context;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;

/**
 * Custom {@link AlertDialog} with a 'retry' listener.
 *
 */
public class ClearDataFailedDialog extends AlertDialog {

    public ClearDataFailedDialog(Context context) {
        super(context);
        setTitle(AppResources.getString(R.string.Location_GenericErrorTitle));
        setMessage(AppResources.getString(R.string.Alert_Generic_Message));
        // A null listener means Cancel does nothing but close the dialog.
        setButton(BUTTON_NEGATIVE, AppResources.getString(R.string.Cancel), (OnClickListener) null);
    }

    public void setRetryListener(
            OnClickListener retryOnClickListener) {
        setButton(BUTTON_POSITIVE, AppResources.getString(R.string.ConnectionError_Retry), retryOnClickListener);
    }
}
