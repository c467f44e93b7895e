/*
 * Mutable holder of the text, commands, clickable span and content that describe a leaf page.
 * Every field is read and written through plain accessors with no checks, so a value is stored
 * exactly as passed, null included. A field that was never set reads back as null, or 0 for the
 * int fields. No call order is needed: any setter may run at any time, and a later call overwrites
 * the earlier value.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.viewmodel;

import com.ixtatia.mm.android.onboarding.ClickableSpanNoUnderline;
import com.ixtatia.mm.android.view.leafpagetemplate.util.ICommand;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MmLeafPageViewModel {

    /**
     * Source retention means this annotation is dropped at compilation, so it only serves
     * source-level checks; it declares no members and nothing in this class applies it, so
     * statusMode stays a plain int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface  StatusTextMode {
    }

    public String getTitle() {
        return title;
    }

    public void setStatusMode(int statusMode) {
        this.statusMode = statusMode;
    }

    public void setClickableSpan(ClickableSpanNoUnderline clickableSpan) {
        this.clickableSpan = clickableSpan;
    }

    public void setSecondaryCommand(ICommand secondaryCleansCommand) {
        this.secondaryCommand = secondaryCleansCommand;
    }

    public void setContent(IMmLeafPageContentViewModel content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSubtitle(String subTitle) {
        this.subtitle = subTitle;
    }

    public int getStatusMode() {
        return statusMode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    public ICommand getCommand() {
        return command;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public IMmLeafPageContentViewModel getContent() {
        return content;
    }

    public String getFootnote() {
        return footnote;
    }

    public ClickableSpanNoUnderline getClickableSpan() {
        return clickableSpan;
    }

    public int getPriority() {
        return priority;
    }

    public String getLink() {
        return link;
    }

    public ICommand getSecondaryCommand() {
        return secondaryCommand;
    }

    /**
     * Primary and secondary actions; both stay null until their setters run, so callers of the
     * getters must handle null.
     */
    private ICommand command;
    private ICommand secondaryCommand;
    private IMmLeafPageContentViewModel content;
    private String title;
    private String subtitle;
    private String description;
    private String statusText;
    private String footnote;
    private int statusMode;
    private ClickableSpanNoUnderline clickableSpan;
    private int priority;

    private String link;

}
