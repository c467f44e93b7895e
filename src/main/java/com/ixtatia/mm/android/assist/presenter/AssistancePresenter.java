/*
 * Loads what the assistance screen shows for the current vehicle and hands the results to the
 * listener. loadAssistance fetches feature enablements and configuration together, and
 * buildViewModel turns them into visibility flags, URLs and phone numbers, with fallback values
 * where configuration is missing. Warning lamps and guide videos load separately, each reporting
 * either its response or an error message. The repositories are filled in by onInitialize, so the
 * load methods depend on it having run, and destroy clears the subscriptions the loads add.
 */
package com.ixtatia.mm.android.assist.presenter;

import android.content.Context;
import android.support.v4.util.Pair;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.assist.model.AssistanceViewModel;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.PhoneNumbers;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.guidevideos.GuideVideoRepository;
import com.ixtatia.mm.android.guidevideos.GuideVideoResponse;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.warninglamp.WarninglampRepository;
import com.ixtatia.mm.android.warninglamp.model.WarninglampResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AssistancePresenter extends BasePresenter<IAssistanceListener> {

    @Inject
    AppPreferences preferences;
    @Inject
    LinkoutUrlProvider linkoutUrlProvider;
    @Inject
    RetrofitClientFactory retrofitClientFactory;
    @Inject
    GuideVideoRepository guideVideoRepository;
    @Inject
    WarninglampRepository warninglampRepository;
    @Inject
    GatewayRepository gatewayRepository;

    public AssistancePresenter(Context context, IAssistanceListener view) {
        super(context, view);
    }

    /**
     * Zip emits only once both the enablement list and the configuration have arrived, pairing
     * them as first and second in that order, which onConfigLoaded relies on. If either request
     * fails, onConfigError runs instead, so the screen still gets a view model. Both requests use
     * the VIN that preferences hold when this method is called.
     */
    public void loadAssistance() {
        addSubscription(
                Observable.zip(gatewayRepository.loadFeatureEnablements(preferences.getCurrentVehicleVin()),
                        retrofitClientFactory.getConfigurationRepository()
                                .getConfiguration(preferences.getCurrentVehicleVin()),
                        Pair::new)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(configResponse -> onConfigLoaded(configResponse),
                                throwable -> onConfigError(throwable))
        );
    }

    public void loadWarninglamps() {
        addSubscription(
                warninglampRepository.loadWarninglamps(preferences.getCurrentVehicleVin())
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(warninglampResponse -> onWarninglampsLoaded(warninglampResponse),
                                throwable -> onWarninglampsError(throwable))
        );
    }

    public void loadGuideVideos() {
        addSubscription(
                guideVideoRepository.loadVideos(preferences.getCurrentVehicleVin())
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(guideVideoResponse -> onGuideVideosLoaded(guideVideoResponse),
                                throwable -> onGuideVideosError(throwable))
        );
    }

    private void onConfigLoaded(Pair<List<FeatureEnablement>, Configuration> config) {
        final List<FeatureEnablement> featureEnablements = config.first;
        final Configuration configuration = config.second;
        view.onAssistanceLoaded(buildViewModel(featureEnablements, configuration));
    }

    private void onWarninglampsLoaded(WarninglampResponse warninglampResponse) {
      view.onWarninglampsLoaded(warninglampResponse);
    }

    /**
     * A null response becomes a NullPointerException sent to onError with the same message as a
     * failed request, so the view never receives null videos.
     */
    private void onGuideVideosLoaded(GuideVideoResponse guideVideoResponse) {
        if(guideVideoResponse == null){
            view.onError(new NullPointerException("GuideVideoResponse is null!"), "Guide videos can not be fetched");
            return;
        }
        view.onGuideVideosLoaded(guideVideoResponse);
    }

    // On failure the view model is built from the fallback configuration.
    private void onConfigError(Throwable throwable){
        // Both arguments are null here, so every enablement lookup gets a null list and every URL
        // and phone number comes from the fallback resolvers.
        view.onAssistanceLoaded(buildViewModel(null, null));
    }

    private void onWarninglampsError(Throwable throwable) {
        view.onError(throwable, "Warninglamps can not be fetched");
    }

    private void onGuideVideosError(Throwable throwable){
        view.onError(throwable, "Guide videos can not be fetched");
    }

    /**
     * Clears the subscriptions that the three load methods registered through addSubscription.
     */
    public void destroy() {
        super.clearSubscriptions();
    }

    @Override
    protected void onInitialize() {
        // Fills the @Inject fields from the application component; until this runs they are null,
        // and any load call would fail when it dereferences preferences.
        OscarApplication
                .getInstance()
                .getOscarComponent()
                .inject(this);
    }

    /**
     * Each flag is true only when the lookup returns exactly Enablement.ACTIVATED, so any other
     * value, including null, hides that entry. The button wrapper shows if either DASHBOARD_HELP
     * or HOW_TO_VIDEOS is active: with DASHBOARD_HELP ACTIVATED and HOW_TO_VIDEOS anything else,
     * warning lamps and the wrapper are visible but the video entry is not.
     */
    AssistanceViewModel buildViewModel(List<FeatureEnablement> featureEnablements, Configuration configuration) {
        AssistanceViewModel viewModel = new AssistanceViewModel();

        final Enablement dashboardDealerSearchFeatureEnablement = FeatureStatusUtil.getEnablement(featureEnablements, "DASHBOARD_HELP");
        final Enablement howToVideosFeatureEnablement = FeatureStatusUtil.getEnablement(featureEnablements, "HOW_TO_VIDEOS");

        viewModel.setWarningLampsVisible(FeatureStatusUtil.getEnablement(featureEnablements, "DASHBOARD_HELP") == Enablement.ACTIVATED);
        viewModel.setHowToVideoVisible(FeatureStatusUtil.getEnablement(featureEnablements, "HOW_TO_VIDEOS") == Enablement.ACTIVATED);
        viewModel.setButtonWrapperVisible(dashboardDealerSearchFeatureEnablement == Enablement.ACTIVATED || howToVideosFeatureEnablement == Enablement.ACTIVATED);
        viewModel.setServiceAppointmentVisible(FeatureStatusUtil.getEnablement(featureEnablements, "ONLINE_BOOKING_REQUEST") == Enablement.ACTIVATED);
        viewModel.setDealerSearchVisible(FeatureStatusUtil.getEnablement(featureEnablements, "DEALER_SEARCH") == Enablement.ACTIVATED);
        viewModel.setAccidentClaimVisible(FeatureStatusUtil.getEnablement(featureEnablements, "ACCIDENT_CLAIM") == Enablement.ACTIVATED);
        viewModel.setAssistVisible(FeatureStatusUtil.getEnablement(featureEnablements, "PRODUCT_TAB_MBRACE") == Enablement.ACTIVATED);
        viewModel.setAssistanceAppLinkoutVisible(FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.ASSISTANCE_PHASE_1.name()) == Enablement.ACTIVATED);

        // resolveUrls runs again for each URL, and with no configuration or no Urls block each
        // call falls back. Only the accident-claim URL is passed through
        // linkoutUrlProvider.buildVehicleUrl; the others are used as given.
        viewModel.setDealerSearchUrl(resolveUrls(configuration).getDealerSearchUrl());
        viewModel.setAccidentClaimUrl(linkoutUrlProvider.buildVehicleUrl(resolveUrls(configuration).getAccidentClaimUrl()));
        viewModel.setAppSupportUrl(resolveUrls(configuration).getAppSupportUrl());
        viewModel.setServiceAppointmentUrl(resolveUrls(configuration).getOnlineAppointment());
        viewModel.setConciergeActive(FeatureStatusUtil.getEnablement(featureEnablements, "CONCIERGE") == Enablement.ACTIVATED);
        viewModel.setConciergeNumber(resolvePhoneNumbers(configuration).getConciergeNumber());
        viewModel.setCacNumber(resolvePhoneNumbers(configuration).getCacNumber());
        viewModel.setAssistanceAppLinkoutURL(resolveUrls(configuration).getAssistanceUrl());
        return viewModel;
    }

    /**
     * Fallback values replace the configured block only when it is absent or both numbers are
     * null. For example, a block with a concierge number and no CAC number is kept, so cacNumber
     * stays null in the view model.
     */
    private PhoneNumbers resolvePhoneNumbers(Configuration configuration) {
        PhoneNumbers phoneNumbers = configuration == null ? null : configuration.getPhoneNumbers();

        if(phoneNumbers == null || (phoneNumbers.getConciergeNumber() == null && phoneNumbers.getCacNumber() == null)){
            phoneNumbers = PhoneNumbers.buildConfigFromFallbackValues();
        }

        return phoneNumbers;
    }

    /**
     * Unlike resolvePhoneNumbers, any non-null Urls block is used as is, so single null URLs
     * inside it are not filled from fallback values.
     */
    private Urls resolveUrls(Configuration configuration) {
        Urls urls = configuration == null ? null : configuration.getUrls();

        if(urls == null){
            urls = Urls.urlsFromFallbackValues();
        }

        return urls;
    }

}
