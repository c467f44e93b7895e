/*
 * Lists the legal pages, each with a file name that serves as its path, a title string resource
 * and a raw resource. The path ties a page to its custom-scheme URI, and fromPath maps that path
 * back to the page.
 */
package com.ixtatia.mm.android.legal;

import android.net.Uri;

import com.ixtatia.mm.android.R;

public enum LegalPage {
    APP_DESCRIPTION("app_description.html",
                    R.string.Legal_AppDescription,
                    R.raw.app_description),
    TERMS_OF_USE("terms_of_use.html",
                 R.string.Legal_TermsOfUse,
                 R.raw.terms_of_use),
    DATA_PROTECTION("data_protection.html",
                    R.string.Legal_DataProtection,
                    R.raw.data_protection),
    FREE_AND_OPEN_SOURCE("open_source_software.html",
                         R.string.Legal_FreeAndOpenSourceSoftware,
                         R.raw.open_source_software),
    THIRD_PARTY_CONTENT("third_party_content.html",
                        R.string.Legal_ThirdPartyContent,
                        R.raw.third_party_content),
    LEGAL_NOTICES("legal_notices.html",
                  R.string.Legal_LegalNotices,
                  R.raw.legal_notices),
    LEGAL_PROVIDER("legal_provider.html",
                  R.string.Legal_Provider,
                  R.raw.legal_provider)
    ;

    /**
     * A linear, exact, case-sensitive match on the path. For example, "terms_of_use.html" gives
     * TERMS_OF_USE. Any other string, null included, throws EnumConstantNotPresentException, which
     * LegalLeafActivity.onCreate catches to close the screen.
     */
    public static LegalPage fromPath(String path) {
        for (LegalPage page : LegalPage.values()) {
            if (page.path.equals(path)) {
                return page;
            }
        }
        throw new EnumConstantNotPresentException(LegalPage.class, path);
    }

    private final String path;
    private final int titleRes;
    private final int rawRes;

    LegalPage(final String path,
              final int titleRes,
              final int rawRes) {
        this.path = path;
        this.titleRes = titleRes;
        this.rawRes = rawRes;
    }

    public String getPath() {
        return path;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getRawRes() {
        return rawRes;
    }

    public Uri getUri() {
        // With the custom scheme in front, the path becomes the URI's host, which is how
        // LegalLeafActivity reads the page back.
        return Uri.parse("mercedes-me://" + getPath());
    }
}
