/*
 * Text view that applies one of three app typefaces, chosen by a string from its XML fontPath
 * attribute. The constructors that receive attributes read that string into a field. The font
 * itself is set only once the view is attached to a window, and not in the layout editor's
 * preview. The string is compared with string resources, and a value that matches none leaves the
 * current typeface in place.
 */
package com.ixtatia.mbevcorekit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.util.AppResources;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.ixtatia.mbevcorekit.util.ViewHelpers;

/**
 * Initiates a custom typeface over text string.
 */
public class OscarTextView extends AppCompatTextView {
    private String fontPath;

    /**
     * Built from code, fontPath stays null, so attaching applies no font until setCustomTypeface
     * is called.
     */
    public OscarTextView(final Context context) {
        super(context);
    }

    public OscarTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    public OscarTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(attrs);
    }

    /**
     * Parses the attributes.
     *
     * @param attrs
     *            the attrs
     */
    private void parseAttributes(final AttributeSet attrs) {
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.OscarTextView, 0, 0);
        try {
            fontPath = typedArray.getString(R.styleable.OscarTextView_fontPath);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            setCustomTypeface(fontPath);
        }
    }

    /**
     * Sets the custom typeface.
     *
     * @param fontPath
     *            the new custom typeface
     */
    public void setCustomTypeface(String fontPath) {
        // The parameter shadows the field and is not stored, so a later attach applies the XML
        // value again.
        if (StringsUtil.isNullOrEmpty(fontPath)) {
            return;
        }
        Typeface typeFace = null;
        if (fontPath.equals(new AppResources(getContext().getApplicationContext()).getString(R.string.font_oscar_demibold))) {
            typeFace = ViewHelpers.getFontDemiBold(getContext());
        }else if (fontPath.equals(new AppResources(getContext().getApplicationContext()).getString(R.string.font_oscar_corporate_a))) {
            typeFace = ViewHelpers.getFontCorporateA(getContext());
        }else if (fontPath.equals(new AppResources(getContext().getApplicationContext()).getString(R.string.font_oscar_default))) {
            typeFace = ViewHelpers.getFontDefault(getContext());
        }

        if (typeFace != null) {
            setTypeface(typeFace);
        }
    }
}
