/*
 * A WebView that drops every touch received while another window covers it. It opens
 * OverlayActivity as a warning, except during text selection or while OscarToast reports a visible
 * toast. Both startActionMode overloads wrap the caller's callback in ActionModeInterceptor. The
 * interceptor keeps actionModeActive true between the mode's create and destroy callbacks, and the
 * touch filter reads that flag.
 */
package com.ixtatia.mm.android.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.ixtatia.mm.android.overlay.OverlayActivity;
import com.ixtatia.mm.android.util.OscarToast;

public class OverlayDetectingWebview extends WebView {
    /**
     * Written only by ActionModeInterceptor. While it is true, obscured touches are still dropped,
     * but no warning activity starts.
     */
    private boolean actionModeActive = false;

    public OverlayDetectingWebview(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent motionEvent) {
        boolean filterForSecurity;
        if ((motionEvent.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED) {
            // Obscured touches are always filtered; the overlay warning is skipped while a text selection
            // action mode is active or one of our own toasts is visible
            if (!actionModeActive && !OscarToast.isToastVisible() && getContext() != null) {
                getContext().startActivity(new Intent(getContext(), OverlayActivity.class));
            }

            // Unlike OverlayDetectingRelativeLayout, the event is dropped here even when the
            // warning is skipped.
            filterForSecurity = false;
        } else {
            filterForSecurity = super.onFilterTouchEventForSecurity(motionEvent);
        }

        return filterForSecurity;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Wrapping the callback here means every action mode started through this view updates
        // actionModeActive. The caller's callback still receives every call.
        return super.startActionMode(new ActionModeInterceptor(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(new ActionModeInterceptor(callback), type);
    }

    // Custom callback to track whether an action mode for text selection is active
    private class ActionModeInterceptor implements ActionMode.Callback {
        private ActionMode.Callback callback;

        ActionModeInterceptor(ActionMode.Callback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return callback.onActionItemClicked(mode, item);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Set before delegating. onDestroyActionMode clears it.
            actionModeActive = true;
            return callback.onCreateActionMode(mode, menu);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            callback.onDestroyActionMode(mode);
            // Cleared only after the wrapped callback has finished its own teardown.
            actionModeActive = false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return callback.onPrepareActionMode(mode, menu);
        }
    }
}
