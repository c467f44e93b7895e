package com.ixtatia.mm.android.view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.ixtatia.mm.android.R;

/**
 * A basic ImageView wrapper that can optionally hide the image after the first layout if it does not fit the view's bounds
 * Without setting hideUntilLaidOut, the visibility is left untouched
 */
public class OscarImageView extends AppCompatImageView {

    private static final int[] styleableAttrs = R.styleable.OscarImageView;
    protected boolean hideUntilLaidOut = false;
    protected boolean hasLaidOut = false;

    /**
     * hideUntilLaidOut comes from the first styleable attribute and defaults to false.
     */
    public OscarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleableAttrs, 0, 0);
        hideUntilLaidOut = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Decides visibility once, on the first layout that has a drawable. Layouts without a
        // drawable do not count.
        if (hideUntilLaidOut && !hasLaidOut && getDrawable() != null) {
            // Both dimensions must fit: a 100x50 view with an 80x60 drawable is too short, so it
            // turns invisible.
            boolean fits = (getHeight() >= getDrawable().getIntrinsicHeight() && getWidth() >= getDrawable().getIntrinsicWidth());
            setVisibility(fits ? View.VISIBLE : View.INVISIBLE);
            hasLaidOut = true;
        }
    }
}
