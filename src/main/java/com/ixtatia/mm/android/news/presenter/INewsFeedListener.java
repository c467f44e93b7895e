/*
 * Callbacks a news feed screen receives when loading the feed fails or succeeds.
 */
package com.ixtatia.mm.android.news.presenter;

import com.ixtatia.mm.android.news.model.NewsFeed;

public interface INewsFeedListener {
    void onFeedFailed();
    void onFeedLoaded(NewsFeed feed);
}
