/*
 * Jackson-mapped holder of read and unread message counts; unknown JSON fields are ignored, Lombok
 * generates accessors, equals and hashCode, and the class is usable wherever a BaseItem is
 * expected.
 */
package com.ixtatia.mm.android.profile.inbox.model;

import com.ixtatia.mm.android.location.marker.BaseItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class InboxItems implements BaseItem, Serializable {

    @JsonProperty("read")
    private int read;
    @JsonProperty("unread")
    private int unread;

    public InboxItems() {
    }

    public InboxItems(int read, int unread) {
        this.read = read;
        this.unread = unread;
    }

    /**
     * Returns the same constant for every instance, so the id cannot tell two InboxItems apart.
     */
    public String getId() {
        return "";
    }
}
