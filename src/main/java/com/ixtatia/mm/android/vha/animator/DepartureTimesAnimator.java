package com.ixtatia.mm.android.vha.animator;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Item animator of the departure times list. Adds, removes and moves animate as usual; a changed
 * row keeps its view holder, so that the row's own slide animations (delete button, time text,
 * swipe), started by DepartureTimesAdapter on rebind, run on the visible view instead of being
 * cross-faded away.
 */
public class DepartureTimesAnimator extends DefaultItemAnimator {

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                             @NonNull List<Object> payloads) {
        return true;
    }
}
