/*
 * Hosts the app start flow. On each resume it asks the presenter for a root check, then shows
 * either a root-warning fragment or a splash fragment in one container. When the presenter
 * delivers a view model, it starts the matching screen and finishes itself. The end of the splash
 * also runs a separate connectivity branch, which fetches maintenance mode, shows a no-internet
 * screen or opens the terms flow. The presenter is created with the activity, attached as its view
 * in onCreate and cancelled in onDestroy.
 */
package com.ixtatia.mm.android.onboarding.appstart;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixtatia.mm.android.BuildConfig;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.onboarding.CoachingActivity;
import com.ixtatia.mm.android.onboarding.ConnectionInfoActivity;
import com.ixtatia.mm.android.onboarding.CountrySelectionInfoActivity;
import com.ixtatia.mm.android.onboarding.MarketDisabledActivity;
import com.ixtatia.mm.android.onboarding.UserAgreementActivity;
import com.ixtatia.mm.android.onboarding.appstart.model.AppStartViewModel;
import com.ixtatia.mm.android.onboarding.appstart.presenter.AppStartPresenter;
import com.ixtatia.mm.android.onboarding.appstart.presenter.IAppStartListener;
import com.ixtatia.mm.android.onboarding.appstart.view.RootDetectionFragment;
import com.ixtatia.mm.android.onboarding.appstart.view.SplashFragment;
import com.ixtatia.mm.android.sundown.SundownPhaseTwoActivity;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.TermsOfUseUtil;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;

import java.util.Locale;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class AppStartActivity extends BaseOscarActivity implements IAppStartListener,
        RootDetectionFragment.IRootDetectionScreenListener,
        SplashFragment.ISplashScreenListener {

    @Inject protected RetrofitClientFactory retrofitClientFactory;
    @Inject TermsOfUseUtil termsOfUseUtil;
    @Inject BuildConfiguration buildConfiguration;

    /**
     * Created with the activity, but its view is attached only in onCreate. Its methods call back
     * into the view, so none of them may run before that.
     */
    protected AppStartPresenter presenter = new AppStartPresenter();

    public static void start(Context context) {
        Intent intent = new Intent(context, AppStartActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the existing task, so the
        // start screen becomes the only activity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void showFragment(Fragment newFragment, @IdRes int containerResId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Each fragment goes on the back stack under its simple class name, and that name is also
        // its tag.
        transaction.addToBackStack(newFragment.getClass().getSimpleName())
                .replace(containerResId, newFragment, newFragment.getClass().getSimpleName())
                .commit();
        // Runs the commit right away instead of waiting for the main thread's next loop.
        fragmentManager.executePendingTransactions();
    }

    private void startTermsOfUse() {
        Intent intent;
        // Development builds always open the agreement for Germany in German. Other builds reuse
        // the saved legal country and language only when both are set; otherwise the user picks a
        // country first.
        if (buildConfiguration.isDevelopmentMode()) {
            intent = new Intent(this, UserAgreementActivity.class);
            intent.putExtra("SELECTED_COUNTRY", Locale.GERMANY.getCountry());
            intent.putExtra("SELECTED_LANGUAGE", Locale.GERMAN.getLanguage());
        } else if (appPreferences.getSelectedLegalCountry() != null && appPreferences.getSelectedLegalLanguage() != null) {
            intent = new Intent(this, UserAgreementActivity.class);
            intent.putExtra("SELECTED_COUNTRY", appPreferences.getSelectedLegalCountry());
            intent.putExtra("SELECTED_LANGUAGE", appPreferences.getSelectedLegalLanguage());
        } else {
            intent = new Intent(this, CountrySelectionInfoActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void showRootDetection() {
        Fragment rootDetectionScreen = RootDetectionFragment.newInstance(this);
        showFragment(rootDetectionScreen, R.id.splash_activity_content_frame);
    }

    @Override
    public void onViewModelReady(AppStartViewModel viewModel) {

        // The market-disabled screens are checked first and skip the maintenance check. The
        // presenter already gives MARKET_DISABLED priority over the sundown variant.
        if (viewModel.getNextViewToShow() == AppStartViewModel.ViewToShow.MARKET_DISABLED) {
            MarketDisabledActivity.start(this);
        } else if (viewModel.getNextViewToShow() == AppStartViewModel.ViewToShow.MARKET_DISABLED_SUNDOWN) {
            SundownPhaseTwoActivity.start(this);
        } else {
            // Only the drawer and coaching targets run the maintenance check before their activity
            // starts; the terms flow goes straight on.
            if (viewModel.getNextViewToShow() != AppStartViewModel.ViewToShow.TERMS_OF_USE) {
                connectivityChecker.checkMaintenance(this);
            }

            if (viewModel.getNextViewToShow() == AppStartViewModel.ViewToShow.TERMS_OF_USE) {
                startTermsOfUse();
            } else if (viewModel.getNextViewToShow() == AppStartViewModel.ViewToShow.DRAWER) {
                DrawerActivity.start(this, new DrawerViewModel().withAnimation(true));
            } else {
                CoachingActivity.start(this);
            }

        }

        // Every branch ends here, so this activity never stays behind the screen it opened.
        finish();
    }

    @Override
    public void onPreloadError(Throwable t, Runnable onRetry) {
        Logger.error("Failure while PreLoading data on App Start. " + t.toString());
        // onRetry reruns the presenter's startLoading, which shows the splash again.
        showErrorWithRetry(t, onRetry);
    }

    @Override
    public void showSplash() {
        Fragment splashFragment = SplashFragment.newInstance(this);
        showFragment(splashFragment, R.id.splash_activity_content_frame);
    }

    @Override
    public void initializeNetworking() {
        // Only debug builds set up the image loader. The presenter also calls this only when the
        // same flag is set.
        if (BuildConfig.debugEnabled) {
            retrofitClientFactory.initPicasso(OscarApplication.getInstance().getBaseContext());
        }
    }

    @Override
    public void onContinue() {
        presenter.startLoading();
    }

    @Override
    public void onSplashFinished() {
        // Marks the splash as done so the presenter can navigate once its own checks are also
        // done. The connectivity branch below then runs regardless of that result.
        presenter.onDataReady();
        proceedToNextScreen();
    }

    protected void proceedToNextScreen() {
        // With a network, maintenance mode is fetched. Offline, users who accepted the terms and
        // whose address country is unchanged see the no-internet screen; everyone else goes to the
        // terms flow.
        if (connectivityChecker.isNetworkConnected(this)) {
            connectivityChecker.fetchMaintenanceMode(this);
        } else if (termsOfUseUtil.hasAcceptedTerms() && !appPreferences.isUserAddressCountryHasChanged()) {
            ConnectionInfoActivity.startNoInternet(this);
        } else {
            startTermsOfUse();
        }
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields of this activity and its base class from the application
        // component.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Do not track";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appstart_activity);

        Intent intent = getIntent();
        // A launch URI, for example from a deep link, is stored as a string in preferences before
        // the presenter is attached.
        if (intent.getData() != null) {
            Uri uri = intent.getData();
            appPreferences.setDeepLinkContent(uri.toString());
        }

        presenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this activity repeats the root check and, if it
        // passes, the loading and the splash.
        presenter.checkRootStatus();
    }
}
