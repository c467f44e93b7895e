/*
 * Wraps a single icon resource identifier under the JSON key "IconResourceUID". Notification nests
 * it as its "MessageLargeIcon" object rather than as a bare string.
 */
package com.ixtatia.mbrangeassistkit.sendtocar.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class MessageLargeIcon {

    @JsonProperty("IconResourceUID")
    private String iconResourceUID;

    public String getIconResourceUID() {
        return iconResourceUID;
    }

    public void setIconResourceUID(String iconResourceUID) {
        this.iconResourceUID = iconResourceUID;
    }

    @Override
    public String toString() {
        return
                "MessageLargeIcon{" +
                        "iconResourceUID = '" + iconResourceUID + '\'' +
                        "}";
    }
}
