package com.ixtatia.mm.android.dashboard.presenter;

import android.content.Context;

import com.annimon.stream.Stream;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.news.model.NewsArticle;
import com.ixtatia.mm.android.news.model.NewsFeed;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.AppSections;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.User;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;

import org.pmw.tinylog.Logger;

import rx.Observable;

/**
 * Presenter for the {@code State2} dashboard screen. It shows the salutation, the top news,
 * the enabled app sections and the product information of the current user.
 */
public class State2Presenter extends BasePresenter<IState2Listener> {

    @Inject
    NetworkFailureToastHandler toastHandler;

    @Inject
    NewsFeedRepository newsFeedRepository;

    @Inject
    AppPreferences appPreferences;

    @Inject
    GatewayRepository gatewayRepository;

    /**
     * Set before the request starts and never reset. The news success and error paths both call
     * loadUser, but only the first call requests the user, and a failed user load is not retried.
     */
    private boolean userRequested = false;

    /**
     * Instantiate a new {@code State2Presenter}
     *
     * @param c Android context
     * @param v Reference to the dashboard view interface
     */
    public State2Presenter(Context c, IState2Listener v) {
        super(c, v);
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance()
                .getOscarComponent()
                .inject(this);
    }

    /**
     * Shows salutation like <em>Hello John Doe</em>.
     */
    private void showSalutation(User user) {
        view.showSalutation(buildSalutation(user));
    }

    /**
     * Can be called when fetching the user ran into an error. In this case, we simply want to
     * fall back to the <em>Hello</em> message.
     */
    private void showDefaultSalutation(Throwable t) {
        view.showSalutation(buildSalutation(null));
    }

    /**
     * Loads the user from the gateway, only once.
     */
    private void loadUser() {
        if(!userRequested) {
            userRequested = true;
            // first() takes one user and unsubscribes. If the source completes without emitting,
            // first() signals NoSuchElementException, which also ends in the default salutation.
            addSubscription(gatewayRepository.loadUser()
                    .observeOn(mainScheduler)
                    .subscribeOn(ioScheduler)
                    .first()
                    .subscribe(this::showSalutation, this::showDefaultSalutation));
        }
    }

    /**
     * Builds the salutation which is shown as the vehicle name.
     * If the user provides its formatted name, the salutation and the name are combined,
     * e.g. <em>Hello John Doe</em>. The order depends on the lang and country code from Android.
     */
    private String buildSalutation(User user) {
        String salutation = context.getResources().getString(R.string.Dashboard_State2_Salutation);

        // A null user (the error path) or a null or empty formatted name gives just the salutation
        // plus the exclamation mark.
        if (user != null && !Strings.isNullOrEmpty(user.getFormattedName())) {
            // account for the fact that we want a space between salutation and user name,
            // but that the two should be the other way around in TW
            if (Locale.getDefault().getCountry().contentEquals("TW") &&
                    Locale.getDefault().getLanguage().contentEquals("zh")) {
                salutation = user.getFormattedName() + " " + salutation;
            } else {
                salutation += " " + user.getFormattedName();
            }
        }

        // The exclamation mark is added in every case, including the fallback without a name.
        salutation += "!";
        return salutation;
    }

