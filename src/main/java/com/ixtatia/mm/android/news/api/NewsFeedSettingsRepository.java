package com.ixtatia.mm.android.news.api;

import com.ixtatia.mm.android.CacheableObservableRepository;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.news.model.NewsfeedSettings;
import com.ixtatia.mm.android.news.model.NewsfeedTopicIds;
import com.ixtatia.mm.android.util.LanguageHelper;

import org.pmw.tinylog.Logger;

import retrofit.ResponseCallback;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Loads and pushes the news topic subscriptions. Both calls are keyed by the current locale.
 */
public class NewsFeedSettingsRepository extends CacheableObservableRepository<NewsfeedSettings> {

    private RetrofitClientFactory retrofitClientFactory;
    private LanguageHelper languageHelper;

    public NewsFeedSettingsRepository(RetrofitClientFactory retrofitClientFactory,
                                      LanguageHelper languageHelper) {
        this.retrofitClientFactory = retrofitClientFactory;
        this.languageHelper = languageHelper;
    }

    private Observable<NewsfeedSettings> requestSettings(NewsFeedSettingsRetrofitClient newsFeedSettingsRetrofitClient) {
        // The locale key is read when the client arrives, not when the observable is built.
        return newsFeedSettingsRetrofitClient.getSettings(LanguageHelper.getLocaleKey(languageHelper.getCurrentLocale()));
    }

    private void pushSettings(NewsfeedTopicIds newsfeedTopicIds, ResponseCallback callback, NewsFeedSettingsRetrofitClient newsFeedSettingsRetrofitClient) {
        newsFeedSettingsRetrofitClient.updateSettings(LanguageHelper.getLocaleKey(languageHelper.getCurrentLocale()),
                newsfeedTopicIds, callback);
    }

    /**
     * Send a new subscription list to the news feed service.
     *
     * @param newsfeedTopicIds The new list of subscribed topic ids (label names).
     * @param callback         A callback that will be executed once the request has been done.
     */
    public void updateSettings(NewsfeedTopicIds newsfeedTopicIds, ResponseCallback callback) {
        // If no client can be obtained, the error is only logged and the callback is never
        // invoked.
        retrofitClientFactory.getRetrofitClient(NewsFeedSettingsRetrofitClient.class)
                .subscribeOn(Schedulers.io())
                .subscribe(client -> pushSettings(newsfeedTopicIds, callback, client),
                        Logger::error);
    }

    /**
     * Creates the observable that requests the settings for the current locale.
     *
     * @return Observable that contains the current NewsfeedSettings
     */
    @Override
    protected Observable<NewsfeedSettings> createObservable() {
        // The request runs only once the Retrofit client is available.
        return retrofitClientFactory.getRetrofitClient(NewsFeedSettingsRetrofitClient.class)
                .flatMap(this::requestSettings);
    }

    public Observable<NewsfeedSettings> getSettings() {
        return getObservable();
    }

    /**
     * The same key used in request paths. NewsFeedRepository compares it to decide whether its
     * cached feed is still valid.
     */
    public String currentLocale() {
        return LanguageHelper.getLocaleKey(languageHelper.getCurrentLocale());
    }
}
