/*
 * Common shape of the rows in the news feed settings list, each either a header or a topic.
 */
package com.ixtatia.mm.android.news.model;

public interface IfNewsfeedSettingsListItem {
    String getId();
    String getLabel();
    String getCategory();
    boolean isSubscribed();
    void setSubscribed(boolean subscribed);
    boolean isHeader();
}