    /**
     * Fetches the latest news feed from the News API.
     */
    public void loadNews() {
        addSubscription(newsFeedRepository.getFeed()
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::onNewsFeedLoaded, this::onNewsError));
    }

    /**
     * Show the top news and trigger the loading of the user for the salutation.
     */
    private void onNewsFeedLoaded(NewsFeed newsFeed) {
        // The user request starts only after the feed call has finished, on success and on error,
        // so the salutation is set after the news.
        view.showNewsArticles(filterTopNews(newsFeed));
        loadUser();
    }

    /**
     * If any error occurs during loading the news, inform the user about the problem.
     */
    private void onNewsError(Throwable t) {
        toastHandler.handleIfAssignable(t);
        // The view gets null here, the same value filterTopNews returns for a missing feed. An
        // empty list means a feed without top articles.
        newsFeedRepository.setHasError(true);
        view.showNewsArticles(null);
        loadUser();
    }

    /**
     * Seperate method to extract only top news to display
     * @param newsFeed News Feed
     * @return Filtered News Feed Articles, or {@code null} if there is no feed
     */
    private List<NewsArticle> filterTopNews(NewsFeed newsFeed) {
        if (newsFeed == null) {
            return null;
        }

        List<NewsArticle> topNews = new ArrayList<>();
        // Keeps feed order and takes the first four articles flagged as top news. If eight of
        // twelve articles are top news, only the first four of those eight are shown.
        Stream.of(newsFeed.getArticles())
                .filter(NewsArticle::isTopNews)
                .limit(4) // return only 4 news items
                .forEach(topNews::add);

        return topNews;
    }

    /**
     * If configurable sections have finished loading this method will get called and determine if Newsletter needs to be shown on the home screen.
     */
    private void showNewsEnabled(Pair<AppSections, Enablement> sectionsEnablementPair) {
        view.setNewsEnabled(sectionsEnablementPair.getFirst().getNewsEnabled());
    }

    /**
     * If configurable sections have finished loading this method will get called and determine if Mobility needs to be shown on the home screen.
     */
    private void showMobilityEnabled(Pair<AppSections, Enablement> sectionsEnablementPair) {
        view.setMobilityEnabled(sectionsEnablementPair.getFirst().getMobilityEnabled());
    }

    /**
     * If configurable sections have finished loading this method will get called and determine if Products needs to be shown on the home screen.
     */
    private void showProductsEnabled(Pair<AppSections, Enablement> sectionsEnablementPair) {
        view.setProductsEnabled(sectionsEnablementPair.getFirst().getProductsEnabled());
    }

    /**
     * If configurable sections have finished loading this method will get called and determine if Add Vehicle Option needs to be shown on the home screen.
     */
    private void updateAddVehicleEnabled(Pair<AppSections, Enablement> sectionsEnablementPair) {
        view.showAddVehicleButton(sectionsEnablementPair.getSecond() == Enablement.ACTIVATED);
    }

    /**
     *  We load AppSections and the feature enablements in a single zip operation and only continue
     *  processing after we have the results of both calls at hand to set visibility for appropriate
     *  menu options on the home screen.
     */
    public void loadAppSections() {
        // zip emits only after both calls have emitted, pairing their items in order. An error
        // from either call goes to toastHandler, and none of the doOnNext steps run.
        addSubscription(Observable.zip(
                gatewayRepository.loadAppSections(""),
                gatewayRepository.loadFeatureEnablements("").map(FeatureStatusUtil::getAddVehicleEnablement),
                Pair::new)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .doOnNext(this::showMobilityEnabled)
            .doOnNext(this::showProductsEnabled)
            .doOnNext(this::showNewsEnabled)
            .doOnNext(this::updateAddVehicleEnabled)
            .subscribe(State2Presenter::logSectionsLoaded, toastHandler));
    }

    /**
     * Simple method to log AppSections loaded
     */
    private static void logSectionsLoaded(Pair<AppSections, Enablement> sectionsEnablementPair) {
        Logger.debug("Successfully loaded AppSections and AddNewVehicle-FeatureEnablement!");
    }

    /**
     * Load the users CIAM ID in order to fill the fragment with life.
     */
    public void loadCiamId() {
        // This is a user request separate from loadUser, so it is not limited by userRequested.
        // Errors are only logged, and the product info is then not shown.
        addSubscription(gatewayRepository.loadUser()
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .first()
                .subscribe(this::showCiamId, Logger::error));
    }

    /**
     * Display the current users CIAM ID via the dashboard view.
     */
    private void showCiamId(User user) {
        view.showIdentifierValues(user.getCiamId(), appPreferences.getDeviceAliasKey());
    }
}
