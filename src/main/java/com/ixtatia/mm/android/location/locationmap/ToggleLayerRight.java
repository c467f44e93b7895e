/*
 * Shows a range-on-map toggle and an info button next to it, and passes their clicks to a
 * PoiPresenter. setPresenter registers this view as the presenter's range listener, so
 * onRomStarted shows the info button and onRomFinished hides it. The IPoiServiceListener callbacks
 * set the toggle's background and visibility. Switching a button off sends the saved range state
 * to the presenter's banner update and hides the info button.
 */
package com.ixtatia.mm.android.location.locationmap;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.location.locationmap.presenter.IPoiServiceListener;
import com.ixtatia.mm.android.location.locationmap.presenter.IRomListener;
import com.ixtatia.mm.android.location.locationmap.presenter.PoiPresenter;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.settings.AppPreferences;

import javax.inject.Inject;

/**
 * ToggleLayer implementation displaying toggle buttons representing POI types
 */
public class ToggleLayerRight extends AbstractBaseToggleLayer implements IPoiServiceListener, IRomListener {

    @BindView(R.id.rangeonmap_button)
    ImageButton rangeOnMapButton;

    @BindView(R.id.rangeonmapinfo_button)
    ImageButton rangeOnMapInfoButton;

    @Inject
    AppPreferences appPreferences;

    @Inject
    OmnitureAnalytics analytics;

    public ToggleLayerRight(final Context context, final AttributeSet attrs) {

        super(context, attrs);
        initLayout();
    }

    @Override
    protected void initLayout() {
        inflate(getContext(), R.layout.location_toggle_layer_right, this);
        ButterKnife.bind(this);
        ((OscarApplication) getContext().getApplicationContext()).getLocationComponent().inject(this);
    }

    @Override
    public void setPresenter(final PoiPresenter poiPresenter) {
        // The base class takes the presenter first, then this view registers as its range
        // listener.
        super.setPresenter(poiPresenter);
        poiPresenter.setRomListener(this);
    }

    @Override
    public void onPoiTypeSelected(final BaseMarker.Type type) {
        // The selected look sets the inactive background and hides the info button.
        if (type == BaseMarker.Type.RANGE_ON_MAP) {
            rangeOnMapButton.setBackgroundResource(R.drawable.ic_rangeonmap_service_inactive);
            setViewVisibility(rangeOnMapInfoButton, false);
        }
    }

    @Override
    protected void updateButtonState(boolean setState, ImageButton button, int onDrawableResId, int offDrawableResId) {
        if (setState) {
            button.setBackground(ContextCompat.getDrawable(getContext(), onDrawableResId));
        } else {
            // Every switch-off, whether of the range button or the info button, runs the banner
            // update and then hides the info button through onRomFinished.
            button.setBackground(ContextCompat.getDrawable(getContext(), offDrawableResId));
            if (presenter != null) {
                presenter.updateRomBannerState(getToggleState());
            }
            onRomFinished();
        }
    }

    @Override
    protected void updateToggleState(boolean setState, BaseMarker.Type type) {
        ImageButton target;
        // Only the two range types map to a button; any other type returns without a change.
        if(type == BaseMarker.Type.RANGE_ON_MAP_INFO){
            target = rangeOnMapInfoButton;
        } else if (type == BaseMarker.Type.RANGE_ON_MAP) {
            target = rangeOnMapButton;
        } else {
            return;
        }
        // Both buttons share one pair of drawables, with the pressed-style drawable for on.
        updateButtonState(setState, target, R.drawable.ic_rangeonmap_service_active_press, R.drawable.ic_rangeonmap_service_active);
    }

    @Override
    public void onRomStarted() {
        setViewVisibility(rangeOnMapInfoButton, true);
    }

    @Override
    public void onPoiTypeDisabled(final BaseMarker.Type type, final boolean setState) {
        // Returns early while the views are not bound yet.
        if (rangeOnMapButton == null) {
            return;
        }
        if (type == BaseMarker.Type.RANGE_ON_MAP) {
            // The range button's visibility follows setState; hiding it also hides the info
            // button, but showing it leaves the info button as it is.
            setViewVisibility(rangeOnMapButton, setState);
            if(!setState){
                setViewVisibility(rangeOnMapInfoButton, setState);
            }
        }
    }

    @Override
    public void onRomFinished() {
        setViewVisibility(rangeOnMapInfoButton, false);
    }

    @Override
    @VisibleForTesting
    public boolean getToggleState() {
        // Only the saved range-on-map state counts here.
        return appPreferences.isRangeOnMapToggleButtonState();
    }

    @OnClick(R.id.rangeonmap_button)
    public void toggleRangeOnMapButtonClicked() {
        // The suffix is " 1" when the saved state was on before this click and " 0" otherwise.
        analytics.trackActionWithSuffix("RangeOnMap Toggle toggled", appPreferences.isRangeOnMapToggleButtonState() ? " 1" : " 0");

        if (presenter != null) {
            presenter.onMarkerToggled(BaseMarker.Type.RANGE_ON_MAP);
        }
    }

    @OnClick(R.id.rangeonmapinfo_button)
    public void toggleRangeOnMapInfoButtonClicked() {
        analytics.trackActionWithSuffix("RangeOnMapInfo Toggle toggled", "1");

        if(presenter != null){
            // This click changes no toggle state; it only asks the presenter to show the info
            // banner.
            presenter.showRomInfoBanner();
        }
    }
}
