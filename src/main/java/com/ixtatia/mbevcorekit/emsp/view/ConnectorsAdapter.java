/*
 * Lists the connectors of one charging point, each row with an image and a title built from the
 * connector's display name and its maximum power. The image and the name resource come from
 * ConnectorResourceMapper, looked up by the connector's name and format. The power text comes from
 * getMaxConnectedPowerLevel.
 */
package com.ixtatia.mbevcorekit.emsp.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.emsp.view.model.ChargingPoint;
import com.ixtatia.mbevcorekit.emsp.view.model.ConnectorType;
import com.ixtatia.mbevcorekit.model.ConnectorResourceMapper;
import com.ixtatia.mbevcorekit.util.LocaleUtils;
import com.ixtatia.mbevcorekit.util.OscarTextView;

import java.text.NumberFormat;
import java.util.List;

public class ConnectorsAdapter extends RecyclerView.Adapter<ConnectorsAdapter.ConnectorViewHolder> {
    private Context context;
    private List<ConnectorType> list;

    public ConnectorsAdapter(Context context, ChargingPoint chargingPoint) {
        this.context = context;
        // Holds the point's own connector list as its getter returns it; the row count follows
        // that list's size.
        this.list = chargingPoint.getConnectorTypeArrayList();

    }

    /**
     * A positive value is divided by 1000, formatted in the device locale with at most one
     * fraction digit, and put into the connector_energy_known text. For example, 3700 gives 3.7
     * (3,7 in a locale that uses decimal commas) and 22000 gives 22. Zero or a negative value
     * gives the connector_energy_unknown text.
     */
    private String getMaxConnectedPowerLevel(ConnectorType connectorType) {
        int maxPowerLevel = connectorType.getMaxConnectedPowerLevel();
        if (maxPowerLevel > 0) {
            double kWValue = (double) maxPowerLevel / 1000;
            NumberFormat formatter = NumberFormat.getNumberInstance(LocaleUtils.getDeviceLocale(context));
            formatter.setMaximumFractionDigits(1);
            return String.format(context.getString(R.string.connector_energy_known), formatter.format(kWValue));
        } else {
            return context.getString(R.string.connector_energy_unknown);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ConnectorViewHolder holder, int position) {
        ConnectorType type = list.get(position);

        // The lookup key is the connector name and format joined by an underscore. Three mapper
        // calls turn that key into a resource detail that holds the image and name resources.
        ConnectorResourceMapper.ConnectorResourceDetail detail = ConnectorResourceMapper.getConnectorResourceMapper(ConnectorResourceMapper.getConnectorResourceBasedOnType(ConnectorResourceMapper.getConnectorType(type.getConnectorName() +
                "_" + type.getConnectorFormat())));
        holder.connectorImage.setImageResource(detail.getConnectorImageNotAttached());
        // The power text is appended right after the name, with no separator added here.
        holder.connectorTitle.setText(context.getString(detail.getConnectorName()) + getMaxConnectedPowerLevel(type));
    }

    @Override
    public ConnectorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.connector_item, null);
        return new ConnectorViewHolder(convertView);
    }

    public class ConnectorViewHolder extends RecyclerView.ViewHolder {

        private OscarTextView connectorTitle;
        private ImageView connectorImage;

        public ConnectorViewHolder(View itemView) {
            super(itemView);
            connectorImage = (ImageView) itemView.findViewById(R.id.connectorimage);
            connectorTitle = (OscarTextView) itemView.findViewById(R.id.connectortitle);
        }
    }
}
