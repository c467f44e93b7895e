/*
 * Shows the pressure of each of the four tires, a warning highlight per tire, a title and status
 * line, and when the pressure was last measured. All values come from a TirePressurePresenter
 * created in onCreate, which receives this activity twice. onResume asks the presenter to refresh
 * and starts the stale-data monitor; onPause stops the monitor and releases the presenter. The
 * listener callback onDataChanged redraws every view from the presenter's getters.
 * measurementProvider turns each pressure into a number and a unit label.
 */
package com.ixtatia.mm.android.status;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithPressure;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DateFormatUtils;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.vha.controller.IVHABaseListener;
import com.ixtatia.mm.android.vha.controller.TirePressurePresenter;

import javax.inject.Inject;

import kotlin.Pair;

public class TirePressureActivity extends BaseAuthenticatedActivity implements IVHABaseListener {

    @BindView(R.id.car_image) ImageView carImage;
    @BindView(com.ixtatia.mmchina.android.R.id.close_button) ImageView closeButton;

    @BindView(R.id.leafpage_title) TextView tireStatusView;
    @BindView(R.id.leafpage_subtitle) TextView txtTireStatusSubTitle;

    /**
     * Each tire has a connector line, a value label, a unit label and a fail icon, and updateViews
     * passes them to updateTireView as one group.
     */
    @BindView(R.id.left_front_line) View leftFrontLine;
    @BindView(R.id.left_front_tire_pressure) TextView leftFrontTirePressureLabel;
    @BindView(R.id.left_front_tire_pressure_unit) TextView leftFrontTirePressureUnitLabel;

    @BindView(R.id.right_front_line) View rightFrontLine;
    @BindView(R.id.right_front_tire_pressure) TextView rightFrontTirePressureLabel;
    @BindView(R.id.right_front_tire_pressure_unit) TextView rightFrontTirePressureUnitLabel;

    @BindView(R.id.left_rear_line) View leftRearLine;
    @BindView(R.id.left_rear_tire_pressure) TextView leftRearTirePressureLabel;
    @BindView(R.id.left_rear_tire_pressure_unit) TextView leftRearTirePressureUnitLabel;

    @BindView(R.id.right_rear_line) View rightRearLine;
    @BindView(R.id.right_rear_tire_pressure) TextView rightRearTirePressureLabel;
    @BindView(R.id.right_rear_tire_pressure_unit) TextView rightRearTirePressureUnitLabel;

    @BindView(R.id.left_front_fail) ImageView imgLeftFrontFail;
    @BindView(R.id.right_front_fail) ImageView imgRightFrontFail;
    @BindView(R.id.left_rear_fail) ImageView imgLeftRearFail;
    @BindView(R.id.right_rear_fail) ImageView imgRightRearFail;

    @BindView(R.id.tire_pressure_last_measurement) TextView lastTirePressureMeasurementView;

    @Inject StaleDataMonitor staleDataMonitor;
    @Inject MeasurementProvider measurementProvider;
    /**
     * Protected and set through setPresenter so it can be replaced. onResume, onPause and
     * updateViews read it without a null check, so it must be set before the activity resumes.
     */
    protected TirePressurePresenter presenter;

