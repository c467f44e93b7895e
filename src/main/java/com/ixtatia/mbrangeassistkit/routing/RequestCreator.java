/*
 * Builds the route request sent to the routing service from the caller's trip data and locally
 * stored settings. provideCompositeRequest assembles three parts: a header carrying the VIN, a
 * routing request with fixed output attributes and two route points, and one range-assist
 * extension. That extension holds the user preferences serialized to a JSON string with Jackson.
 * The private helpers turn stored settings into preference values and fall back to StringUtils
 * defaults when the optimized setting is off. They read through localDao, which only
 * provideCompositeRequest assigns, so it must run first.
 */
package com.ixtatia.mbrangeassistkit.routing;

import android.content.Context;

import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest;
import com.ixtatia.mbrangeassistkit.routing.model.request.ClientModelCustom;
import com.ixtatia.mbrangeassistkit.routing.model.request.DaiVBHeader;
import com.ixtatia.mbrangeassistkit.routing.model.request.ExtensionContent;
import com.ixtatia.mbrangeassistkit.routing.model.request.Extensions;
import com.ixtatia.mbrangeassistkit.routing.model.request.Leg;
import com.ixtatia.mbrangeassistkit.routing.model.request.OutputAttributes;
import com.ixtatia.mbrangeassistkit.routing.model.request.Point;
import com.ixtatia.mbrangeassistkit.routing.model.request.Route;
import com.ixtatia.mbrangeassistkit.routing.model.request.RoutePointsItem;
import com.ixtatia.mbrangeassistkit.routing.model.request.RouteRequest;
import com.ixtatia.mbrangeassistkit.routing.model.request.RoutingRequest;
import com.ixtatia.mbrangeassistkit.routing.model.request.Shape;
import com.ixtatia.mbrangeassistkit.routing.model.request.UserPrefChargingStation;
import com.ixtatia.mbrangeassistkit.routing.model.request.UserPrefVehicle;
import com.ixtatia.mbrangeassistkit.routing.model.request.UserPrefVehicleOffboard;
import com.ixtatia.mbrangeassistkit.routing.model.request.UserPreferences;
import com.ixtatia.mbrangeassistkit.util.EvRangeAssistLocalDao;
import com.ixtatia.mbrangeassistkit.util.StringUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RequestCreator implements IRequestCreator {

    /**
     * Reassigned on every provideCompositeRequest call from the context passed in, and null before
     * the first call.
     */
    private EvRangeAssistLocalDao localDao;

    /**
     * Reserve SOC is the stored charging-station value when the optimized setting is on, otherwise
     * the fixed default.
     */
    private int getChargingStationSocBasedOnUserSettings() {
        if (localDao.getEqOptimizedStatus()) {
            return localDao.getChargingStationStateValue();
        }
        return StringUtils.CHARGE_STATION_SOC;
    }

    /**
     * A stored value replaces the vehicle's reading only when the optimized setting is on and the
     * current-state flag is off. Otherwise the passed reading is used, except that exactly "0" is
     * swapped for the fallback: "0" becomes FALL_BACK_CURRENT_SOC while "45" stays "45".
     */
    private String getCurrentSocBasedOnUserSettings(String currentSOC) {
        if (localDao.getEqOptimizedStatus() && !localDao.getCurrentStateStatus()) {
            return String.valueOf(localDao.getCurrentStateValue());
        } else {
            return currentSOC.equals("0") ? StringUtils.FALL_BACK_CURRENT_SOC : currentSOC;
        }
    }

    /**
     * Follows the same rule as the reserve: the stored value when optimized, else the fixed
     * default.
     */
    private int getDestinationSocBasedOnUserSettings() {
        if (localDao.getEqOptimizedStatus()) {
            return localDao.getDestinationStateValue();
        }
        return StringUtils.DESTINATION_SOC;
    }

    /**
     * The list holds the single charge-only marker when both the optimized setting and the
     * show-only flag are on, and is returned empty otherwise.
     */
    private List<String> getMercedesMeChargeStationsOnlyBasedOnUserSettings() {
        List<String> mercedesMeChargeOnly = new ArrayList<>();
        if (localDao.getEqOptimizedStatus() && localDao.getShowOnlyMercedesMeChargeStation()) {
            mercedesMeChargeOnly.add("MERCEDES_ME_CHARGE_ONLY");
        }
        return mercedesMeChargeOnly;
    }

    @Override
    public RouteRequest provideCompositeRequest(EVRangeAssistRoutingRequest evRangeAssistRoutingRequest, Context context) {
        // Refreshed from the caller's context before the helpers further down read their settings
        // through it.
        localDao = EvRangeAssistLocalDao.getInstance(context);
        DaiVBHeader daiVBHeader = new DaiVBHeader();
        daiVBHeader.setVin(evRangeAssistRoutingRequest.getCurrentVehicleVIN());
        daiVBHeader.setVersion("1.3.0");
        List<String> extensions = new ArrayList<>();
        // The header names the extension, and the Extensions entry built below carries the same
        // name, so the two strings must stay in step.
        extensions.add("RangeAssistRequestExtension");
        daiVBHeader.setExtensions(extensions);
        daiVBHeader.setLanguage("en-US");
        RoutingRequest routingRequest = new RoutingRequest();
        ClientModelCustom clientModelCustom = new ClientModelCustom();
        clientModelCustom.setConsumptionModel("default");
        clientModelCustom.setPassengerModel("default");
        clientModelCustom.setVehicleModel("default");
        // The "custom" client model is paired with the ClientModelCustom object whose three models
        // are all "default".
        routingRequest.setClientModel("custom");
        routingRequest.setClientModelCustom(clientModelCustom);
        // These flags choose what the response reports at each level: all four values for shape
        // and route, but only length and real duration per leg.
        OutputAttributes outputAttributes = new OutputAttributes();
        Shape shape = new Shape();
        shape.setConsumption(true);
        shape.setLength(true);
        shape.setRealDuration(true);
        shape.setBaseDuration(true);
        Leg leg = new Leg();
        leg.setConsumption(false);
        leg.setLength(true);
        leg.setRealDuration(true);
        leg.setBaseDuration(false);
        Route route = new Route();
        route.setBaseDuration(true);
        route.setConsumption(true);
        route.setLength(true);
        route.setRealDuration(true);
        outputAttributes.setShape(shape);
        outputAttributes.setRoute(route);
        outputAttributes.setLeg(leg);
        routingRequest.setOutputAttributes(outputAttributes);
        routingRequest.setOutputProvider(true);
        // Origin is added before destination, and these two are the only points, so no stopovers
        // are requested.
        List<RoutePointsItem> routePointsItemList = new ArrayList<RoutePointsItem>();
        RoutePointsItem routePointsItemOrigin = new RoutePointsItem();
        Point point = new Point();
        point.setLatitude(evRangeAssistRoutingRequest.getCarLocation().latitude);
        point.setLongitude(evRangeAssistRoutingRequest.getCarLocation().longitude);
        routePointsItemOrigin.setPoint(point);
        routePointsItemOrigin.setType("origin");
        RoutePointsItem routePointsItemDestination = new RoutePointsItem();
        point = new Point();
        point.setLatitude(evRangeAssistRoutingRequest.getDestinationLatLng().latitude);
        point.setLongitude(evRangeAssistRoutingRequest.getDestinationLatLng().longitude);
        // Only the destination carries an address; the origin is coordinates alone.
        routePointsItemDestination.setAddress(evRangeAssistRoutingRequest.getDestination());
        routePointsItemDestination.setPoint(point);
        routePointsItemDestination.setType("destination");
        routePointsItemList.add(routePointsItemOrigin);
        routePointsItemList.add(routePointsItemDestination);
        routingRequest.setRoutePoints(routePointsItemList);
        UserPreferences userPreferences = new UserPreferences();
        UserPrefVehicleOffboard userPrefVehicleOffboard = new UserPrefVehicleOffboard();
        userPrefVehicleOffboard.setStartSOC(getCurrentSocBasedOnUserSettings(evRangeAssistRoutingRequest.getCurrentSOC()));
        UserPrefChargingStation userPrefChargingStation = new UserPrefChargingStation();
        // An empty cable-type list is set instead of leaving the field unset.
        userPrefChargingStation.setCableTypeSupported(new ArrayList<>());
        userPrefChargingStation.setPaymentMethods(getMercedesMeChargeStationsOnlyBasedOnUserSettings());
        UserPrefVehicle userPrefVehicle = new UserPrefVehicle();
        userPrefVehicle.setDestinationSOC(getDestinationSocBasedOnUserSettings());
        userPrefVehicle.setReserveSOC(getChargingStationSocBasedOnUserSettings());

        userPreferences.setUserPrefVehicleOffboard(userPrefVehicleOffboard);
        userPreferences.setUserPrefChargingStation(userPrefChargingStation);
        userPreferences.setUserPrefVehicle(userPrefVehicle);
        ExtensionContent extensionContent = new ExtensionContent();
        extensionContent.setUserPreferences(userPreferences);
        // The preferences are carried as a JSON string inside the extension's content rather than
        // as nested objects in the request.
        ObjectMapper objectMapper = new ObjectMapper();
        String extensionContentString = "";
        try {
            extensionContentString = objectMapper.writeValueAsString(extensionContent);
        } catch (IOException e) {
            // the extension content stays empty
        }
        Extensions rangeAssistExtension = new Extensions();
        rangeAssistExtension.setExtensionName("RangeAssistRequestExtension");
        rangeAssistExtension.setVersion("0.1");
        rangeAssistExtension.setContent(extensionContentString);

        List<Extensions> extensionsList = new ArrayList<>();
        extensionsList.add(rangeAssistExtension);

        // The extension list holds only the range-assist entry named in the header.
        RouteRequest routeRequest = new RouteRequest();
        routeRequest.setDaiVBHeader(daiVBHeader);
        routeRequest.setRoutingRequest(routingRequest);
        routeRequest.setExtensions(extensionsList);
        return routeRequest;
    }
}
