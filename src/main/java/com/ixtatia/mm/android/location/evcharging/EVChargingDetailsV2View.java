/*
 * Shows the details of one charging station in a scrollable layout, filled from a presenter.
 * setPresenter re-inflates the layout and stores the presenter. onDataChanged, reached through the
 * listener interface, then pulls the address, name, distance, connector, contact and provider
 * texts and the send-to-car state, and pushes each into its view. The send-to-car button sends
 * clicks back to the presenter, and service dialog requests are shown through the supplied
 * ServiceDialogFactory. The height helpers let a container size or scroll the panel.
 */
package com.ixtatia.mm.android.location.evcharging;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.location.evcharging.controller.IEVChargingDetailsListener;
import com.ixtatia.mm.android.location.thirdparty.controller.evcharging.EVChargingDetailsV2Presenter;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.view.buttons.OscarButton;

public class EVChargingDetailsV2View extends LinearLayout implements IEVChargingDetailsListener {

    @BindView(R.id.ev_charging_details_divider)
    View headerDivider;
    @BindView(R.id.ev_charging_details_address)
    TextView addressTextView;
    @BindView(R.id.ev_charging_location_name)
    TextView locationNameTextView;
    @BindView(R.id.ev_charging_details_scroller)
    ScrollView evChargingDetailsScrollView;
    @BindView(R.id.ev_charging_distance)
    TextView evChargingDistanceTextView;
    @BindView(R.id.ev_charging_duration)
    TextView evChargingDurationTextView;
    @BindView(R.id.ev_charging_connector_type_details)
    TextView evChargingConnectorTypeTextView;
    @BindView(R.id.ev_connector_type_title)
    TextView evConnectorTypeTitle;
    @BindView(R.id.ev_charging_connector_divider)
    View evConnectorDivider;
    @BindView(R.id.ev_contact_title)
    TextView evContactTitle;
    @BindView(R.id.ev_charging_contact_details)
    TextView evChargingContactTextView;
    @BindView(R.id.evCharging_view)
    LinearLayout evChargingView;
    @BindView(R.id.here_link)
    TextView hereLink;
    @BindView(R.id.ev_charging_send_to_car)
    OscarButton s2cButton;

    private EVChargingDetailsV2Presenter presenter;

    @SuppressWarnings("unused")
    public EVChargingDetailsV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    /**
     * When the button is hidden it is set to GONE whatever the enabled flag says; when shown, the
     * flag only switches the button's enabled style.
     */
    private void updateSendToCarButton(boolean shouldShowSendToCarButton, boolean isS2CButtonEnabled) {
        if (!shouldShowSendToCarButton) {
            s2cButton.setVisibility(GONE);
            return;
        }

        s2cButton.setVisibility(VISIBLE);
        s2cButton.setButtonStyleEnabled(isS2CButtonEnabled);
    }

    /**
     * Connector text is parsed as HTML. When it is null or empty, the title turns INVISIBLE and
     * keeps its space, while the text and divider become GONE.
     */
    private void setEvChargingConnectorTypeText(String evChargingConnectorText) {
        if(!Strings.isNullOrEmpty(evChargingConnectorText)) {
            evChargingConnectorTypeTextView.setText(Html.fromHtml(evChargingConnectorText));
        }else{
            evConnectorTypeTitle.setVisibility(INVISIBLE);
            evChargingConnectorTypeTextView.setVisibility(GONE);
            evConnectorDivider.setVisibility(GONE);
        }
    }

    /**
     * Removing the current children before inflating stops a repeated call, such as the one from
     * setPresenter, from stacking a second copy of the layout. ButterKnife then rebinds every
     * field to the new views.
     */
    public void initViews() {
        if (getRootView() != null) removeAllViewsInLayout();

        View view = inflate(getContext(), R.layout.ev_charging_details_view, this);

        ButterKnife.bind(this, view);

        // The titles are wrapped in a bold tag and parsed as HTML so they render bold.
        evConnectorTypeTitle.setText(Html.fromHtml("<b>" + getContext().getString(R.string.POI_ElectricChargingStation_Connector_Type) + "</b>"));
        evContactTitle.setText(Html.fromHtml("<b>" + getContext().getString(R.string.Contact_Label) + "</b>"));
    }

