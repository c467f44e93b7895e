/*
 * RecyclerView adapter for a flat list that mixes group headers and station rows, both drawn from
 * the same item layout. Each row's kind comes from its StationItemEnum. onBindViewHolder computes
 * a text colour from the row's availability. bindLayoutWithData then either shows the title and
 * hides the station parts at header height, or does the reverse at item height. Station names are
 * chosen from the localized names by device language, and the address line shows the CPO name
 * passed in. Clicks on station rows go to the listener, while header clicks are ignored.
 */
package com.ixtatia.mbevcorekit.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.model.LanguageItem;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.util.LocaleUtils;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.List;

/**
 * This Class is responsible for displaying the station name and the address of each station.
 */
public class EvCoreStationAdapter extends RecyclerView.Adapter<EvCoreStationAdapter.StationItemViewHolder> {

    /**
     * Held by reference and indexed by adapter position; the adapter itself never modifies it.
     */
    private final List<StationsItem> list;
    private final Context context;
    private final IEvCoreStationListItemClickListener listener;
    /**
     * Shown as the address text of every station row.
     */
    private final String cpoName;

    /**
     * Row and header layout params, sized once from the dimension resources in the constructor and
     * reapplied on every bind.
     */
    private RelativeLayout.LayoutParams paramsItem;
    private RelativeLayout.LayoutParams paramsHeader;

    /**
     *This is Parameterized Constructor.
     * @param context
     * @param list
     * @param locationName
     * @param listener
     */
    public EvCoreStationAdapter(Context context, List<StationsItem> list, String locationName, IEvCoreStationListItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = list;
        // Getting current cpo name for adapter
        this.cpoName = locationName;
        //Initializing title height
        int mTitleHeight = (int) context.getResources().getDimension(R.dimen.mpoi_title_height);
        // Initializing item height
        int mItemHeight = (int) context.getResources().getDimension(R.dimen.mpoi_item_height);
        //Initializing params for station adapter
        paramsItem = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
        paramsHeader = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTitleHeight);
    }

    /**
     * This method is responsible for setting layout height to inflated view layout.
     */
    private void bindLayoutWithData(StationItemViewHolder viewHolder, int linecolor, int position) {
        //Initializing current station item
        StationsItem stationsItem = list.get(position);
        switch (stationsItem.getStationItemEnum()) {
            case STATIONITEM:
                viewHolder.rl.setLayoutParams(paramsItem);
                viewHolder.titleTv.setVisibility(View.GONE);
                viewHolder.ostvaddress.setVisibility(View.VISIBLE);
                viewHolder.ostvstationname.setVisibility(View.VISIBLE);
                viewHolder.ostvaddress.setVisibility(View.VISIBLE);
                viewHolder.ostvstationname.setVisibility(View.VISIBLE);
                viewHolder.pinIcon.setVisibility(View.VISIBLE);
                viewHolder.stationItemDivider.setVisibility(View.VISIBLE);
                viewHolder.arrowImageView.setVisibility(View.VISIBLE);
                // The availability colour applies to both text lines of a station row.
                viewHolder.ostvaddress.setTextColor(linecolor);
                viewHolder.ostvstationname.setTextColor(linecolor);
                viewHolder.ostvaddress.setText(cpoName);
                viewHolder.ostvstationname.setText(getStationName(list.get(position)));
                break;
            case STATIONHEADER:
                viewHolder.rl.setLayoutParams(paramsHeader);
                // A header uses only the title view, filled with the title set when the list was
                // built.
                viewHolder.titleTv.setText(list.get(position).getHeaderTitle());
                viewHolder.titleTv.setVisibility(View.VISIBLE);
                viewHolder.ostvaddress.setVisibility(View.GONE);
                viewHolder.ostvstationname.setVisibility(View.GONE);
                viewHolder.ostvaddress.setVisibility(View.GONE);
                viewHolder.ostvstationname.setVisibility(View.GONE);
                viewHolder.pinIcon.setVisibility(View.GONE);
                viewHolder.stationItemDivider.setVisibility(View.GONE);
                viewHolder.arrowImageView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Maps the row's state to a text colour: AVAILABLE is black, CHARGING is grey, and anything
     * else is white. Header rows also carry their group's state, but header binding does not use
     * the colour.
     */
    private int getColorBasedOnAvailability(int position) {
        int textColor = Color.WHITE;

        switch (list.get(position).getAvailabilityEnum()) {

            case AVAILABLE:
                textColor = Color.BLACK;
                break;
            case CHARGING:
                textColor = Color.GRAY;
                break;
            default:
                textColor = Color.WHITE;
                break;
        }
        return textColor;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This method is responsible for getting word from list based on device language
     * @param stationsItem sationsItem
     * @return name
     */
    public String getStationName(StationsItem stationsItem) {
        String name="";
        if (stationsItem != null && stationsItem.getAddressGeoLocation() != null && stationsItem.getAddressGeoLocation().getLanguageItemList() != null) {
            List<LanguageItem> languages = stationsItem.getAddressGeoLocation().getLanguageItemList();
            if (languages != null && !languages.isEmpty()) {
                for (LanguageItem languageItem : languages) {
                    if (languageItem != null && languageItem.getLanguageCode() != null
                            && languageItem.getName() != null) {
                        String languageCode = languageItem.getLanguageCode();
                        name = languageItem.getName();
                        if (!StringsUtil.isNullOrEmpty(languageCode) && !StringsUtil.isNullOrEmpty(name)) {
                            if (LocaleUtils.getDeviceLanguage(context).equalsIgnoreCase(languageCode)) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        return StringsUtil.isNullOrEmpty(name) ? context.getString(R.string.Ev_Emsp_Unknown_Name) : name;
    }

    @Override
    public void onBindViewHolder(StationItemViewHolder stationItemViewHolder, int position) {
        // Setting layout with data
        bindLayoutWithData(stationItemViewHolder, getColorBasedOnAvailability(position), position);
    }

    @Override
    public StationItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Initializing view for adapter
        View view = LayoutInflater.from(context).inflate(R.layout.ev_charging_station_list_item, null);
        return new StationItemViewHolder(view);
    }

    /**
     * This class is reponsible for inflating the xml to represent the station name and the address of each station.
     */
    class StationItemViewHolder extends RecyclerView.ViewHolder {
        OscarTextView ostvstationname, titleTv, ostvaddress;
        View stationItemDivider, stationItemDevieter;
        RelativeLayout rl;
        ImageView pinIcon,arrowImageView;
        StationItemViewHolder(View itemView) {
            super(itemView);
            this.stationItemDivider = itemView.findViewById(R.id.station_item_divider);
            this.ostvstationname = (OscarTextView) itemView.findViewById(R.id.ev_station_name);
            this.ostvaddress = (OscarTextView) itemView.findViewById(R.id.ev_station_address);
            this.titleTv = (OscarTextView) itemView.findViewById(R.id.ev_station_list_header_title);
            this.arrowImageView = (ImageView) itemView.findViewById(R.id.grey_arrow_imageview);
            this.pinIcon = (ImageView) itemView.findViewById(R.id.iv_ev_poi_imgv);
            this.rl = (RelativeLayout) itemView.findViewById(R.id.listitem_ev_station);
            this.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION while the adapter is updating, and the click is
                    // dropped in that case.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    // Only station rows reach the listener, because header rows return here.
                    if(list.get(position).getStationItemEnum() == StationsItem.StationItemEnum.STATIONHEADER)
                        return;
                    listener.onItemClicked(list.get(position));
                }
            });
        }
    }
}
