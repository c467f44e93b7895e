package com.ixtatia.mm.android.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.settings.AppPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

/**
 * Decides whether a stored terms acceptance still holds by comparing an MD5 of the current terms
 * and privacy texts with the hash saved when the user accepted.
 */
public class TermsOfUseUtil {

    @Inject LanguageHelper languageHelper;

    private Context context;
    protected AppPreferences preferences;

    public TermsOfUseUtil(Context context, AppPreferences preferences) {
        // Injection has to run before any hash is computed, because computeTermsHash reads
        // languageHelper.
        OscarApplication.getInstance().getOscarComponent().inject(this);

        this.context = context;

        this.preferences = preferences;
    }

    private String md5Hex(String input) {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(input.getBytes());
            byte md5Bytes[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte md5Byte : md5Bytes) {
                // Masking with 0xFF stops a negative byte from printing as ffffffxx. Padding makes
                // every byte two digits, so 0x0A becomes "0a" and the digest is always 32
                // characters.
                String str = Integer.toHexString(0xFF & md5Byte);
                while (str.length() < 2)
                    str = "0" + str;
                hexString.append(str);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException exception) {
            Logger.error("Exception in getEnAgreementxtHash", exception);
            return "";
        }
    }

    /**
     * Reads the terms of use and the data protection raw resources in the current app language,
     * concatenates them and calculates the MD5 hash of the result.
     *
     * @return the MD5 hash of the concatenation of the terms of use and the data protection files, or {@code null} if some exception occurred while reading the files.
     */
    protected String computeTermsHash() {
        // The copied configuration leaves the app's own resources untouched. The raw files are
        // then resolved for the app language rather than the system locale.
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(languageHelper.getCurrentLocale());
        Resources resources = context.createConfigurationContext(conf).getResources();

        StringBuilder builder = new StringBuilder();
        try (InputStream termsFileStream = resources.openRawResource(R.raw.terms_of_use); InputStream privacyInputStream = resources.openRawResource(R.raw.data_protection); InputStream joinedByte = new SequenceInputStream(termsFileStream, privacyInputStream); InputStreamReader inputStreamReader = new InputStreamReader(joinedByte); BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String line;
            // The two files are read as one stream and readLine drops line breaks. If the terms
            // file lacks a trailing newline, its last line merges with the first privacy line.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

            String agreementText = builder.toString();

            // remove build number and build date to create a stable hash
            agreementText = agreementText.replaceAll("(<span id=\"build-number\">)[^&]*(</span> <span id=\"build-date\">)", "$1$2");
            // Together with the line above, this empties the build number and date spans, so a
            // rebuild with unchanged text keeps the same hash.
            agreementText = agreementText.replaceFirst("(<span id=\"build-date\">)[^&]*(</span>)", "$1$2");

            return md5Hex(agreementText);
        } catch (IOException e) {
            Logger.error("Exception in getEnAgreementxtHash", e);
            return null;
        }
    }

    /**
     * @return true if the terms of use has already been accepted, and false otherwise.
     */

    public boolean hasAcceptedTerms() {
        AppPreferences.TosAcceptance tosAcceptance = preferences.getTosAcceptance();
        // UNKNOWN means never accepted. Any value other than UPGRADED_APP_VERSION counts as
        // accepted without reading the files.
        if (tosAcceptance == AppPreferences.TosAcceptance.UNKNOWN) {
            return false;
        } else if (tosAcceptance == AppPreferences.TosAcceptance.UPGRADED_APP_VERSION) {
            // app upgrade - compare hashes
            String newHash = computeTermsHash();
            // A read failure gives null and counts as not accepted.
            return newHash != null && newHash.equals(preferences.getTermsOfUseHash());
        } else {
            return true;
        }
    }

    /**
     * Stores the hash of the current terms of use in the app preferences.
     */
    public void acceptCurrentTerms() {
        String termsHash = computeTermsHash();
        // On read failure nothing is saved and the previous hash stays.
        if (termsHash != null) {
            preferences.saveTermsOfUseHash(termsHash);
        }
    }

}
