/*
 * Dashboard fragment that shows the production status of the current vehicle. onCreateView binds
 * the views and sets up a horizontal status list with centred side padding. Each onResume creates
 * a new presenter, attaches this fragment as its listener and loads the tracker for the stored
 * VIN, and onPause cancels it. The presenter reports back through onProductionTrackerUpdate, which
 * fills the vehicle details, status items and order content, or through
 * onProductionTrackerUpdateError, which shows fallback content and a toast. updateVehicle reloads
 * the tracker for another VIN through the same presenter.
 */
package com.ixtatia.mm.android.dashboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.adapter.ProductionTrackerStatusScrollerAdapter;
import com.ixtatia.mm.android.dashboard.presenter.DashboardFragmentProductionPresenter;
import com.ixtatia.mm.android.dashboard.presenter.IDashboardProductionTrackerContract;
import com.ixtatia.mm.android.productiontracker.model.OrderContent;
import com.ixtatia.mm.android.productiontracker.model.OrderedVehiclePage;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.statusitems.ProductionTrackerItem;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.Strings;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class DashboardFragmentProductionTracker extends BaseOscarFragment implements
        IDashboardProductionTrackerContract.IDashboardProductionTrackerListener{

    /**
     * Stage keys in order, from the welcome step through takeOverDate.
     */
    public static final String[] timelineKeys = { "welcome", "orderFreezeDate",
                                                "productionStartDate", "paintingStartDate",
                                                "interiorStartDate", "finalAcceptanceDate",
                                                "finalDispatchDate", "takeOverDate", };


    /**
     * These fields are null until ButterKnife.bind in onCreateView assigns them.
     */
    @BindView(R.id.status_scroller) RecyclerView statusScroller;
    @BindView(R.id.car_image) ImageView carImageView;
    @BindView(R.id.vehicle_name) TextView vehicleName;
    @BindView(R.id.date_of_delivery_date) TextView deliveryDate;
    @BindView(R.id.date_of_delivery_label) TextView deliveryDateTitle;
    @BindView(R.id.production_tracker_teaser_text) TextView teaserText;
    @BindView(R.id.production_tracker_teaser_title) TextView teaserTitle;

    @Inject ImageService imageService;
    @Inject AppPreferences appPreferences;
    @Inject OscarToast toast;

    /**
     * A new presenter is made on each onResume and cancelled in onPause, so updateVehicle needs
     * onResume to have run first.
     */
    private DashboardFragmentProductionPresenter presenter;

    /**
     * Created in onCreateView; both update paths call it and need the view to exist.
     */
    private ProductionTrackerStatusScrollerAdapter statusAdapter;

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public void onProductionTrackerUpdate(OrderContent orderContent, List<ProductionTrackerItem>
                                          items) {
        // Vehicle details come first, then the status items (which dismiss the loading dialog),
        // then the order content for the adapter.
        updateVehicleInfo(orderContent.getOrderedVehiclePage());
        updateStatusItems(items);
        statusAdapter.setOrderContent(orderContent);
    }

    @Override
    public void updateVehicle(String fin){
        this.presenter.loadTracker(fin);
    };

    @Override
    public void onProductionTrackerUpdateError(Throwable throwable) {
        Logger.error("Production and Order state could not be fetched", throwable);
        // isAdded guards the view and getString calls when the error arrives after the fragment
        // has left its activity.
        if(isAdded()) {
            imageService.showDefaultImage(carImageView);
            deliveryDate.setText(R.string.Global_NoData);
            dismissLoadingDialog();
            toast.showToastDefault(getString(R.string.ProductionTracker_ErrorToastMessage));
        }
    }

    public void updateVehicleInfo(final OrderedVehiclePage orderedVehiclePage) {
        vehicleName.setText(orderedVehiclePage.getVehicleName());
        imageService.displayImage(orderedVehiclePage.getExteriorImageUrl(), carImageView);
        // The activity's selected_vehicle image gets the same exterior picture, but only while the
        // fragment is attached.
        if (getActivity() != null) {
            ImageView selectedVehicleImage =
                    (ImageView) getActivity().findViewById(R.id.selected_vehicle);
            imageService.displayImage(orderedVehiclePage.getExteriorImageUrl(), selectedVehicleImage);
        }
        String plannedDeliveryDate = orderedVehiclePage.getPlannedDelivery();
        // A blank value or a null literal hides only the label; deliveryDate keeps the text it
        // already had.
        if(Strings.isBlankOrNullLiteral(plannedDeliveryDate)){
            deliveryDateTitle.setVisibility(View.GONE);
        }else {
            deliveryDate.setText(plannedDeliveryDate);
            deliveryDateTitle.setVisibility(View.VISIBLE);
        }
        String title = orderedVehiclePage.getTeaserTitle();
        // A null or empty title hides the title view. The teaser text below is always set, even
        // when it is empty.
        if(Strings.isNullOrEmpty(title)){
            teaserTitle.setVisibility(View.GONE);
        }else{
            teaserTitle.setText(title);
            teaserTitle.setVisibility(View.VISIBLE);
        }
        teaserText.setText(orderedVehiclePage.getTeaserText());
    }

    public void updateStatusItems(List<ProductionTrackerItem> items) {
        statusAdapter.setItems(items);
        // The loading dialog closes once the items are shown. The error path closes it as well.
        dismissLoadingDialog();
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        // Fixed name returned for analytics view tracking.
        return "Analytics do not track";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dashboard_fragment_production_tracker, container,
                false);
        ButterKnife.bind(this, rootView);
        // This injects again after the base onCreate injection and reassigns every @Inject field.
        OscarApplication.getInstance().getOscarComponent().inject(this);

        // The list scrolls horizontally in normal order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        {
            @Override
            public boolean supportsPredictiveItemAnimations()
            {
                return true;
            }
        };
        statusAdapter = new ProductionTrackerStatusScrollerAdapter(getActivity());
        statusScroller.setAdapter(statusAdapter);
        statusScroller.setScrollbarFadingEnabled(false);
        statusScroller.setLayoutManager(layoutManager);

        configureScrollerPadding();

        // Read by the base onResume and onPause to start and stop the analytics timer.
        this.trackingName = "Production Tracker Final Take Over";
        return rootView;
    }

    /**
     * The side padding is a sixth of the width left over after three items. With 300 px items on a
     * 1080 px screen, (1080 - 900) / 3 = 60, then 60 / 2 = 30 px on each side. A screen narrower
     * than three items gives a negative value.
     */
    private void configureScrollerPadding() {
        int itemWidth = (int) getResources().getDimension(R.dimen.dashboard_status_item_width);
        double totalWidth = (double) itemWidth * 3; // 3 items fit on the screen
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int num_items_to_show = 3;
        double screenWidthMinusItems = (double)screenWidth - totalWidth;
        int padding = (int)(screenWidthMinusItems / num_items_to_show) / 2;
        // The existing bottom padding is kept and the top padding is set to zero. Relative padding
        // applies start and end, so the layout also holds for right-to-left.
        int scrollPaddingBottom = statusScroller.getPaddingBottom();
        statusScroller.setPaddingRelative(padding, 0, padding,
                scrollPaddingBottom); // enforce that padding is
        // same on left/right
    }


    @Override
    public void onPause() {
        // The running load is stopped before the fragment pauses, so no callback is handled for it
        // while paused.
        presenter.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh presenter is made on every resume; the one cancelled in onPause is not reused.
        this.presenter = new DashboardFragmentProductionPresenter();
        this.presenter.setView(this);

        // This loads the tracker for the VIN stored as the current vehicle.
        this.presenter.loadTracker(appPreferences.getCurrentVehicleVin());
        updateTitle();
    }
}
