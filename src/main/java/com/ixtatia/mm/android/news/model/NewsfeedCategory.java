/*
 * Category row parsed from the settings JSON, holding its topics and always shown as a header. It
 * is never subscribed, its category is its own label, and calls to set either are ignored. Unknown
 * JSON fields are skipped.
 */
package com.ixtatia.mm.android.news.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsfeedCategory implements IfNewsfeedSettingsListItem {
    @JsonProperty("id")
    private String id;
    @JsonProperty("label")
    private String label;
    @JsonProperty("topics")
    private List<NewsfeedTopic> topics;

    @Override
    public String getCategory() {
        return label;
    }

    public void setCategory(String category) {
        // nothing to happen here.
    }

    @Override
    public boolean isSubscribed() {
        return false;
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        // nothing to happen here.
    }

    @Override
    public boolean isHeader() {
        return true;
    }
}
