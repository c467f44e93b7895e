/*
 * Loads the news feed once per locale and hands it out through a replay subject, so every
 * subscriber gets the same feed or the same error. A load first decides whether personalized
 * topics apply, using either a stored flag or the gateway's feature enablements. It then fetches
 * the subscribed topics and requests the feed with their ids as labels. A failure in the feature
 * or settings step falls back to the feed without labels. The subject, its locale key and the
 * error flag together decide whether getFeed reuses the cached result.
 */
package com.ixtatia.mm.android.news.api;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.news.model.NewsArticle;
import com.ixtatia.mm.android.news.model.NewsFeed;
import com.ixtatia.mm.android.news.model.NewsfeedCategory;
import com.ixtatia.mm.android.news.model.NewsfeedSettings;
import com.ixtatia.mm.android.news.model.NewsfeedTopic;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;

public class NewsFeedRepository {

    private NewsFeedSettingsRepository settingsRepository;
    private GatewayRepository gatewayRepository;
    private RetrofitClientFactory retrofitClientFactory;
    private AppPreferences appPreferences;
    /**
     * This is recreated on each reload. It emits one feed and completes, or it errors, and replays
     * that outcome to later subscribers.
     */
    private ReplaySubject<NewsFeed> feedSubject;
    private LanguageHelper languageHelper;
    /**
     * This is set by a failed load or by getArticle. While it is true, isCacheValid reports false
     * and getFeed starts a new load.
     */
    private boolean hasError;

    /**
     * This is true when the settings request failed and the feed was loaded without labels. It is
     * cleared at the start of each new load.
     */
    private boolean preferencesFailed;
    /**
     * The locale key the current subject was loaded for.
     */
    private String feedLocale;

    public NewsFeedRepository(AppPreferences appPreferences,
                              NewsFeedSettingsRepository settingsRepository,
                              GatewayRepository gatewayRepository,
                              RetrofitClientFactory retrofitClientFactory,
                              LanguageHelper languageHelper) {
        this.appPreferences = appPreferences;
        this.settingsRepository = settingsRepository;
        this.gatewayRepository = gatewayRepository;
        this.retrofitClientFactory = retrofitClientFactory;
        this.languageHelper = languageHelper;
    }

    private static boolean matchesId(final String id, final NewsArticle article) {
        return id.equals(article.getId());
    }

    private Optional<NewsArticle> findArticle(NewsFeed newsFeed, final String id) {
        return Stream.of(newsFeed.getArticles()).filter(article -> matchesId(id, article)).findFirst();
    }

    private static List<String> subscribedTopicIds(List<NewsfeedCategory> categories) {
        List<String> topicIdLabels = new ArrayList<>();

        for (NewsfeedCategory category : categories) {
            // Ids are collected in category order, then topic order. NewsfeedTopic.isSubscribed
            // reads the topic's active flag, not its subscribed field.
            for (NewsfeedTopic topic : category.getTopics()) {
                if(topic.isSubscribed()) {
                    topicIdLabels.add(topic.getId());
                }
            }
        }
        return topicIdLabels;
    }

    private static Observable<NewsFeed> fetchNewsFeed(final String path, final NewsFeedRetrofitClient mpbNewsFeed) {
        return mpbNewsFeed.getNewsFeed(path);
    }

    private Observable<NewsArticle> articleById(final String id, final NewsFeed newsFeed) {
        final Optional<NewsArticle> articleByIdOpt = findArticle(newsFeed, id);
        if(articleByIdOpt.isPresent()) {
            return Observable.just(articleByIdOpt.get());
        } else {
            return Observable.error(new Exception(String.format("article (id = %s)not found", id)));
        }
    }

    private void publishFeed(final NewsFeed newsFeed) {
        if(newsFeed != null) {
            // Calling onCompleted right after the single value finishes the subject. Later
            // subscribers therefore receive this feed and the completion at once.
            feedSubject.onNext(newsFeed);
            feedSubject.onCompleted();
        } else {
            feedSubject.onError(new Exception("No NewsArticle available"));
            hasError = true;
        }
    }

