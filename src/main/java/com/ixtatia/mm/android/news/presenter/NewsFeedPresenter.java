/*
 * Loads the news feed for a listener and decides whether a follow-up sync runs. loadFeed reads the
 * cache state, then subscribes to the repository feed off the main thread; a result goes to the
 * view with that state as the sync flag, and an error shows a failure and sets the repository
 * error flag. Subscriptions live in BasePresenter until stop. The three repositories are injected
 * in onInitialize and stay null when no application instance exists.
 */
package com.ixtatia.mm.android.news.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRepository;
import com.ixtatia.mm.android.news.model.NewsFeed;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BasePresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsFeedPresenter extends BasePresenter<INewsFeedListener> {

    @Inject
    NewsFeedRepository feedRepository;

    @Inject
    NewsFeedSettingsRepository settingsRepository;

    @Inject
    AppPreferences appPreferences;

    public NewsFeedPresenter(Context context, INewsFeedListener view) {
        super(context, view);
    }

    private void onFeedError(Throwable throwable) {
        showError();
    }

    /**
     * The cache flag becomes shouldSync: a valid cache shows the feed and then starts syncFeed.
     */
    private void onFeedLoaded(boolean isCacheValid, NewsFeed feed) {
        showFeed(feed, isCacheValid);
    }

    /**
     * Loads the news feed; the cache state read beforehand decides whether a sync follows.
     */
    public void loadFeed() {
        boolean isCacheValid = feedRepository.isCacheValid();
        Observable<NewsFeed> observable = feedRepository.getFeed();

        addSubscription(
                observable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                newsFeed -> onFeedLoaded(isCacheValid, newsFeed),
                                this::onFeedError));
    }

    /**
     * Show the provided {@link NewsFeed} to the user.
     *
     * @param feed the feed we want to show
     * @param shouldSync whether a new sync is started afterwards
     */
    protected void showFeed(NewsFeed feed, boolean shouldSync) {
        view.onFeedLoaded(feed);
        if (shouldSync) {
            syncFeed();
        }
    }

    public boolean isFeedEmpty(NewsFeed newsFeed) {
        // && binds tighter than ||: a null list gives true at once, while an empty list gives true
        // only when the headlines preference is active, e.g. empty list with preference off gives
        // false.
        return newsFeed.getArticles() == null || newsFeed.getArticles().isEmpty() && shouldShowHeadlines();
    }

    public void syncFeed() {
        feedRepository.setHasError(true);
        feedRepository.getFeed();
    }

    public void updateSubscriptions() {
        settingsRepository.clearCache();
    }

    @Override
    protected void onInitialize() {
        // Guarding the null instance lets the presenter be built without the application, though
        // every injected field then stays null.
        if (OscarApplication.getInstance() != null) {
            OscarApplication.getInstance().getOscarComponent().inject(this);
        }
    }

    public boolean isPreferencesFailed() {
        return feedRepository.isPreferencesFailed();
    }

    public boolean shouldShowHeadlines() {
        return appPreferences.isNewsfeedPreferenceActive();
    }

    public void stop() {
        super.clearSubscriptions();
    }

    /**
     * Display the error to the user.
     */
    protected void showError() {
        view.onFeedFailed();
        // The view is told first, then the repository error flag is set.
        feedRepository.setHasError(true);
    }
}
