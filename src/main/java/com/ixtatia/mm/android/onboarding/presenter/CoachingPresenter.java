/*
 * Loads the pre-login configuration and either shows it in the view or opens its registration URL.
 * Both load methods take only the first emission from the repository's stream. They subscribe on
 * ioScheduler, observe on mainScheduler, and register the subscription with the base presenter
 * through addSubscription. loadConfiguration passes failures to the view. loadRegistration hands
 * the registration URL and the one-web toggle to the view. The repository comes from
 * retrofitClientFactory, which onInitialize injects.
 */
package com.ixtatia.mm.android.onboarding.presenter;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.configuration.json.PreloginConfiguration;
import com.ixtatia.mm.android.errorhandling.logic.OscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.logic.model.BaseErrorType;
import com.ixtatia.mm.android.util.BasePresenter;

import javax.inject.Inject;

public class CoachingPresenter extends BasePresenter<ICoachingContract.ICoachingListener> implements ICoachingContract.ICoachingPresenter {
    /**
     * Null until onInitialize runs.
     */
    @Inject
    RetrofitClientFactory retrofitClientFactory;

    public void loadConfiguration() {
        // In RxJava 1, first() turns a stream that completes with no value into a
        // NoSuchElementException, and that error reaches showError.
        addSubscription(
            retrofitClientFactory.getConfigurationRepository()
                .loadPreloginConfiguration()
                .first()
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::showConfiguration, this::showError));
    }

    private void openRegistration(PreloginConfiguration configuration) {
        // The configuration's one-web toggle arrives at the view as isMobileOptimized.
        view.openRegistrationUrl(
            configuration.getUrls().getRegistrationUrl(),
            configuration.getIsOneWebToggleEnabled());
    }

    private void showConfiguration(PreloginConfiguration preloginConfiguration) {
        view.showConfiguration(preloginConfiguration);
    }

    private void showError(Throwable throwable) {
        view.showError(throwable);
    }

    /**
     * Errors from loadRegistration are only logged; the view is not told.
     */
    private static void logError(Throwable throwable) {
        new OscarErrorActionBuilder()
                .setErrorType(BaseErrorType.LOG_ERROR).build().handle(throwable);
    }

    @Override
    protected void onInitialize() {
        // Must run before loadConfiguration or loadRegistration, which both read
        // retrofitClientFactory.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    public void loadRegistration() {
        // Although subscribeOn and observeOn appear in the reverse order from loadConfiguration,
        // the threading is the same, because subscribeOn applies upstream wherever it sits.
        addSubscription(
            retrofitClientFactory.getConfigurationRepository()
                .loadPreloginConfiguration()
                .first()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::openRegistration, CoachingPresenter::logError));
    }
}
