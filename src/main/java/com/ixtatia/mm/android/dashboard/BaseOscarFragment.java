/*
 * Base dashboard fragment that ties shared lifecycle work to subclasses. Subclasses fill their
 * @Inject fields in inject(), which is called from onCreate. Rx subscriptions are collected in one
 * CompositeSubscription; it is cleared when the vehicle changes and unsubscribed in onDestroy.
 * Between onResume and onPause, an analytics timer runs under trackingName, and the activity title
 * is set from getTitleResId. Errors go to a hosting BaseOscarActivity together with a retry action
 * that reloads through refreshData.
 */
package com.ixtatia.mm.android.dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.AnalyticsTrackableView;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseOscarFragment extends Fragment implements AnalyticsTrackableView {
    /**
     * Subclasses add their subscriptions here. clear() keeps the container usable for new ones.
     * After unsubscribe() in onDestroy, RxJava unsubscribes any later addition at once.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Name for the analytics timer. When it is null or empty, onPause and onResume skip the timer
     * calls. Subclasses set it, for example in onCreateView.
     */
    protected String trackingName;

    @Inject public OmnitureAnalytics omnitureAnalytics;
    @Inject protected ActivitiesTracker activitiesTracker;
    @Inject public ServiceDialogFactory serviceDialogFactory;

    /**
     * True from the end of onResume until onPause; read through isResumedState.
     */
    private boolean resumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses fill the @Inject fields here, so they are set before onResume uses
        // omnitureAnalytics.
        inject();
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Another vehicle was chosen: the running requests for the former one are ended. Subclasses
     * reload their data after calling this.
     */
    public void onVehicleChanged(final String vin) {
        subscriptions.clear();
    }

    protected abstract void inject();



    @Override
    public void onPause() {
        if (!Strings.isNullOrEmpty(this.trackingName)) {
            this.omnitureAnalytics.endTimer(this.trackingName);
        }
        this.resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!Strings.isNullOrEmpty(this.trackingName)) {
            this.omnitureAnalytics.startTimer(this.trackingName);
        }

        this.resumed = true;
        // The title and view tracking run on every resume, so returning from another screen
        // restores this fragment's title.
        updateTitle();
        this.omnitureAnalytics.trackView(this);
    }

    // hook to enable retry after fragment errors
    protected void refreshData(CompositeDataStore store) {
        // For DashboardFragmentState4, the resume steps (timer, title, view tracking) run again
        // before the reload. Other subclasses only reload the composite user.
        if (this instanceof DashboardFragmentState4) {
            onResume();
        }
        store.loadCompositeUser();
    }

    public void updateVehicle(String fin){

    };

    /**
     * Forwards exception to BaseOscarActivity for handling. Retries Data Fetch.
     */
    public void handleError(Throwable e, CompositeDataStore store) {
        // If the fragment is detached, or its activity is not a BaseOscarActivity, the error is
        // dropped and no retry is offered.
        if (getActivity() != null && getActivity() instanceof BaseOscarActivity) {
            BaseOscarActivity act = (BaseOscarActivity) getActivity();
            // The retry action captures the same store, so a retry reloads through refreshData
            // with it.
            act.handleError(e, () -> retry(store));
        }
    }

    private void retry(CompositeDataStore store) {
        refreshData(store);
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected int getTitleResId(){
        // Default title; subclasses override it to show their own screen name.
        return R.string.DrawerNavigation_Home_Android;
    }

    protected void removeSubscription(Subscription subscription) {
        subscriptions.remove(subscription);
    }

    protected void clearSubscriptions() {
        subscriptions.clear();
    }

    protected void updateTitle(){
        if(getActivity() != null){
            getActivity().setTitle(getTitleResId());
        }
    }

    protected boolean isResumedState(){
        return this.resumed;
    }

    public void dismissLoadingDialog() {
        // Any exception from the activity call is logged and not rethrown, so error paths can call
        // this without guarding it.
        try {
            if (getActivity() != null && getActivity() instanceof BaseOscarActivity) {
                ((BaseOscarActivity)getActivity()).dismissLoadingDialog();
            }
        } catch (Exception e) {
            Logger.error("Exception while trying to dismiss LoadingDialog", e);
        }
    }
}
