/*
 * Feeds a list of RouteOverview items to a RecyclerView: every row is inflated from one layout and
 * bound by a RouteOverviewHolder, and updateData swaps in a whole new list and redraws every row.
 */
package com.ixtatia.mbrangeassistkit.routeoverview.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.mbrangeassistkit.R;
import com.ixtatia.mbrangeassistkit.routeoverview.model.RouteOverview;

import java.util.List;

public class RouteOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RouteOverview> routeOverviews;

    public RouteOverviewAdapter(List<RouteOverview> routeOverviews) {
        this.routeOverviews = routeOverviews;
    }

    @Override
    public int getItemCount() {
        return routeOverviews.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates RouteOverviewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RouteOverviewHolder) holder).bind(routeOverviews.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_route_overview, parent, false);
        return new RouteOverviewHolder(view);
    }

    /**
     * Keeps the given list reference, not a copy, so later edits to that list appear only after
     * another notify call; a null list would fail as soon as getItemCount calls size on it.
     */
    public void updateData(List<RouteOverview> routeOverviews){
        this.routeOverviews = routeOverviews;
        notifyDataSetChanged();
    }
}
