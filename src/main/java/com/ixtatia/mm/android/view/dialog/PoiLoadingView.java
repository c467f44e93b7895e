/*
 * Shows a loading banner whose text depends on a marker type, and shows or hides the container,
 * the text and the spinner together. The constructor inflates and binds only outside edit mode, so
 * in the layout editor the bound fields stay null and showLoading does nothing. showViews,
 * hideViews and isSpinning do not check edit mode and rely on initView having run.
 */
package com.ixtatia.mm.android.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.view.LoadingSpinner;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class PoiLoadingView extends RelativeLayout {

    @BindView(R.id.loading_spinner_banner)
    LoadingSpinner loadingSpinner;

    @BindView(R.id.poi_loading_banner_text)
    OscarTextView poiLoadingText;

    @BindView(R.id.poi_loading_banner)
    RelativeLayout poiLoadingView;

    public PoiLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            initView();
        }
    }

    public void initView() {
        // Inflates into this view before binding, so Butterknife can find the ids.
        inflate(getContext(), R.layout.poi_loading_banner, this);
        ButterKnife.bind(this);
    }

    /**
     *
     * @param type type of the marker for select the text to show.
     */
    public void showLoading(BaseMarker.Type type) {
        if (!isInEditMode()) {
            // The text is set before the views become visible, so the previous type's text is not
            // shown.
            setupText(type);
            showViews();
        }
    }

    public void showViews() {
        poiLoadingView.setVisibility(VISIBLE);
        poiLoadingText.setVisibility(VISIBLE);
        loadingSpinner.show();
    }

    public void hideViews() {
        poiLoadingView.setVisibility(GONE);
        poiLoadingText.setVisibility(GONE);
        loadingSpinner.hide();
    }

    public boolean isSpinning() {
        return loadingSpinner.isSpinning();
    }

    private void setupText(BaseMarker.Type type) {
        // EVCHARGING and EVCORECHARGING share one message, and any other type gets the generic
        // text. A null type throws NullPointerException in the switch.
        switch (type) {
            case EVCHARGING:
            case EVCORECHARGING:
                poiLoadingText.setText(getContext().getText(R.string.PoiLoadingBanner_ElectricChargingStationMessage));
                break;
            case MYTAXI:
                poiLoadingText.setText(getContext().getText(R.string.PoiLoadingBanner_myTaxiMessage));
                break;
            case PARKING:
                poiLoadingText.setText(getContext().getText(R.string.PoiLoadingBanner_ParkingMessage));
                break;
            case CAR2GO:
                poiLoadingText.setText(getContext().getText(R.string.PoiLoadingBanner_car2goMessage));
                break;
            case RANGE_ON_MAP:
                poiLoadingText.setText(getContext().getText(R.string.PoiLoadingBanner_rangeOnMapMessage));
                break;
            default:
                poiLoadingText.setText(getContext().getResources().getText(R.string.loading_banner_generic));
        }
    }
}
