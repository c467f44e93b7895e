/*
 * Screen shown to an authenticated user with no vehicle, offering a dealer search and a logout. On
 * create it requests the configuration for the current VIN off the main thread; a loaded dealer
 * URL, or the fallback URL when that is missing or the request fails, is bound to the find-dealer
 * button, which opens it in an SSO web view. Logout ends the session and restarts at coaching. The
 * configuration subscription is held so onDestroy can cancel it.
 */
package com.ixtatia.mm.android.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.SessionManager;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddVehicleActivity extends BaseAuthenticatedActivity {

    @Inject
    SessionManager sessionManager;

    @Inject
    RetrofitClientFactory retrofitClientFactory;

    /**
     * Held only so onDestroy can cancel a request still in flight.
     */
    private Subscription configSubscription;

    @NonNull
    @Override
    public String getAnalyticsName() {
        // Name this screen reports to analytics.
        return "Connect Your Car";
    }

    @BindView(R.id.find_dealer_button)
    Button findDealerButton;
    @BindView(R.id.logout_button)
    Button logoutButton;

    /**
     * Starts from the application context, which needs NEW_TASK; CLEAR_TASK removes any activities
     * already in that task, leaving this screen alone.
     */
    public static void start() {
        OscarApplication context = OscarApplication.getInstance();
        Intent intent = new Intent(context, AddVehicleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    private void onLogoutClicked(View view) {
        // Logs out first, then shows coaching from the application context, in a new task (an
        // application context starts no screen without one).
        sessionManager.logout();
        CoachingActivity.startClearingTask(OscarApplication.getInstance());
    }

    private void onConfigLoaded(Configuration configuration) {
        // getUrls() must be non-null; only a null dealer URL inside it switches to the fallback
        // values.
        final Urls urls = configuration.getUrls().getDealerSearchUrl() != null ? configuration.getUrls(): Urls.urlsFromFallbackValues();
        bindDealerUrl(urls.getDealerSearchUrl());
    }

    private void bindDealerUrl(String url) {
        // Until the configuration request succeeds or fails, this class sets no click listener, so
        // early taps do nothing.
        findDealerButton.setOnClickListener(view -> openDealerSearch(url, view));
    }

    private void openDealerSearch(String authenticatedUrl, View view) {
        String trackingAction = "[MMA Linkout] Linkout clicked";
        SSOWebViewConfiguration config = new SSOWebViewConfiguration( authenticatedUrl, R.string.VehicleReadiness_FindMyDealer, 1, trackingAction);
        SSOWebViewActivity.launchFromContext(this, config);
    }

    private void onConfigError(Throwable throwable) {
        // On any failure the fallback URL is bound, so the button works once the request finishes
        // either way.
        bindDealerUrl(Urls.urlsFromFallbackValues().getDealerSearchUrl());
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_vehicle_activity);
        ButterKnife.bind(this);

        // appPreferences comes from the base activity's injection, which must have happened before
        // this point.
        configSubscription = retrofitClientFactory.getConfigurationRepository()
                .getConfiguration(appPreferences.getCurrentVehicleVin())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onConfigLoaded, this::onConfigError);

        logoutButton.setOnClickListener(this::onLogoutClicked);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate stopped before the request was made.
        if (configSubscription != null) {
            configSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added; returning true still allows the menu to be shown.
        return true;
    }

}
