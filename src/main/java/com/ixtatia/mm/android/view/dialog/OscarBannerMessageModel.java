package com.ixtatia.mm.android.view.dialog;

/**
 * One message of an OscarBanner: a title (may be empty, then only the description shows) and a
 * description.
 */
public class OscarBannerMessageModel {

    private final String title;
    private final String description;

    public OscarBannerMessageModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
