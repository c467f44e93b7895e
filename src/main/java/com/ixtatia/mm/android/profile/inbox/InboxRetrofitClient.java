/*
 * Retrofit declaration of a single GET endpoint whose JSON response is mapped to InboxItems.
 */
package com.ixtatia.mm.android.profile.inbox;

import com.ixtatia.mm.android.profile.inbox.model.InboxItems;

import retrofit.http.GET;

import rx.Observable;

public interface InboxRetrofitClient {
    @GET("/v2/messages/users/current/count")
    Observable<InboxItems> getInbox();
}
