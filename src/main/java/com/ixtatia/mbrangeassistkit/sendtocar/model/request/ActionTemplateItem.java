/*
 * Holds one action template entry of a notification as a Jackson-mapped bean: each private field
 * is bound to its capitalised JSON key by its annotation, and plain getters and setters read and
 * write it. Its arguments and text are lists of ArgumentsItem and TextItem, so one template can
 * carry several language-tagged entries.
 */
package com.ixtatia.mbrangeassistkit.sendtocar.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("unused")
public class ActionTemplateItem {

    @JsonProperty("Arguments")
    private List<ArgumentsItem> arguments;

    @JsonProperty("Group")
    private String group;

    /**
     * A primitive int, so a JSON body without "ID" leaves it at 0 rather than null; the trust
     * level below behaves the same way.
     */
    @JsonProperty("ID")
    private int iD;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Text")
    private List<TextItem> text;

    @JsonProperty("TrustLevelForExecution")
    private int trustLevelForExecution;

    public List<ArgumentsItem> getArguments() {
        return arguments;
    }

    public String getGroup() {
        return group;
    }

    public int getID() {
        return iD;
    }

    public String getName() {
        return name;
    }

    public List<TextItem> getText() {
        return text;
    }

    public int getTrustLevelForExecution() {
        return trustLevelForExecution;
    }

    public void setArguments(List<ArgumentsItem> arguments) {
        this.arguments = arguments;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(List<TextItem> text) {
        this.text = text;
    }

    public void setTrustLevelForExecution(int trustLevelForExecution) {
        this.trustLevelForExecution = trustLevelForExecution;
    }

    @Override
    public String toString() {
        // Nested lists print through their own toString, which for standard lists calls each
        // item's toString. Every value, numbers included, is wrapped in single quotes, and a null
        // field prints as null.
        return
                "ActionTemplateItem{" +
                        "group = '" + group + '\'' +
                        ",trustLevelForExecution = '" + trustLevelForExecution + '\'' +
                        ",arguments = '" + arguments + '\'' +
                        ",text = '" + text + '\'' +
                        ",iD = '" + iD + '\'' +
                        ",name = '" + name + '\'' +
                        "}";
    }
}
