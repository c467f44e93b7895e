/*
 * Turns a routing-service response into the app's range-assist result: the route polyline, one
 * overview entry per origin, stopover and destination, the charging stations, and trip totals. The
 * main parse method walks the first route's points in order. Stopover and destination items carry
 * cumulative length and duration, and per-leg values come from subtracting the totals at the
 * previous stop. After the walk the extensions are read. The range-assist extension fills SOC and
 * charging time into the overview entries and IDs into the stations, matched by index. The GPXD
 * extension supplies content to send to the car.
 */
package com.ixtatia.mbrangeassistkit.routing;

import android.support.annotation.NonNull;

import com.ixtatia.mbrangeassistkit.routeoverview.model.RouteOverview;
import com.ixtatia.mbrangeassistkit.routeoverview.model.RouteOverviewDetails;
import com.ixtatia.mbrangeassistkit.routing.model.ChargeStationData;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse;
import com.ixtatia.mbrangeassistkit.routing.model.response.Address;
import com.ixtatia.mbrangeassistkit.routing.model.response.ExtensionsItem;
import com.ixtatia.mbrangeassistkit.routing.model.response.RoutePointsItem;
import com.ixtatia.mbrangeassistkit.routing.model.response.RouteResponse;
import com.ixtatia.mbrangeassistkit.routing.model.response.RoutesItem;
import com.ixtatia.mbrangeassistkit.util.StringUtils;
import com.ixtatia.mbrangeassistkit.routing.model.response.extension.gpxd.GpxdContent;
import com.ixtatia.mbrangeassistkit.routing.model.response.extension.rangeassist.ResponseExtension;
import com.ixtatia.mbrangeassistkit.util.AddressTransformer;
import com.ixtatia.mbrangeassistkit.util.TimeDistanceUtils;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ResponseParser implements IResponseParser {

    /**
     * Filled during the point walk and updated afterwards by parseForRangeAssistExtension. Each
     * parse replaces it, so two parses running at once on one instance would share it.
     */
    private List<ChargeStationData> chargeStationDataList = new ArrayList<>();

    /**
     * Only coordinates are set here; the location and station IDs are added later from the
     * range-assist extension, by position in the list.
     */
    @NonNull
    private ChargeStationData parseForChargeStation(RoutePointsItem routePointsItem) {
        ChargeStationData chargeStationData = new ChargeStationData();

        chargeStationData.setLatLng(new LatLng(
                routePointsItem.getPoint().getLatitude(),
                routePointsItem.getPoint().getLongitude()));

        return chargeStationData;
    }

    /**
     * Length and real duration on the item are cumulative from the origin, so subtracting the
     * totals at the previous stop gives this leg alone: a cumulative 120000 with 80000 at the last
     * stop gives 40000. The item's own address wins over the caller's destinationAddress. The
     * address used also becomes the trip's location summary; with neither present, the name and
     * summary stay unset.
     */
    @NonNull
    private RouteOverview parseForDestination(long durationSum, double distanceSum, RouteOverviewDetails routeOverviewDetails, RoutePointsItem routePointsItem, Address destinationAddress) {
        RouteOverview routeOverview = new RouteOverview();
        routeOverview.setTypeOfLocation(StringUtils.LOCATION_DESTINATION);
        routeOverview.setDistanceToTravel(routePointsItem.getLength() - distanceSum);
        routeOverview.setTimeToTravelFormatted(TimeDistanceUtils.convertSecondsToHourMinutes(routePointsItem.getRealDuration() - durationSum));
        if (routePointsItem.getAddress() != null || destinationAddress != null) {
            if (routePointsItem.getAddress() != null) {
                destinationAddress = routePointsItem.getAddress();
            }
            routeOverview.setLocationName(destinationAddress);
            routeOverviewDetails.setLocationSummary(AddressTransformer.toAddressString(destinationAddress));
        }
        return routeOverview;
    }

    /**
     * Uses the same leg arithmetic as the destination, but has no fallback address and does not
     * touch the summary.
     */
    @NonNull
    private RouteOverview parseForStopOver(long durationSum, double distanceSum, RoutePointsItem routePointsItem) {
        RouteOverview routeOverview = new RouteOverview();
        routeOverview.setTypeOfLocation(StringUtils.LOCATION_WAYPOINT);
        routeOverview.setDistanceToTravel(routePointsItem.getLength() - distanceSum);
        routeOverview.setTimeToTravelFormatted(TimeDistanceUtils.convertSecondsToHourMinutes(routePointsItem.getRealDuration() - durationSum));
        if (routePointsItem.getAddress() != null) {
            routeOverview.setLocationName(routePointsItem.getAddress());
        }
        return routeOverview;
    }

    /**
     * The origin has no leg before it, so only its name and type are set; its time and distance
     * come from the shift in the main method.
     */
    @NonNull
    private RouteOverview parseOrigin(RoutePointsItem routePointsItem) {
        RouteOverview routeOverview = new RouteOverview();
        if (routePointsItem.getAddress() != null)
            routeOverview.setLocationName(routePointsItem.getAddress());
        routeOverview.setTypeOfLocation(StringUtils.LOCATION_ORIGIN);
        return routeOverview;
    }

    /**
     * Per-point data is applied only when the first extension route has exactly one point per
     * overview entry, so index i refers to the same stop on both sides. On a mismatch nothing
     * changes and the incoming sum is returned. Point i's arrival SOC goes on entry i-1, so
     * arrival at the destination lands on the last stopover's entry. Station i-1 reads point i
     * because point 0 is the origin.
     */
    private double parseForRangeAssistExtension(double chargingTimeSum, List<RouteOverview> routeOverviewList, ObjectMapper objectMapper, ExtensionsItem extensionsItem) throws IOException {
        ResponseExtension responseExtension = objectMapper.readValue(extensionsItem.getContent(), ResponseExtension.class);
        if (routeOverviewList.size() == responseExtension.getRangeAssistRoutesExtension().get(0).getRangeAssistPointsExtension().size()) {
            for (int i = 0; i < routeOverviewList.size(); i++) {
                routeOverviewList.get(i).setDepartureSOC(responseExtension.getRangeAssistRoutesExtension().get(0).getRangeAssistPointsExtension().get(i).getEnergy().getDepartureSOC());
                chargingTimeSum += responseExtension.getRangeAssistRoutesExtension().get(0).getRangeAssistPointsExtension().get(i).getChargingTime();
                routeOverviewList.get(i).setChargingTime(responseExtension.getRangeAssistRoutesExtension().get(0).getRangeAssistPointsExtension().get(i).getChargingTime());
                if (i != 0)
                    routeOverviewList.get(i - 1).setArrivalSOC(responseExtension.getRangeAssistRoutesExtension().get(0).getRangeAssistPointsExtension().get(i).getEnergy().getArrivalSOC());
            }
            for (int i = 1; i <= chargeStationDataList.size(); i++) {
                chargeStationDataList.get(i - 1).setLocationId(responseExtension.getRangeAssistRoutesExtension().get(0).getRangeAssistPointsExtension().get(i).getChargingStation().getLocationId());
                chargeStationDataList.get(i - 1).setStationId(responseExtension.getRangeAssistRoutesExtension().get(0).getRangeAssistPointsExtension().get(i).getChargingStation().getSelectedStationId());
            }
        }
        return chargingTimeSum;
    }

    /**
     * Only the first GPXD route extension's content is kept; with an empty list no GPXD value is
     * set.
     */
    private void parseForGpxdExtension(RouteOverviewDetails routeOverviewDetails, ObjectMapper objectMapper, ExtensionsItem extensionsItem) throws IOException {
        GpxdContent gpxdContent = objectMapper.readValue(extensionsItem.getContent(), GpxdContent.class);
        if (!gpxdContent.getGpxdResponseRouteExtensions().isEmpty()) {
            routeOverviewDetails.setGpxdSendToCar(gpxdContent.getGpxdResponseRouteExtensions().get(0).getContent());
        }
    }

    /**
     * Both readers share one mapper that ignores unknown JSON properties, so extra fields in the
     * content strings do not fail the parse. Extension names are compared without case, and any
     * other extensions are skipped.
     */
    private double parseForExtensions(RouteResponse routeResponse, double chargingTimeSum, List<RouteOverview> routeOverviewList, RouteOverviewDetails routeOverviewDetails) throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        for (ExtensionsItem extensionsItem : routeResponse.getExtensions()) {
            if (extensionsItem.getExtensionName().equalsIgnoreCase("RangeAssistResponseExtension")) {
                chargingTimeSum = parseForRangeAssistExtension(chargingTimeSum, routeOverviewList, objectMapper, extensionsItem);
            }
            if (extensionsItem.getExtensionName().equalsIgnoreCase("GpxdResponseExtension")) {
                parseForGpxdExtension(routeOverviewDetails, objectMapper, extensionsItem);
            }
        }
        return chargingTimeSum;
    }

    @Override
    public EVRangeAssistRoutingResponse parseResponseEvRangeAssistRoutingResponse(RouteResponse routeResponse, String vin, Address destinationAddress) {
        EVRangeAssistRoutingResponse evRangeAssistRoutingResponse = new EVRangeAssistRoutingResponse();
        // Reset per call so that stations from an earlier response do not carry over.
        chargeStationDataList = new ArrayList<>();
        try {
            List<LatLng> routeLatLng = new ArrayList<>();
            List<RouteOverview> routeOverviewList = new ArrayList<>();
            RouteOverviewDetails routeOverviewDetails = new RouteOverviewDetails();
            routeOverviewDetails.setVin(vin);
            double chargingTimeSum = 0;
            double distanceSum = 0;
            double durationSum = 0;
            // The temp values hold the cumulative length and duration at the last stop seen. The
            // sums collect the per-leg differences, so they end equal to the last cumulative
            // values.
            long tempDurationSum = 0;
            double tempDistanceSum = 0;
            // Only the first route is used; with no response, no routing response or no routes,
            // the returned object has nothing set.
            if (routeResponse != null && routeResponse.getRoutingResponse() != null && !routeResponse.getRoutingResponse().getRoutes().isEmpty()) {
                RoutesItem routesItem = routeResponse.getRoutingResponse().getRoutes().get(0);
                routeOverviewDetails.setProviderName(routeResponse.getRoutingResponse().getProvider());
                for (RoutePointsItem routePointsItem : routesItem.getRoutePoints()) {
                    // Any point type other than these four is ignored.
                    if ("shape".equalsIgnoreCase(routePointsItem.getType())) {
                        routeLatLng.add(new LatLng(routePointsItem.getPoint().getLatitude(), routePointsItem.getPoint().getLongitude()));
                    } else if ("origin".equalsIgnoreCase(routePointsItem.getType())) {
                        routeOverviewList.add(parseOrigin(routePointsItem));
                    } else if ("stopOver".equalsIgnoreCase(routePointsItem.getType())) {
                        chargeStationDataList.add(parseForChargeStation(routePointsItem));
                        routeOverviewList.add(parseForStopOver(tempDurationSum, tempDistanceSum, routePointsItem));
                        // Adds this leg to the totals, then keeps the cumulative values as the
                        // base for the next leg.
                        distanceSum += routePointsItem.getLength() - tempDistanceSum;
                        durationSum += routePointsItem.getRealDuration() - tempDurationSum;
                        tempDistanceSum = routePointsItem.getLength();
                        tempDurationSum = routePointsItem.getRealDuration();
                    } else if ("destination".equalsIgnoreCase(routePointsItem.getType())) {
                        routeOverviewList.add(parseForDestination(tempDurationSum, tempDistanceSum, routeOverviewDetails, routePointsItem, destinationAddress));
                        distanceSum += routePointsItem.getLength() - tempDistanceSum;
                        durationSum += routePointsItem.getRealDuration() - tempDurationSum;
                        tempDistanceSum = routePointsItem.getLength();
                        tempDurationSum = routePointsItem.getRealDuration();
                    }
                }
                // Runs after the walk because the extensions match entries by index and need the
                // complete overview and station lists.
                if (routeResponse.getExtensions() != null) {
                    chargingTimeSum = parseForExtensions(routeResponse, chargingTimeSum, routeOverviewList, routeOverviewDetails);
                }

                // each entry takes the time and distance of the leg that follows it
                for (int i = 0; i < routeOverviewList.size() - 1; i++) {
                    // The last entry keeps its own values. With origin, one stop and destination,
                    // the origin shows the first leg, while the stop and the destination both show
                    // the second.
                    routeOverviewList.get(i).setTimeToTravelFormatted(routeOverviewList.get(i + 1).getTimeToTravelFormatted());
                    routeOverviewList.get(i).setDistanceToTravel(routeOverviewList.get(i + 1).getDistanceToTravel());
                }

                routeOverviewDetails.setRouteOverviews(routeOverviewList);
                routeOverviewDetails.setNumberOfStops(chargeStationDataList.size());
                // Charging time counts toward total travel time: 3600 seconds of driving plus 1200
                // of charging is formatted from 4800. The long casts drop fractions, and both
                // strings end with a " | " separator.
                routeOverviewDetails.setTotalChargingTime(TimeDistanceUtils.convertSecondsToHourMinutes((long) chargingTimeSum) + " | ");
                routeOverviewDetails.setTotalTravelDistance(distanceSum);
                routeOverviewDetails.setTotalTravelTimeFormatted(TimeDistanceUtils.convertSecondsToHourMinutes((long) (durationSum + chargingTimeSum)) + " | ");
                evRangeAssistRoutingResponse.setRoute(routeLatLng);
                evRangeAssistRoutingResponse.setRouteOverviewDetails(routeOverviewDetails);
                evRangeAssistRoutingResponse.setChargingStations(chargeStationDataList);
            }
        } catch (IOException e) {
            // An IOException while reading an extension is only printed. Because the result
            // setters run after extension parsing, the returned object then has no route data.
            e.printStackTrace();
        }
        return evRangeAssistRoutingResponse;
    }


}
