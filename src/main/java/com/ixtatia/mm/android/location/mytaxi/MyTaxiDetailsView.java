/*
 * Layout that offers to open the taxi app when it is installed, or links to its store entry
 * otherwise. refreshView rebuilds the content and picks the message, button text and click handler
 * from the package check. Each click records an analytics action before acting.
 */
package com.ixtatia.mm.android.location.mytaxi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.util.DeviceHelper;

import javax.inject.Inject;

public class MyTaxiDetailsView extends LinearLayout {

    @Inject
    DeviceHelper deviceHelper;

    @Inject
    OmnitureAnalytics analytics;

    @BindView(R.id.mytaxi_details_message)
    TextView myTaxiDetailsMessage;

    @BindView(R.id.mytaxi_details_button)
    Button myTaxiDetailsButton;

    public MyTaxiDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Content is built at construction; calling refreshView later re-runs the installed-app
        // check.
        refreshView();
    }

    private void onAppStoreClicked(View v) {
        analytics.trackSimpleAction("Mytaxi Linkout to appstore clicked");
        deviceHelper.trackLinkoutClick("taxi.android.client", getContext());
    }

    private void onAppClicked(View v) {
        analytics.trackSimpleAction("Mytaxi Linkout to app clicked");

        deviceHelper.showOpenUriDialog("https://mytaxi.onelink.me/HySP/c6e00e9b", getContext(),
                R.string.MyTaxi_OpenApp, R.string.MyTaxi_AppRedirect);
    }

    public void refreshView() {
        if (getRootView() != null) {
            // Clearing first stops a repeated refresh from appending a second copy of the layout.
            removeAllViewsInLayout();
        }

        inflate(getContext(), R.layout.mytaxi_details_view, this);

        ButterKnife.bind(this, this);
        // Injection must come before the package check below, which uses deviceHelper.
        OscarApplication.getInstance().getLocationComponent().inject(this);

        if (deviceHelper.isPackageAvailable("taxi.android.client", getContext())) {
            myTaxiDetailsMessage.setText(R.string.MyTaxi_Message_OrderTaxi);
            myTaxiDetailsButton.setText(R.string.MyTaxi_Button_OrderTaxi);
            // When installed, clicks open the app link through a dialog; otherwise clicks go to
            // the store linkout for the same package id.
            myTaxiDetailsButton.setOnClickListener(this::onAppClicked);
        } else {
            myTaxiDetailsMessage.setText(R.string.MyTaxi_Message_AppInstall);
            myTaxiDetailsButton.setText(R.string.MyTaxi_Button_AppInstall_Android);
            myTaxiDetailsButton.setOnClickListener(this::onAppStoreClicked);
        }
    }
}
