/*
 * A compound label that inflates a title/subtitle layout, finds its two TextViews and fills them
 * from XML attributes. The title comes from index 2, the subtitle text from index 0 and the
 * subtitle color resource from index 1, which defaults to mainYellow. The color resource id is
 * also stored as the subtitle view's tag, so getSubTitleColorResource returns whatever
 * setSubtitleColorResource last stored.
 */
package com.ixtatia.mm.android.view.labels;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;

public class MmCommandExecutionTitleSubtitle extends LinearLayout {

    private TextView titleView;
    private TextView subtitleView;

    public MmCommandExecutionTitleSubtitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.remote_command_title_subtitle_layout, this);
        // In the layout editor the child views are never looked up, so titleView and subtitleView
        // stay null there.
        if (isInEditMode()) return;
        titleView = (TextView) findViewById(R.id.subject_title);
        subtitleView = (TextView) findViewById(R.id.subject_subtitle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MmCommandExecutionTitleSubtitle, 0, 0);
        try {
            if(titleView != null) {
                setTitle(typedArray.getString(2));
            }
            if(subtitleView != null) {
                setSubTitle(typedArray.getString(0));
                setSubtitleColorResource(typedArray.getResourceId(1, R.color.mainYellow));
            }
        } finally {
            // Recycling happens in finally, so the TypedArray is released even if one of the
            // setters throws.
            typedArray.recycle();
        }
    }

    public String getSubTitle() {
        return subtitleView.getText().toString();
    }

    public int getSubTitleColorResource() {
        // The cast unboxes the Integer tag. If setSubtitleColorResource was never called, for
        // example when attrs was null, the tag is null and this throws NullPointerException.
        return (int)subtitleView.getTag();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setSubTitle(String subTitle) {
        subtitleView.setText(subTitle);
    }

    public void setSubtitleColorResource(int colorResource) {
        subtitleView.setTextColor(AppResources.getColor(colorResource));
        subtitleView.setTag(colorResource);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
