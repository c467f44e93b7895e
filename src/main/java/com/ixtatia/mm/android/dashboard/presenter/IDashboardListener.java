package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.dashboard.model.VehicleImageAreaViewModel;

/**
 * View callbacks for the dashboard's vehicle image, title and loading state.
 */
public interface IDashboardListener {

    void showVehicleImage(VehicleImageAreaViewModel viewModel);

    void setLoading(boolean isLoading);

    void showTitle(String carColorId);

    void hideContent();
}
