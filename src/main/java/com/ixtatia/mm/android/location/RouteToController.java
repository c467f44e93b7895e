package com.ixtatia.mm.android.location;

import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse;
import com.ixtatia.mbrangeassistkit.routing.model.response.Address;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistDataProvider;
import com.ixtatia.mm.android.location.mapapis.AmapDirection;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.google.android.gms.maps.model.LatLng;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Routes from the car to the destination of a routing request (Amap directions) and, with EV
 * range assist, through the range assist service; results go to the LocationMapViewModel.
 */
public class RouteToController extends BaseRouteToController<AmapDirection> {

    /**
     * The request of the range assist route asked for last: the route found for it (its points)
     * stands in the model as one found through Amap does.
     */
    private RoutingRequest rangeAssistRequest;

    public RouteToController(MapApisRepository mapApisRepository,
                             LocationMapViewModel locationMapViewModel,
                             EvRangeAssistDataProvider evRangeDataProvider) {
        super(mapApisRepository, locationMapViewModel, evRangeDataProvider);
    }

    /**
     * A request without a destination, or without the car's position, is handed to the view model
     * as requested only.
     */
    public void requestRoute(String vin, RoutingRequest request, LatLng carLocation) {
        LatLng destination = toLatLng(request == null ? null : request.getDestination());
        if (request == null || destination == null || carLocation == null) {
            if (request != null) {
                viewModel.onRouteRequested(request);
            }
            return;
        }
        viewModel.setLoadingInProgress();
        startRouting(vin, request, carLocation);
    }

    @Override
    public void startRouting(String vin, RoutingRequest destination, LatLng destinationCoords) {
        LatLng target = toLatLng(destination.getDestination());
        addSubscription(mapApisRepository.getDirection(destinationCoords, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(direction -> viewModel.onRouteFound(destination, direction),
                        error -> handleRouteError(error, vin, destination, destinationCoords)));
    }

    /**
     * The range assist route from the car, with its state of charge, to the request's destination.
     */
    public void requestEvRangeAssistRoute(String vin, RoutingRequest request, LatLng carLocation, String stateOfCharge) {
        LatLng destination = toLatLng(request == null ? null : request.getDestination());
        if (request == null || destination == null) {
            return;
        }
        viewModel.setLoadingInProgress();
        EVRangeAssistRoutingRequest rangeRequest = new EVRangeAssistRoutingRequest.Builder()
                .setCurrentVehicleVIN(vin)
                .setCarLocation(carLocation)
                .setCurrentSOC(stateOfCharge)
                .setDestinationLatLng(destination)
                .setDestinationLabel(request.getDestinationLabel())
                .setDestination(toAddress(request.getDestination().getAddress()))
                .build();
        viewModel.setEvRangeRoutingRequest(rangeRequest);
        rangeAssistRequest = request;
        evRangeDataProvider.requestRoute(this, rangeRequest);
    }

    @Override
    public void onRangeAssistRouteResponse(EVRangeAssistRoutingRequest routingRequest,
                                           EVRangeAssistRoutingResponse evRangeAssistRoutingResponse) {
        viewModel.onRouteFound(rangeAssistRequest, new AmapDirection(evRangeAssistRoutingResponse.getRoute(), 0, 0));
        viewModel.onEvRangeRouteFound(routingRequest, evRangeAssistRoutingResponse);
    }

    @Override
    public void onRangeAssistRouteResponseFailed(EVRangeAssistRoutingRequest routingRequest,
                                                 boolean isSuccessWithNoRoute) {
        viewModel.onEvRangeRouteError(routingRequest, isSuccessWithNoRoute);
    }

    /** The destination's street address as the range assist request carries it (empty without one). */
    private static Address toAddress(StreetAddress streetAddress) {
        Address address = new Address();
        if (streetAddress != null) {
            address.setStreet(streetAddress.getStreetName());
            address.setHouseNumber(streetAddress.getStreetNumber());
            address.setPostCode(streetAddress.getPostalCode());
            address.setCity(streetAddress.getCity());
            address.setState(streetAddress.getState());
            address.setCountry(streetAddress.getCountry());
        }
        return address;
    }

    private static LatLng toLatLng(SendToCarLocation location) {
        if (location == null || location.getLatitude() == null || location.getLongitude() == null) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
