/*
 * Pairs the callbacks an article screen receives (failure reason, loaded article, login needed)
 * with the single request its presenter accepts.
 */
package com.ixtatia.mm.android.news.presenter;

import com.ixtatia.mm.android.news.model.NewsArticle;

public interface INewsArticleContract {

    interface INewsArticleListener {
        void onArticleError(String reason);

        void onArticleLoaded(NewsArticle article);

        void onLoginRequired();
    }

    interface INewsArticlePresenter {
        void requestArticle(String id);
    }
}
