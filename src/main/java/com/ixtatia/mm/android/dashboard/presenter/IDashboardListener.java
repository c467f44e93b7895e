package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.dashboard.model.VehicleImageAreaViewModel;

/**
 * View callbacks for the dashboard's vehicle image, dealer search link and loading state.
 */
public interface IDashboardListener {

    void showVehicleImage(VehicleImageAreaViewModel viewModel);

    void setLoading(boolean isLoading);

    void showDealerSearchLink(String dealerSearchUrl);

    void hideContent();
}
