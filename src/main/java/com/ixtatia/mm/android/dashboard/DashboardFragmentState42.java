/*
 * Shows a vehicle whose services are still waiting to be activated, with either an activation
 * spinner or a dealer-search link, never both at once. A presenter kept for the fragment's whole
 * life is attached again on each resume and asked to refresh the vehicle and check the activation,
 * and it answers through the IDashboardListener callbacks. The creation arguments decide whether
 * the spinner is visible from the start. onPause clears both this fragment's subscriptions and the
 * presenter's.
 */
package com.ixtatia.mm.android.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea.DashboardVehicleImageArea;
import com.ixtatia.mm.android.dashboard.listener.IVehicleUpdatedListener;
import com.ixtatia.mm.android.dashboard.model.VehicleImageAreaViewModel;
import com.ixtatia.mm.android.dashboard.presenter.DashboardPresenter;
import com.ixtatia.mm.android.dashboard.presenter.IDashboardListener;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;
import com.ixtatia.mm.android.view.LoadingSpinnerView;

import javax.inject.Inject;

/**
 * The dashboard while the selected vehicle waits for its services to be activated (after the
 * terms were accepted or the activation screen returned). It shows the vehicle image and either a
 * spinner while the activation is under way, or the link to find a dealer who activates it.
 */
public class DashboardFragmentState42 extends BaseOscarFragment implements IDashboardListener {

    /**
     * This is the argument key, and TAC_ACCEPTANCE is the only value checked for it; any other
     * value or no arguments leaves the spinner hidden at creation.
     */
    private static final String COMPLETION_REASON = "COMPLETION_REASON";
    private static final String TAC_ACCEPTANCE = "TAC_ACCEPTANCE";

    @Inject AppPreferences preferences;
    @Inject EasterEggHelper easterEggHelper;

    DashboardVehicleImageArea dashboardVehicleImageArea;
    LoadingSpinnerView spinner;
    TextView dealerSearchLink;

    /**
     * This presenter is created once per fragment instance, so it survives when the view is
     * recreated.
     */
    private final DashboardPresenter presenter = new DashboardPresenter();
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
        View view = inflater.inflate(R.layout.dashboard_fragment_state42, container, false);
        dashboardVehicleImageArea = view.findViewById(R.id.dashboard_vehicle_image_area);
        spinner = view.findViewById(R.id.dashboard_activation_spinner);
        dealerSearchLink = view.findViewById(R.id.dashboard_dealer_search_link);
        // The odometer is hidden on this screen.
        dashboardVehicleImageArea.setOdometerVisibility(View.GONE);
        // Just after the terms were accepted the activation is running: the spinner shows at once.
        if (getArguments() != null && TAC_ACCEPTANCE.equals(getArguments().getString(COMPLETION_REASON))) {
            showSpinner();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before the two calls whose results come back through it.
        presenter.setView(this);
        presenter.refreshVehicle();
        presenter.checkServiceActivation();
        if (BuildConfiguration.isInhouseBuild()) {
            dashboardVehicleImageArea.setImageOnLongClickListener(v -> {
                easterEggHelper.activateEasterEgg(getContext(), preferences);
                return true;
            });
        }
    }

    @Override
    public void onPause() {
        // Both sets of subscriptions are cleared before super.onPause; the next resume starts the
        // presenter calls again.
        clearSubscriptions();
        presenter.clearSubscriptions();
        super.onPause();
    }

    @Override
    public void updateVehicle(String fin) {
        presenter.refreshVehicle();
        presenter.checkServiceActivation();
    }

    public void showSpinner() {
        // Before onCreateView the spinner is null and this does nothing. setLoading(false) has no
        // such check, so it needs the view to exist.
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
            spinner.showSpinner();
            // Showing the spinner always hides the dealer link, which keeps the two apart.
            dealerSearchLink.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVehicleImage(VehicleImageAreaViewModel viewModel) {
        // Null models and results that arrive while the fragment is not resumed are dropped.
        if (isResumedState() && viewModel != null) {
            dashboardVehicleImageArea.setVehicleData(viewModel);
            if (vehicleUpdatedListener != null) {
                vehicleUpdatedListener.onUpdated(viewModel.getLicensePlate(), viewModel.getVehicleTitle());
            }
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showSpinner();
        } else {
            // Hiding the spinner does not bring the dealer link back; only showDealerSearchLink
            // makes it visible.
            spinner.hideSpinner();
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the dealer search url of a vehicle whose services are not activated yet.
     */
    @Override
    public void showDealerSearchLink(String dealerSearchUrl) {
        // Both null and "" hide the link.
        if (Strings.isNullOrEmpty(dealerSearchUrl)) {
            dealerSearchLink.setVisibility(View.GONE);
            return;
        }
        dealerSearchLink.setVisibility(View.VISIBLE);
        // Each call replaces the click listener, so the link always opens the latest address it
        // was given.
        dealerSearchLink.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dealerSearchUrl))));
    }

    @Override
    public void hideContent() {
        // Only the loading dialog is dismissed; the spinner and the link stay as they are.
        dismissLoadingDialog();
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Dashboard Vehicle Activation";
    }
}
