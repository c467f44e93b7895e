/*
 * Loads production-tracker data for an ordered vehicle and pushes it to the dashboard view.
 * `loadTracker` fetches orders with the stored user and country values on the IO scheduler. It
 * then picks the order whose number occurs in the given vin and builds a tracker item list in
 * `timelineKeys` order on the computation scheduler. On the main scheduler it stores the vehicle
 * name in preferences and hands the result to the view. Any exception thrown in the lookup or
 * building steps becomes a stream error, which goes to the view's error callback and the logger.
 * The injected fields are only filled by `onInitialize`, which must run before `loadTracker`.
 */
package com.ixtatia.mm.android.dashboard.presenter;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.dashboard.DashboardFragmentProductionTracker;
import com.ixtatia.mm.android.dashboard.model.OrderContentProductionTrackerItemsPair;
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.productiontracker.model.ComsResponse;
import com.ixtatia.mm.android.productiontracker.model.OrderContent;
import com.ixtatia.mm.android.productiontracker.model.ProductionStagePage;
import com.ixtatia.mm.android.productiontracker.model.ProductionState;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.statusitems.ProductionTrackerItem;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.GarageManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.exceptions.Exceptions;

public class DashboardFragmentProductionPresenter
        extends BasePresenter<IDashboardProductionTrackerContract.IDashboardProductionTrackerListener>
        implements IDashboardProductionTrackerContract.IDashboardProductionTrackerPresenter {

    /**
     * Set by component injection in `onInitialize`, not by the constructor, so this is null until
     * then.
     */
    @Inject
    OrderManagementRepository orderManagementRepository;
    @Inject
    AppPreferences appPreferences;
    @Inject
    GarageManager garageManager;

    private OrderContentProductionTrackerItemsPair createItemsPair(OrderContent orderContent) {
        List<ProductionTrackerItem> items = buildTrackerItems(orderContent.getProductionStagePages());
        return new OrderContentProductionTrackerItemsPair(orderContent, items);
    }

    private OrderContent findOrderContent(ComsResponse response, String vin) {
        // Only identifiers containing the "ORDEREDVEHICLE" marker are treated as order numbers;
        // any other value throws, and inside the `map` of `loadTracker` that surfaces as an error
        // to the view.
        boolean containsOrderNumber = vin.contains("ORDEREDVEHICLE");
        if (!containsOrderNumber) {
            throw Exceptions.propagate(new Throwable("Current VIN is not an Order-Number!"));
        }

        // The first order in response order whose order number is a substring of the vin wins, so
        // later matches are ignored.
        Optional<OrderContent> orderContent = Stream.of(response.getOrderContent())
                .filter(content -> matchesOrderNumber(vin, content))
                .findFirst();
        if (!orderContent.isPresent()) {
            throw Exceptions.propagate(new Throwable("Can't find an order in COMS-response for the given VIN!"));
        }
        return orderContent.get();
    }

    private OrderContent findOrderContentForVin(String vin, ComsResponse response) {
        return findOrderContent(response, vin);
    }

    /**
     * If no page matches the key, `get()` on the empty Optional throws, which makes the whole
     * `loadTracker` chain fail rather than skipping that stage.
     */
    private ProductionStagePage findStagePage(List<ProductionStagePage> orderedVehiclePageList, String key) {
        return Stream.of(orderedVehiclePageList)
                .filter(productionStagePage -> matchesStageName(key, productionStagePage))
                .findFirst()
                .get();
    }

    private List<ProductionTrackerItem> buildTrackerItems(List<ProductionStagePage> productionStagePages) {
        List<ProductionTrackerItem> items = new ArrayList<>();
        List<ProductionStagePage> orderedProductionStagePages = new ArrayList<>();

        // Pages are reordered to follow `timelineKeys` rather than the response order, and every
        // key must have a matching stage page.
        for (String timelineKey : DashboardFragmentProductionTracker.timelineKeys) {
            orderedProductionStagePages.add(findStagePage(productionStagePages, timelineKey));
        }

        // Each stage is followed by a connector except the last; for three pages the list becomes
        // stage "1", connector, stage "2", connector, stage "3", giving five items.
        for (int index = 0; index < orderedProductionStagePages.size(); index++) {
            boolean showConnectingItem = true;
            ProductionStagePage currentPage;
            ProductionStagePage nextPage;
            int position;
            if (index == orderedProductionStagePages.size() - 1) {
                currentPage = orderedProductionStagePages.get(index);
                // On the last page `nextPage` just repeats the current page, because
                // `showConnectingItem` is false and the next page is not read.
                nextPage = orderedProductionStagePages.get(index);
                position = index + 1;
                showConnectingItem = false;
            } else {
                currentPage = orderedProductionStagePages.get(index);
                nextPage = orderedProductionStagePages.get(index + 1);
                position = index + 1;
            }
            addTrackerItems(currentPage, nextPage, items, position, showConnectingItem);
        }

        return items;
    }

    private void storeVehicleName(OrderContentProductionTrackerItemsPair orderContentProductionTrackerItemsPair) {
        // Null input is ignored; otherwise the vehicle name is written both as car model and as
        // Baumuster, and the model year is reset to an empty string.
        if(orderContentProductionTrackerItemsPair == null) return;
        appPreferences.setCarModel(orderContentProductionTrackerItemsPair.getOrderContent().getOrderedVehiclePage().getVehicleName());
        appPreferences.setCarModelYear("");
        appPreferences.setCurrentBaumuster(orderContentProductionTrackerItemsPair.getOrderContent().getOrderedVehiclePage().getVehicleName());
    }

    private void addTrackerItems(ProductionStagePage currentProductionStagePage, ProductionStagePage nextProductionStagePage, List<ProductionTrackerItem> items, int position, boolean showConnectingItem) {
        // A stage with no status is shown as `OPEN`, with its 1-based position as the label
        // number.
        ProductionTrackerItem item = currentProductionStagePage.getProductionState().getStatus() == null ? new ProductionTrackerItem(
                currentProductionStagePage.getProductionState().getLabel(),
                Integer.toString(position),
                ProductionState.Status.OPEN) : new ProductionTrackerItem(
                currentProductionStagePage.getProductionState().getLabel(),
                Integer.toString(position),
                currentProductionStagePage.getProductionState().getStatus());
        items.add(item);

        if (showConnectingItem) {
            // The connector has an empty label and "-" as its position, and takes the next stage's
            // status unchanged, without the `OPEN` substitution applied to stage items.
            ProductionTrackerItem connectingItem = new ProductionTrackerItem(
                    "",
                    "-",
                    nextProductionStagePage.getProductionState().getStatus());
            items.add(connectingItem);
        }
    }

    private static boolean matchesOrderNumber(String vin, OrderContent orderContent) {
        // Matches when the order number occurs anywhere inside the vin string, not only when the
        // two are equal.
        return vin.contains(orderContent.getOrderedVehiclePage().getOrderNumber());
    }

    private static boolean matchesStageName(String key, ProductionStagePage orderedVehiclePage) {
        // Stage names are matched to timeline keys ignoring case.
        return orderedVehiclePage.getProductionState().getName().equalsIgnoreCase(key);
    }

    private static void logSuccess(OrderContentProductionTrackerItemsPair orderContentProductionTrackerItemsPair) {
        // Runs once per emitted pair as the success consumer; the pair itself is not logged.
        Logger.debug("Successfully loaded and processed COMS response");
    }

    private void showContent(OrderContentProductionTrackerItemsPair orderContentProductionTrackerItemsPair) {
        // Hands the view the order content together with its built tracker items.
        view.onProductionTrackerUpdate(orderContentProductionTrackerItemsPair.getOrderContent(),
                orderContentProductionTrackerItemsPair.getProductionTrackerItems());
    }

    public void loadTracker(String vin) {
        // The scheduler hops keep the network call on IO, the lookup and item building on
        // computation, and the preference writes and view updates on main; an error reaches both
        // `onProductionTrackerUpdateError` and `Logger::error`.
        subscriptions.add(orderManagementRepository
                .loadOrders(appPreferences.getCiamId(), appPreferences.getCpdLegalCountryCode())
                .subscribeOn(ioScheduler)
                .observeOn(computationScheduler)
                .map(comsResponse -> findOrderContentForVin(vin, comsResponse))
                .map(orderContent -> createItemsPair(orderContent))
                .observeOn(mainScheduler)
                .doOnNext(productionTrackerItems -> storeVehicleName(productionTrackerItems))
                .doOnNext(this::showContent)
                .doOnError(view::onProductionTrackerUpdateError)
                .subscribe(DashboardFragmentProductionPresenter::logSuccess, Logger::error));

        // Start preloading data for all vehicles except the current one.
        garageManager.preloadDataForAllVehiclesExceptOf(vin);
    }

    @Override
    protected void onInitialize() {
        // Fills the three injected fields from the application component; `loadTracker` depends on
        // them being set first.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }
}
