/*
 * Extends AppCompatButton so that accessibility services see this subclass name in both events and
 * node info. It also swaps its text colour and background between an active look and an inactive
 * look.
 */
package com.ixtatia.mm.android.view.buttons;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ixtatia.mm.android.R;

/**
 * Button that reports its own class name in accessibility events and node info.
 */
public class OscarButton extends AppCompatButton {

    public OscarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Runs after super has filled the event, so only the class name is replaced and all other
        // fields stay.
        event.setClassName(OscarButton.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(OscarButton.class.getName());
    }

    /**
     * Changes only the look. It does not call setEnabled, so clicks still arrive while it looks
     * inactive.
     */
    public void setButtonStyleEnabled(boolean enabled){
        setTextColor(ContextCompat.getColor(getContext(), enabled ? R.color.mainBlue : R.color.secondaryGray30));
        setBackgroundResource(enabled ? R.drawable.location_details_button : R.drawable.location_details_button_border_rounded_inactive);
    }
}
