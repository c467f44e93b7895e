/*
 * Shows the starter battery status of one vehicle. createIntent packs an optional VIN and a
 * push-notification flag as extras; onResume reads them, asks the presenter to load the battery
 * when a VIN is present, then refreshViews starts the presenter and resets the screen to a "no
 * data" placeholder. The presenter answers through onStarterBatteryLoaded, which sets the
 * subtitle, its color, the icon and one of three descriptions. The presenter is built in onCreate
 * and stopped in onPause. Closing goes to the drawer screen when opened from a push, otherwise it
 * goes back with a slide-down animation.
 */
package com.ixtatia.mm.android.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.status.model.StarterBatteryViewModel;
import com.ixtatia.mm.android.status.presenter.IStarterBatteryContract;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.vha.controller.StarterBatteryPresenter;
import com.ixtatia.mm.android.view.imageview.OscarImageView;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class StarterBatteryActivity extends BaseAuthenticatedActivity implements IStarterBatteryContract.IStarterBatteryListener {
    @BindView(R.id.starter_battery_icon)
    OscarImageView iconView;
    @BindView(R.id.starter_battery_subtitle)
    OscarTextView subtitleView;
    @BindView(R.id.starter_battery_description)
    OscarTextView descriptionView;
    @BindView(R.id.starter_battery_description_maxsize)
    OscarTextView longestDescriptionView;

    protected IStarterBatteryContract.IStarterBatteryPresenter presenter;
    /**
     * Read from the intent in onResume and cleared by onBackPressed before it leaves for the
     * drawer screen.
     */
    protected boolean cameFromPushNotification = false;

    /**
     * A null or empty VIN adds no VIN extra, so onResume sends no load request.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the screen.
     */
    public static Intent createIntent(final Context context, final boolean cameFromPushNotification, final String vin) {
        Intent intent = new Intent(context, StarterBatteryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!Strings.isNullOrEmpty(vin)) {
            intent.putExtra("VEHICLE_VIN", vin);
        }

        intent.putExtra("CAME_FROM_PUSH_NOTIFICATION", cameFromPushNotification);
        return intent;
    }

    private void refreshViews() {
        // The presenter is started before the placeholder texts are set.
        presenter.start();
        subtitleView.setText(AppResources.getString(R.string.Global_NoData));
        subtitleView.setTextColor(AppResources.getColor(R.color.mainYellow));

        iconView.setImageResource(R.drawable.icon_starter_battery_normal_leafpage);
        descriptionView.setText("");
        longestDescriptionView.setText(Strings.widestString(getDescriptions(), longestDescriptionView.getTypeface()));
    }

    /**
     * Before any data: the hidden sizing view gets the widest description, so the description
     * area keeps one height for all three texts.
     */
    private void prepareLayout() {
        longestDescriptionView.setText(Strings.widestString(getDescriptions(), longestDescriptionView.getTypeface()));
    }

    /**
     * After a result: the description area is measured again for the texts just set.
     */
    private void populateLayout() {
        descriptionView.requestLayout();
    }

    /**
     * This path adds no extras, so onResume requests no load and the flag stays false.
     */
    public static void start(Activity activity) {
        final Intent intent = new Intent(OscarApplication.getInstance(), StarterBatteryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    /**
     * The array order is the index order used by onStarterBatteryLoaded, and the strings are read
     * afresh on each call.
     */
    private String[] getDescriptions() {
        return new String[]{
                getString(R.string.VehicleStatus_Battery_Normal_Description),
                getString(R.string.VehicleStatus_Battery_PartlyDischarged_Description),
                getString(R.string.VehicleStatus_Battery_Critical_Description)
        };
    }

    @Override
    public void onStarterBatteryLoaded(StarterBatteryViewModel starterBatteryViewModel) {
        subtitleView.setText(starterBatteryViewModel.getSubHeader());
        // Red for a critical status, yellow otherwise.
        subtitleView.setTextColor(AppResources.getColor(starterBatteryViewModel.isCriticalStatus() ? R.color.mainRed : R.color.mainYellow));

        iconView.setImageResource(starterBatteryViewModel.getDrawableResId());
        longestDescriptionView.setText(Strings.widestString(getDescriptions(), longestDescriptionView.getTypeface()));
        int descriptionIndex = starterBatteryViewModel.getDescriptionIndex();

        // An index outside 0 to 2, e.g. -1 or 3, clears the description instead of indexing past
        // the array.
        if (descriptionIndex >= 0 && descriptionIndex <= 2) {
            descriptionView.setText(getDescriptions()[descriptionIndex]);
        } else {
            descriptionView.setText("");
        }

        populateLayout();
    }

    @Override
    public void onDataChanged(){

    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Starter Battery Leaf";
    }

    /**
     * The close button runs the same back logic as the system back key.
     */
    @OnClick(com.ixtatia.mmchina.android.R.id.close_button)
    @Override
    public void onBackPressed() {
        if (cameFromPushNotification) {
            // Cleared before leaving, so a second press takes the normal back path.
            cameFromPushNotification = false;
            // Opens the drawer screen with its back stack collapsed, then finishes this screen.
            DrawerActivity.start(this, new DrawerViewModel().withCollapseBackStack(true));
            finish();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starter_battery_activity);
        ButterKnife.bind(this);
        // The sizing view gets its text before any data arrives.
        prepareLayout();

        // The activity serves as both the context and the result listener.
        presenter = new StarterBatteryPresenter(this, this);

    }

    @Override
    public void onPause() {
        // Stopped before super.onPause, matching the start in refreshViews on each resume.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the extra the flag keeps its current value.
        if (getIntent().hasExtra("CAME_FROM_PUSH_NOTIFICATION")) {
            cameFromPushNotification = getIntent().getBooleanExtra("CAME_FROM_PUSH_NOTIFICATION", false);
        }

        if (getIntent().hasExtra("VEHICLE_VIN")) {
            presenter.loadStarterBattery(getIntent().getStringExtra("VEHICLE_VIN"));
        }

        refreshViews();
    }
}
