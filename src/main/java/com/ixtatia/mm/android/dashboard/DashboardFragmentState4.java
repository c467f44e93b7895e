/*
 * Shows the full dashboard for one vehicle and passes its data between a per-view presenter and
 * three display areas. onCreateView finds the views and creates the presenter, and each onResume
 * attaches this fragment to the presenter again and starts a load and a refresh. The presenter
 * answers through the listener callbacks: the image area, the status tiles and the linkouts are
 * each filled from their own callback. Any load outcome ends in onLoadCompleted, which shows the
 * scroll view and dismisses the loading dialog. onPause stops the presenter's monitoring before
 * the fragment itself pauses.
 */
package com.ixtatia.mm.android.dashboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardConnectLinkoutArea;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardVehicleImageArea;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardVehicleStatusArea;
import com.ixtatia.mm.android.dashboard.listener.IVehicleUpdatedListener;
import com.ixtatia.mm.android.dashboard.model.UserFeatureViewModel;
import com.ixtatia.mm.android.dashboard.model.VehicleImageAreaViewModel;
import com.ixtatia.mm.android.dashboard.presenter.DashboardFragmentState4Presenter;
import com.ixtatia.mm.android.dashboard.presenter.IDashboardFragmentState4Listener;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

/**
 * The dashboard of a user with an activated vehicle (user group STATE_4): the selected vehicle's
 * image with plate, odometer and range, its status tiles and the feature linkouts. The presenter
 * loads on every resume and stops monitoring on pause.
 */
public class DashboardFragmentState4 extends BaseOscarFragment implements IDashboardFragmentState4Listener {

    /**
     * These four fields are filled when inject() runs the component; they are null before that.
     */
    @Inject UiOscarErrorActionBuilder errorActionBuilder;
    @Inject AppPreferences preferences;
    @Inject StatusListProducer statusListProducer;
    @Inject EasterEggHelper easterEggHelper;

    /**
     * These are looked up by id in onCreateView, and a layout without one of the ids leaves that
     * field null.
     */
    ScrollView scrollView;
    DashboardVehicleImageArea dashboardVehicleImageArea;
    DashboardVehicleStatusArea dashboardVehicleStatusArea;
    DashboardConnectLinkoutArea dashboardConnectLinkoutArea;

    /**
     * A new presenter is created with every view, so a recreated view never keeps the previous
     * view's presenter.
     */
    protected DashboardFragmentState4Presenter presenter;
    /**
     * This is optional: while it is null, vehicle image updates are shown but not forwarded.
     */
    private IVehicleUpdatedListener vehicleUpdatedListener;

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    public void setVehicleUpdatedListener(IVehicleUpdatedListener vehicleUpdatedListener) {
        this.vehicleUpdatedListener = vehicleUpdatedListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.dashboard_fragment_state4, container, false);
        scrollView = view.findViewById(R.id.scroll_view);
        dashboardVehicleImageArea = view.findViewById(R.id.dashboard_vehicle_image_area);
        dashboardVehicleStatusArea = view.findViewById(R.id.dashboard_vehicle_status_area);
        dashboardConnectLinkoutArea = view.findViewById(R.id.dashboard_connect_linkout_area);
        presenter = new DashboardFragmentState4Presenter();
        presenter.setView(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is set again on every resume, not only at creation, before the two calls that
        // report back through it.
        presenter.setView(this);
        presenter.loadDashboard();
        presenter.refreshDashboard();
        // The long-press handler is set only in in-house builds; in other builds this code sets no
        // listener.
        if (BuildConfiguration.isInhouseBuild()) {
            dashboardVehicleImageArea.setImageOnLongClickListener(v -> {
                easterEggHelper.activateEasterEgg(getContext(), preferences);
                // Returning true consumes the long press, so releasing the finger does not also
                // count as a click.
                return true;
            });
        }
    }

    @Override
    public void onPause() {
        // Monitoring is stopped before the presenter's own pause and before super.onPause.
        presenter.stopMonitoring();
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void updateVehicle(String fin) {
        presenter.refreshDashboard();
    }

    @Override
    public void onUserFeaturesLoaded(UserFeatureViewModel userFeatures) {
        // Results that arrive while the fragment is not resumed, for example after onPause, are
        // dropped.
        if (userFeatures != null && isResumedState()) {
            dashboardConnectLinkoutArea.updateFromViewModel(userFeatures);
        }
    }

    /**
     * Like the other dashboards, only a non-null model while resumed is shown, and the listener
     * then gets its plate and title.
     */
    @Override
    public void onVehicleImageLoaded(VehicleImageAreaViewModel imageFromStore) {
        if (imageFromStore != null && isResumedState()) {
            dashboardVehicleImageArea.setVehicleData(imageFromStore);
            if (vehicleUpdatedListener != null) {
                vehicleUpdatedListener.onUpdated(imageFromStore.getLicensePlate(), imageFromStore.getVehicleTitle());
            }
        }
    }

    /**
     * The status tiles come from the shared producer, updated with this vehicle's data.
     */
    @Override
    public void onVehicleConfigLoaded(CompositeVehicle compositeVehicle, String baumuster, List<FeatureEnablement> featureEnablements, Configuration configuration) {
        // The country comes from the default locale, for example "DE" for Locale.GERMANY, and an
        // empty string is passed if the locale has no country.
        statusListProducer.updateStatusItems(compositeVehicle, Locale.getDefault().getCountry(), featureEnablements, configuration);
        dashboardVehicleStatusArea.setStatusItems(statusListProducer.getDashboardStatusItems());
        // A loaded configuration counts as the end of loading, so the content is shown from this
        // point.
        onLoadCompleted();
    }

    /**
     * Receives the financial services and in-car delivery linkout urls.
     */
    @Override
    public void showLinkoutUrls(String payHowYouDriveUrl, String inCarDeliveryUrl) {
        // setLinkoutUrls takes the in-car delivery address first, which is the reverse of this
        // method's parameter order.
        dashboardConnectLinkoutArea.setLinkoutUrls(inCarDeliveryUrl, payHowYouDriveUrl);
    }

    @Override
    public void onFeatureError(Throwable throwable) {
        // Errors here are only logged: no message is shown, and the loading state does not change.
        Logger.error(throwable, "Dashboard features could not be loaded");
    }

    @Override
    public void onDataError(Throwable throwable) {
        Logger.error(throwable, "Dashboard data could not be loaded");
    }

    @Override
    public void onDataErrorWithStore(Throwable throwable, CompositeDataStore dataStore) {
        // The error and the data store go to the base class's handleError.
        handleError(throwable, dataStore);
    }

    @Override
    public void onLoadCompleted() {
        scrollView.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
    }

    @Override
    public void onLoadError(Throwable throwable) {
        // Loading is completed first so the dialog is gone before the generic network error is
        // handled.
        onLoadCompleted();
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR).build().handle(throwable);
    }

    @Override
    public void onLoadErrorWithStore(Throwable throwable, CompositeDataStore dataStore) {
        onLoadCompleted();
        handleError(throwable, dataStore);
    }

    @Override
    public void onRetry() {
        // A retry only dismisses the loading dialog; the load itself is not started again from
        // here.
        dismissLoadingDialog();
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Dashboard";
    }
}
