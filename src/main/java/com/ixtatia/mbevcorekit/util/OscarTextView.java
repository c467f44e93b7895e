/*
 * Text view that takes a font name from an XML attribute and applies a cached typeface when the
 * view is attached to a window. The constructors that take attributes store the attribute string.
 * onAttachedToWindow passes it to setCustomTypeface, which matches it against three string
 * resources and gets the shared Typeface from ViewHelpers.
 */
package com.ixtatia.mbevcorekit.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ixtatia.mbevcorekit.R;

public class OscarTextView extends AppCompatTextView {
    ViewHelpers viewHelper;
    private String fontPath;

    /**
     * Reads no attributes, so fontPath stays null and attaching applies nothing; call
     * setCustomTypeface to set a font.
     */
    public OscarTextView(Context context) {
        super(context);
    }

    public OscarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public OscarTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.OscarTextView, 0, 0);

        try {
            fontPath = a.getString(R.styleable.OscarTextView_fontPath);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Runs on every attach, so when fontPath is set from XML it replaces any font set
            // earlier through setCustomTypeface. The step is skipped in the layout editor's
            // preview.
            setCustomTypeface(fontPath);
        }
    }

    public void setCustomTypeface(String typeface) {
        if (StringsUtil.isNullOrEmpty(typeface)) {
            return;
        }
        viewHelper = new ViewHelpers();
        Typeface typefaceObj = null;
        if (typeface.equals(new AppResources(getContext()).getString(R.string.font_oscar_demibold))) {
            typefaceObj = viewHelper.getFontDemiBold(getContext());
        } else if (typeface.equals(new AppResources(getContext()).getString(R.string.font_oscar_corporate_a))) {
            typefaceObj = viewHelper.getFontCorporateA(getContext());
        } else if (typeface.equals(new AppResources(getContext()).getString(R.string.font_oscar_default))) {
            typefaceObj = viewHelper.getFontDefault(getContext());
        }
        // A name that matches none of the three resources leaves the current typeface unchanged.
        if (typefaceObj != null) {
            setTypeface(typefaceObj);
        }
    }
}
