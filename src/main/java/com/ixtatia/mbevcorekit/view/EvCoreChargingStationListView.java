/*
 * Custom LinearLayout that shows the stations of one charging location: its address, total and
 * free counts, travel time and distance, and a grouped, clickable station list. A presenter is
 * attached with setPresenter, which re-inflates the layout. Updates then arrive through the
 * IEVCoreStationListDetailListener callbacks. onStationListUpdate builds an available header and
 * group followed by a charging header and group, and hands them to EvCoreStationAdapter. Row
 * clicks come back through onItemClicked and are emitted as EvCoreMultipleStation events on a
 * PublishSubject that callers obtain from getStationListEventPublish.
 */
package com.ixtatia.mbevcorekit.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.controller.EvCoreChargingStationListPresenter;
import com.ixtatia.mbevcorekit.model.Availability;
import com.ixtatia.mbevcorekit.model.EvCoreMultipleStation;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Ev core station list view component is used to show list of stations which is available to specific cpo locations
 */

public class EvCoreChargingStationListView extends LinearLayout implements IEVCoreStationListDetailListener,IEvCoreStationListItemClickListener {
    private LinearLayout evTimeDistanceLayout;
    private OscarTextView tvTotalAndFreeStation;
    private OscarTextView tvLocationAddress;
    private OscarTextView tvTime,tvDistance,tvTimeDistanceDivider;
    private ScrollView scrollView;
    private EvCoreChargingStationListPresenter presenter;
    private RecyclerView stationListRecyclerView;
    private EvCoreStationAdapter availableadapter;
    /**
     * Created once per view and not replaced by initView, so subscribers obtained from
     * getStationListEventPublish keep receiving events after setPresenter. As a PublishSubject it
     * delivers each event only to observers already subscribed when the event is emitted.
     */
    private PublishSubject<EvCoreMultipleStation> publishSubject = PublishSubject.create();
    private FragmentManager fragmentManager;

    public EvCoreChargingStationListView(Context context) {
        super(context);
        initView();
    }

    public EvCoreChargingStationListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EvCoreChargingStationListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and rebinds every child field. Runs from each constructor
     * and again from setPresenter. removeAllViewsInLayout first clears earlier children so that a
     * repeat call does not stack a second copy of the layout.
     */
    private void initView() {
        if (getRootView() != null) {
            this.removeAllViewsInLayout();
        }
        View view = inflate(getContext(), R.layout.ev_charging_station_list_layout, this);
        scrollView = view.findViewById(R.id.ev_charging_details_scroller);
        evTimeDistanceLayout = view.findViewById(R.id.ev_charging_timings);
        stationListRecyclerView = view.findViewById(R.id.station_list_recyclerView);
        tvTotalAndFreeStation = view.findViewById(R.id.ev_station_total_available);
        tvLocationAddress = view.findViewById(R.id.ev_charging_details_address);
        tvTime = view.findViewById(R.id.ev_charging_timing);
        tvTimeDistanceDivider = view.findViewById(R.id.ev_charging_timings_divider);
        tvDistance = view.findViewById(R.id.ev_charging_distance);
    }


    /**
     * This method is responsible for updating the distance.
     *
     * @param locationDistance
     */

    private void setEvCoreChargingDistanceText(String locationDistance) {
        // A null or empty distance shows the no-data label; otherwise the value is placed into the
        // distance_unit_1 template.
        if(!StringsUtil.isNullOrEmpty(locationDistance)) {
            tvDistance.setText(
                    String.format(
                            getResources().getString(R.string.distance_unit_1),locationDistance)
            );

        }else {
            tvDistance.setText(getResources().getString(R.string.Global_NoData));
        }
        // Either the time update or the distance update shows the divider, whichever arrives
        // first.
        tvTimeDistanceDivider.setVisibility(VISIBLE);
    }

    /**
     * This method is responsible for updating the time.
     *
     */
    private void setEvCoreChargingDurationText(String locationDuration) {
        // A null or empty duration shows the no-data label; otherwise the text is shown exactly as
        // given.
        if(!StringsUtil.isNullOrEmpty(locationDuration)){
            tvTime.setText(locationDuration);
        }else {
            tvTime.setText(getResources().getString(R.string.Global_NoData));
        }

        tvTimeDistanceDivider.setVisibility(VISIBLE);
    }

    private void setLocationAddress(String locationAddress) {
        // A null or empty address leaves the previous text in place rather than clearing it.
        if(!StringsUtil.isNullOrEmpty(locationAddress)){
            tvLocationAddress.setText(locationAddress);
        }

    }

    /**
     * This method is responsible for updating the total and available stations count
     */
    private void setTotalCountAndAvailableCount(int totalCount, int totalAvailableCount) {
        // Joins two formatted templates with " | ". For example, 5 stations with 2 available gives
        // the Ev_Emsp_Total text for 5, the bar, and then the free-station text for 2.
        String totalText = String.format(getResources().getString(R.string.Ev_Emsp_Total), totalCount) + " | " + String.format(getResources().getString(R.string.Ev_Emsp_Free_Charging_Station), totalAvailableCount);
        tvTotalAndFreeStation.setText(totalText);
    }

