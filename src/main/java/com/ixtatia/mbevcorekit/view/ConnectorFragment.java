/*
 * Shows up to two charging connectors of one ConnectorDetail in a fixed two-row layout.
 * newInstance stores the detail in the fragment arguments. onCreateView reads it back, binds the
 * row views, hides both rows and the divider, then calls setConnectorAvailability. That method
 * walks the connector list and, for the first and second entries, reveals the matching row and
 * fills its availability text, power text, image, name and colours. The text comes from
 * getAvailablitityStatus and getMaxPowerDetail, while the image, colour and name come from
 * ConnectorResourceMapper.
 */
package com.ixtatia.mbevcorekit.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.model.ConnectorDetail;
import com.ixtatia.mbevcorekit.model.ConnectorResourceMapper;
import com.ixtatia.mbevcorekit.model.EmspConnectorDetail;

import java.text.DecimalFormat;
import java.util.List;

public class ConnectorFragment extends Fragment {

    /**
     * Bundle key written by newInstance and read back by onCreateView, so both sides always refer
     * to the same argument entry.
     */
    private static final String CONNECTOR_DETAILS_KEY = "connector_details";

    /**
     * Set only in onCreateView from the arguments; setConnectorAvailability dereferences it, so
     * the fragment relies on arguments built by newInstance.
     */
    private ConnectorDetail connectorDetail;
    private ImageView connectorImageView1, connectorImageView2;
    private OscarTextView connectorType1, connectorAvailablity1, connectorPowerDetail1, connectorType2, connectorAvailablity2, connectorPowerDetail2;
    private LinearLayout connectorDetailsLayout1,connectorDetailsLayout2;
    private View connectorDetailsDivider;

    /**
     * Builds the availability line for one connector. AVAILABLE, CHARGING, RESERVED and any state
     * not listed give the available count, a slash, the total and the available label; for
     * example, 2 free of 4 gives "2/4 " followed by that label. STATIC gives the unknown label, a
     * slash and the total. OFFLINE, INVALID, UNKNOWN and OUTOFORDER each give a single label with
     * no counts.
     */
    private String getAvailablitityStatus(EmspConnectorDetail emspConnectorDetail) {
        String availability = "";
        switch (emspConnectorDetail.getAvailabilityEnum()) {
            case AVAILABLE:
            case CHARGING:
            case RESERVED:
                availability = emspConnectorDetail.getAvailableCount() + "/" + emspConnectorDetail.getTotalCount() +" "+ getString(R.string.Ev_Emsp_Availabe);
                break;
            case STATIC:
                availability = getString(R.string.Ev_Emsp_Unknown) + "/" + emspConnectorDetail.getTotalCount();
                break;
            case OFFLINE:
                availability = getString(R.string.Ev_Emsp_Offline);
                break;
            case INVALID:
                availability = getString(R.string.Ev_Emsp_Invalid);
                break;
            case UNKNOWN:
                availability = getString(R.string.Ev_Emsp_Unknown);
                break;
            case OUTOFORDER:
                availability = getString(R.string.Ev_Emsp_Out_Of_Order);
                break;
            default:
                availability = emspConnectorDetail.getAvailableCount() + "/" + emspConnectorDetail.getTotalCount()+" "+ getString(R.string.Ev_Emsp_Availabe);
                break;
        }
        return availability;

    }

    /**
     * Formats the connector's maximum power. A positive value is rendered with pattern "#.##",
     * which gives at most two decimals and drops trailing zeros (22.0 becomes "22", 7.456 becomes
     * "7.46"), and is then inserted into the power_detail template. Zero or a negative value
     * instead puts the no-data label into the separate power_detail_str template.
     */
    private String getMaxPowerDetail(EmspConnectorDetail emspConnectorDetail) {
        String maxPower ="";
        if(emspConnectorDetail.getMaxPower() > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            maxPower = decimalFormat.format(emspConnectorDetail.getMaxPower());
            return String.format(getString(R.string.power_detail),maxPower);
        }else {
            maxPower = getString(R.string.Global_NoData);
            return String.format(getString(R.string.power_detail_str),maxPower);
        }

    }

