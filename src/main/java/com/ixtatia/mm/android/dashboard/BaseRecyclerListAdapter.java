/*
 * Base RecyclerView adapter that keeps its own item list and lets subclasses bind one item to a
 * holder through bindItem. setItems replaces the contents of that list and refreshes every row.
 */
package com.ixtatia.mm.android.dashboard;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerListAdapter<T, V extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<V> {
    private List<T> items;

    protected BaseRecyclerListAdapter() {
        this.items = new ArrayList<T>();
        // init runs inside this constructor, before a subclass constructor body, so subclass
        // fields are still unset there.
        init();
    }

    public List<T> getItems() {
        return items;
    }

    protected abstract void bindItem(V holder, T item);

    public void setItems(List<T> items) {
        if (items == null) {
            // A null list is treated as empty, which clears the adapter.
            items = new ArrayList<T>();
        }
        // The contents are copied into the same list object, so a list returned earlier by
        // getItems stays current.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    protected void init() {}

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        bindItem(holder, getItems().get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull V holder) {
        // The holder is bound again when it is attached, using its current adapter position.
        bindItem(holder, getItems().get(holder.getAdapterPosition()));
        super.onViewAttachedToWindow(holder);
    }
}
