/*
 * Issues GET /v1/videos/{vin} and emits the parsed GuideVideoResponse as an RxJava Observable.
 */
package com.ixtatia.mm.android.guidevideos;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface GuideVideosRetrofitClient {

    @GET("/v1/videos/{vin}")
    Observable<GuideVideoResponse> getVideos(@Path("vin") String vin);
}
