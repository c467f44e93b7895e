package com.ixtatia.mm.android.view.listview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

/**
 * Abstract class representing a list item with a primary title and secondary subtitle.
 */
public abstract class OscarListItem extends RelativeLayout {

    private static final int[]  styleableAttributes      = R.styleable.OscarListItem;
    @BindView(R.id.list_item_subtitle)
    protected OscarTextView listItemSubtitle;
    @BindView(R.id.list_item_title)
    protected OscarTextView listItemTitle;
    private   boolean       styleEnabled;

    /**
     * initView runs inside this constructor, before any subclass field initializers. A field that
     * a subclass assigns in initView must have no initializer, or the initializer will overwrite
     * it. applyAttributes needs the views that initView binds, so it must come second.
     */
    public OscarListItem(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
        applyAttributes(context, attributeSet);
    }

    /**
     * Applies any XML attributes defined in the layout for this view.
     *
     * @param context      the context that provides resources to the View.
     * @param attributeSet the attribute set defined in the layout
     */
    private void applyAttributes(final Context context, final AttributeSet attributeSet) {
        // Every value must be read before recycle(); the TypedArray must not be touched
        // afterwards.
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, styleableAttributes, 0, 0);

        // attribute indices: 0 subtitle, 1 subtitle color, 2 title
        listItemTitle.setText(typedArray.getString(2));
        listItemSubtitle.setText(typedArray.getString(0));
        final String subtitleColorString = typedArray.getString(1);
        // Color.parseColor throws IllegalArgumentException for an unrecognized string. When the
        // check skips the value, the subtitle keeps its layout color.
        if (!Strings.isBlankOrNullLiteral(subtitleColorString)) {
            listItemSubtitle.setTextColor(Color.parseColor(subtitleColorString));
        }
        typedArray.recycle();
    }

    /**
     * Initializes the content view.
     *
     * @param context the context that provides resources to the View.
     */
    protected abstract void initView(Context context);

    /**
     * Indicates whether list item is enabled or not.
     *
     * @return Returns TRUE if item is enabled, FALSE otherwise.
     */
    public boolean isStyleEnabled() {
        return styleEnabled;
    }

    /**
     * Retrieves the secondary string being displayed on the list item.
     *
     * @return the secondary string being displayed on the list item.
     */
    public String getSubtitle() {
        return listItemSubtitle.getText().toString();
    }

    /**
     * Retrieves the primary string being displayed on the list item.
     *
     * @return the primary string being displayed on the list item.
     */
    public String getTitle() {
        return listItemTitle.getText().toString();
    }

    /**
     * Sets the status of current list item: WARNING shows red sub-title text, any other status yellow sub-title text.
     *
     * @param status the status you would like to set your item to
     */
    public void setStatus(final StatusItem.Status status) {
        OscarTextView subtitleView;
        Resources resources;
        int colorId;
        // A null status throws NullPointerException at this switch.
        switch (status) {
            case WARNING:
                subtitleView = this.listItemSubtitle;
                resources = getResources();
                colorId = R.color.mainRed;
                break;
            default:
                subtitleView = this.listItemSubtitle;
                resources = getResources();
                colorId = R.color.mainYellow;
                break;
        }
        subtitleView.setTextColor(resources.getColor(colorId));
    }

    /**
     * Sets whether this list item is enabled or not.
     * When disabled, the view is faded.
     *
     * @param shouldEnable Boolean flag as to whether the item is enabled or not
     */
    public void setStyleEnabled(final boolean shouldEnable) {
        styleEnabled = shouldEnable;

        // Only the flag and the alpha change. This method does not call setEnabled, so a dimmed
        // item still receives clicks. The alpha applies to the whole row, children included.
        final float alpha = shouldEnable ? 1f : 0.4f;

        // Set contents alpha
        setAlpha(alpha);
    }

    /**
     * Sets the visibility of list item's sub-title text.
     *
     * @param visibility one of {@link android.view.View#VISIBLE}, {@link android.view.View#INVISIBLE}, or {@link
     *                   android.view.View#GONE}.
     */
    public void setSubTitleVisibility(int visibility) {
        listItemSubtitle.setVisibility(visibility);
    }

    /**
     * Sets the secondary string for this list item.
     *
     * @param string the string you would like to set as the secondary string of your list item.
     */
    public void setSubtitle(final String string) {
        listItemSubtitle.setText(string);
    }

    /**
     * Sets the primary string for this list item.
     *
     * @param string the string you would like to set as the primary string of your list item.
     */
    public void setTitle(final String string) {
        listItemTitle.setText(string);
    }
}
