/*
 * Drops touches that arrive while another window covers this layout and opens OverlayActivity in
 * their place, unless OscarToast.isToastVisible() returns true.
 */
package com.ixtatia.mm.android.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ixtatia.mm.android.overlay.OverlayActivity;
import com.ixtatia.mm.android.util.OscarToast;

public class OverlayDetectingRelativeLayout extends RelativeLayout {
    private Context context;

    public OverlayDetectingRelativeLayout(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent motionEvent) {
        boolean filterForSecurity;
        // The system sets FLAG_WINDOW_IS_OBSCURED when another visible window lies over the
        // touched window. When a toast is reported visible, the event goes to the default filter
        // instead. Returning false drops the event.
        if ((motionEvent.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED
                && !OscarToast.isToastVisible()) {
            context.startActivity(new Intent(context, OverlayActivity.class));
            filterForSecurity = false;
        } else {
            filterForSecurity = super.onFilterTouchEventForSecurity(motionEvent);
        }

        return filterForSecurity;
    }
}
