/*
 * Creates a random code verifier and its SHA-256 code challenge, and keeps both in static fields
 * shared across the process. createCodeChallenge must run before the getters, which return null
 * until then, and each call replaces both values.
 */
package com.ixtatia.mm.android.util;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class PKCEUtil {
    private static String codeVerifier;
    private static String codeChallenge;

    public static void createCodeChallenge() {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(generateCodeVerifier().getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            Log.d("PKCEUtil error: ", e.getMessage());
            return;
        }
        // The 32-byte digest, as unpadded URL-safe Base64, is always 43 characters long.
        byte[] enc = digest.digest();
        codeChallenge = Base64.encodeToString(enc, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String getCodeVerifier() { return codeVerifier; }

    public static String getCodeChallenge() { return codeChallenge; }

    private static String generateCodeVerifier() {
        SecureRandom sr = new SecureRandom();
        // 64 random bytes encode to an 86-character unpadded verifier.
        byte[] code = new byte[64];
        sr.nextBytes(code);
        codeVerifier = Base64.encodeToString(code, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return codeVerifier;
    }

}
