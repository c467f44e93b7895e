package com.ixtatia.mm.android.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.poi.PointOfInterest;

/**
 * One favorite in the favorites lists: a home, work or saved place with its address, or an
 * "add" entry while none is stored. A tap on the entry sends the place (or adds one while it is
 * empty); the edit icon edits it.
 */
public class FavoriteLocationView extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView addressView;
    private final ImageView editView;

    private PointOfInterest location;
    private OnClickListener onSendClickListener;
    private OnClickListener onAddClickListener;
    private OnClickListener onEditClickListener;
    private boolean editEnabled = true;

    public FavoriteLocationView(Context context) {
        this(context, null);
    }

    public FavoriteLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        iconView = new ImageView(context);
        iconView.setId(R.id.favorite_location_icon);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setId(R.id.favorite_location_title);
        addressView = new TextView(context);
        addressView.setId(R.id.favorite_location_address);
        texts.addView(titleView);
        texts.addView(addressView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        editView = new ImageView(context);
        editView.setId(R.id.favorite_location_edit);
        editView.setImageResource(R.drawable.icon_more);
        addView(editView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(this::onEntryClicked);
        editView.setOnClickListener(this::onEditClicked);
        resetLocation();
    }

    /** The home entry, with the stored home address or, for null, the "add home" entry. */
    public void setupForHomePoi(PointOfInterest poi) {
        iconView.setImageResource(R.drawable.icon_favorite_home);
        setup(poi, R.string.Location_Home, R.string.AddAddress_AddHome);
    }

    /** The work entry, with the stored work address or, for null, the "add work" entry. */
    public void setupForWorkPoi(PointOfInterest poi) {
        iconView.setImageResource(R.drawable.icon_favorite_work);
        setup(poi, R.string.Location_Work, R.string.AddAddress_AddWork);
    }

    private void setup(PointOfInterest poi, int titleRes, int addRes) {
        titleView.setText(titleRes);
        if (poi == null) {
            location = null;
            addressView.setText(addRes);
            updateEditIcon();
        } else {
            showLocation(poi);
        }
    }

    /** Shows the place: home and work keep their titles, a saved place is titled by its alias. */
    public void setLocation(PointOfInterest poi) {
        if (poi == null) {
            resetLocation();
            return;
        }
        if (poi.getType() == PointOfInterest.Type.HOME) {
            setupForHomePoi(poi);
        } else if (poi.getType() == PointOfInterest.Type.WORK) {
            setupForWorkPoi(poi);
        } else {
            iconView.setImageResource(R.drawable.icon_favorite_custom);
            titleView.setText(poi.getAlias() != null && !poi.getAlias().isEmpty() ? poi.getAlias() : poi.getName());
            showLocation(poi);
        }
    }

    private void showLocation(PointOfInterest poi) {
        location = poi;
        addressView.setText(poi.getName());
        updateEditIcon();
    }

    /** Back to the "add a favorite" entry. */
    public void resetLocation() {
        location = null;
        iconView.setImageResource(R.drawable.icon_favorite_add);
        titleView.setText(R.string.LocationFavorites_AddFavorite);
        addressView.setText("");
        updateEditIcon();
    }

    public boolean hasLocation() {
        return location != null;
    }

    public PointOfInterest getLocation() {
        return location;
    }

    public void setOnSendClickListener(OnClickListener listener) {
        onSendClickListener = listener;
    }

    public void setOnAddClickListener(OnClickListener listener) {
        onAddClickListener = listener;
    }

    public void setOnEditClickListener(OnClickListener listener) {
        onEditClickListener = listener;
    }

    /** Editing off hides the edit icon and ignores its taps. */
    public void setEditEnabled(boolean enabled) {
        editEnabled = enabled;
        updateEditIcon();
    }

    public void setEditIconVisible(boolean visible) {
        editView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The whole entry taps or not (as after a failed load). */
    public void setElementsEnabled(boolean enabled) {
        setEnabled(enabled);
        setClickable(enabled);
        titleView.setEnabled(enabled);
        addressView.setEnabled(enabled);
        editView.setEnabled(enabled && editEnabled);
    }

    private void updateEditIcon() {
        editView.setVisibility(editEnabled && location != null ? VISIBLE : GONE);
    }

    private void onEntryClicked(View view) {
        if (!isEnabled()) {
            return;
        }
        OnClickListener listener = location == null && onAddClickListener != null ? onAddClickListener : onSendClickListener;
        if (listener != null) {
            listener.onClick(this);
        }
    }

    private void onEditClicked(View view) {
        if (editEnabled && onEditClickListener != null) {
            onEditClickListener.onClick(this);
        }
    }
}
