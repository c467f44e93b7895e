/*
 * Fetches the inbox read and unread counts by asking the injected factory for an
 * InboxRetrofitClient and flat-mapping that client into its getInbox request, so the request
 * starts only once the client is emitted.
 */
package com.ixtatia.mm.android.profile.inbox;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.profile.inbox.model.InboxItems;

import rx.Observable;

public class InboxRepository {

    private RetrofitClientFactory retrofitClientFactory;

    public InboxRepository(RetrofitClientFactory retrofitClientFactory) {
        this.retrofitClientFactory = retrofitClientFactory;
    }

    public Observable<InboxItems> fetchInboxItems() {
        return retrofitClientFactory.getRetrofitClient(InboxRetrofitClient.class).flatMap(InboxRetrofitClient::getInbox);
    }

}
