/*
 * A RelativeLayout that inflates finger_friendly_image_view into itself and then sets the inner
 * image_view from an XML attribute. Inflation has to come first, because findViewById can only
 * find the child after the layout is inflated.
 */
package com.ixtatia.mm.android.view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtatia.mm.android.R;

public class OscarFingerFriendlyImageView extends RelativeLayout {

    private static final int[] styleableAttrs = R.styleable.OscarFingerFriendlyImageView;

    public OscarFingerFriendlyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        loadImageResource(context, attrs);
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.finger_friendly_image_view, this);
    }
    private void loadImageResource(Context context, AttributeSet attrs) {
        // Without attributes, the inner image view keeps whatever image the inflated layout gives
        // it.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, styleableAttrs, 0, 0);
            // Index 0 is the first entry of the OscarFingerFriendlyImageView styleable. When that
            // attribute is missing, the resource id falls back to 0.
            int imageResource = typedArray.getResourceId(0, 0);
            typedArray.recycle();

            ImageView imageView = (ImageView) findViewById(R.id.image_view);
            imageView.setImageResource(imageResource);
        }
    }
}
