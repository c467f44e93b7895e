/*
 * Carries one language's version of a notification's message text, with each field mapped to a
 * capitalised JSON key by its annotation. Notification holds a list of these, so several languages
 * can be sent side by side, each item tagged with its own language code.
 */
package com.ixtatia.mbrangeassistkit.sendtocar.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class MessageItem {

    @JsonProperty("LanguageCode")
    private String languageCode;

    @JsonProperty("PrimaryText")
    private String primaryText;

    @JsonProperty("ReadOut")
    private String readOut;

    @JsonProperty("SecondaryText")
    private String secondaryText;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getReadOut() {
        return readOut;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setReadOut(String readOut) {
        this.readOut = readOut;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, with read-out before the
        // primary and secondary text; unset fields show as null inside the quotes.
        return
                "MessageItem{" +
                        "languageCode = '" + languageCode + '\'' +
                        ",readOut = '" + readOut + '\'' +
                        ",primaryText = '" + primaryText + '\'' +
                        ",secondaryText = '" + secondaryText + '\'' +
                        "}";
    }
}
