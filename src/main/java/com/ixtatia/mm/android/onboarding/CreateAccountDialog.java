/*
 * An AlertDialog subclass with only a protected constructor and nothing added.
 */
package com.ixtatia.mm.android.onboarding;

import android.app.AlertDialog;
import android.content.Context;

public class CreateAccountDialog extends AlertDialog {

    protected CreateAccountDialog(Context context) {
        super(context);
    }
}
