/*
 * Shows the current vehicle's image area and reports its license plate and title to an optional
 * listener. The presenter is created once per fragment instance. Each onResume attaches this
 * fragment as its view and asks for a vehicle refresh; each onPause clears the fragment's and the
 * presenter's subscriptions. Vehicle data is applied only while the fragment counts as resumed. In
 * in-house builds, a long press on the image calls activateEasterEgg with the app preferences.
 */
package com.ixtatia.mm.android.dashboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardVehicleImageArea;
import com.ixtatia.mm.android.dashboard.listener.IVehicleUpdatedListener;
import com.ixtatia.mm.android.dashboard.model.VehicleImageAreaViewModel;
import com.ixtatia.mm.android.dashboard.presenter.DashboardPresenter;
import com.ixtatia.mm.android.dashboard.presenter.IDashboardListener;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;

import javax.inject.Inject;

public class DashboardFragmentState3 extends BaseOscarFragment implements IDashboardListener {

    @BindView(R.id.dashboard_vehicle_image_area)
    DashboardVehicleImageArea dashboardVehicleImageArea;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @Inject
    AppPreferences preferences;
    @Inject
    EasterEggHelper easterEggHelper;
    /**
     * Created with the fragment, not the view, so it outlives view re-creation; its view is set in
     * onResume.
     */
    private DashboardPresenter presenter = new DashboardPresenter();
    private IVehicleUpdatedListener vehicleUpdatedListener;

    /**
     * Returning true consumes the long press.
     */
    private boolean onImageLongClick(View view) {
        easterEggHelper.activateEasterEgg(getContext(), preferences);
        return true;
    }

    private void setupImageLongClick() {
        dashboardVehicleImageArea.setImageOnLongClickListener(view -> onImageLongClick(view));
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    public void setVehicleUpdatedListener(final IVehicleUpdatedListener vehicleUpdatedListener) {
        this.vehicleUpdatedListener = vehicleUpdatedListener;
    }

    /**
     * Updates are dropped unless isResumedState() holds and the model is non-null; the listener
     * only hears about updates that were applied.
     */
    @Override
    public void showVehicleImage(VehicleImageAreaViewModel viewModel) {
        if (isResumedState() && viewModel != null) {
            dashboardVehicleImageArea.setVehicleData(viewModel);
            if (vehicleUpdatedListener != null) {
                vehicleUpdatedListener.onUpdated(viewModel.getLicensePlate(), viewModel.getVehicleTitle());
            }
        }
    }

    @Override
    public void setLoading(boolean visible) {
    }

    @Override
    public void showDealerSearchLink(String dealerSearchUrl) {
    }

    /**
     * The fin argument is ignored; the presenter refreshes its own current vehicle.
     */
    @Override
    public void updateVehicle(String fin) {
        presenter.refreshVehicle();
    }

    @Override
    public void hideContent() {
        scrollView.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Dashboard";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_fragment_state3, container, false);
        ButterKnife.bind(this, view);

        // The odometer is hidden right after binding, before any vehicle data arrives.
        dashboardVehicleImageArea.setOdometerVisibility(View.GONE);
        return view;
    }

    /**
     * Both the base-class and the presenter subscriptions are cleared before the base pause runs.
     */
    @Override public void onPause() {
        clearSubscriptions();
        presenter.clearSubscriptions();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener must be set before refreshVehicle so the results reach this fragment. In debug
        // builds the long click is attached on each resume.
        presenter.setView(this);
        presenter.refreshVehicle();
        if (BuildConfiguration.isInhouseBuild()) {
            setupImageLongClick();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty model is pushed straight after view creation, and it only takes effect if
        // isResumedState() already holds.
        showVehicleImage(new VehicleImageAreaViewModel());
    }

}
