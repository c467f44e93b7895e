/*
 * Shows when the vehicle's alarm last went off and why. After onCreateView inflates the layout and
 * binds its two text views, onViewCreated registers the fragment as an alarm listener with its
 * hosting activity. From then on, each updateAlarm call formats the last alarm time in the
 * device's default time zone and writes it and the reason text into the views. Errors are only
 * logged, and the fragment reports a fixed analytics name.
 */
package com.ixtatia.mm.android.status.caralarm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.status.caralarm.model.CarAlarmViewModel;
import com.ixtatia.mm.android.status.caralarm.presenter.ICarAlarmContract;
import com.ixtatia.mm.android.status.statusitems.CarAlarmStatus;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DateFormatUtils;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.pmw.tinylog.Logger;

public class LastCarAlarmFragment extends BaseOscarFragment implements ICarAlarmContract.ICarAlarmListener {
    @BindView(R.id.time_of_alarm)
    OscarTextView timeOfAlarmView;
    @BindView(R.id.source_of_alarm)
    OscarTextView sourceOfAlarmView;

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.lastcaralarm_fragment, container, false);
        // Binding must happen before the view is returned, because updateAlarm reads and writes
        // both fields.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement ICarAlarmBaseListener, or this cast throws
        // ClassCastException. Registration happens after onCreateView has bound the views, so
        // updates arriving through it find the views ready.
        if (getActivity() != null) {
            ((ICarAlarmContract.ICarAlarmBaseListener) getActivity()).registerListener(this);
        }
    }

    @Override
    public void updateAlarm(CarAlarmViewModel carAlarmViewModel, Phenotype phenotype) {
        // When the last-alarm time is invalid or null, the time view shows the no-data string. The
        // reason view is updated in both cases.
        if (carAlarmViewModel.getCarAlarmLastTime().isValidAndNotNull()) {
            // The check above already requires a value, so the default of 0 is only a fallback.
            // The Integer is widened to long and passed through normalizeToMillis before it
            // becomes a DateTime in the default zone.
            long valueInMillis = carAlarmViewModel.getCarAlarmLastTime().getOrDefault(0);
            DateTime dateTime = new DateTime(DateFormatUtils.normalizeToMillis(valueInMillis), DateTimeZone.getDefault());
            String targetString = DateFormatUtils.formatMediumDateTime(dateTime);
            // Text is set only when it differs, so repeated updates with the same values leave the
            // view untouched.
            if (!timeOfAlarmView.getText().toString().equals(targetString)) {
                timeOfAlarmView.setText(targetString);
            }
        } else {
            timeOfAlarmView.setText(getResources().getString(R.string.Global_NoData));
        }

        String carAlarmText = CarAlarmStatus.getAlarmReasonText(carAlarmViewModel);
        if (!sourceOfAlarmView.getText().toString().equals(carAlarmText)) {
            sourceOfAlarmView.setText(carAlarmText);
        }
    }

    @Override
    public void showError(Throwable error, String s) {
        // The error is logged, not shown. A throwable with no message logs as "null" after the
        // comma.
        Logger.error(s + ", " + error.getMessage());
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return AppResources.getString(R.string.analytics_last_vehicle_alarm);
    }
}
