/*
 * Adds a press-and-hold circular reveal to command buttons on remote command screens. A subclass
 * passes a page layout and its command button to bindRevealButton, which puts a touch listener on
 * the button's clickable element. Pressing it starts and toggles the reveal on the layout's
 * circular reveal view and message text. Releasing or cancelling hides the reveal again. While
 * isCommandInProgress() is true, touches are left unhandled, so the reveal keeps its current
 * state.
 */
package com.ixtatia.mm.android.vha;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.buttons.MmCommandExecutionButton;

import javax.inject.Inject;

/**
 * Base Activity for remote commands through a circular reveal animation.
 */
public abstract class RemoteCommandRevealAnimationActivity extends RemoteCommandActivity {

    /**
     * Filled from the same provider as revealAnimator. Every reveal call in this class goes
     * through this field.
     */
    @Inject CircularRevealAnimator revealAnimator2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void resetReveal() {
        revealAnimator2.hide();
    }

    private void startReveal(CircularRevealLayout circularReveal, View refView, TextView revealText) {
        revealAnimator2.start(this, this, circularReveal, refView, revealText);
        revealAnimator2.toggle();
    }

    private void setupTouchListener(CircularRevealLayout circularReveal, TextView revealText, View refView) {
        refView.setOnTouchListener((v, event) -> handleRevealTouch(circularReveal, refView, revealText, v, event));
    }

    private boolean handleRevealTouch(CircularRevealLayout circularReveal,
            View refView,
            TextView revealText,
            View v,
            MotionEvent event) {
        int action = event.getAction();
        // Press starts the reveal, and release or cancel hides it. Both are ignored while
        // isCommandInProgress() is true. Returning true on down keeps the later events of the
        // gesture coming to this view.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isCommandInProgress()) {
                    return false;
                }
                // Touch events arrive on the UI thread, where runOnUiThread runs the action at
                // once.
                runOnUiThread(() -> startReveal(circularReveal, refView, revealText));
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isCommandInProgress()) {
                    return false;
                }
                runOnUiThread(() -> resetReveal());
                return true;
            default:
                return false;
        }
    }

    void bindRevealButton(View pageLayout, MmCommandExecutionButton commandButton) {
        if (pageLayout == null || commandButton == null || commandButton.getClickableElement() == null) {
            // Returns without binding when the layout, the button or its clickable element is
            // missing. Such a page gets no reveal touch handling.
            return;
        }

        CircularRevealLayout circularReveal = (CircularRevealLayout) pageLayout.findViewById(R.id.circular_reveal_layout);
        TextView revealText = (TextView) pageLayout.findViewById(R.id.reveal_text_message);
        setupTouchListener(circularReveal, revealText, commandButton.getClickableElement());
    }
}
