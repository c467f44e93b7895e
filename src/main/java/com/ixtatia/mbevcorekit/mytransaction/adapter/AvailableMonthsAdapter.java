/*
 * Feeds a RecyclerView with month entries, where each AvailableMonthsDetail's type decides whether
 * its row is a selectable month or an empty padding row. The selected position shows month and
 * year in white, while the others show only the month in grey; padding rows are inflated but never
 * bound. A tap on a month row sends that row's position, stored as a view tag during binding, to
 * the click listener. The adapter never changes the selection by itself, so the highlight moves
 * only when setSelectedItem is called.
 */
package com.ixtatia.mbevcorekit.mytransaction.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.mytransaction.controller.IEvCoreItemClickListener;
import com.ixtatia.mbevcorekit.mytransaction.model.AvailableMonthsDetail;
import com.ixtatia.mbevcorekit.view.OscarTextView;

import java.util.ArrayList;
import java.util.List;

public class AvailableMonthsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_PADDING = 1;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedItem is called; if row 0 is
     * a padding row, no month appears selected.
     */
    private int selectedItem;

    @Override
    public int getItemCount() {
        return availableMonths.size();
    }

    /**
     * Any item type other than the two handled cases returns -1, which onCreateViewHolder treats
     * as padding because it checks only for VIEW_TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        switch (availableMonths.get(position).getEnumAvailableMonthItemType()) {
            case AVAILABLEITEM:
                viewType = VIEW_TYPE_ITEM;
                break;
            case AVAILABLEPADDING:
                viewType = VIEW_TYPE_PADDING;
                break;
            default:
                break;
        }
        return viewType;
    }

    IEvCoreItemClickListener iEvCoreItemClickListener;

    List<AvailableMonthsDetail> availableMonths = new ArrayList<>();

    public int getSelectedItemIndex() {
        return selectedItem;
    }

    /**
     * Copies the given entries into its own list, so later changes to the caller's list are not
     * seen; a null list makes addAll throw NullPointerException.
     */
    public AvailableMonthsAdapter(List<AvailableMonthsDetail> details, IEvCoreItemClickListener iEvCoreItemClickListener) {
        availableMonths.clear();
        availableMonths.addAll(details);
        this.iEvCoreItemClickListener = iEvCoreItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == VIEW_TYPE_ITEM && holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = ((ItemViewHolder) holder);
            itemHolder.monthMainLayout.setTag(position);
            // Each branch sets visibility and colour explicitly because holders are recycled; a
            // holder last bound as the selected row gets its month turned back to grey and its
            // year hidden.
            if (position == selectedItem) {
                itemHolder.monthOfYearTv.setVisibility(View.VISIBLE);
                itemHolder.yearTv.setVisibility(View.VISIBLE);
                itemHolder.yearTv.setTextColor(itemHolder.yearTv.getContext().getResources().getColor(R.color.white));
                itemHolder.monthOfYearTv.setTextColor(itemHolder.yearTv.getContext().getResources().getColor(R.color.white));
            } else {
                itemHolder.monthOfYearTv.setVisibility(View.VISIBLE);
                itemHolder.yearTv.setVisibility(View.GONE);
                itemHolder.monthOfYearTv.setTextColor(itemHolder.yearTv.getContext().getResources().getColor(R.color.secondaryGray50));
            }
            itemHolder.monthOfYearTv.setText(availableMonths.get(position).getMonth());
            itemHolder.yearTv.setText(availableMonths.get(position).getYear());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ev_core_available_adapter_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_padding, parent, false);
            return new PaddingItemViewHolder(view);
        }
    }

    /**
     * Rebinds every row with notifyDataSetChanged, because both the old and the new selected rows
     * change appearance; a position outside the list leaves every month unhighlighted.
     */
    public void setSelectedItem(int position) {
        this.selectedItem = position;
        notifyDataSetChanged();
    }

    static class PaddingItemViewHolder extends RecyclerView.ViewHolder {

        public PaddingItemViewHolder(View view) {
            super(view);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OscarTextView monthOfYearTv, yearTv;
        LinearLayout monthMainLayout;

        public ItemViewHolder(View view) {
            super(view);
            monthOfYearTv = (OscarTextView) view.findViewById(R.id.month_tv);
            yearTv = (OscarTextView) view.findViewById(R.id.year_tv);
            monthMainLayout = (LinearLayout) view.findViewById(R.id.month_mail_layout);
            monthMainLayout.setOnClickListener(this);
        }

        /**
         * Reads the position from the tag set in onBindViewHolder, so it reflects the last bind;
         * it only reports the tap and leaves selectedItem unchanged.
         */
        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                Integer position = (Integer) v.getTag();
                if (iEvCoreItemClickListener != null) {
                    iEvCoreItemClickListener.onItemClick(position);
                }
            }
        }
    }

}
