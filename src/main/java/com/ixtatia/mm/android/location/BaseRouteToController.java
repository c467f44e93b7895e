/*
 * Requests a route through the abstract startRouting, switches the shared LocationMapViewModel to
 * loading, and turns failures into view model states. A RoutingException is reported as route not
 * found; other errors go to onError with a retry that repeats the same request.
 */
package com.ixtatia.mm.android.location;

import com.ixtatia.mbrangeassistkit.IEVRangeAssistResponseListener;
import com.ixtatia.mm.android.location.evrangeassist.EvRangeAssistDataProvider;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.util.SubscriptionHelper;
import com.google.android.gms.maps.model.LatLng;

/*
 * Base class for controllers that request routes and report the result to the LocationMapViewModel.
 */
public abstract class BaseRouteToController<T> extends SubscriptionHelper implements IEVRangeAssistResponseListener {
    protected LocationMapViewModel viewModel;
    protected EvRangeAssistDataProvider evRangeDataProvider;
    protected MapApisRepository mapApisRepository;

    public BaseRouteToController(MapApisRepository mapApisRepository,
                                 LocationMapViewModel locationMapViewModel,
                                 EvRangeAssistDataProvider evRangeDataProvider) {
        this.mapApisRepository = mapApisRepository;
        this.viewModel = locationMapViewModel;
        this.evRangeDataProvider = evRangeDataProvider;
    }

    /**
     * startRouting is called first and setLoadingInProgress second, so loading is marked after the
     * request has been started.
     */
    private void routeAndShow(String vin, RoutingRequest destination, LatLng destinationCoords) {
        startRouting(vin, destination, destinationCoords);
        viewModel.setLoadingInProgress();
    }

    public abstract void startRouting(String vin, RoutingRequest destination, LatLng destinationCoords);

    /**
     * Retry is offered only for non-routing errors; the lambda captures vin, destination and
     * coordinates, so a retry reruns routeAndShow with identical input.
     */
    protected void handleRouteError(Throwable error, final String vin, final RoutingRequest destination, final LatLng destinationCoords) {
        if (error instanceof RoutingException) {
            viewModel.onRouteNotFound(destination);
        } else {
            viewModel.onError(() -> retryRoute(vin, destination, destinationCoords));
        }
    }

    private void retryRoute(String vin, RoutingRequest destination, LatLng destinationCoords) {
        routeAndShow(vin, destination, destinationCoords);
    }
}
