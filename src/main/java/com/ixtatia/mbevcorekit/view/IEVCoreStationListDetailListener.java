package com.ixtatia.mbevcorekit.view;

/**
 * EvCoreChargingStationListView implements this. Empty time or distance strings show no-data text
 * there.
 */
public interface IEVCoreStationListDetailListener {

    /**
     * Will be called if there is any change in the list of stations
     */
    void onStationListUpdate();

    /**
     * Will provide the time details of the station
     * @param duration
     */
    void onStationListTimeUpdate(String duration);

    /**
     * Will provide the distance details of the station
     * @param distance
     */
    void onStationListDistanceUpdate(String distance);
}
