/*
 * Builds a round command button from an inflated layout with five parts: a command icon, a circle,
 * a circle background, a spinner and a top overlay. The constructor inflates the layout, looks up
 * the parts and applies the XML attributes. The icon and circle setters record each resource id in
 * the view's tag, so the matching getters can return it later. The overlay is the view that
 * callers attach click handling to.
 */
package com.ixtatia.mm.android.view.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.OverlayDetectingRelativeLayout;
import com.ixtatia.mm.android.view.imageview.MmSpinnerImageView;

public class MmCommandExecutionButton extends RelativeLayout {
    private ImageView commandIcon;
    private ImageView circle;
    private ImageView circleBackground;
    private MmSpinnerImageView spinner;
    private OverlayDetectingRelativeLayout overlay;

    public MmCommandExecutionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.remote_command_execution_button, this);

        // In layout preview the method returns before the lookups, so every field stays null and
        // no attribute is applied.
        if (isInEditMode()) {
            return;
        }

        commandIcon = findViewById(R.id.img_command_icon);
        circle = findViewById(R.id.img_circle);
        circleBackground = findViewById(R.id.img_circle_background);
        spinner = findViewById(R.id.img_spinner);
        overlay = findViewById(R.id.lyt_overlay_detecting);
        setXmlData(attrs);
    }

    private void setXmlData(AttributeSet attrs) {
        if (attrs != null) {
            // The numbers 0 to 3 below are positions in the styleable array, so reordering its
            // attributes changes which value each read gets.
            final TypedArray typedValue = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MmCommandExecutionButton, 0, 0);
            try {
                // The icon and circle go through the setters so their tags get set, and an unset
                // icon records 0. The background and spinner are set directly and carry no tag.
                setImgViewCommandIconResource(typedValue.getResourceId(2, 0));
                setImgViewCircleResource(typedValue.getResourceId(0, R.drawable.button_dash_empty));
                circleBackground.setImageResource(typedValue.getResourceId(1, R.drawable.circle_mainblack90));
                spinner.setImageResource(typedValue.getResourceId(3, R.drawable.button_dash_spinner_yellow));
            } finally {
                // Recycling in finally returns the TypedArray even if a setter throws.
                typedValue.recycle();
            }

        }
    }

    public View getClickableElement() {
        return overlay;
    }

    public int getImageAlpha() {
        return circle.getDrawable().getAlpha();
    }

    /**
     * Unboxes the tag set by the setter. If the setter never ran, for example when attrs was null,
     * the tag is null and unboxing throws.
     */
    public int getImgViewCircleResource() {
        return (int) circle.getTag();
    }

    public int getImgViewCommandIconResource() {
        return (int) commandIcon.getTag();
    }

    public MmSpinnerImageView getSpinner() {
        return spinner;
    }

    /**
     * Takes an int, so it is an overload and does not override View.setAlpha(float). Only the
     * circle and icon fade; the background and spinner keep their alpha.
     */
    public void setAlpha(int alpha) {
        circle.setImageAlpha(alpha);
        commandIcon.setImageAlpha(alpha);
    }

    public void setImgViewCircleResource(int resource) {
        circle.setImageResource(resource);
        circle.setTag(resource);
    }

    public void setImgViewCommandIconResource(int resource) {
        commandIcon.setImageResource(resource);
        commandIcon.setTag(resource);
    }
}
