/*
 * Shows four real-time charging readings (range, cost, power and energy) and the charge start time
 * inside a container that is shown and hidden together with a divider that lives in the charging
 * station details view. A caller sets the presenter, the start/stop notifier and the details view,
 * then calls updateRealTimeMonitoringItemViews, which gives each item view its detail and
 * registers this view with the presenter. The presenter then pushes values through
 * onRealTimeValuesUpdated, which refreshes the items and shows the container, while onStop stops
 * monitoring and hides it. Clicks on the stop button are passed to the start/stop notifier, and
 * the view registers itself with a shared lifecycle notifier container.
 */
package com.ixtatia.mbevcorekit.realtimemonitoring.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;
import com.ixtatia.mbevcorekit.realtimemonitoring.notifier.EvRealTimeStartStopNotifier;
import com.ixtatia.mbevcorekit.realtimemonitoring.notifier.EvRealTimeViewNotifier;
import com.ixtatia.mbevcorekit.realtimemonitoring.presenter.EvRealTimeMonitoringPresenter;
import com.ixtatia.mbevcorekit.realtimemonitoring.util.RealTimeMonitoring;
import com.ixtatia.mbevcorekit.util.DateUtil;
import com.ixtatia.mbevcorekit.util.EvLifeCycleNotifier;
import com.ixtatia.mbevcorekit.util.EvLifeCycleNotifierContainer;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.ixtatia.mbevcorekit.util.ValidatorUtil;
import com.ixtatia.mbevcorekit.view.EvCoreChargingStationDetailsView;
import com.ixtatia.mbevcorekit.view.OscarButton;
import com.ixtatia.mbevcorekit.view.OscarTextView;

public class EvRealTimeMonitoringView extends LinearLayout implements View.OnClickListener, EvRealTimeViewNotifier, EvLifeCycleNotifier {

    private RealTimeMonitoringItemView rangeView;
    private RealTimeMonitoringItemView costView;
    private RealTimeMonitoringItemView powerView;
    private RealTimeMonitoringItemView energyView;
    private OscarTextView chargingStartTime;
    private View realTimeMonitoringContainer;
    private View realMonitoringDivider;

    private EvCoreChargingStationDetailsView chargeStationDetailView;
    private EvRealTimeMonitoringPresenter monitoringPresenter;
    private EvRealTimeStartStopNotifier startStopNotifier;

    public EvRealTimeMonitoringView(@NonNull final Context context) {
        super(context);
        initViews();
    }

    public EvRealTimeMonitoringView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EvRealTimeMonitoringView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /*This method will initially invoke to set & initialize the view*/
    private void initViews() {
        View view = inflate(getContext(), R.layout.ev_real_time_monitoring_view, this);
        rangeView = view.findViewById(R.id.real_time_item_range);
        costView = view.findViewById(R.id.real_time_item_cost);
        powerView = view.findViewById(R.id.real_time_item_power);
        energyView = view.findViewById(R.id.real_time_item_energy);
        chargingStartTime = view.findViewById(R.id.charging_time_value);
        realTimeMonitoringContainer = view.findViewById(R.id.real_time_monitoring_container);

        /*The button will invoke the stop EV Session*/
        OscarButton stopButton = view.findViewById(R.id.real_time_btn_start_stop);
        stopButton.setOnClickListener(this);
        // Removing before adding drops any registration this instance already holds in the shared
        // singleton before the new one is made.
        EvLifeCycleNotifierContainer.getInstance().removeEvLifeCycleNotifierListener(this);
        EvLifeCycleNotifierContainer.getInstance().addEvLifeCycleNotifierLister(this);
    }

    /*This method will update the UI of the real time monitoring view*/
    private void updateAllRealTimeValues() {

        /* Update range real time view*/
        if (null != rangeView) {
            rangeView.updateRealTimeMonitoringViews();
        }

        /* Update cost real time view*/
        if (null != costView) {
            costView.updateRealTimeMonitoringViews();
        }

        /* Update power real time view*/
        if (null != powerView) {
            powerView.updateRealTimeMonitoringViews();
        }

        /* Update energy real time view*/
        if (null != energyView) {
            energyView.updateRealTimeMonitoringViews();
        }
    }

    /**Update the charge start time text from the first active session*/
    private void updateChargeStartTime(final ChargingStatus chargingStatusResponse) {
        // With no active session the start-time text is left as it was.
        if (ValidatorUtil.isActiveSessionNull(chargingStatusResponse)) {
            return;
        }
        // Only the first active session's start time is used, converted from milliseconds to a
        // twelve-hour clock string.
        String startTime = DateUtil.getTimeInTwelveHourFormatFromMilliSecond(chargingStatusResponse.getActiveSession().get(
                0).getStartTime());
        if (StringsUtil.isNullOrEmpty(startTime)) {
            return;
        }
        // For example, a formatted time of "10:30 AM" becomes "10:30 AM - " followed by the
        // localized "now" string.
        startTime = startTime + " - " + getResources().getString(R.string.Ev_Emsp_Real_Time_Monitoring_Now);
        chargingStartTime.setText(startTime);
    }

