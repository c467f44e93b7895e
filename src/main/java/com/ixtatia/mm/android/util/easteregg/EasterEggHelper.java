/*
 * Adds hidden debug actions: a long-click menu that changes OAuth tokens through OAuthService,
 * dialogs that show identifiers in selectable text which copies to the clipboard on long press,
 * and a pair of methods that overwrite and later write back the lock request state in
 * AppPreferences. activateEasterEgg and restoreSettings share the saved fields and the
 * restorePending flag. restoreSettings does nothing unless activateEasterEgg has run since the
 * last restore.
 */
package com.ixtatia.mm.android.util.easteregg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BuildConfiguration;

import org.joda.time.DateTime;

/**
 * Helper for hidden easter eggs that permit faking token expiration, resetting the lock request
 * state and displaying some sensitive information.
 */
public class EasterEggHelper {

    /**
     * Hold the lastTimeLockRequested, lockedTo and locked values read by activateEasterEgg; they
     * only mean something while restorePending is true.
     */
    private long savedFirstValue;
    private long savedSecondValue;
    private boolean savedFlag;
    // Set while the saved values still have to be written back by restoreSettings().
    private boolean restorePending = false;

    /**
     * Attaches a long-click menu for manipulating the OAuth tokens to the given view.
     */
    public void attachTokenMenu(final Activity activity,
                                final ImageView toTrigger,
                                final OAuthService authService) {
        // In a non-debug build no listener is attached, so the view keeps whatever long-click
        // behaviour it already had.
        if (!BuildConfiguration.isDebugBuild()) {
            return;
        }

        // The listener's result comes from onTokenMenuLongClick, which is always false, so the
        // long click is reported as not consumed.
        toTrigger.setOnLongClickListener(view -> onTokenMenuLongClick(activity, authService, view));
    }

    /**
     * Helper method to display information about login state.
     */
    public void showIdentifiers(final Context context, final AppPreferences preferences) {
        // Each value is appended as returned, so a null from the preferences shows up as the text
        // "null".
        final StringBuilder text = new StringBuilder();

        text.append("vin:\n");
        text.append(preferences.getCurrentVehicleVin());
        text.append("\n\n");
        text.append("DeviceToken:\n");
        text.append(preferences.getDeviceToken());
        text.append("\n\n");
        text.append("CiamID:\n");
        text.append(preferences.getCiamId());

        final TextView tv = new TextView(context);
        tv.setTextIsSelectable(true);

        // A long press copies the whole dialog text, not just a selection.
        bindCopyOnLongClick(tv, context);
        showIdsDialog(tv, text.toString(), context);
    }

    private void bindCopyOnLongClick(final TextView textView,
                                     final Context context) {
        textView.setOnLongClickListener(view -> copyTextToClipboard(context, view));
    }

    private void showIdsDialog(final TextView tv,
                               final String content,
                               final Context context) {
        tv.setText(content);
        // Padding is in pixels for left, top and right, with none at the bottom.
        tv.setPadding(100, 100, 100, 0);
        // Uses the support library dialog, while the token menu uses the platform
        // android.app.AlertDialog.
        new android.support.v7.app.AlertDialog.Builder(context)
                .setView(tv)
                .setTitle("IDs")
                .setPositiveButton(context.getString(R.string.Okay),
                        (dialog, whichButton) -> dismissDialog(dialog, whichButton))
                .create()
                .show();
    }

    /**
     * Helper method to display information about login state.
     */
    public void showIdentifierValues(final Context context,
                                     final String ciamId,
                                     final String deviceToken) {
        final StringBuilder text = new StringBuilder();
        // Unlike showIdentifiers, the text starts with two blank lines and has no vin section.
        text.append("\n\n");
        text.append("DeviceToken:\n");
        text.append(deviceToken);
        text.append("\n\n");
        text.append("CiamID:\n");
        text.append(ciamId);

        final TextView tv = new TextView(context);
        tv.setTextIsSelectable(true);
        bindCopyOnLongClick(tv, context);

        showIdsDialog(tv, text.toString(), context);
    }

