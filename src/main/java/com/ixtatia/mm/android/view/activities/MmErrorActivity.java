/*
 * Shows an error screen with a title, subtitle, reason and failure icon read from intent extras,
 * and uses fixed defaults for any extra that is absent. createIntent builds a launching intent
 * that can be started from outside an activity. It marks that intent so closing the screen opens
 * DrawerActivity with a collapsed back stack. Subclasses change what is shown by overriding the
 * getter methods, which populateViews reads on every resume.
 */
package com.ixtatia.mm.android.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.labels.MmCommandExecutionTitleSubtitle;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import javax.inject.Inject;

public class MmErrorActivity extends BaseAuthenticatedActivity {

    protected String title;
    protected String subtitle;
    protected String reason;
    /**
     * Loaded from the "hasNoBackStack" extra. returnToDrawer resets it after launching the drawer,
     * so the drawer is started at most once.
     */
    private boolean hasNoBackStack = false;

    @BindView(R.id.status_titles) MmCommandExecutionTitleSubtitle titles;
    @BindView(R.id.status_text) OscarTextView statusText;
    @BindView(R.id.status_icon) ImageView imageView;


    @Inject
    AppPreferences appPreferences;

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * This method is bound to the close button and also handles the system back key, so both take
     * the same path.
     */
    @OnClick(com.ixtatia.mmchina.android.R.id.close_button)
    @Override
    public void onBackPressed() {
        // returnToDrawer has already called finish and set the exit animation before the default
        // back handling runs.
        returnToDrawer();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_command_error);
        ButterKnife.bind(this);

        // The default is used only when the key is absent. addExtras never writes null values, so
        // intents it builds fall back the same way.
        title = getIntent().hasExtra("title") ?
            getIntent().getStringExtra("title") :
            "Error";

        subtitle = getIntent().hasExtra("subtitle") ?
            getIntent().getStringExtra("subtitle") :
            AppResources.getString(R.string.Global_NoData);

        reason = getIntent().hasExtra("reason") ?
            getIntent().getStringExtra("reason") :
            AppResources.getString(R.string.Global_NoData);

        // Defaults to false, so a screen started without createIntent simply finishes when closed.
        hasNoBackStack = getIntent().getBooleanExtra("hasNoBackStack", false);

        if (getIntent().hasExtra("VEHICLE_VIN")) {
            String vin = getIntent().getExtras().getString("VEHICLE_VIN");
            // Switches the app's current vehicle to the VIN in the intent. This is skipped when
            // that VIN is null or empty, or when it already matches the current one ignoring case.
            if (!Strings.isNullOrEmpty(vin) && !appPreferences.getCurrentVehicleVin().equalsIgnoreCase(vin)) {
                appPreferences.setCurrentVehicleVin(vin);
            }
        } 
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are filled on every resume rather than once in onCreate, so overridden getters are
        // read again each time the screen returns.
        populateViews();
    }

    private void returnToDrawer() {
        if (hasNoBackStack) {
            hasNoBackStack = false;
            // Example: an intent from createIntent carries true here, so the first close starts
            // DrawerActivity with withCollapseBackStack(true) and resets the flag. A later close
            // only finishes.
            DrawerActivity.start(this, new DrawerViewModel()
                    .withCollapseBackStack(true));
        }
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    private void populateViews() {
        titles.setTitle(getErrorTitle());
        titles.setSubTitle(getErrorSubtitle());
        imageView.setImageResource(getStatusIconRes());
        statusText.setText(getErrorReason());
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Base Error LeafPage";
    }

    /**
     * Each extra is written only when it is non-null, so onCreate uses its default for every key
     * left out.
     */
    protected static Intent addExtras(Intent intent, String title, String subtitle, String reason, String vehicleVin) {
        if (title != null) {
            intent.putExtra("title", title);
        }
        if (subtitle != null) {
            intent.putExtra("subtitle", subtitle);
        }
        if (reason != null) {
            intent.putExtra("reason", reason);
        }
        if (vehicleVin != null){
            intent.putExtra("VEHICLE_VIN", vehicleVin);
        }
        return intent;
    }

    public static Intent createIntent(String title, String subtitle, String reason, String vehicleVin) {
        Intent intent = addExtras(
                new Intent(OscarApplication.getInstance().getApplicationContext(), MmErrorActivity.class),
                title, subtitle, reason, vehicleVin);
        // The intent is built on the application context rather than an activity, and starting an
        // activity from such a context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("hasNoBackStack", true);
        return intent;
    }

    protected String getErrorTitle() {
        return title;
    }

    protected String getErrorSubtitle() {
        return subtitle;
    }

    protected String getErrorReason() {
        return reason;
    }

    /**
     * Subclasses may override this to show a different status icon.
     */
    protected int getStatusIconRes() {
        return R.drawable.icon_form_failure;
    }

}
