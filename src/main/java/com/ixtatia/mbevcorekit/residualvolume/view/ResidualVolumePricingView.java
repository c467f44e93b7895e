/*
 * A LinearLayout that inflates residualvolume_layout and serves as the residual volume listener.
 * The presenter's calls switch a title, a value text and a divider between visible and gone as one
 * group, and only the value text receives new content.
 */
package com.ixtatia.mbevcorekit.residualvolume.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.residualvolume.IEvCoreResidualVolumeListener;
import com.ixtatia.mbevcorekit.view.OscarTextView;

public class ResidualVolumePricingView extends LinearLayout implements IEvCoreResidualVolumeListener {

    private OscarTextView evRescheduleVolumeTitle;
    private OscarTextView evRescheduleVolume;
    private View evResidualVolumeDivider;

    public ResidualVolumePricingView(Context context) {
        super(context);
        initView();
    }

    public ResidualVolumePricingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ResidualVolumePricingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Each constructor calls this. Any existing children are removed without a layout pass before
     * the layout is inflated, so its views are the only children.
     */
    private void initView() {
        if (getRootView() != null) {
            removeAllViewsInLayout();
        }
        // With this view as the root, inflate attaches the layout and returns this view. The
        // lookups below therefore search inside it.
        View view = inflate(getContext(), R.layout.residualvolume_layout, this);

        evRescheduleVolumeTitle = (OscarTextView) view.findViewById(R.id.txv_residual_volume_title);
        evRescheduleVolume = (OscarTextView) view.findViewById(R.id.txv_residual_volume);
        evResidualVolumeDivider = view.findViewById(R.id.ev_residual_volume_divider);
    }

    @Override
    public void hideResidualVolume() {
        // GONE also frees the space, so the row collapses instead of leaving a blank gap.
        evRescheduleVolumeTitle.setVisibility(GONE);
        evRescheduleVolume.setVisibility(GONE);
        evResidualVolumeDivider.setVisibility(GONE);
    }

    @Override
    public void onResidualVolumeUpdated(String text) {
        // Incoming text always makes the group visible again, even after hideResidualVolume.
        showResidualVolume();
        evRescheduleVolume.setText(text);
    }

    @Override
    public void showResidualVolume() {
        evRescheduleVolumeTitle.setVisibility(VISIBLE);
        evRescheduleVolume.setVisibility(VISIBLE);
        evResidualVolumeDivider.setVisibility(VISIBLE);
    }


}
