/*
 * Pairs an arguments value with a language code, mapped to the JSON keys "Arguments" and
 * "LanguageCode"; ActionTemplateItem keeps a list of these.
 */
package com.ixtatia.mbrangeassistkit.sendtocar.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class ArgumentsItem {

    /**
     * Held as a single String rather than a nested object, so any structured content has to be
     * turned into text before it is set here.
     */
    @JsonProperty("Arguments")
    private String arguments;

    @JsonProperty("LanguageCode")
    private String languageCode;

    public String getArguments() {
        return arguments;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public String toString() {
        return
                "ArgumentsItem{" +
                        "languageCode = '" + languageCode + '\'' +
                        ",arguments = '" + arguments + '\'' +
                        "}";
    }
}
