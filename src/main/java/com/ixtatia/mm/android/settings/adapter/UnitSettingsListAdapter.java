/*
 * Maps each UnitSettingsItemModel to one of three row kinds by its group and inflates or recycles
 * the matching layout. getViewTypeCount and getItemViewType must agree, because ListView hands
 * back a recycled convertView only of the same kind, which getView relies on when it finds views
 * by id.
 */
package com.ixtatia.mm.android.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.settings.json.UnitSettingsItemModel;

import java.util.List;

/**
 * The unit settings list: small and big headers, and unit rows with a tick on the selected unit
 * of each group. It shows the caller's list itself, so changes show after notifyDataSetChanged.
 */
public class UnitSettingsListAdapter extends BaseAdapter {

    /**
     * View type codes must run from 0 to getViewTypeCount() - 1, here 0 to 2.
     */
    private static final int TYPE_HEADER_SMALL = 0;
    private static final int TYPE_HEADER_BIG = 1;
    private static final int TYPE_UNIT = 2;

    private final List<UnitSettingsItemModel> items;

    public UnitSettingsListAdapter(List<UnitSettingsItemModel> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UnitSettingsItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-header group falls to the default, e.g. PRESSURE or TEMPERATURE gives
        // TYPE_UNIT, 2.
        switch (items.get(position).getGroup()) {
            case HEADER_ITEM_SMALL:
                return TYPE_HEADER_SMALL;
            case HEADER_ITEM_BIG:
                return TYPE_HEADER_BIG;
            default:
                return TYPE_UNIT;
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are disabled, so the list does not let them be clicked.
        return !items.get(position).isHeader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnitSettingsItemModel item = items.get(position);
        int type = getItemViewType(position);
        View view = convertView;
        if (view == null) {
            int layout;
            if (type == TYPE_HEADER_SMALL) {
                layout = R.layout.unit_settings_header_small;
            } else if (type == TYPE_HEADER_BIG) {
                layout = R.layout.unit_settings_header_big;
            } else {
                layout = R.layout.unit_settings_item;
            }
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        // All three layouts must contain unit_settings_item_title, or title is null here.
        TextView title = view.findViewById(R.id.unit_settings_item_title);
        title.setText(item.getTitle());
        if (type == TYPE_UNIT) {
            ImageView check = view.findViewById(R.id.unit_settings_item_check);
            // INVISIBLE rather than GONE keeps the tick's space, and the visibility is set every
            // time because a recycled row may still show the previous item's tick.
            check.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
        return view;
    }
}
