/*
 * A text view that reads a font name from its fontPath XML attribute at construction and applies
 * the matching typeface once it is attached to a window. setCustomTypeface compares the name with
 * three string resources and sets the typeface that ViewHelpers returns for the one that matches.
 * Any other name leaves the current typeface unchanged.
 */
package com.ixtatia.mbrangeassistkit.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ixtatia.mbrangeassistkit.R;
import com.ixtatia.mbrangeassistkit.util.StringUtils;
import com.ixtatia.mbrangeassistkit.util.ViewHelpers;

/**
 * A customized TextView that applies the typeface named by its fontPath attribute.
 */

public class RangeAssistTextView extends AppCompatTextView {

    private String fontPath;


    public RangeAssistTextView(final Context context) {
        super(context);
    }

    public RangeAssistTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet);
    }

    public RangeAssistTextView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        readAttributes(attributeSet);
    }

    private void readAttributes(final AttributeSet attributeSet) {
        // The array is recycled in finally, so it is returned even if reading the attribute
        // throws.
        final TypedArray array = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.RangeAssistTextView, 0, 0);
        try {
            fontPath = array.getString(R.styleable.RangeAssistTextView_fontPath);
        } finally {
            array.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in edit mode, so layout previews keep the default typeface.
        if (!isInEditMode()) {
            setCustomTypeface(fontPath);
        }
    }

    public void setCustomTypeface(final String fontPath) {

        // The one-argument constructor never reads attributes, so fontPath stays null there and
        // this method returns early.
        if(StringUtils.isNullOrEmpty(fontPath))
            return;
        Typeface typeface = null;

        if(fontPath.equals(getContext().getString(R.string.font_oscar_demibold))) {
            typeface = ViewHelpers.getFontDemiBold(getContext());
        } else if(fontPath.equals(getContext().getString(R.string.font_oscar_corporate_a))) {
            typeface = ViewHelpers.getFontCorporateA(getContext());
        } else if(fontPath.equals(getContext().getString(R.string.font_oscar_default))) {
            typeface = ViewHelpers.getFontDefault(getContext());
        }


        // typeface stays null when no resource matched or the helper returned null, and in either
        // case the current typeface is kept.
        if(typeface != null) {
            setTypeface(typeface);
        }

    }



}