    /**
     * Passes the detail through the arguments Bundle rather than a constructor parameter, because
     * the framework recreates fragments with the no-argument constructor and restores only their
     * arguments. putSerializable requires ConnectorDetail to be Serializable.
     */
    public static ConnectorFragment newInstance(ConnectorDetail connectorDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CONNECTOR_DETAILS_KEY,connectorDetail);
        ConnectorFragment fragment = new ConnectorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills the two rows from the connector list. Index 0 feeds row 1. Index 1 feeds row 2 and
     * also reveals the divider, so a single connector shows one row with no divider. An empty list
     * leaves everything hidden, as onCreateView set it.
     */
    private void setConnectorAvailability() {
        List<EmspConnectorDetail> emspConnectorDetails = connectorDetail.getEmspConnectorDetails();
        ConnectorResourceMapper.ConnectorResourceDetail connectorResourceMapper;
        for (int i=0; i<emspConnectorDetails.size();i++) {
            EmspConnectorDetail emspConnectorDetail = emspConnectorDetails.get(i);
            switch (i){
                case 0:
                    connectorDetailsLayout1.setVisibility(View.VISIBLE);
                    connectorAvailablity1.setText(getAvailablitityStatus(emspConnectorDetail));
                    connectorPowerDetail1.setText(getMaxPowerDetail(emspConnectorDetail));
                    // Resolves display resources in three steps. The type and format joined as
                    // "type_format" select a connector type. That type, together with the invalid
                    // flag, available count and availability state, selects a resource type. The
                    // resource type maps to the image, colour id and name string used below.
                    connectorResourceMapper = ConnectorResourceMapper.getConnectorResourceMapper(ConnectorResourceMapper.getConnectorResourceType(ConnectorResourceMapper.getConnectorType(emspConnectorDetail.getConnectorType() + "_" + emspConnectorDetail.getConnectorFormant()), emspConnectorDetail.isInvalid(), emspConnectorDetail.getAvailableCount(), emspConnectorDetail.getAvailabilityEnum()));
                    connectorImageView1.setImageResource(connectorResourceMapper.getConnectorImageNotAttached());
                    // The type and availability text share the state colour from the mapper, while
                    // the power text always uses gray55.
                    connectorType1.setTextColor(getResources().getColor(connectorResourceMapper.getColorId()));
                    connectorAvailablity1.setTextColor(getResources().getColor(connectorResourceMapper.getColorId()));
                    connectorPowerDetail1.setTextColor(getResources().getColor(R.color.gray55));
                    connectorType1.setText(getString(connectorResourceMapper.getConnectorName()));
                    break;
                case 1:
                    connectorDetailsLayout2.setVisibility(View.VISIBLE);
                    // The divider sits between the two rows, so it becomes visible only once a
                    // second connector exists.
                    connectorDetailsDivider.setVisibility(View.VISIBLE);
                    connectorPowerDetail2.setText(getMaxPowerDetail(emspConnectorDetail));
                    connectorAvailablity2.setText(getAvailablitityStatus(emspConnectorDetail));
                    connectorResourceMapper = ConnectorResourceMapper.getConnectorResourceMapper(ConnectorResourceMapper.getConnectorResourceType(ConnectorResourceMapper.getConnectorType(emspConnectorDetail.getConnectorType() + "_" + emspConnectorDetail.getConnectorFormant()), emspConnectorDetail.isInvalid(), emspConnectorDetail.getAvailableCount(), emspConnectorDetail.getAvailabilityEnum()));
                    connectorImageView2.setImageResource(connectorResourceMapper.getConnectorImageNotAttached());
                    connectorType2.setTextColor(getResources().getColor(connectorResourceMapper.getColorId()));
                    connectorAvailablity2.setTextColor(getResources().getColor(connectorResourceMapper.getColorId()));
                    connectorPowerDetail2.setTextColor(getResources().getColor(R.color.gray55));
                    connectorType2.setText(getString(connectorResourceMapper.getConnectorName()));
                    break;
                default:
                    connectorDetailsLayout1.setVisibility(View.GONE);
                    connectorDetailsLayout2.setVisibility(View.GONE);
                    connectorDetailsDivider.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Instantiating connector detail
        if (getArguments() != null) {
            // Without arguments this assignment is skipped, and connectorDetail keeps whatever
            // value it already held.
            connectorDetail = (ConnectorDetail) getArguments().getSerializable(
                    CONNECTOR_DETAILS_KEY);
        }
        // Inflating The View
        View viewMain = inflater.inflate(R.layout.fragment_connector_double_item, container, false);
        // Initializing views
        connectorImageView1 = (ImageView) viewMain.findViewById(R.id.imv_charging_point_1);
        connectorType1 = (OscarTextView) viewMain.findViewById(R.id.ev_connector_type_1);
        connectorAvailablity1 = (OscarTextView) viewMain.findViewById(R.id.connector_availablity_1);
        connectorPowerDetail1 = (OscarTextView) viewMain.findViewById(R.id.connector_power_details_1);
        connectorDetailsLayout1 = (LinearLayout) viewMain.findViewById(R.id.connector_detail_layout_1);
        // Rows start hidden so that setConnectorAvailability can reveal only those rows that have
        // data.
        connectorDetailsLayout1.setVisibility(View.GONE);

        connectorImageView2 = (ImageView) viewMain.findViewById(R.id.imv_charging_point_2);
        connectorType2 = (OscarTextView) viewMain.findViewById(R.id.ev_connector_type_2);
        connectorAvailablity2 = (OscarTextView) viewMain.findViewById(R.id.connector_availablity_2);
        connectorPowerDetail2 = (OscarTextView) viewMain.findViewById(R.id.connector_power_details_2);
        connectorDetailsLayout2 = (LinearLayout) viewMain.findViewById(R.id.connector_detail_layout_2);
        connectorDetailsDivider = viewMain.findViewById(R.id.connector_detail_divider);
        connectorDetailsLayout2.setVisibility(View.GONE);
        connectorDetailsDivider.setVisibility(View.GONE);

        // Must run after every view field above is bound, because it writes into those fields.
        setConnectorAvailability();
        return viewMain;
    }
}