    private void loadFeedForSettings(NewsfeedSettings newsfeedSettings) {
        // For example, subscribed ids a and b become "a,b". With no subscribed topics, the empty
        // string is turned into null, so the feed is requested without labels.
        final String topicIdsString = TextUtils.join(",", subscribedTopicIds(newsfeedSettings.getCategories()));
        loadFeed(topicIdsString.isEmpty() ? null : topicIdsString);
    }

    /**
     * The feature result is stored whatever its value. Settings are fetched only when it is
     * enabled, and then later getFeed calls go straight to fetchSettings.
     */
    private void setPersonalizedEnabled(final Boolean personalizedEnabled) {
        appPreferences.setNewsfeedPreferenceActive(personalizedEnabled);
        if (personalizedEnabled) {
            fetchSettings();
        } else {
            loadFeed(null);
        }
    }

    private void failFeed(final Throwable throwable) {
        feedSubject.onError(throwable);
        hasError = true;
    }

    private void loadFeed(final String pjPushHotnewsTopicsQueryParameter) {
        // For example, a stored path p with topics "a,b" gives "p&labels=a,b". The labels are
        // appended with an ampersand, never a question mark.
        final String urlPath = pjPushHotnewsTopicsQueryParameter == null ? appPreferences.getNewsfeedPath() :
                appPreferences.getNewsfeedPath() + "&labels=" + pjPushHotnewsTopicsQueryParameter;

        // The request runs on an I/O thread, so publishFeed and failFeed push to the subject from
        // that thread.
        retrofitClientFactory.getRetrofitClient(NewsFeedRetrofitClient.class)
                .flatMap(mpbNewsFeed -> fetchNewsFeed(urlPath, mpbNewsFeed))
                .subscribeOn(Schedulers.io())
                .subscribe(this::publishFeed,
                        this::failFeed);
    }

    private void onFeatureError(final Throwable throwable) {
        loadFeed(null);
        Logger.error("Feature service could not be fetched", throwable);
    }

    private void onPreferencesError(final Throwable throwable) {
        Logger.error("Preferences could not be fetched.", throwable);
        preferencesFailed = true;
        loadFeed(null);
    }

    private static Boolean personalizedEnabled(final List features) {
        return FeatureStatusUtil.getEnablement(features,"PERSONALIZED_NEWSFEED") == Enablement.ACTIVATED;
    }

    private void fetchSettings() {
        // Only the first settings emission is used. An empty source errors and ends up in
        // onPreferencesError.
        settingsRepository
                .getSettings()
                .first()
                .subscribe(this::loadFeedForSettings, this::onPreferencesError);
    }

    private void fetchFeatureStatus() {
        gatewayRepository
                .loadFeatureEnablements("")
                .map(NewsFeedRepository::personalizedEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPersonalizedEnabled, this::onFeatureError);
    }

    public Observable<NewsFeed> getFeed() {
        if(isCacheValid()){
            return feedSubject;
        }

        preferencesFailed = false;
        // The locale key is recorded before loading so that isCacheValid can detect a later
        // language change.
        feedLocale = settingsRepository.currentLocale();
        feedSubject = ReplaySubject.create();

        // Once the personalized feature has been seen as enabled, the feature check is skipped.
        // Only this branch clears hasError, so on the other branch a true value left by getArticle
        // stays in place.
        if (appPreferences.isNewsfeedPreferenceActive()) {
            fetchSettings();
            setHasError(false);
        } else {
            fetchFeatureStatus();
        }

        return feedSubject;
    }

    public Observable<NewsArticle> getArticle(final String id) {
        // Forcing the error flag makes isCacheValid false, so each article lookup reloads the feed
        // before searching it. An unknown id produces an error.
        setHasError(true);
        return getFeed().flatMap(newsFeed -> articleById(id, newsFeed));
    }

    public void setHasError(boolean newValue) {
        this.hasError = newValue;
    }

    public boolean isCacheValid() {
        return feedSubject != null &&
                !feedSubject.hasThrowable() &&
                LanguageHelper.getLocaleKey(languageHelper.getCurrentLocale()).equals(feedLocale) &&
                !hasError;
    }

    public boolean isPreferencesFailed() {
        return preferencesFailed;
    }
}
