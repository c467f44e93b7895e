/*
 * Decides which screen follows app start. A root check either shows a warning or starts loading.
 * When the terms are accepted, loading fetches the preload configuration, stores its pins, checks
 * the auth token and resets the map toggles; otherwise the terms check counts as done at once. Two
 * volatile flags gate navigateIfReady: one is set by that chain and one by the view when the
 * splash ends, and the view model is built only when both are true. Network results arrive on the
 * main scheduler.
 */
package com.ixtatia.mm.android.onboarding.appstart.presenter;

import com.ixtatia.mm.android.BuildConfig;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.onboarding.appstart.model.AppStartViewModel;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.CertificatePinningService;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.ForceAppUpdateException;
import com.ixtatia.mm.android.util.TermsOfUseUtil;
import com.scottyab.rootbeer.RootBeer;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class AppStartPresenter extends BasePresenter<IAppStartListener> {

    @Inject AppPreferences preferences;
    @Inject RootBeer rootBeer;
    @Inject DeviceHelper deviceHelper;
    @Inject OAuthService authService;
    @Inject RetrofitClientFactory retrofitClientFactory;
    @Inject CertificatePinningService certificatePinningService;
    @Inject TermsOfUseUtil termsOfUseUtil;

    /**
     * Set by onDataReady when the splash ends. Neither flag is reset in this class, so a rerun of
     * startLoading sees the earlier values.
     */
    private volatile boolean dataLoaded = false;
    private volatile boolean termsChecked = false;

    private void handleError(Throwable throwable) {
        // A forced-update error is dropped without telling the view, so no retry is offered and
        // this load leads to no navigation.
        if (throwable instanceof ForceAppUpdateException) {
            return;
        }

        view.onPreloadError(throwable, this::startLoading);
    }

    private void onDataLoaded(List configurations) {
        certificatePinningService.storePins(configurations);

        if (BuildConfig.debugEnabled) {
            view.initializeNetworking();
        }

        // The auth check runs only after the preload succeeds. resetPreferences runs right after
        // subscribing, not after the auth result arrives.
        checkAuthentication();
        resetPreferences();
    }

    /**
     * Auth success and auth failure both count as the check being done. Which screen follows is
     * decided later from isAuthenticated.
     */
    private void onAuthFailure(Object token) {
        onTermsCheckDone();
    }

    private void onAuthSuccess(Object token) {
        onTermsCheckDone();
    }

    private void loadData() {
        addSubscription(retrofitClientFactory.getConfigurationRepository().loadPreloadData()
                .first()
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::onDataLoaded, this::handleError));
    }

    private void checkAuthentication() {
        addSubscription(authService.ensureValidToken()
                .first()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::onAuthSuccess, this::onAuthFailure));
    }

    private void onTermsCheckDone() {
        termsChecked = true;
        navigateIfReady();
    }

    // Navigates only once both the startup checks and the splash screen are done.
    private void navigateIfReady() {
        // Example: terms accepted, address country unchanged and authenticated gives DRAWER. If
        // isMarketDisabledSundown is also true, it becomes MARKET_DISABLED_SUNDOWN, and
        // isMarketDisabled, checked last, overrides both.
        if (termsChecked && dataLoaded) {
            AppStartViewModel viewModel = new AppStartViewModel();
            viewModel.setNextViewToShow(
                    !termsOfUseUtil.hasAcceptedTerms() || preferences.isUserAddressCountryHasChanged()
                    ?   AppStartViewModel.ViewToShow.TERMS_OF_USE
                    :   authService.isAuthenticated()
                        ?   AppStartViewModel.ViewToShow.DRAWER
                        :   AppStartViewModel.ViewToShow.COACHING);

            if (preferences.isMarketDisabledSundown()) {
                viewModel.setNextViewToShow(AppStartViewModel.ViewToShow.MARKET_DISABLED_SUNDOWN);
            }
            if (preferences.isMarketDisabled()) {
                viewModel.setNextViewToShow(AppStartViewModel.ViewToShow.MARKET_DISABLED);
            }

            if (view != null) {
                view.onViewModelReady(viewModel);
            } else {
                Logger.error("AppStartListener is null.");
            }
        }
    }

    private void resetPreferences() {
        preferences.setParkingToggleButtonState(false);
        preferences.setRangeOnMapToggleButtonState(false);
        preferences.setToggleCar2goButtonState(false);
        preferences.setMytaxiToggleButtonState(false);
        preferences.setEvChargingToggleButtonState(false);
        preferences.setEvCoreChargingToggleButtonState(false);
    }

    public void checkRootStatus() {
        // Emulators are never reported as rooted. The rooted flag is written to preferences in
        // both branches.
        if (rootBeer.isRootedWithoutBusyBoxCheck() && !deviceHelper.isEmulator()) {
            preferences.setDeviceRooted(true);
            view.showRootDetection();
        } else {
            preferences.setDeviceRooted(false);
            startLoading();
        }
    }

    public void startLoading() {
        // Without accepted terms, no data is loaded and the terms check counts as done, so
        // navigation waits only for the splash. The splash is shown either way.
        if (termsOfUseUtil.hasAcceptedTerms()) {
            loadData();
        } else {
            termsChecked = true;
        }

        view.showSplash();
    }

    public void onDataReady() {
        dataLoaded = true;
        navigateIfReady();
    }

    @Override
    protected void onInitialize() {
        // Injection is skipped when no application instance exists, which leaves the @Inject
        // fields null.
        if (OscarApplication.getInstance() != null) {
            OscarApplication.getInstance().getOscarComponent().inject(this);
        }
    }
}