    /**
     * This method is responsible for showing the available list in recyclerview.
     *
     * @param availableList
     */
    private void showAvailableList(List<StationsItem> availableList) {
        // A new layout manager and adapter are created on every call, so each update replaces the
        // whole list.
        stationListRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        // The adapter shows the presenter's CPO name as every station's address line and reports
        // row clicks back to this view.
        availableadapter = new EvCoreStationAdapter(EvCoreChargingStationListView.this.getContext(), availableList,presenter.getLocationsItem().getCpoName(),this);
        // Fixes the list height at 250 px per row, headers included. For example, two headers and
        // three stations give 5 × 250 = 1250 px.
        stationListRecyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, availableList.size() * 250));
        stationListRecyclerView.setAdapter(availableadapter);
        stationListRecyclerView.setNestedScrollingEnabled(false);
    }

    private void showTimeDistanceLayout() {
        evTimeDistanceLayout.setVisibility(VISIBLE);
    }

    /**
     * Builds the flattened row list. Each non-empty group is preceded by a synthetic StationsItem
     * marked STATIONHEADER, which carries the group's state and title. With 2 available and 1
     * charging station the result is header, A1, A2, header, C1. A null or empty group adds
     * neither its header nor any rows.
     */
    public void createStationsAdapter() {
        List<StationsItem> stationList = new ArrayList<>();
        List<StationsItem> availableStationList = presenter.getStationItemList(Availability.AvailabilityEnum.AVAILABLE);
        // The second group is filled only from the stations the presenter returns for CHARGING.
        List<StationsItem> unavailableStationList = presenter.getStationItemList(Availability.AvailabilityEnum.CHARGING);
        //Check if available list is not null or empty and add header and list to station list arraylist
        if (availableStationList != null && !availableStationList.isEmpty()) {
            //Initializing available station header item
            StationsItem availableStation = new StationsItem();
            //Setting availability of the header
            availableStation.setAvailabilityEnum(Availability.AvailabilityEnum.AVAILABLE);
            //Setting the title of available stations directly from string resources
            availableStation.setHeaderTitle(getContext().getString(R.string.Ev_Emsp_Available_Charging_Stations));
            availableStation.setStationItemEnum(StationsItem.StationItemEnum.STATIONHEADER);
            stationList.add(availableStation);
            stationList.addAll(availableStationList);
        }
        //Check if unavailable list is not null or empty and add header and list to station list arraylist
        if (unavailableStationList != null && !unavailableStationList.isEmpty()) {
            // Initializing unavailable station header item
            StationsItem unavailableStation = new StationsItem();
            //Setting availability of the header
            unavailableStation.setAvailabilityEnum(Availability.AvailabilityEnum.CHARGING);
            //Setting header title of unavailable station directly from string resources
            unavailableStation.setHeaderTitle(getContext().getString(R.string.Ev_Emsp_Unavailable_Charging_Stations));
            unavailableStation.setStationItemEnum(StationsItem.StationItemEnum.STATIONHEADER);
            stationList.add(unavailableStation);
            stationList.addAll(unavailableStationList);
        }
        this.showAvailableList(stationList);
    }

    /**
     * This method is reponsible to give the anchored height.
     *
     * @return anchored_height
     */
    public int getHeaderHeight() {
        // Converts the anchored_height dimension to pixels and truncates any fraction through the
        // int cast.
        return (int) getResources().getDimension(R.dimen.anchored_height);
    }

    /**
     * This method is responsible for public subject of view
     *
     * @return PublishSubject
     */
    public PublishSubject<EvCoreMultipleStation> getStationListEventPublish() {
        return publishSubject;
    }



    @Override
    public void onItemClicked(StationsItem stationsItem) {
        // Pairs the clicked station with the presenter's location, so subscribers receive both in
        // one event.
        EvCoreMultipleStation evCoreMultipleStation = new EvCoreMultipleStation();
        evCoreMultipleStation.setLocationsItem(presenter.getLocationsItem());
        evCoreMultipleStation.setStationsItem(stationsItem);
        publishSubject.onNext(evCoreMultipleStation);
    }


    @Override
    public void onStationListDistanceUpdate(String locationDistance) {
        // Both travel updates reveal the shared time and distance row before setting their own
        // text.
        showTimeDistanceLayout();
        setEvCoreChargingDistanceText(locationDistance);
    }

    @Override
    public void onStationListTimeUpdate(String locationDuration) {
        showTimeDistanceLayout();
        setEvCoreChargingDurationText(locationDuration);
    }

    @Override
    public void onStationListUpdate() {
        // Does nothing before a presenter is attached, or while its station list is null or empty,
        // leaving whatever was shown before.
        if(presenter!=null) {
            if (presenter.getListOfStations() != null && !presenter.getListOfStations().isEmpty()) {
                this.createStationsAdapter();
                // The total is the size of the full station list and the free count is the size of
                // the AVAILABLE list, for example 5 and 2.
                setTotalCountAndAvailableCount(
                        presenter.getListOfStations().size(),
                        presenter.getStationItemList(Availability.AvailabilityEnum.AVAILABLE).size());
                setLocationAddress(presenter.getLocationAddress());
            }
        }
    }

    /**
     * Re-inflates the layout before storing the presenter, so any list or text shown earlier is
     * discarded. The fragment manager is taken only when the passed Activity is an
     * AppCompatActivity.
     */
    public void setPresenter(EvCoreChargingStationListPresenter presenter, Activity currentParentFragment) {
        initView();
        this.presenter = presenter;
        if(currentParentFragment instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) currentParentFragment).getSupportFragmentManager();
        }
    }

    /**
     * This method scrolls the view to the given position.
     * @param x
     * @param y
     */
    public void setSmoothScrollTo(int x, int y) {
        // Moves the scroll view at once to pixel position (x, y) through scrollTo, which does not
        // animate.
        scrollView.scrollTo(x,y);
    }
}
