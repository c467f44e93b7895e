/*
 * Shows an error message with an optional retry button. The message travels in the fragment
 * arguments, while the retry action is a plain field the caller sets before the dialog is shown.
 */
package com.ixtatia.mm.android.dashboard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixtatia.mm.android.R;

/**
 * The error dialog: the error's message, a retry button that runs the retry action (and closes
 * the dialog) and a back button that only closes it.
 */
public class ErrorDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    protected TextView messageView;
    protected Button retryButton;
    protected Button backButton;

    private Runnable retryAction;

    /**
     * Reuses any existing arguments bundle so its other entries survive; keeping the message there
     * lets it come back when the fragment is recreated, unlike the retry action.
     */
    public void setMessage(final String message) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString(ARG_MESSAGE, message);
        setArguments(arguments);
    }

    public void setRetryAction(final Runnable retryAction) {
        this.retryAction = retryAction;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.error_dialog_fragment, viewGroup, false);
        messageView = view.findViewById(R.id.error_dialog_message);
        retryButton = view.findViewById(R.id.error_dialog_retry_button);
        backButton = view.findViewById(R.id.error_dialog_back_button);
        // Without a setMessage call there are no arguments, and the message view keeps the text
        // from the layout.
        if (getArguments() != null) {
            messageView.setText(getArguments().getString(ARG_MESSAGE));
        }
        // Without a retry action (e.g. after the screen was recreated) only back is offered.
        retryButton.setVisibility(retryAction == null ? View.GONE : View.VISIBLE);
        retryButton.setOnClickListener(v -> onRetry());
        // dismissAllowingStateLoss does not throw when the host has already saved its state.
        backButton.setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    private void onRetry() {
        // The dialog is dismissed before the action runs, so an exception from the action leaves
        // no dialog open.
        final Runnable action = retryAction;
        dismissAllowingStateLoss();
        if (action != null) {
            action.run();
        }
    }
}
