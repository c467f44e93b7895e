/*
 * Shows one production-tracker step in a list row: a label, a number and an icon area that holds
 * either a round badge or a dash image. bindItem picks the look from the item: a number of "-"
 * swaps the badge for a dash image, yellow when the step is active or finished and white
 * otherwise. Any other number keeps the badge and lets the state choose active (yellow badge and
 * number), finished (yellow badge with a tick instead of the number) or empty (empty badge, white
 * number). Tapping the icon area sends the shown number, parsed as an int, to the listener given
 * at construction, and dash rows send nothing.
 */
package com.ixtatia.mm.android.status;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.productiontracker.model.ProductionState;
import com.ixtatia.mm.android.status.statusitems.ProductionTrackerItem;

public class ProductionTrackerItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the number parsed from the badge text, not the adapter position.
     */
    private IProductionTrackerItemViewHolderClicks clickListener;
    
    @BindView(R.id.topLabel)
    TextView topLabel;

    @BindView(R.id.status_number)
    TextView statusNumber;

    @BindView(R.id.status_image)
    ImageView statusImage;

    @BindView(R.id.dash_image)
    ImageView dashImage;

    @BindView(R.id.status_icon_container)
    View statusIconContainer;

    @BindView(R.id.status_container)
    View statusContainer;

    @BindView(R.id.dash_container)
    View dashContainer;

    /**
     * The int passed is whatever number the row's badge shows.
     */
    public interface IProductionTrackerItemViewHolderClicks {
        void onItemClicked(int position);
    }

    public ProductionTrackerItemViewHolder(final View rowView, IProductionTrackerItemViewHolderClicks clickListener) {
        super(rowView);
        // Fills the @BindView fields and wires the @OnClick handler, so it must run before
        // bindItem or any tap.
        ButterKnife.bind(this, rowView);
        this.clickListener = clickListener;
    }

    private void showFinishedState(Activity mainContext){
        statusIconContainer.setBackground(mainContext.getResources().getDrawable(R.drawable.button_timeline_yellow));
        statusNumber.setVisibility(View.GONE);
        statusImage.setVisibility(View.VISIBLE);
        statusImage.setImageDrawable(mainContext.getResources().getDrawable(R.drawable.tick_yellow));
        // Passing null is fine here because the false branch never reads the item.
        setDashVisible(false, null);
    }

    /**
     * The item may be null only when dashVisible is false, since the true branch reads its
     * production state.
     */
    private void setDashVisible(boolean dashVisible, @Nullable ProductionTrackerItem item){
        if (dashVisible) {
            if(item.getProductionState() == ProductionState.Status.ACTIVE || item.getProductionState() == ProductionState.Status.FINISHED){
                dashImage.setImageResource(R.drawable.production_tracker_yellow_dash);
            } else {
                dashImage.setImageResource(R.drawable.production_tracker_white_dash);
            }
            // The status and dash containers are kept exclusive, so exactly one of them shows.
            statusContainer.setVisibility(View.GONE);
            dashContainer.setVisibility(View.VISIBLE);
        } else {
            statusContainer.setVisibility(View.VISIBLE);
            dashContainer.setVisibility(View.GONE);
        }
    }

    private void showActiveState(Activity mainContext){
        statusIconContainer.setBackground(mainContext.getResources().getDrawable(R.drawable.button_timeline_yellow));
        statusNumber.setVisibility(View.VISIBLE);
        statusNumber.setTextColor(mainContext.getResources().getColor(R.color.mainYellow));
        statusImage.setVisibility(View.GONE);
        setDashVisible(false, null);
    }

    private void showEmptyState(Activity mainContext){
        statusIconContainer.setBackground(mainContext.getResources().getDrawable(R.drawable.button_dash_empty));
        statusNumber.setVisibility(View.VISIBLE);
        statusNumber.setTextColor(mainContext.getResources().getColor(R.color.white));
        statusImage.setVisibility(View.GONE);
        setDashVisible(false, null);
    }

    public void bindItem(ProductionTrackerItem item, Activity mainContext) {
        topLabel.setText(item.getSubtitle());
        // The text is set before the dash check, so a dash row's badge also holds "-", which
        // onClick relies on to ignore taps.
        statusNumber.setText(item.getNumber());

        // check for dash
        if (item.getNumber().equalsIgnoreCase("-")) {
            // Dash rows skip the three show-state methods, so the badge background and icon
            // visibility keep whatever an earlier bind of this reused holder set; only the status
            // container is hidden.
            setDashVisible(true, item);
        } else {
            // not dash, check for active state
            if (item.getProductionState() == ProductionState.Status.ACTIVE) {
                showActiveState(mainContext);
            } else if (item.getProductionState() == ProductionState.Status.FINISHED) {
                showFinishedState(mainContext);
            } else {
                // Any other state, including a null one, falls through to the empty look.
                showEmptyState(mainContext);
            }
        }
    }

    @OnClick(R.id.status_icon_container)
    public void onClick(View view) {
        // Text other than "-" must be a plain integer, e.g. "3" leads to onItemClicked(3),
        // otherwise Integer.parseInt throws NumberFormatException.
        if(!statusNumber.getText().toString().equalsIgnoreCase("-")) {
            clickListener.onItemClicked(Integer.parseInt(statusNumber.getText().toString()));
        }
    }
}