    /**
     * Only the three values captured by activateEasterEgg are written back; the lock requests it
     * removed are not restored. Clearing the flag makes a second call a no-op until the next
     * activation.
     */
    public void restoreSettings(final AppPreferences preferences) {
        if (!restorePending) {
            return;
        }

        preferences.setLastTimeLockRequested(savedFirstValue);
        preferences.setLockedTo(savedSecondValue);
        preferences.setLocked(savedFlag);

        restorePending = false;
    }

    /**
     * Saves the current lock request state, overwrites it and confirms with a short vibration.
     */
    public void activateEasterEgg(final Context context, final AppPreferences preferences) {
        // The current state must be captured before the overwrite below. A second call before
        // restoreSettings() keeps the values captured by the first call.
        if (!restorePending) {
            savedFirstValue = preferences.getLastTimeLockRequested();
            savedSecondValue = preferences.getLockedTo();
            savedFlag = preferences.isLocked();
        }

        // sets the lastTimeLockRequested in the past
        preferences.setLastTimeLockRequested(new DateTime().minusDays(22).getMillis());
        // Together with the line above this leaves the preferences unlocked with no lock target.
        preferences.setLockedTo(0);
        preferences.setLocked(false);
        restorePending = true;

        // Runs five times, for i from 0 through 4, each call removing one lock request.
        for (int i = 0; i <= 4; i++) {
            preferences.removeLockRequest();
        }

        // The vibration is only a confirmation; the preferences are already changed when this
        // returns early.
        final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return; // no vibrator
        }

        // API 26 and newer use VibrationEffect, older versions the plain duration overload; both
        // vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                    VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    private boolean onTokenMenuLongClick(final Activity activity,
                                         final OAuthService authService,
                                         final View view) {
        showInvalidateTokenMenu(activity, authService);
        // Returning false leaves the long click unconsumed, so other long-click handling can still
        // run.
        return false;
    }

    private void showInvalidateTokenMenu(final Activity activity,
                                         final OAuthService authService) {

        // The position of each label is the item index that invalidateTokens switches on, so
        // reordering this array changes which call each label makes.
        final CharSequence[] tokenMenuStrings = {
                "Invalidate AccessToken", "Invalidate Refresh Token",
                "Expire AccessToken", "Change Refresh Token"};

        final AlertDialog.Builder build = new AlertDialog.Builder(activity);
        build.setItems(tokenMenuStrings, (di, i) -> invalidateTokens(authService, activity, di, i));
        build.show();
    }

    private static void invalidateTokens(final OAuthService oAuthService,
                                         final Activity activity,
                                         final DialogInterface dialogInterface,
                                         final int item) {
        // The index chooses one OAuthService call in the same order as the menu labels; any other
        // index makes no call.
        switch (item) {
            case 0:
                oAuthService.invalidateAccessToken();
                break;
            case 1:
                oAuthService.invalidateRefreshToken();
                break;
            case 2:
                oAuthService.invalidateAccessToken();
                break;
            case 3:
                oAuthService.shiftRefreshToken();
                break;
            default:
                break;
        }
        // Shown after every selection, including the default case.
        Toast.makeText(activity, "Tokens invalidated", Toast.LENGTH_LONG).show();
    }

    /**
     * The button id is ignored; the dialog is only closed.
     */
    private static void dismissDialog(final DialogInterface di, final int buttonId) {
        di.dismiss();
    }

    /**
     * The cast holds because this is only bound to TextViews by bindCopyOnLongClick.
     */
    private static boolean copyTextToClipboard(final Context context, final View view) {
        final ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        final TextView textView = (TextView) view;
        if (clipboard == null) {
            // Returning false when there is no clipboard service leaves the long click unconsumed
            // and shows no toast.
            return false;
        } else {
            final ClipData clip = ClipData.newPlainText("ids", textView.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Text was copied to the clipboard", Toast.LENGTH_LONG).show();
        }
        return true;
    }
}
