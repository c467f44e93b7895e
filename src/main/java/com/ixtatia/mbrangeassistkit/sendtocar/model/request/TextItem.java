/*
 * Pairs a text with its language code under the JSON keys "Text" and "LanguageCode".
 * ActionTemplateItem holds a list of these as its "Text" value, so one action can carry several
 * language-tagged texts.
 */
package com.ixtatia.mbrangeassistkit.sendtocar.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class TextItem {

    @JsonProperty("LanguageCode")
    private String languageCode;

    @JsonProperty("Text")
    private String text;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getText() {
        return text;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return
                "TextItem{" +
                        "languageCode = '" + languageCode + '\'' +
                        ",text = '" + text + '\'' +
                        "}";
    }
}
