/*
 * Settings response parsed from JSON. It holds a subscribed flag and the categories whose topics
 * are scanned to build the feed's labels, and unknown fields are ignored.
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
public class NewsfeedSettings {
    @JsonProperty("subscribed")
    private boolean subscribed;
    @JsonProperty("categories")
    private List<NewsfeedCategory> categories;
}
