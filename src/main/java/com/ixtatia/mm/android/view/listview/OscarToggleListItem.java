package com.ixtatia.mm.android.view.listview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.imageview.MmSpinnerImageView;

/**
 * Class representing a toggle-able list item shown on the screen.
 */
public class OscarToggleListItem extends OscarListItem implements View.OnClickListener {

    /**
     * Set through the public setOnClickListener. When non-null, it replaces the default toggling
     * on row clicks.
     */
    @Nullable
    protected OnClickListener clickListener;
    /**
     * Any value other than 2 shows the toggle. This initializer runs after initView.
     */
    private   int             loadingState = 1;
    @BindView(R.id.in_progress_spinner)
    MmSpinnerImageView spinner;
    @BindView(R.id.toggle_button)
    SwitchCompat       toggleButton;

    public OscarToggleListItem(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.toggle_list_item, this);
        ButterKnife.bind(this);
        // super reaches the View's own setter, because this class overrides setOnClickListener to
        // store clickListener instead. A click anywhere on the row then reaches onClick.
        super.setOnClickListener(this);
    }

    /**
     * Indicates whether toggle-able list item is toggled on/checked, or toggled off/unchecked.
     *
     * @return Returns TRUE if item is toggled on, FALSE otherwise.
     */
    public boolean isToggleOn() {
        return toggleButton.isChecked();
    }

    /**
     * Gets the current loading state.
     *
     * @return loadingState - the last value set, 1 by default.
     */
    public int getLoadingState() {
        return loadingState;
    }

    /**
     * Retrieves the toggle button instance
     *
     * @return the toggle button
     */
    public SwitchCompat getToggleButton() {
        return toggleButton;
    }

    @Override
    public void onClick(View view) {
        if (clickListener == null) {
            toggleButton.toggle();
        } else {
            clickListener.onClick(view);
        }
    }

    /**
     * Sets the loading state for this list item.
     *
     * @param state 2 shows the progress spinner; any other value shows the toggle button.
     */
    public void setLoadingState(int state) {
        loadingState = state;

        if (state == 2) {
            // INVISIBLE keeps the toggle's space in the layout, whereas the hidden spinner below
            // is GONE.
            toggleButton.setVisibility(INVISIBLE);
            spinner.setVisibility(VISIBLE);
            spinner.startSpinner();
            return;
        }
        toggleButton.setVisibility(VISIBLE);
        spinner.setVisibility(GONE);
        spinner.stopSpinner();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        // This does not register with the View. onClick forwards to this listener, and the toggle
        // is then not flipped.
        clickListener = onClickListener;
    }
}
