/*
 * Fetches a feed. The path is inserted unencoded, so its query part is sent exactly as written.
 */
package com.ixtatia.mm.android.news.api;

import com.ixtatia.mm.android.news.model.NewsFeed;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface NewsFeedRetrofitClient {
    @GET("/{path}")
    Observable<NewsFeed> getNewsFeed(@Path(value = "path", encode = false) String urlPath);
}
