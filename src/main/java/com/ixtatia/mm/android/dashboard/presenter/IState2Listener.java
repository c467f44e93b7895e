package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.news.model.NewsArticle;

import java.util.List;

/**
 * View callbacks for the news, product info, mobility and vehicle name sections.
 */
public interface IState2Listener {

    void showAddVehicleButton(Boolean visible);

    void showIdentifierValues(String ciamId, String deviceToken);

    void showNewsArticles(List<NewsArticle> newsArticles);

    void setMobilityEnabled(Boolean isEnabled);

    void showVehicleName(String currentBaumuster);

    void setProductsEnabled(Boolean isEnabled);

    void setNewsletterEnabled(Boolean isEnabled);
}
