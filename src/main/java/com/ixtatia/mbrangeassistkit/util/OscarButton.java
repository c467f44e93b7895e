/*
 * Button that reports its own class name to accessibility services and can switch between an
 * active and an inactive look taken from color and drawable resources.
 */
package com.ixtatia.mbrangeassistkit.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ixtatia.mbrangeassistkit.R;

/**
 * Custom button class for setting of accessibility info
 */
public class OscarButton extends AppCompatButton {
    public OscarButton(Context context) {
        super(context);
    }

    public OscarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OscarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Set after the parent call so it replaces the name the parent filled in; node info below
        // does the same.
        event.setClassName(OscarButton.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(OscarButton.class.getName());
    }

    /**
     * Only text color and background change; the view's enabled state is untouched, so clicks
     * still arrive while the inactive style shows.
     */
    public void setButtonStyleEnabled(boolean isEnabled) {
        setTextColor(ContextCompat.getColor(getContext(), isEnabled ? R.color.mainBlue : R.color.secondaryGray30));
        setBackgroundResource(isEnabled ? R.drawable.location_details_button : R.drawable.location_details_button_border_rounded_inactive);
    }
}
