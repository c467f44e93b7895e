/*
 * Topic row parsed from the settings JSON that is never shown as a header. Its list-item
 * subscription state is read and written through the active field. The JSON subscribed field is
 * not consulted by those methods.
 */
package com.ixtatia.mm.android.news.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsfeedTopic implements IfNewsfeedSettingsListItem {
    @JsonProperty("active")
    private boolean active;
    @JsonProperty("category")
    private String category;
    @JsonProperty("id")
    private String id;
    @JsonProperty("label")
    private String label;
    @JsonProperty("subscribed")
    private boolean subscribed;

    /**
     * This constructor leaves the category null and the subscribed field false.
     */
    public NewsfeedTopic(String id, String label, boolean active) {
        this.id = id;
        this.label = label;
        this.active = active;
    }

    @Override
    public boolean isSubscribed() {
        return active;
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        this.active = subscribed;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
