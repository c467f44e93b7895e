/*
 * Frame layout that shows at most one child view and hides itself when there is no view or after
 * hide() is called.
 */
package com.ixtatia.mm.android.location.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SingletonFrameLayout extends FrameLayout
{
    private boolean visible = true;
    private View    view;

    public SingletonFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void updateVisibility()
    {
        // Nothing here sets visible back to true, so after hide() the layout stays GONE even when
        // setView is called again.
        if (view == null || !visible) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        View firstChild = getChildAt(0);
        // This is a reference comparison; with no children getChildAt(0) is null, so clearing an
        // empty layout removes nothing.
        if (view != firstChild) {
            removeAllViews();
            if (view != null) {
                addView(view);
            }
        }
    }

    public void clearView()
    {
        view = null;
        updateVisibility();
    }

    public void hide()
    {
        visible = false;
        updateVisibility();
    }

    public View getView()
    {
        return view;
    }

    public void setView(View view)
    {
        this.view = view;
        updateVisibility();
    }
}
