package com.ixtatia.mm.android.dashboard.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.Strings;

/**
 * Opens the phone's dialer with a number filled in (the user still presses call). Without a
 * number, or without an app that dials, the toast says so instead.
 */
public final class DialAction {

    private DialAction() {
    }

    public static void dial(Context context, String phoneNumber, OscarToast toast) {
        if (Strings.isNullOrEmpty(phoneNumber)) {
            toast.showToastResource(R.string.Dashboard_Dial_NoNumber);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replace(" ", "")));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toast.showToastResource(R.string.Dashboard_Dial_NoPhoneApp);
        }
    }
}
