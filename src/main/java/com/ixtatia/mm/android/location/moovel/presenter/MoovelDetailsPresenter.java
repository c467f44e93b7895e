/*
 * Holds the map model and title for a details screen and turns the model's feature enablements
 * into a send-to-car state. updateMapViewModel stores the model and resolves the state through the
 * injected helper. It then pushes the destination, enablement and header text to the view. The
 * visibility getters read the cached state, so onInitialize must have injected the helper before a
 * model with enablements arrives.
 */
package com.ixtatia.mm.android.location.moovel.presenter;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.FeatureStatusUtil;

import javax.inject.Inject;

public class MoovelDetailsPresenter extends BasePresenter<IMoovelDetailsListener> {

    @Inject
    Send2CarHelper sendToCarHelper;

    private LocationMapViewModel mapViewModel;
    private String title;

    /**
     * Null until the first model with enablements arrives; null reads as visible but not active.
     */
    private Send2CarHelper.SendToCarState sendToCarState;


    public MoovelDetailsPresenter(IMoovelDetailsListener listener) {
        super(null, listener);
    }

    public LocationMapViewModel getMapViewModel() {
        return mapViewModel;
    }

    /**
     * The model is always stored. Without feature enablements, the send-to-car state and the view
     * keep their previous values.
     */
    public void updateMapViewModel(LocationMapViewModel model) {
        mapViewModel = model;

        if (mapViewModel != null && mapViewModel.getFeatureEnablements() != null) {
            sendToCarState = sendToCarHelper.resolveState(mapViewModel.getFeatureEnablements());

            SendToCarLocation destination = null;
            // The destination is passed only when both the route and the routing request exist;
            // otherwise the view gets null.
            if (model.getRoute() != null && model.getRoutingRequest() != null) {
                destination = model.getRoutingRequest().getDestination();
            }
            Enablement enablement = FeatureStatusUtil.getEnablement(mapViewModel.getFeatureEnablements(), Feature.FeatureName.S2C_RIF.name());
            view.updateSendToCar(destination, enablement, model.getDestinationHeaderText());
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any state other than INVISIBLE counts as visible, including null.
     */
    public boolean isSendToCarVisible() {
        return sendToCarState != Send2CarHelper.SendToCarState.INVISIBLE;
    }

    public boolean isSendToCarActive() {
        return sendToCarState == Send2CarHelper.SendToCarState.ACTIVE;
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }
}
