/*
 * Fetches the guide-video response for one video id through a Retrofit client. The cacheable base
 * class builds and holds the observable.
 */
package com.ixtatia.mm.android.guidevideos;

import com.ixtatia.mm.android.CacheableObservableRepository;
import com.ixtatia.mm.android.RetrofitClientFactory;

import rx.Observable;

public class GuideVideoRepository extends CacheableObservableRepository<GuideVideoResponse> {

    private RetrofitClientFactory clientFactory;
    private String videoId;

    public GuideVideoRepository(RetrofitClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    @Override
    protected Observable<GuideVideoResponse> createObservable() {
        return clientFactory.getRetrofitClient(GuideVideosRetrofitClient.class).flatMap(client -> fetchVideos(client));
    }

    private Observable fetchVideos(GuideVideosRetrofitClient client) {
        return client.getVideos(videoId);
    }

    public Observable<GuideVideoResponse> loadVideos(String vid) {
        // videoId must be set before getObservable, because fetchVideos reads the field once the
        // client observable emits.
        videoId = vid;
        return getObservable();
    }
}
