/*
 * Shows a banner with the selected vehicle's electric range, formatted in the user's distance
 * unit, under titles for 80% and 100% of range. Setup inflates the layout, binds the views,
 * injects dependencies and subscribes to user updates. Each update only stores the selected
 * vehicle; the text changes when `updateViews` or `refresh` runs, and that call also makes the
 * banner visible. The close button hides it again. The subscription is dropped on detach and made
 * again on the next attach.
 */
package com.ixtatia.mm.android.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class RomInfoBannerView extends RelativeLayout {

    @BindView(R.id.rom_info_banner)
    RelativeLayout infoBanner;

    @BindView(R.id.rom_info_popup_80_text)
    TextView eightyPercentTextView;

    @BindView(R.id.rom_info_popup_100_text)
    TextView hundredPercentTextView;

    @Inject
    UnitProvider unitProvider;

    @Inject
    MeasurementProvider measurementProvider;

    @Inject
    AppPreferences appPreferences;

    @Inject
    CompositeDataStore compositeDataStore;

    @BindView(R.id.rom_info_popup_range)
    TextView rangeElectricTextView;
    /**
     * Stays null until the first user emission arrives, and `updateViews` leaves the range text
     * untouched while it is null.
     */
    private CompositeVehicle selectedVehicle = null;
    /**
     * Null means there is no live subscription; `onAttachedToWindow` relies on this to avoid
     * subscribing twice.
     */
    private Subscription userSubscription = null;

    public RomInfoBannerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview nothing is inflated, injected or subscribed, so the bound
        // and injected fields stay null there.
        if (!isInEditMode()) {
            initView();
        }
    }

    private void updateVehicle(CompositeUser user) {
        selectedVehicle = user.getSelectedVehicle();
    }

    private void subscribeToUser() {
        final String vin = appPreferences.getCurrentVehicleVin();
        // With an empty VIN, or one starting with that prefix, no subscription is made and the
        // field stays null, so every later attach tries again.
        if (!Strings.isNullOrEmpty(vin) && !vin.startsWith("ORDEREDVEHICLE")) {
            // Emissions from either source replace `selectedVehicle`, so the latest one wins.
            userSubscription = Observable.merge(
                compositeDataStore.observeCompositeUser(),
                compositeDataStore.getUserSubject())
                .subscribe(this::updateVehicle);
        }
    }

    public void initView() {
        // Inflating must come before binding so the ids exist, and injection must come before
        // `subscribeToUser`, which reads `appPreferences` and `compositeDataStore`.
        inflate(getContext(), R.layout.rom_info_banner, this);
        ButterKnife.bind(this);
        OscarApplication.getInstance().getOscarComponent().inject(this);

        subscribeToUser();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has usually subscribed already, so the null check skips the first attach
        // and re-subscribes only after a detach has cleared the field.
        if (!isInEditMode() && userSubscription == null) {
            subscribeToUser();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (userSubscription != null) {
            userSubscription.unsubscribe();
            userSubscription = null;
        }
        super.onDetachedFromWindow();
    }

    public void refresh() {
        updateViews();
    }

    public void updateViews() {
        // Update titles
        eightyPercentTextView.setText(getContext().getString(R.string.ROM_InfoPopup_PercentOfRange,
                80 + "%"));
        hundredPercentTextView.setText(getContext().getString(R.string.ROM_InfoPopup_PercentOfRange,
                100 + "%"));

        if (selectedVehicle != null) {
            // Update values
            ValueWithDistance electricRange = selectedVehicle.getElectricRange();
            // The range is converted to the user's current distance unit before formatting, so a
            // unit change takes effect on the next refresh.
            electricRange = ValueWithDistance.Companion.convert(electricRange, unitProvider.getDistanceUnit());
            String electricRangeValue = measurementProvider.formatDistance(electricRange, false);
            rangeElectricTextView.setText(electricRangeValue);
        }

        // The banner and this view are both shown here, which undoes `hideDialog`.
        infoBanner.setVisibility(VISIBLE);
        this.setVisibility(VISIBLE);
    }

    @OnClick(R.id.rom_info_banner_button_close)
    public void hideDialog() {
        infoBanner.setVisibility(GONE);
        this.setVisibility(GONE);
    }
}
