/*
 * Shows a list of charging points, each row with its name, an availability suffix, a selection
 * switch and a nested list of its connectors. Selection is single-choice. A switch change goes
 * through updateConnectorToggleState, which writes the selectedByUser flags on the shared
 * ChargingPoint objects and tells IAdapterCommListener; then the whole list is rebound so the
 * other rows' switches turn off. Rows whose socket does not match the vehicle, or that are offline
 * or out of order, are greyed and hide their switch. isAnySelected reads the same flags.
 */
package com.ixtatia.mbevcorekit.emsp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.emsp.view.fragments.IAdapterCommListener;
import com.ixtatia.mbevcorekit.emsp.view.model.ChargingPoint;
import com.ixtatia.mbevcorekit.model.Availability;
import com.ixtatia.mbevcorekit.util.OscarTextView;

import java.util.List;
import java.util.Locale;

public class ChargingPointAdapter extends RecyclerView.Adapter<ChargingPointAdapter.ConnectorViewHolder> {

    private Context context;

    private final IAdapterCommListener listener;

    /**
     * The ChargingPoint objects are changed in place, so selection flags written here are seen by
     * anyone holding the same list.
     */
    private List<ChargingPoint> list;

    public ChargingPointAdapter(Context context, IAdapterCommListener listener, List<ChargingPoint> list) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    /**
     * The status is matched to an enum constant name ignoring case; any other text gives the
     * unknown text. CHARGING and BLOCKED both show the occupied text.
     */
    private String getAvailability(Availability availability) {
        String output;
        Availability.AvailabilityEnum status;
        try {
            status = Availability.AvailabilityEnum.valueOf(availability.getStatus().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return context.getResources().getString(R.string.Ev_Emsp_Unknown);
        }
        switch (status) {
            case AVAILABLE:
                output = context.getResources().getString(R.string.Ev_Emsp_Availabe);
                break;
            case CHARGING:
                output = context.getResources().getString(R.string.Ev_Emsp_Connector_Occupied);
                break;
            case BLOCKED:
                output = context.getResources().getString(R.string.Ev_Emsp_Connector_Occupied);
                break;
            case RESERVED:
                output = context.getResources().getString(R.string.Ev_Emsp_Reserved);
                break;
            case INVALID:
                output = context.getResources().getString(R.string.Ev_Emsp_Invalid);
                break;
            case OUTOFORDER:
                output = context.getResources().getString(R.string.Ev_Emsp_Out_Of_Order);
                break;
            case OFFLINE:
                output = context.getResources().getString(R.string.Ev_Emsp_Offline);
                break;
            default:
                output = context.getResources().getString(R.string.Ev_Emsp_Unknown);
        }
        return output;
    }

    /**
     * Only the last row hides its divider: with 3 items, position 2 gives 2 + 1 == 3 and hides it.
     * The else branch is needed because a recycled holder may come from a former last row.
     */
    private void hideDividerFromLastItem(int position, final ConnectorViewHolder viewHolder) {
        if (getItemCount() == position + 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attached in onBindViewHolder after the checked state is restored, and it finds the row from
     * the tag that onBindViewHolder sets on the switch. A tap reaches both this listener and
     * ConnectorViewHolder.onClick, and each runs the same single-selection update.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position = (Integer) buttonView.getTag();
            if (buttonView instanceof SwitchCompat) {
                SwitchCompat switchCompat = (SwitchCompat) buttonView;
                updateConnectorToggleState(position, switchCompat.isChecked());
                // The refresh is posted to the main looper, so the list is rebuilt after this
                // change callback returns and not from inside it.
                Handler handler = new Handler(buttonView.getContext().getMainLooper());
                handler.post(new Runnable() {
                    /**
                     * Starts executing the active part of the class' code. This method is
                     * called when a thread is started that has been created with a class which
                     * implements {@code Runnable}.
                     */
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }


                });
            }
        }
    };

