/*
 * Builds a list row that shows a title, an optional subtitle and a switch, inflated from a layout
 * into this RelativeLayout. The title and subtitle come from XML attributes at construction, and
 * setters can change them later. A tap on the toggle bar flips the switch first and then forwards
 * the click to the listener stored by setOnClickListener, with this view as the source.
 * setStyleEnabled dims the row and stops the bar from taking clicks.
 */
package com.ixtatia.mbrangeassistkit.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtatia.mbrangeassistkit.R;

/**
 * This class creates a custom view which blends in a list.
 */
public class RangeAssistSwitchListItem extends RelativeLayout implements View.OnClickListener {

    private static final int[] STYLE_ATTRIBUTES = R.styleable.RangeAssistSwitchListItem;
    private static final int TITLE_INDEX = R.styleable.RangeAssistSwitchListItem_title;
    private static final int SUBTITLE_INDEX = R.styleable.RangeAssistSwitchListItem_subtitle;
    private RelativeLayout toggleParent;
    private RangeAssistTextView listItemTitle;
    private RangeAssistTextView listItemSubtitle;
    private SwitchCompat toggleButton;
    @Nullable
    private OnClickListener clientOnClickListener;
    private boolean enabledStyle;


    public RangeAssistSwitchListItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initializeView();
        // initializeView must run first, because loadAttributes writes into the title and subtitle
        // views that it looks up.
        loadAttributes(context, attrs);
    }


    public RangeAssistSwitchListItem(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView();
        loadAttributes(context, attrs);
    }

    private void initializeView() {
        // Passing this as root attaches the inflated layout to this view, so rootView is this view
        // and the lookups below search its new children.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.range_assist_toggle_list_item, this);
        toggleParent = rootView.findViewById(R.id.toggle_bar_parent);
        listItemTitle = rootView.findViewById(R.id.list_item_title);
        listItemSubtitle = rootView.findViewById(R.id.list_item_subtitle);
        toggleButton = rootView.findViewById(R.id.toggle_button);
        // Clicks are taken on the bar, not on the whole row. Because setOnClickListener is
        // overridden below, outside code never replaces this listener.
        toggleParent.setOnClickListener(this);
    }

    private void loadAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray styledAttrs =
                context.obtainStyledAttributes(attrs, STYLE_ATTRIBUTES, 0, 0);

        // A missing attribute makes getString return null, which leaves the text view empty.
        listItemTitle.setText(styledAttrs.getString(TITLE_INDEX));
        listItemSubtitle.setText(styledAttrs.getString(SUBTITLE_INDEX));

        // Returns the TypedArray to its pool after both strings are read, so it must not be used
        // after this.
        styledAttrs.recycle();

    }

    public String getSubtitle() {
        // Both getters return the displayed text, which is empty rather than null when no text was
        // set.
        return listItemSubtitle.getText().toString();
    }

    public String getTitle() {
        return listItemTitle.getText().toString();
    }

    public SwitchCompat getToggleButton() {
        return toggleButton;
    }

    public boolean isChecked() {
        return toggleButton.isChecked();
    }

    public boolean isEnabledStyle() {
        return enabledStyle;
    }

    @Override
    public void onClick(final View view) {
        // The switch is flipped before the client listener runs, so isChecked already reports the
        // new state inside that callback.
        toggleButton.toggle();
        if (clientOnClickListener != null) {
            clientOnClickListener.onClick(this);

        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        // Stores the listener instead of registering it on the row, so taps reach it only through
        // the toggle bar's onClick, and null removes it.
        clientOnClickListener = onClickListener;
    }

    public void setStyleEnabled(boolean enabledStyle) {
        // dims the item and blocks clicks on the toggle bar when disabled
        this.enabledStyle = enabledStyle;
        // Full opacity when enabled and 40 percent when not. enabledStyle is only recorded for
        // isEnabledStyle, so setToggleState still changes the switch while the row is dimmed.
        setAlpha(enabledStyle ? 1.0f : 0.4f);
        toggleParent.setClickable(enabledStyle);
    }

    /**
     * Sets the visibility of the subtitle label
     */
    public void setSubTitleVisibility(final int visibility) {
        listItemSubtitle.setVisibility(visibility);
    }

    public void setSubtitle(final String subtitle) {
        // Setting a subtitle always makes it visible again, even after setSubTitleVisibility hid
        // it.
        listItemSubtitle.setVisibility(VISIBLE);
        listItemSubtitle.setText(subtitle);
    }

    public void setTitle(final String title) {
        listItemTitle.setText(title);
    }

    public void setToggleState(boolean checked) {
        toggleButton.setChecked(checked);
    }

}
