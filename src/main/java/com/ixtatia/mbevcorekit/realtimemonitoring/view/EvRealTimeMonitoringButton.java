/*
 * Shows the charge start time in a compound layout. updateStartChargeTime passes the raw
 * millisecond string to a presenter, the presenter formats it using the view's resources, and the
 * text view shows the result or a no-data string.
 */
package com.ixtatia.mbevcorekit.realtimemonitoring.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.realtimemonitoring.presenter.EvRealTimeMonitoringButtonPresenter;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.ixtatia.mbevcorekit.view.OscarTextView;

public class EvRealTimeMonitoringButton extends LinearLayout {

    private OscarTextView startChargeTimeTextView;
    private EvRealTimeMonitoringButtonPresenter evRealTimeMonitoringButtonPresenter;

    public EvRealTimeMonitoringButton(final Context context) {
        super(context);
        initView();
    }

    public EvRealTimeMonitoringButton(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EvRealTimeMonitoringButton(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, so the child text view and the presenter exist once
     * construction ends.
     */
    private void initView() {
        View view = inflate(getContext(), R.layout.ev_real_time_monitoring_button, this);
        startChargeTimeTextView = view.findViewById(R.id.real_time_charge_time);
        evRealTimeMonitoringButtonPresenter = new EvRealTimeMonitoringButtonPresenter();
    }

    /**
     * Update the UI with charge start time
     *
     * @param chargeStartTimeInMilSec represents the charge start time in millisecond
     */
    public void updateStartChargeTime(final String chargeStartTimeInMilSec) {
        // A null start time returns early and leaves the text already shown, rather than clearing
        // it.
        if (null == evRealTimeMonitoringButtonPresenter || null == chargeStartTimeInMilSec) {
            return;
        }
        evRealTimeMonitoringButtonPresenter.setChargeStartTime(chargeStartTimeInMilSec);
        String text = evRealTimeMonitoringButtonPresenter.getRealTimeStartChargeValue(getResources());
        // A null or empty formatted result shows the global no-data string instead.
        startChargeTimeTextView.setText(StringsUtil.isNullOrEmpty(text) ? getResources().getString(R.string.Global_NoData) : text);
    }
}
