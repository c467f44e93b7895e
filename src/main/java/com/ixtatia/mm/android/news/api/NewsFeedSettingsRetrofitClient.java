/*
 * Reads and replaces the topic subscriptions stored for a locale key, both under the same path.
 * The update posts the topic ids as the request body and reports through a callback rather than an
 * observable.
 */
package com.ixtatia.mm.android.news.api;

import com.ixtatia.mm.android.news.model.NewsfeedSettings;
import com.ixtatia.mm.android.news.model.NewsfeedTopicIds;

import retrofit.ResponseCallback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface NewsFeedSettingsRetrofitClient {
    @GET("/{locale}")
    Observable<NewsfeedSettings> getSettings(@Path("locale") String locale);

    @POST("/{locale}")
    void updateSettings(@Path("locale") String locale, @Body NewsfeedTopicIds updatedSettings, ResponseCallback callback);
}
