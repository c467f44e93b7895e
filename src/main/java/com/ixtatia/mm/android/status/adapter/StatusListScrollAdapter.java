/*
 * Turns StatusItem objects into status_list_item rows. onCreateViewHolder inflates the row and
 * wraps it in a StatusViewHolder that carries the injected rotation provider. bindItem hands each
 * item, together with the owning Activity, to that holder.
 */
package com.ixtatia.mm.android.status.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.BaseRecyclerListAdapter;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.util.RotateAnimationProvider;

import javax.inject.Inject;

public class StatusListScrollAdapter extends BaseRecyclerListAdapter {

    /**
     * Set only by the dependency injection in init(), so a holder created before that runs would
     * receive null.
     */
    @Inject
    RotateAnimationProvider rotateAnimationProvider;

    private final Activity activity;

    public StatusListScrollAdapter(Activity activity) {
        this.activity = activity;
        this.setHasStableIds(true);
    }

    public StatusViewHolder createStatusViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.status_list_item, parent, false);

        return new StatusViewHolder(view, rotateAnimationProvider);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        // Both casts assume every holder came from onCreateViewHolder and every list item is a
        // StatusItem.
        bindStatusItem((StatusViewHolder)viewHolder, (StatusItem)item);
    }

    protected void bindStatusItem(StatusViewHolder viewHolder, StatusItem item) {
        viewHolder.bindItem(item, activity);
    }

    @Override
    protected void init() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStatusViewHolder(parent, viewType);
    }

}
