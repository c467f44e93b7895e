/*
 * Frame layout holding a single child that swapChild replaces only when the given view differs by
 * equals, so passing the current child again keeps it attached.
 */
package com.ixtatia.mm.android.location.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwappableLayout extends FrameLayout
{
    public SwappableLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void swapChild(View view)
    {
        if (getChildCount() == 0 || !getChildAt(0).equals(view)) {
            removeAllViews();
            addView(view);
        }
    }
}
