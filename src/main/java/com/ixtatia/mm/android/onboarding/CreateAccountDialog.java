package com.ixtatia.mm.android.onboarding;

import android.app.AlertDialog;

public class CreateAccountDialog extends AlertDialog {

    /**
     * Protected, so only subclasses and this package can construct it.
     */
    protected CreateAccountDialog() {
        super(null);
    }
}
