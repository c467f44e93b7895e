/*
 * Turns subscription categories into list rows and reads subscription state back out.
 * flattenCategories lays each category before its topics and tags topics with the category label.
 * The other two methods work on those structures: one checks if every topic under a label is
 * subscribed, the other gathers ids of subscribed non-header rows.
 */
package com.ixtatia.mm.android.news.services;

import com.ixtatia.mm.android.news.model.IfNewsfeedSettingsListItem;
import com.ixtatia.mm.android.news.model.NewsfeedCategory;
import com.ixtatia.mm.android.news.model.NewsfeedTopic;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedSettingsHelper {


    public List<IfNewsfeedSettingsListItem> flattenCategories(List<NewsfeedCategory> categories) {

        // Categories A[t1, t2] and B[t3] flatten to A, t1, t2, B, t3.
        List<IfNewsfeedSettingsListItem> flattenedList = new ArrayList<>();

        for (NewsfeedCategory category : categories) {
            flattenedList.add(category);

            List<NewsfeedTopic> subcategories = category.getTopics();

            for (NewsfeedTopic topic : subcategories) {
                topic.setSubscribed(topic.isSubscribed());
                topic.setCategory(category.getLabel());
            }

            flattenedList.addAll(subcategories);
        }
        return flattenedList;
    }

    /**
     * True only if every topic of the first category with this label is subscribed; a category
     * with no topics, or a label that matches none, also gives true.
     */
    public boolean isCategorySubscribed(String label, List<NewsfeedCategory> newsfeedCategories) {
        for(NewsfeedCategory category: newsfeedCategories) {
            if (category.getLabel().equals(label)) {
                List<NewsfeedTopic> topics = category.getTopics();
                for(NewsfeedTopic topic : topics) {
                    if (!topic.isSubscribed()) {
                        return false;
                    }
                }
                return true;
            }
        }
        return true;
    }

    /**
     * extract the ids of the subscribed items from the list
     */
    public List<String> getSubscribedIds(List<IfNewsfeedSettingsListItem> newsfeedCategories) {

        List<String> selectedIds = new ArrayList<>();
        // Walking backward returns ids in reverse list order: rows [header, t1 on, t2 off, t3 on]
        // give [t3, t1].
        for (int i = newsfeedCategories.size() - 1; i >= 0; i--) {
            IfNewsfeedSettingsListItem category = newsfeedCategories.get(i);
            // Headers are skipped even when they report subscribed.
            if (!category.isHeader() && category.isSubscribed()) {
                selectedIds.add(category.getId());
            }
        }

        return selectedIds;
    }

}
