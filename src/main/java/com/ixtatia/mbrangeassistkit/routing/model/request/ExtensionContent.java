package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The content of the RangeAssistRequestExtension: the user's preferences, written as a JSON
 * string into the extension.
 */
public class ExtensionContent {

    @JsonProperty("userPreferences")
    private UserPreferences userPreferences;

    public UserPreferences getUserPreferences() {
        return userPreferences;
    }

    public void setUserPreferences(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }
}
