/*
 * A details panel for one car2go vehicle: it inflates car2go_details_view, binds its widgets with
 * ButterKnife and takes deviceHelper and analytics from the application's component. As an
 * ICar2goDetailListener it fills address, license and distance, and shows either the reservation
 * section or the install section depending on whether the app is installed. The reservation button
 * opens a confirm dialog whose OK button opens the presenter's URL, so setPresenter must be called
 * before then. The install button records an analytics action and hands the package name to
 * deviceHelper.trackLinkoutClick.
 */
package com.ixtatia.mm.android.location.car2go;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.location.car2go.model.Car2goItem;
import com.ixtatia.mm.android.location.car2go.presenter.Car2goDetailPresenter;
import com.ixtatia.mm.android.location.car2go.presenter.ICar2goDetailListener;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DeviceHelper;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class Car2goDetailsView extends LinearLayout implements ICar2goDetailListener {

    @BindView(R.id.car2go_detalis_address)
    TextView adressView;

    @BindView(R.id.car2go_license)
    TextView licenseView;

    @BindView(R.id.car2go_reservation_button)
    Button car2goReservationButton;

    @BindView(R.id.car2go_distance)
    TextView distanceTextView;

    @BindView(R.id.car2go_reservation_View)
    LinearLayout reservationView;

    @BindView(R.id.car2go_installView)
    LinearLayout installView;

    @Inject
    DeviceHelper deviceHelper;

    @Inject
    OmnitureAnalytics analytics;

    private Car2goDetailPresenter presenter;

    public Car2goDetailsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Negative-button handler; its signature matches DialogInterface.OnClickListener so it can be
     * passed as a method reference.
     */
    private static void dismissDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * Positive-button handler. Any exception, such as no activity able to handle the URL, is only
     * logged, and the analytics action is then skipped because it comes after startActivity.
     */
    private void openCar2goApp(final DialogInterface dialog, final int which) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(presenter.getUrl()));
            getContext().startActivity(intent);
            analytics.trackSimpleAction("Car2Go Linkout to app clicked");
        } catch (Exception e) {
            Logger.error("Car2go App not found");
        }
    }

    /**
     * Removes existing children before inflating, so calling this again doesn't stack a second
     * layout; the bound widgets and injected fields are usable only after it returns.
     */
    public void initView() {
        if (this.getRootView() != null) {
            this.removeAllViewsInLayout();
        }

        View v = inflate(getContext(), R.layout.car2go_details_view, this);
        ButterKnife.bind(this, v);

        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public void showVehicle(final Car2goItem car2go) {
        adressView.setText(car2go.getAddress());
        licenseView.setText(car2go.getLicense());
        distanceTextView.setText(car2go.getDistance());
    }

    @Override
    public void setAppInstalled(final boolean isAppInstalled) {
        if (isAppInstalled) {
            reservationView.setVisibility(View.VISIBLE);
            installView.setVisibility(View.GONE);
        } else {
            reservationView.setVisibility(View.GONE);
            installView.setVisibility(View.VISIBLE);
        }
    }

    public void showOpenAppDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.Car2go_open_app_title)
                .setMessage(R.string.Start_car2go)
                .setPositiveButton(AppResources.getString(R.string.Okay), this::openCar2goApp)
                .setNegativeButton(AppResources.getString(R.string.DontAllow), Car2goDetailsView::dismissDialog)
                .create()
                .show();
    }

    @Optional
    @OnClick(R.id.car2go_install_button)
    public void car2goInstallButtonClicked() {
        analytics.trackSimpleAction("Car2Go Linkout to appstore clicked");
        deviceHelper.trackLinkoutClick("com.car2go", getContext());
    }

    @Optional
    @OnClick(R.id.car2go_reservation_button)
    public void car2goReservationButtonClicked() {
        showOpenAppDialog();
    }

    public void setPresenter(final Car2goDetailPresenter presenter) {
        this.presenter = presenter;
    }

}
