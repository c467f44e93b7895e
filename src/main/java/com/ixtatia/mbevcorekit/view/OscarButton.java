/*
 * Button that reports its own class name to accessibility services and switches between an active
 * and an inactive look. setButtonStyleEnabled changes text color, background, clickability and
 * enabled state together, so the look and the behavior stay in step when the button is toggled
 * through it.
 */
package com.ixtatia.mbevcorekit.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ixtatia.mbevcorekit.R;

public class OscarButton extends AppCompatButton {

    public OscarButton(Context context)
    {
        super(context);
    }

    public OscarButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public OscarButton(Context context, AttributeSet attrs,
                       int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Events and node info both name this class instead of the superclass, so the two
        // overrides must change together.
        event.setClassName(OscarButton.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(OscarButton.class.getName());
    }
    public void setButtonStyleEnabled(boolean enabled){
        if (enabled){
            setTextColor(getResources().getColorStateList(R.color.button_text_color));
        }else {
            setTextColor(getResources().getColorStateList(R.color.button_text_color_inactive));
        }

        setBackgroundResource(enabled ? R.drawable.ev_core_location_details_button : R.drawable.ev_core_location_details_button_border_rounded_inactive);
        // Clickable and enabled follow the same flag as the styling, so a button shown as inactive
        // also ignores taps.
        setClickable(enabled);
        setEnabled(enabled);

    }
}
