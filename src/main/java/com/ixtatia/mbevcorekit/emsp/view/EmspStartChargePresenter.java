/*
 * Relays start-charge events between screens through three static listener lists, for lifecycle,
 * info-button and connector-information listeners, shared by every instance. Each addListener
 * clears its list before adding, so each list holds at most one listener and a new registration
 * replaces the old one. The instance methods forward to that listener when one is present and do
 * nothing otherwise. sendData delivers once and then empties its list, so a listener must register
 * again to get another result. launchStartChargeActivity opens ChargeActivity with the connector
 * details in its extras.
 */
package com.ixtatia.mbevcorekit.emsp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixtatia.mbevcorekit.controller.IEvCoreActivityLifecycleListener;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.view.fragments.ChargeActivity;
import com.ixtatia.mbevcorekit.emsp.view.model.EmspConnectorDetail;

import java.util.ArrayList;
import java.util.List;

public class EmspStartChargePresenter {

    private static List<IEvCoreActivityLifecycleListener> evCoreActivityLifecycleListeners;
    private static List<IEvEmspInfoClickedListener> evEmspInfoClickedListeners;
    private static List<ISendConnectorInformation> sendConnectorInformations;

    /**
     * A null listener is ignored and leaves the current one in place.
     */
    public static void addListener(IEvCoreActivityLifecycleListener startChargeLifecycleListener) {
        if (null == startChargeLifecycleListener) return;
        if (null == evCoreActivityLifecycleListeners) {
            evCoreActivityLifecycleListeners = new ArrayList<>();
        }
        evCoreActivityLifecycleListeners.clear();
        evCoreActivityLifecycleListeners.add(startChargeLifecycleListener);
    }

    public void activityStarted() {
        if (null != evCoreActivityLifecycleListeners && !evCoreActivityLifecycleListeners.isEmpty())
            evCoreActivityLifecycleListeners.get(0).onActivityStarted();
    }

    public void activityStoped() {
        if (null != evCoreActivityLifecycleListeners && !evCoreActivityLifecycleListeners.isEmpty())
            evCoreActivityLifecycleListeners.get(0).onActivityStopped();
    }

    public static void addListener(IEvEmspInfoClickedListener evEmspInfoClickedListener) {
        if (null == evEmspInfoClickedListener) return;
        if (null == evEmspInfoClickedListeners) {
            evEmspInfoClickedListeners = new ArrayList<>();
        }
        evEmspInfoClickedListeners.clear();
        evEmspInfoClickedListeners.add(evEmspInfoClickedListener);
    }

    public void onInfoButtonClick() {
        if (null != evEmspInfoClickedListeners && !evEmspInfoClickedListeners.isEmpty())
            evEmspInfoClickedListeners.get(0).startInfoActivity();
    }

    public static void addListener(ISendConnectorInformation startCharge) {
        if (null == startCharge) return;
        if (null == sendConnectorInformations) {
            sendConnectorInformations = new ArrayList<>();
        }
        sendConnectorInformations.clear();
        sendConnectorInformations.add(startCharge);
    }

    /**
     * Returns the shared static list itself, or null if no connector listener has been registered
     * yet.
     */
    public List<ISendConnectorInformation> getSendConnectorInformations() {
        return sendConnectorInformations;
    }

    /**
     * Only the first element is used, because the loop stops after it. After delivery the list is
     * cleared, which ends that registration.
     */
    public void sendData(EmspStartCharge emspStartCharge) {
        if (null != sendConnectorInformations && !sendConnectorInformations.isEmpty()) {
            ISendConnectorInformation startChargFragment = null;
            for (ISendConnectorInformation stratCharg : sendConnectorInformations) {
                startChargFragment = stratCharg;
                break;
            }
            if (null != startChargFragment)
                startChargFragment.onResultRecieved(emspStartCharge);
            sendConnectorInformations.clear();
        }
    }

    /**
     * Extras are filled only when the detail and its charging points are non-null; otherwise
     * ChargeActivity starts with an empty bundle. The receiving side must read these same key
     * strings.
     */
    public void launchStartChargeActivity(Context context, EmspConnectorDetail connectorDetail) {
        Intent intent = new Intent(context, ChargeActivity.class);
        Bundle bundle = new Bundle();
        if (null != connectorDetail && null != connectorDetail.getChargingPoints()) {
            // The points are copied into an ArrayList, which is Serializable, before they go into
            // the bundle.
            bundle.putSerializable("connector_details", new ArrayList<>(connectorDetail.getChargingPoints()));
            bundle.putString("connector_provider_name", connectorDetail.getProviderName());
            bundle.putString("bundle_country_code", connectorDetail.getCountyCode());
            bundle.putString("bundle_start_charge_type", connectorDetail.getChargeFlowType().toString());
            bundle.putString("bundle_location_id", connectorDetail.getLocationId());
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Empties all three shared lists but keeps them allocated, so it affects every instance; later
     * addListener calls reuse the same lists.
     */
    public void clear() {
        if(null != sendConnectorInformations){
            sendConnectorInformations.clear();
        }
        if (null != evCoreActivityLifecycleListeners) {
            evCoreActivityLifecycleListeners.clear();
        }
        if (null != evEmspInfoClickedListeners) {
            evEmspInfoClickedListeners.clear();
        }
    }
}