    /**This method will check the real time container is Visible or not*/
    public boolean isRealTimeRootContainerVisible() {
        // A missing container counts as not visible.
        return realTimeMonitoringContainer != null && realTimeMonitoringContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(final View v) {
        // The click is ignored until a start/stop notifier has been set.
        if (R.id.real_time_btn_start_stop == v.getId() && null != startStopNotifier) {
            startStopNotifier.onRealTimeStopButtonClicked();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps the shared singleton from calling this view after it is destroyed.
        EvLifeCycleNotifierContainer.getInstance().removeEvLifeCycleNotifierListener(this);
    }

    @Override
    public void onPause() {
        //No Implementation
    }

    @Override
    public void onRealTimeValuesUpdated(final ChargingStatus chargingStatusResponse) {
        // Items are refreshed first, then the start time is set and the container is shown, so the
        // details view sees the container as visible when it adjusts its start/stop button;
        // chargeStationDetailView has no null check here, so updateChargeStationDetailView must
        // have been called with a view before values are pushed.
        updateAllRealTimeValues();
        updateChargeStartTime(chargingStatusResponse);
        updateRealTimeMonitoringViewVisibility(VISIBLE);
        chargeStationDetailView.handleVisibilityAndRemoteAccessForStartStopButton();
    }

    @Override
    public void onResume() {
        //No Implementation
    }

    @Override
    public void onStart() {
        //No Implementation
    }

    @Override
    public void onStop() {
        // Without a presenter, onStop leaves the container visibility unchanged.
        if (null == monitoringPresenter) {
            return;
        }
        monitoringPresenter.stopRealTimeMonitoring();
        // The details view adjusts its button only if the container was showing, and it does so
        // before the container is hidden.
        if (isRealTimeRootContainerVisible()) {
            chargeStationDetailView.handleVisibilityAndRemoteAccessForStartStopButton();
        }
        updateRealTimeMonitoringViewVisibility(GONE);
    }

    /**Sets the coupling for presenter*/
    public void setRealTimeMonitoringPresenter(final EvRealTimeMonitoringPresenter monitoringPresenter) {
        this.monitoringPresenter = monitoringPresenter;
    }

    /**Set the coupling view for updating the start and stop real time session*/
    public void setRealTimeStartStopNotifier(final EvRealTimeStartStopNotifier realTimeStartStopNotifier) {
        startStopNotifier = realTimeStartStopNotifier;
    }

    /**Stores the charge station detail view and its real time monitoring divider*/
    public void updateChargeStationDetailView(final View view) {
        // A null view is ignored and any previously stored view and divider are kept.
        if (null == view) {
            return;
        }
        // The divider is looked up inside the passed view, and the cast requires that view to be
        // an EvCoreChargingStationDetailsView.
        realMonitoringDivider = view.findViewById(R.id.real_time_monitor_divider);
        chargeStationDetailView = (EvCoreChargingStationDetailsView) view;
    }

    /**Update the real time monitoring item views*/
    public void updateRealTimeMonitoringItemViews() {
        if (null == monitoringPresenter) {
            return;
        }
        // Details are set before updateAllRealTimeValues, because an item view with no detail
        // skips its update.
        rangeView.setRealTimeMonitoringDetail(monitoringPresenter.getMonitoringDetail(RealTimeMonitoring.RANGE));
        costView.setRealTimeMonitoringDetail(monitoringPresenter.getMonitoringDetail(RealTimeMonitoring.COST));
        powerView.setRealTimeMonitoringDetail(monitoringPresenter.getMonitoringDetail(RealTimeMonitoring.POWER));
        energyView.setRealTimeMonitoringDetail(monitoringPresenter.getMonitoringDetail(RealTimeMonitoring.ENERGY));
        updateAllRealTimeValues();
        // Registration comes last, so the presenter's pushes arrive only after every item view has
        // its detail.
        monitoringPresenter.setRealTimeViewNotifier(this);
    }

    /*
     * @param visibilityState visibility to apply to the container and the divider
     **/
    public void updateRealTimeMonitoringViewVisibility(final int visibilityState) {
        // Both views must be present; until updateChargeStationDetailView supplies the divider,
        // the container's visibility is not changed either.
        if (null != realTimeMonitoringContainer && null != realMonitoringDivider) {
            realTimeMonitoringContainer.setVisibility(visibilityState);
            realMonitoringDivider.setVisibility(visibilityState);
        }
    }
}
