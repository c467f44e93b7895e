package com.ixtatia.mm.android.view.textviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.onboarding.ClickableSpanNoUnderline;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.ViewHelpers;

/**
 * A custom styleguide based text view that supports easy setting of styleguide fonts.
 */
public class OscarTextView extends AppCompatTextView {

    /**
     * Font name from the layout attributes; null when the attribute is not set.
     */
    private String fontName;

    public OscarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(attrs);
    }

    private void readStyledAttributes(AttributeSet attrs) {
        // The default style attribute and default style resource are both 0, so only the layout
        // attributes and the theme supply values.
        TypedArray set = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.OscarTextView, 0, 0);
        try {
            // index 0 of R.styleable.OscarTextView holds the font name
            fontName = set.getString(0);
        } finally {
            // The TypedArray must be recycled even if reading fails, hence the finally block.
            set.recycle();
        }
    }

    /**
     * Makes the first occurrence of the given text clickable and colors it with the link color.
     *
     * @param text the part of the current text to turn into a link
     * @param clickableSpan the span that handles clicks on the link
     */
    public void setLinkSpan(String text, ClickableSpanNoUnderline clickableSpan) {
        SpannableStringBuilder spanTxt = new SpannableStringBuilder();
        // Only the plain text is copied, so any spans already on this view, including earlier
        // links, are dropped.
        spanTxt.append(getText().toString());
        // Only the first occurrence is linked. The text must occur in the current text: no match
        // gives start -1, which setSpan does not accept.
        int start = spanTxt.toString().indexOf(text);
        int end = start + text.length();

        int linkColor = getLinkTextColors().getDefaultColor();

        spanTxt.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTxt.setSpan(new ForegroundColorSpan(linkColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spanTxt, BufferType.SPANNABLE);
        // Without LinkMovementMethod the ClickableSpan never receives clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout previews skip the typeface lookup and show the default font.
        if (isInEditMode()) return;

        setCustomTypeface(fontName);
    }

    /**
     * Updates the typeface for this view
     * @param fontName the name of the font taken from strings.xml
     */
    public void setCustomTypeface(String fontName) {
        // A null or empty name keeps the current typeface.
        if (Strings.isNullOrEmpty(fontName)) return;

        Typeface typeface = null;

        // Names are matched against string resources. A name matching none of them leaves the
        // typeface unchanged.
        if (fontName.equals(AppResources.getString(R.string.font_oscar_demibold))) {
            typeface = ViewHelpers.getDemiboldTypeface(getContext());
        } else if (fontName.equals(AppResources.getString(R.string.font_oscar_corporate_a))) {
            typeface = ViewHelpers.getCorporateTypeface(getContext());
        } else if (fontName.equals(AppResources.getString(R.string.font_oscar_default))) {
            typeface = ViewHelpers.getDefaultTypeface(getContext());
        }

        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
