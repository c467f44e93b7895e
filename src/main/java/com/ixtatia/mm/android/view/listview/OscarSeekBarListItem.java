package com.ixtatia.mm.android.view.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

/**
 * Class representing a toggle-able list item with a seek bar shown on the screen.
 */
public class OscarSeekBarListItem extends OscarToggleListItem implements SeekBar.OnSeekBarChangeListener {

    private static final int[]                     seekBarStyleable = R.styleable.OscarListSeekBar;
    @BindView(R.id.seekbar_value)
    OscarTextView                                        seekBarValue;
    @BindView(R.id.seekBar)
    SeekBar                                              seekBar;
    @BindView(R.id.seekbar_title)
    OscarTextView                                        seekBarTitle;
    @BindView(R.id.seekBar_container)
    View                                                 seekBarContainer;
    private   int                                        progressValue    = 0;
    private   OscarSeekBartListener                      seekBarListener;

    public OscarSeekBarListItem(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        // This runs after the super constructor, so the views bound in initView already exist.
        // Field initializers such as progressValue = 0 also run only after initView.
        applyAttributes(context, attributeSet);
    }

    private void applyAttributes(final Context context, final AttributeSet attributeSet) {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, seekBarStyleable, 0, 0);
        // attribute indices: 0 title, 1 value
        seekBarTitle.setText(typedArray.getString(0));
        seekBarValue.setText(typedArray.getString(1));
        typedArray.recycle();
    }

    @Override
    protected void initView(Context context) {
        // Replaces OscarToggleListItem.initView without calling it, so the row-wide click listener
        // is never installed. Only switch_container reacts, through onSwitchClick.
        LayoutInflater.from(context).inflate(R.layout.toggle_list_item, this);
        ButterKnife.bind(this);

        seekBarContainer.setVisibility(View.VISIBLE);
        // This resolves to OscarToggleListItem.setOnClickListener, so it clears clickListener
        // rather than a View listener. The public override below discards listeners, so
        // onSwitchClick toggles unless clickListener is set some other way.
        super.setOnClickListener(null);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Gets the current changed value of seekbar
     *
     * @return current progress value
     */
    public int getProgressChangedValue() {
        return progressValue;
    }

    /**
     * Gets the seekbar component of custom item view
     *
     * @return SeekBar object
     */
    public SeekBar getSeekBar() {
        return seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgressChangedValue writes the same value back to the SeekBar. The SeekBar does not
        // notify for an unchanged value, so this does not loop.
        setProgressChangedValue(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // seekBarListener hears only the value at release. It does not hear each step of a drag or
        // any programmatic update.
        if (seekBarListener != null) {
            seekBarListener.onProgressChanged(progressValue);
        }
    }

    @OnClick(R.id.switch_container)
    public void onSwitchClick(View view) {
        if (clickListener == null) {
            toggleButton.toggle();
        } else {
            clickListener.onClick(view);
        }
    }

    /**
     * Listeners passed here are discarded.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        // no op
    }

    /**
     * Sets the listener for being notified of changes to the seekbar progress value
     *
     * @param listener the interface listener to be notified of seekbar changes
     */
    public void setOnSeekBarChangeListener(@Nullable OscarSeekBartListener listener) {
        seekBarListener = listener;
    }

    /**
     * Sets the current progress value of seekbar
     *
     * @param progressValue progress to set
     */
    public void setProgressChangedValue(int progressValue) {
        this.progressValue = progressValue;
        // The string resource receives progressValue as its only format argument.
        seekBarValue.setText(getContext().getString(R.string.Symbol_Percentage_Android, progressValue));
        seekBar.setProgress(progressValue);
    }

    public interface OscarSeekBartListener {
        void onProgressChanged(int progress);
    }
}
