/*
 * Declares the callbacks through which a dashboard view receives user features, the vehicle image,
 * the vehicle configuration with its enablements, link-out URLs, and load-completion, error and
 * retry notices.
 */
package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.dashboard.model.UserFeatureViewModel;
import com.ixtatia.mm.android.dashboard.model.VehicleImageAreaViewModel;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import java.util.List;

public interface IDashboardFragmentState4Listener {
    void onUserFeaturesLoaded(UserFeatureViewModel userFeatures);

    void onVehicleImageLoaded(VehicleImageAreaViewModel imageFromStore);

    /**
     * Delivers the vehicle, baumuster, enablement list and configuration in one call.
     */
    void onVehicleConfigLoaded(CompositeVehicle compositeVehicle, final String baumuster, List<FeatureEnablement> featureEnablements, Configuration configuration);

    void showLinkoutUrls(String payHowYouDriveUrl, String inCarDeliveryUrl);

    void onFeatureError(Throwable throwable);

    void onDataError(Throwable throwable);

    /**
     * The WithStore variants pass the CompositeDataStore along with the error.
     */
    void onDataErrorWithStore(Throwable throwable, CompositeDataStore dataStore);

    void onLoadCompleted();

    void onLoadError(Throwable throwable);

    void onLoadErrorWithStore(Throwable throwable, CompositeDataStore dataStore);

    void onRetry();
}