    @SuppressWarnings("unused")
    public void smoothScrollDetailsTo(int x, int y) {
        evChargingDetailsScrollView.smoothScrollTo(x, y);
    }

    @Override
    public void onServiceDialogRequested(ServiceDialogFactory serviceDialogFactory, Enablement alertSource) {
        serviceDialogFactory.showEnablementMessage(alertSource, getContext(), true);
    }

    @Override
    public void onDataChanged() {
        // Without a presenter nothing is refreshed; most setters below skip null or empty values,
        // so those views keep their earlier text.
        if(presenter == null) return;
        updateSendToCarButton(presenter.isSendToCarVisible(), presenter.isSendToCarActive());
        setAddressText(presenter.getAddressText());
        setLocationNameText(presenter.getLocationTitle());
        setEvChargingDistanceText(presenter.getDistanceText());
        setEvChargingConnectorTypeText(presenter.getConnectorsText());
        setEvChargingContactText(presenter.getContactText());
        setEvChargingProviderText(presenter.getMapProviderName());
    }

    @SuppressWarnings("unused")
    public int getCurrentHeight() {
        // Sums the heights of VISIBLE children only; for example, children of 40 and 60 px with
        // the second one GONE give 40.
        int heights = 0;
        for (int i = 0; i < evChargingView.getChildCount(); i++) {
                if(evChargingView.getChildAt(i).getVisibility() == VISIBLE)
                    heights = heights + evChargingView.getChildAt(i).getHeight();
        }
        return heights;
    }

    @SuppressWarnings("unused")
    public int getHeaderHeight() {
        // Adds the margin_xs dimension, rounded to whole pixels, to the divider's top; a top of
        // 120 and a margin of 4.5 give 125.
        return headerDivider.getTop() + Math.round(getResources().getDimension(R.dimen.margin_xs));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.ev_charging_send_to_car)
    public void sendToCarButtonOnClick() {
        // Clicks that come before a presenter is set are ignored.
        if(presenter != null) presenter.sendToCar();
    }

    public void setAddressText(String address) {
        if(!Strings.isNullOrEmpty(address)) {
            // The address is parsed as HTML, while the name, distance, duration and contact are
            // set as plain text.
            addressTextView.setText(Html.fromHtml(address));
        }
    }

    public void setEvChargingContactText(String evChargingContact) {
        if(!Strings.isNullOrEmpty(evChargingContact)) {
            evChargingContactTextView.setText(evChargingContact);
        }
    }

    public void setEvChargingDistanceText(String evChargingDistance) {
        if(!Strings.isNullOrEmpty(evChargingDistance)) {
            evChargingDistanceTextView.setText(evChargingDistance);
        }
    }

    @SuppressWarnings("unused")
    public void setEvChargingDurationText(String evChargingDuration) {
        if(!Strings.isNullOrEmpty(evChargingDuration)) {
            evChargingDurationTextView.setText(evChargingDuration);
        }
    }

    protected void setEvChargingProviderText(String provider){
        // There is no empty check here, so a null or empty provider name clears the link text.
        hereLink.setText(provider);
    }

    public void setLocationNameText(String locationName) {
        if(!Strings.isNullOrEmpty(locationName)) {
            locationNameTextView.setText(locationName);
        }
    }

    @SuppressWarnings("unused")
    public void setPresenter(EVChargingDetailsV2Presenter presenter) {
        // Re-inflating first resets every view to the layout's defaults; nothing is filled in
        // until onDataChanged runs.
        initViews();
        this.presenter = presenter;
    }


}
