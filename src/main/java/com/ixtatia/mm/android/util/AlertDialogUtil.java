/*
 * Shows alert dialogs by posting their construction to the Handler given at creation, so callers
 * on any thread return at once and the dialog is built and shown later on that handler's thread,
 * which must be one that can show UI. Each public method pairs with a private static builder: a
 * one-button dialog, a two-button dialog, and a two-button dialog that also reports dismissal.
 */
package com.ixtatia.mm.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

public class AlertDialogUtil {

    /**
     * Decides the thread that builds and shows every dialog; dialogs appear only when this handler
     * runs the posted task.
     */
    private final Handler handler;

    public AlertDialogUtil( Handler handler ) {
        this.handler = handler;
    }

    /**
     * Parameters alternate text and listener per button, unlike the public showDialog order of
     * both texts and then both listeners; keep the mapping straight when editing either.
     */
    private static void createDialog( Context context, String title, String message,
                                     final String positiveButtonText,
                                     final DialogInterface.OnClickListener positiveOnClickListener,
                                     final String negativeButtonText,
                                     final DialogInterface.OnClickListener negativeOnClickListener ) {
        AlertDialog.Builder builder = new AlertDialog.Builder( context );
        builder.setTitle( title );
        builder.setMessage( message );
        builder.setPositiveButton( positiveButtonText, positiveOnClickListener );
        builder.setNegativeButton( negativeButtonText, negativeOnClickListener );
        // No reference to the dialog is returned or kept; code reaches it only through the
        // DialogInterface passed to the listeners.
        builder.create().show();
    }

    private static void createDialogWithDismiss( Context context, String title, String message,
                                                 final String positiveButtonText,
                                                 final DialogInterface.OnClickListener positiveOnClickListener,
                                                 final String negativeButtonText,
                                                 final DialogInterface.OnClickListener negativeOnClickListener,
                                                 final DialogInterface.OnDismissListener onDismissListener ) {
        AlertDialog.Builder builder = new AlertDialog.Builder( context );
        builder.setTitle( title );
        builder.setMessage( message );
        builder.setPositiveButton( positiveButtonText, positiveOnClickListener );
        builder.setNegativeButton( negativeButtonText, negativeOnClickListener );
        // The dismiss listener runs on any dismissal, including after either button closes the
        // dialog, not only on cancel.
        builder.setOnDismissListener( onDismissListener );
        builder.create().show();
    }

    private static void createSimpleDialog( Context context, String title, String message,
                                     String positiveButtonText,
                                     DialogInterface.OnClickListener positiveOnClickListener ) {
        AlertDialog.Builder builder = new AlertDialog.Builder( context );
        builder.setTitle( title );
        builder.setMessage( message );
        builder.setPositiveButton( positiveButtonText, positiveOnClickListener );
        // Only a positive button is set, so this dialog offers a single action.
        builder.create().show();
    }

    public void showSimpleDialog( Context context, String title, String message,
                                  String positiveButtonText,
                                  DialogInterface.OnClickListener positiveOnClickListener ) {
        // The lambda captures the arguments now; the context must still be able to show a window
        // when the handler later runs it.
        handler.post( () -> createSimpleDialog( context, title, message,
                positiveButtonText, positiveOnClickListener ) );
    }

    public void showDialog( Context context, String title, String message,
                                         final String positiveButtonText,
                                         final String negativeButtonText,
                                         final DialogInterface.OnClickListener positiveOnClickListener,
                                         final DialogInterface.OnClickListener negativeOnClickListener ) {
        // Texts come before listeners here and are reordered into the builder's text-and-listener
        // pairs.
        handler.post( () -> createDialog( context, title, message,
                positiveButtonText, positiveOnClickListener,
                negativeButtonText, negativeOnClickListener ) );
    }

    public void showDialogWithDismiss( Context context, String title, String message,
                              final String positiveButtonText,
                              final String negativeButtonText,
                              final DialogInterface.OnClickListener positiveOnClickListener,
                              final DialogInterface.OnClickListener negativeOnClickListener,
                              final DialogInterface.OnDismissListener onDismissListener ) {
        handler.post( () -> createDialogWithDismiss( context, title, message,
                positiveButtonText, positiveOnClickListener,
                negativeButtonText, negativeOnClickListener, onDismissListener ) );
    }
}