    /**
     * Builds the intent from the application context and adds FLAG_ACTIVITY_NEW_TASK. The screen
     * slides up while the caller stays still; back and close reverse this with slide_down.
     */
    public static void start(Activity fromActivity) {
        Intent intent = new Intent(OscarApplication.getInstance(), TirePressureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fromActivity.startActivity(intent);
        fromActivity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Tire Pressure Leaf";
    }

    /**
     * Uses the same exit animation as onCloseClicked, so back and close look alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    /**
     * ButterKnife.bind must follow setContentView because it looks the bound views up in the
     * inflated layout. The close listener needs closeButton to be bound first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tire_pressure_activity);
        ButterKnife.bind(this);

        closeButton.setOnClickListener(this::onCloseClicked);
        setPresenter(new TirePressurePresenter(this, this));
    }

    protected void setPresenter(TirePressurePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stops the monitor and releases the presenter before super.onPause, the reverse of the order
     * used in onResume.
     */
    @Override
    public void onPause() {
        staleDataMonitor.stop();
        presenter.release();
        super.onPause();
    }

    /**
     * Calls super first, then refreshes the presenter and starts the monitor under this screen's
     * tag.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshVehicleData();
        staleDataMonitor.start("TirePressureActivity");
    }

    @Override public void onDataChanged() {
        updateViews();
    }

    /**
     * Redraws the whole screen on each change rather than only the parts that differ. For example,
     * if hasRearLeftMarker is true, the rear-left line, value and unit turn red and its fail icon
     * appears, while the other tires stay white.
     */
    private void updateViews() {
        presenter.setTireImage(carImage);
        updateTireView(leftFrontTirePressureLabel, leftFrontTirePressureUnitLabel, leftFrontLine, imgLeftFrontFail, presenter.getTirePressure(TirePressurePresenter.Tire.FRONT_LEFT), presenter.hasFrontLeftMarker());
        updateTireView(rightFrontTirePressureLabel, rightFrontTirePressureUnitLabel, rightFrontLine, imgRightFrontFail, presenter.getTirePressure(TirePressurePresenter.Tire.FRONT_RIGHT), presenter.hasFrontRightMarker());
        updateTireView(leftRearTirePressureLabel, leftRearTirePressureUnitLabel, leftRearLine, imgLeftRearFail, presenter.getTirePressure(TirePressurePresenter.Tire.REAR_LEFT), presenter.hasRearLeftMarker());
        updateTireView(rightRearTirePressureLabel, rightRearTirePressureUnitLabel, rightRearLine, imgRightRearFail, presenter.getTirePressure(TirePressurePresenter.Tire.REAR_RIGHT), presenter.hasRearRightMarker());
        tireStatusView.setText(presenter.getTitle());
        txtTireStatusSubTitle.setText(presenter.getStatusText());
        txtTireStatusSubTitle.setTextColor(presenter.getStatusColor());

        // A null timestamp shows the "no data" text after the label. Otherwise the value is
        // unboxed to long and formatted, and formatDateOrNoData falls back to the same text if the
        // formatter returns null.
        if (presenter.getLastPressureTimestamp() != null) {
            lastTirePressureMeasurementView.setText(AppResources.getString(R.string.TirePressure_LastMeasurement) + " " + formatDateOrNoData(presenter.getLastPressureTimestamp()));
        } else {
            lastTirePressureMeasurementView.setText(AppResources.getString(R.string.TirePressure_LastMeasurement) + " " + AppResources.getString(R.string.Global_NoData));
        }
    }

    /**
     * showWarning chooses red or white for the line, the value and the unit. The fail icon becomes
     * INVISIBLE rather than GONE, so it keeps its space in the layout. The pair from
     * formatPressureWithLabel holds the value text first and the unit text second.
     */
    private void updateTireView(TextView tirePressureLabel, TextView tirePressureUnit, View line, ImageView iconFail, ValueWithPressure pressure, boolean showWarning) {
        int colorTextWarning = getResources().getColor((showWarning ? R.color.mainRed : R.color.white));
        Pair<String, String> pressureWithPressureUnitLabel = measurementProvider.formatPressureWithLabel(pressure);

        line.setBackgroundColor(showWarning ? AppResources.getColor(R.color.mainRed) : AppResources.getColor(R.color.white));
        iconFail.setVisibility(showWarning ? View.VISIBLE : View.INVISIBLE);
        tirePressureLabel.setText(pressureWithPressureUnitLabel.getFirst());
        tirePressureLabel.setVisibility(View.VISIBLE);
        tirePressureLabel.setTextColor(colorTextWarning);

        tirePressureUnit.setText(pressureWithPressureUnitLabel.getSecond());
        tirePressureUnit.setTextColor(colorTextWarning);
    }

    /**
     * Returns the localized "no data" string when DateFormatUtils gives null, so the label never
     * shows the word null.
     */
    private String formatDateOrNoData(long timestamp) {
        String timeFormatted = DateFormatUtils.formatTimestamp(timestamp);
        return (timeFormatted != null ? timeFormatted : AppResources.getString(R.string.Global_NoData));
    }

    /**
     * Closes the screen with the same slide-down animation as back.
     */
    private void onCloseClicked(View view) {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
}
