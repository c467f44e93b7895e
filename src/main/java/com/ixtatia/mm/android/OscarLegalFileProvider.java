/*
 * Provides a legal-information PDF copied from the app's assets into the cache directory. The
 * asset and the target file name are chosen from the current language and country that
 * LanguageHelper reports. getLegalFile checks whether the cached copy still matches the current
 * locale and still exists, copies the asset if not, and returns the file. The constructor injects
 * LanguageHelper through the static OscarApplication instance, so the application must have
 * finished onCreate before this class is built.
 */
package com.ixtatia.mm.android;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.util.LanguageHelper;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class OscarLegalFileProvider {

    private static final String CHINESE_COUNTRY_CODE = "CN";
    private static final String CHINESE_LANGUAGE_CODE = "zh";
    private static final String KOREAN_LANGUAGE = "ko";
    private static final String KOREAN_COUNTRY_CODE = "KR";
    private static final String THAILAND_COUNTRY_CODE = "TH";

    private final Context context;

    @Inject
    LanguageHelper languageHelper;

    /**
     * Target file in the cache directory; null until the first getLegalFile call.
     */
    private File cachedFile = null;

    /**
     * Holds the country code recorded at the last copy. The empty string means nothing has been
     * copied yet or the last copy failed.
     */
    private String lastLanguage = "";

    public OscarLegalFileProvider(Context context) {
        super();
        this.context = context;
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    public File getLegalFile() {
        // The copy happens only when needsCopy reports the target file is absent, so repeated
        // calls for the same locale reuse the file.
        if (needsCopy()) {
            copyLegalFile();
        }
        return cachedFile;
    }

    private boolean needsCopy() {
        if (cachedFile == null) {
            cachedFile = new File(context.getCacheDir(), buildFileName());
        } else if (cachedFile != null && (!lastLanguage.equalsIgnoreCase(getCountry()) || !cachedFile.getName().equals(buildFileName()))) { // Getting the current country language and compare with last downloaded file is language
            cachedFile.delete();
            cachedFile = new File(context.getCacheDir(), buildFileName());
        }
        // Returns true whenever the target file is absent, whether it is a fresh path or a file
        // removed after a failed copy.
        return !cachedFile.exists();
    }

    private void copyLegalFile() {
        InputStream is = null;
        OutputStream os = null;
        try {
                // This is recorded before the asset is opened and cleared again if the copy
                // then fails.
                lastLanguage = getCountry();
                is = context.getAssets().open(getLegalFileName(getCountry()));
                // FileOutputStream creates the target file or truncates an existing one.
                os = new FileOutputStream(cachedFile);

                byte[] buffer = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                while ((len = is.read(buffer)) > 0) {
                    os.write(buffer, 0, len);
                }
        } catch (IOException e) {
                // The method returns normally after a failure, so getLegalFile still returns
                // cachedFile, which is then absent so the next call copies again.
                Logger.error("Legal file not found", e);
                lastLanguage = "";
                closeQuietly(os);
                // os is closed first so the partial file can be deleted. The finally block closes
                // both streams again, which closeQuietly tolerates.
                cachedFile.delete();
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    private void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            Logger.error("Exception while closing the stream", e);
        }
    }

    protected String buildFileName() {
        // Language DE gives "Car App Legal Information_de.pdf". Any other language, for example
        // en_GB, is lowercased with underscores turned into hyphens: "Car App Legal
        // Information_en-gb.pdf".
        if ("DE".equals(getLanguage())) {
            return "Car App Legal Information_"
                    + getLanguage().toLowerCase().split("_")[0]
                    + ".pdf";
        } else {
            return "Car App Legal Information_"
                    + getLanguage().toLowerCase().replace("_", "-")
                    + ".pdf";
        }
    }

    private String getLegalFileName(final String country) {
        final String currentCountry = getCountry();
        // The Korean file needs both country KR and language ko. Country KR with another language
        // falls through to the generic name, legal_informations_KR.pdf.
        if (KOREAN_COUNTRY_CODE.equals(currentCountry) && KOREAN_LANGUAGE.equals(getLanguage())) {
            return "legal_informations_KO.pdf";
        }
        if (CHINESE_COUNTRY_CODE.equals(currentCountry)) {
            return getChineseFileName();
        }
        // For Thailand, the name uses the current locale string from LanguageHelper instead of the
        // country code.
        if(THAILAND_COUNTRY_CODE.equals(currentCountry)) {
            return  "legal_informations_" + languageHelper.getCurrentLocale() + ".pdf";
        }

        // Generic case: country FR gives legal_informations_FR.pdf. The country passed in is the
        // value getCountry returned in copyLegalFile.
        return  "legal_informations_" + country + ".pdf";
    }

    private String getChineseFileName() {
        // Language zh, in any letter case, gives the CN file; any other language in China gives
        // the rCN file.
        if (CHINESE_LANGUAGE_CODE.equalsIgnoreCase(getLanguage())) {
            return "legal_informations_CN.pdf";
        }
        return "legal_informations_rCN.pdf";
    }

    private String getLanguage() {
        return languageHelper.getCurrentLanguage();
    }

    private String getCountry() {
        return languageHelper.getCurrentCountry();
    }
}
