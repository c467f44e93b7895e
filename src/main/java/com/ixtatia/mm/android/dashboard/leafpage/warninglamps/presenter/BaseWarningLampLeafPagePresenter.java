/*
 * Shared base for warning-lamp leaf pages. The constructor injects dependencies, then starts two
 * asynchronous loads keyed by the current vehicle VIN: the app configuration and the warning-lamp
 * response. Each load runs on the IO scheduler, delivers its first item on the main thread, stores
 * the result and sets its loaded flag. Only a successful warning-lamp load notifies the listener
 * through onVehicleReady, so a view model rebuilt then sees responseLoaded true. Subclasses use
 * buildDescription for footer text, getUrls for configured or fallback links, and the two factory
 * methods for the appointment command and the link that opens the warning-lamp screen.
 */
package com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.onboarding.ClickableSpanNoUnderline;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.IMmLeafPageFragmentContract;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.MmRootLeafPageFragmentPresenter;
import com.ixtatia.mm.android.view.leafpagetemplate.util.ICommand;
import com.ixtatia.mm.android.warninglamp.WarninglampActivity;
import com.ixtatia.mm.android.warninglamp.WarninglampRepository;
import com.ixtatia.mm.android.warninglamp.model.WarninglampResponse;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseWarningLampLeafPagePresenter extends MmRootLeafPageFragmentPresenter {

    @Inject
    RetrofitClientFactory retrofitClientFactory;

    @Inject
    AppPreferences appPreferences;

    @Inject
    WarninglampRepository warninglampRepository;

    @Inject
    OmnitureAnalytics omnitureAnalytics;

    /**
     * Set only by onResponseLoaded and null until then; the link span passes it to the
     * warning-lamp activity as an intent extra.
     */
    protected WarninglampResponse response;
    protected Configuration configuration;

    /**
     * Subclasses read responseLoaded to decide whether to attach the clickable link; an error
     * callback sets the matching flag back to false.
     */
    protected boolean responseLoaded;
    protected boolean configurationLoaded;

    protected Context context;

    protected BaseWarningLampLeafPagePresenter(IMmLeafPageFragmentContract.IMmLeafPageFragmentListener iMmLeafPageFragmentListener, Context context) {
        super(iMmLeafPageFragmentListener);
        // Injection must come before the loads below, which need retrofitClientFactory,
        // warninglampRepository and appPreferences.
        OscarApplication.getInstance().getOscarComponent().inject(this);

        this.context = context;
        loadConfiguration();
        loadWarninglamp();
    }


    private void onConfigurationLoaded(Configuration configuration) {
        this.configuration = configuration;
        configurationLoaded = true;
    }

    private void onResponseLoaded(WarninglampResponse response) {
        this.response = response;
        responseLoaded = true;
        // Only this callback tells the listener to refresh; a configuration that arrives later
        // triggers no refresh of its own.
        listener.onVehicleReady();
    }

    private void onResponseError(Throwable throwable) {
        Logger.error(throwable);
        responseLoaded = false;
    }

    private void onConfigurationError(Throwable throwable) {
        Logger.error(throwable);
        configurationLoaded = false;
    }

    private void loadConfiguration() {
        // The subscription joins the parent's subscriptions. first() takes one configuration and
        // completes; an empty source ends in an error routed to onConfigurationError.
        subscriptions.add(retrofitClientFactory
                .getConfigurationRepository()
                .getConfiguration(appPreferences.getCurrentVehicleVin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(this::onConfigurationLoaded, this::onConfigurationError)
        );
    }

    private void loadWarninglamp() {
        subscriptions.add(warninglampRepository.loadWarninglamps(appPreferences.getCurrentVehicleVin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(this::onResponseLoaded, this::onResponseError)
        );
    }


    /**
     * Both Boolean arguments are unboxed, so they must not be null. For example, (true, true)
     * yields the warning sentence, a space, then the general text with the owner's manual name
     * inserted; with canShowStatus false, only the general text is returned and isWarning is never
     * read.
     */
    protected String buildDescription(Boolean canShowStatus, Boolean isWarning) {
        StringBuilder description = new StringBuilder();

        if (canShowStatus) {
            int res = isWarning ? R.string.VehicleStatus_WarningLamp_Description_Warning : R.string.VehicleStatus_WarningLamp_Description_NoWarning;
            description.append(AppResources.getString(res))
                    .append(" ");
        }
        return description.append(AppResources.getFormattedString(R.string.VehicleStatus_WarningLamp_Description_General_Android, AppResources.getString(R.string.VehicleStatus_WarningLamp_Description_OwnersManual)))
                .toString();
    }

    @Override
    protected abstract String getScreenName();

    protected Urls getUrls() {
        // Falls back when the configuration has not loaded (or failed) and also when it loaded
        // without a Urls object.
        return configuration == null ? Urls.urlsFromFallbackValues() : configuration.getUrls() == null ? Urls.urlsFromFallbackValues() : configuration.getUrls();
    }

    protected ICommand createAppointmentCommand() {
        return new ICommand() {
            @Override
            public void execute() {
                // The URL is read when the command executes, not when it is created, so a
                // configuration that loads in between is used.
                SSOWebViewConfiguration config =
                        new SSOWebViewConfiguration(
                                getUrls().getOnlineAppointment(),
                                R.string.AssistanceTab_Linkout_ServiceAppointment_Title,
                                0,
                                "[MMA Linkout] Linkout clicked"
                        );

                SSOWebViewActivity.launchFromContext(context, config);
                omnitureAnalytics.trackSimpleAction("Linkout to Service appointment clicked");
            }
        };
    }

    protected ClickableSpanNoUnderline createWarninglampLinkSpan() {
        return new ClickableSpanNoUnderline() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WarninglampActivity.class);
                // response is read at click time; subclasses attach this span only when
                // responseLoaded is true.
                intent.putExtra("WarninglampResponse", response);
                context.startActivity(intent);

                omnitureAnalytics.trackSimpleAction("Warninglamp link clicked");
            }
        };
    }
}