    /**
     * Makes the selection single-choice: every other point is cleared and the given one takes
     * isChecked. For 3 points, checking position 1 gives false, true, false, and unchecking it
     * leaves all of them false. The listener is told the new state only after the flags are
     * written.
     */
    private void updateConnectorToggleState(int position, boolean isChecked) {
        for (int i = 0; i < list.size(); i++) {
            if (i != position) {
                list.get(i).setSelectedByUser(false);
            } else {
                list.get(i).setSelectedByUser(isChecked);
            }
        }

        listener.onConnectorToggleStateChanged(isChecked);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Scans every point without stopping early; an empty list gives false.
     */
    public boolean isAnySelected() {
        boolean value = false;
        for (ChargingPoint chargingPoint : list) {
            if (chargingPoint.isSelectedByUser()) {
                value = true;
            }
        }

        return value;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(ConnectorViewHolder holder, int position) {

        ChargingPoint chargingPoint = list.get(position);
        // The position tag is how both switch handlers find this row's ChargingPoint.
        holder.selector.setTag(position);

        // Rows that are not available get the localized status added to the name, e.g. "Point 1
        // (Offline text)". The comparison here ignores case, and so does getAvailability.
        if (!chargingPoint.getAvailability().getStatus().equalsIgnoreCase("AVAILABLE")) {
            holder.title.setText(chargingPoint.getName() + " " + "(" + getAvailability(chargingPoint.getAvailability()) + ")");
        } else {
            holder.title.setText(chargingPoint.getName());
        }

        // Greyed rows keep their layout space because the switch is made invisible, not gone. The
        // else branch restores the colors and clickability captured when the holder was created,
        // since a recycled holder may still carry a greyed row's settings.
        if (!chargingPoint.isMatchesVehicleSocket()
                || chargingPoint.getAvailability().getStatus().equalsIgnoreCase("OFFLINE")
                || chargingPoint.getAvailability().getStatus().equalsIgnoreCase("OUTOFORDER")
                ) {
            holder.selector.setVisibility(View.INVISIBLE);
            holder.title.setTextColor(context.getResources().getColor(R.color.connector_done));
            holder.item.setClickable(false);
        } else {
            holder.selector.setVisibility(View.VISIBLE);
            holder.title.setTextColor(holder.defaultTitleColors);
            holder.item.setClickable(holder.defaultItemClickable);
        }

        // The listener is removed while the stored selection is applied. Restoring the checked
        // state therefore does not run updateConnectorToggleState and start another refresh.
        holder.selector.setOnCheckedChangeListener(null);
        holder.selector.setChecked(chargingPoint.isSelectedByUser() ? true : false);
        holder.selector.setOnCheckedChangeListener(onCheckedChangeListener);

        // Each bind builds a new connector adapter and layout manager for this point's connector
        // list.
        ConnectorsAdapter adapter = new ConnectorsAdapter(context, chargingPoint);
        holder.rvConnectorType.setAdapter(adapter);
        holder.rvConnectorType.setLayoutManager(new LinearLayoutManager(context));

        hideDividerFromLastItem(position, holder);
    }

    @Override
    public ConnectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.charging_item, null);
        return new ConnectorViewHolder(convertView);
    }


    public class ConnectorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OscarTextView title;
        private RecyclerView rvConnectorType;
        private SwitchCompat selector;
        private RelativeLayout item;
        private View divider;
        /**
         * These defaults are read at creation, before any bind has changed them, so
         * onBindViewHolder can restore them for enabled rows.
         */
        private ColorStateList defaultTitleColors;
        private boolean defaultItemClickable;

        public ConnectorViewHolder(View itemView) {
            super(itemView);
            title = (OscarTextView) itemView.findViewById(R.id.title);
            rvConnectorType = (RecyclerView) itemView.findViewById(R.id.rvConnectors);
            selector = (SwitchCompat) itemView.findViewById(R.id.ivButton);
            item = (RelativeLayout) itemView.findViewById(R.id.charge_item);
            divider = itemView.findViewById(R.id.item_divider);
            defaultTitleColors = title.getTextColors();
            defaultItemClickable = item.isClickable();
            selector.setOnClickListener(this);
        }

        /**
         * Unlike the checked-change listener, this handler refreshes the list at once instead of
         * posting the refresh.
         */
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            if (v instanceof SwitchCompat) {
                SwitchCompat switchCompat = (SwitchCompat) v;
                updateConnectorToggleState(position, switchCompat.isChecked());
                notifyDataSetChanged();
            }
        }
    }

}
