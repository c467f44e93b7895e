/*
 * Shows production tracker items in a RecyclerView, inflating one row layout per item and
 * delegating binding to ProductionTrackerItemViewHolder. Each holder gets openLeaf as its tap
 * callback, which opens ProductionLeafActivity with the order content last passed to
 * setOrderContent (null until then) and the tapped position.
 */
package com.ixtatia.mm.android.dashboard.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.BaseRecyclerListAdapter;
import com.ixtatia.mm.android.productiontracker.ProductionLeafActivity;
import com.ixtatia.mm.android.productiontracker.model.OrderContent;
import com.ixtatia.mm.android.status.ProductionTrackerItemViewHolder;
import com.ixtatia.mm.android.status.statusitems.ProductionTrackerItem;

public class ProductionTrackerStatusScrollerAdapter extends BaseRecyclerListAdapter {
    private final Activity activity;
    private OrderContent orderContent;

    public ProductionTrackerStatusScrollerAdapter(Activity activity) {
        this.activity = activity;
        // Stable ids rely on getItemId below, which hashes the item's class name, so the id is the
        // same for every item of one class.
        setHasStableIds(true);
    }

    private void openLeaf(int position) {
        ProductionLeafActivity.start(this.activity, this.orderContent, position);
    }

    public ProductionTrackerItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.production_tracker_status_item, parent, false);
        return new ProductionTrackerItemViewHolder(view, this::openLeaf);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object data) {
        // Every item must be a ProductionTrackerItem and every holder one made by
        // createItemViewHolder, or these casts throw ClassCastException.
        bindItem((ProductionTrackerItemViewHolder) holder, (ProductionTrackerItem) data);
    }

    public void setOrderContent(OrderContent orderContent) {
        this.orderContent = orderContent;
    }

    protected void bindItem(ProductionTrackerItemViewHolder holder, ProductionTrackerItem item) {
        holder.bindItem(item, this.activity);
    }

    @Override
    public long getItemId(int position) {
        return (long) getItems().get(position).getClass().getCanonicalName().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All view types get the same layout, because createItemViewHolder ignores viewType.
        return createItemViewHolder(viewGroup, viewType);
    }
}
