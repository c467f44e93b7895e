/*
 * Base clickable span that draws its text without underline, and without the link color, because
 * the parent's drawing setup is not called; subclasses supply onClick.
 */
package com.ixtatia.mm.android.onboarding;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ClickableSpanNoUnderline extends ClickableSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
