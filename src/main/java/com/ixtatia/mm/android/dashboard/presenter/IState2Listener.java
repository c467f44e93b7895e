/*
 * Declares what a view shows in this state, from news articles and the salutation to the section
 * toggles.
 */
package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.news.model.NewsArticle;

import java.util.List;

/**
 * View callbacks for the news, product info, mobility and salutation sections.
 */
public interface IState2Listener {

    void showAddVehicleButton(Boolean visible);

    /**
     * The CIAM ID and device token arrive together.
     */
    void showIdentifierValues(String ciamId, String deviceToken);

    void showNewsArticles(List<NewsArticle> newsArticles);

    void setMobilityEnabled(Boolean isEnabled);

    void showSalutation(String salutation);

    void setProductsEnabled(Boolean isEnabled);

    void setNewsEnabled(Boolean isEnabled);
}
