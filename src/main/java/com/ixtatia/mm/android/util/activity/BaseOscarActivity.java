package com.ixtatia.mm.android.util.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ixtatia.mm.android.R;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.pushnotifications.OscarPushHandler;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.StatusListProducer;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.mm.android.util.ViewHelpers;
import com.ixtatia.mm.android.util.permissions.IPermissionsExecutor;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The base of the app's screens: runs the screen's set-up steps (injection first), keeps the
 * screen's subscriptions, tracks the screen, shows a loading overlay and reports errors through
 * the error handling with a retry. The screen in front asks the user for the permissions that
 * PermissionsHelper requests (requestPermissions is the Activity's own).
 */
public abstract class BaseOscarActivity extends AppCompatActivity implements IPermissionsExecutor {

    @Inject
    public StatusListProducer statusListProducer;
    @Inject
    protected CompositeDataStore compositeDataStore;
    @Inject
    protected AppPreferences appPreferences;
    @Inject
    protected OmnitureAnalytics omnitureAnalytics;
    @Inject
    protected OAuthService oAuthService;
    @Inject
    protected ApplicationLifecycleHandler applicationLifecycleHandler;
    @Inject
    public OscarPushHandler oscarPushHandler;
    @Inject
    protected ActivitiesTracker activitiesTracker;
    @Inject
    public ConnectivityChecker connectivityChecker;
    @Inject
    public ViewHelpers viewHelpers;
    @Inject
    public PermissionsHelper permissionsHelper;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /** The loading overlay over the content, while shown. */
    private View loadingOverlay;

    /**
     * Injects the screen's members; the first of the set-up steps that onCreate runs (after
     * super.onCreate), in this order: injectDependencies, inject, injectComponent, setUpContent,
     * setupContent, initializeScreen, onInitialize. A screen overrides the ones it needs; each does
     * nothing here.
     */
    protected void injectDependencies() {
    }

    protected void inject() {
    }

    protected void injectComponent() {
    }

    /** Sets the screen's content view (and binds it). */
    protected void setUpContent() {
    }

    protected void setupContent() {
    }

    protected void initializeScreen() {
    }

    protected void onInitialize() {
    }

    /** The screen's analytics and preferences under the names some screens read them by. */
    public OmnitureAnalytics getAnalytics() {
        return omnitureAnalytics;
    }

    public AppPreferences getBaseAppPreferences() {
        return appPreferences;
    }

    /** The name under which the screen is tracked. */
    public String getAnalyticsName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
        inject();
        injectComponent();
        setUpContent();
        setupContent();
        initializeScreen();
        onInitialize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (activitiesTracker != null) {
            activitiesTracker.onActivityStarted();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectivityChecker != null) {
            connectivityChecker.rememberActivity(this);
        }
        if (permissionsHelper != null) {
            permissionsHelper.setExecutor(this);
        }
        if (omnitureAnalytics != null) {
            omnitureAnalytics.trackState(getAnalyticsName());
        }
    }

    /** Whether the permission is held, as PermissionsHelper's callers read the answer. */
    @Override
    public boolean shouldShowRationale(@NonNull String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsHelper.onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onStop() {
        if (activitiesTracker != null) {
            activitiesTracker.onActivityStopped();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        if (activitiesTracker != null) {
            activitiesTracker.onActivityDestroyed();
        }
        super.onDestroy();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void removeSubscription(Subscription subscription) {
        subscriptions.remove(subscription);
    }

    /** Unsubscribes every subscription added so far; later ones can still be added. */
    protected void clearSubscriptions() {
        subscriptions.clear();
    }

    /** The same as clearSubscriptions (the name some screens call). */
    protected void unsubscribeAll() {
        clearSubscriptions();
    }

    /** Run by screens as they pause: the screen's requests are cancelled. */
    protected void onBeforePause() {
        clearSubscriptions();
    }

    protected void cancelPendingRequests() {
        clearSubscriptions();
    }

    protected void cleanUp() {
        clearSubscriptions();
    }

    protected void handlePause() {
        clearSubscriptions();
    }

    /**
     * Shows the error to the user with a retry that runs onRetry.
     */
    public void handleError(Throwable throwable, Runnable onRetry) {
        showErrorWithRetry(throwable, onRetry);
    }

    /** Shows the error dialog itself, with a retry that runs onRetry. */
    protected void showRetryableError(Throwable throwable, Runnable onRetry) {
        dismissLoadingDialog();
        new UiOscarErrorActionBuilder(this)
                .withErrorType(UiErrorType.RETRY_NETWORK_ERROR)
                .withCallback(onRetry)
                .build()
                .handle(throwable);
    }

    protected void showErrorWithRetry(Throwable throwable, Runnable onRetry) {
        showRetryableError(throwable, onRetry);
    }

    /**
     * Shows a loading overlay over the screen's content (it takes the touches meant for the
     * content); a second call while it is shown does nothing.
     */
    public void showLoadingDialog() {
        if (loadingOverlay != null || isFinishing()) {
            return;
        }
        final ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        final FrameLayout overlay = new FrameLayout(this);
        overlay.setId(R.id.base_loading_overlay);
        overlay.setClickable(true);
        overlay.setBackgroundColor(0x66000000);
        final ProgressBar progressBar = new ProgressBar(this);
        overlay.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingOverlay = overlay;
    }

    public void dismissLoadingDialog() {
        if (loadingOverlay != null) {
            final ViewGroup parent = (ViewGroup) loadingOverlay.getParent();
            if (parent != null) {
                parent.removeView(loadingOverlay);
            }
            loadingOverlay = null;
        }
    }

    public boolean isLoadingDialogShown() {
        return loadingOverlay != null;
    }

    /* The loading overlay under the names the screens call it by. */

    public void showProgress() {
        showLoadingDialog();
    }

    public void hideProgress() {
        dismissLoadingDialog();
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void showLoadingSpinner() {
        showLoadingDialog();
    }

    public void hideLoadingSpinner() {
        dismissLoadingDialog();
    }

    public void showLoadingOverlay() {
        showLoadingDialog();
    }

    public void hideLoadingOverlay() {
        dismissLoadingDialog();
    }

    /**
     * Puts the fragment into the container in place of the one shown there, tagged by its simple
     * class name.
     */
    protected void showFragmentInContainer(Fragment fragment, @IdRes int containerResId) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerResId, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Prepares the views all screens share after the content view is set: a loading overlay of a
     * former content view is dropped.
     */
    protected void setupBaseViews() {
        loadingOverlay = null;
    }
}
