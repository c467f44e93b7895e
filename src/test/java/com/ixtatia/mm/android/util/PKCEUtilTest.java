/*
 * Checks PKCEUtil's code challenge: createCodeChallenge stores a verifier and challenge that the
 * getters return. The verifier must be 86 characters long and the challenge its unpadded URL-safe
 * Base64 SHA-256.
 */
package com.ixtatia.mm.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies android.util.Base64, which plain JVM tests cannot run.
 */
@RunWith(RobolectricTestRunner.class)
public class PKCEUtilTest {

    @Test
    public void challengeIsTheUrlSafeSha256OfTheStoredVerifier() throws Exception {
        PKCEUtil.createCodeChallenge();
        String verifier = PKCEUtil.getCodeVerifier();
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8));
        assertEquals(86, verifier.length());
        // SHA-256 gives 32 bytes, which become 43 Base64 characters once the padding is dropped.
        assertEquals(Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                PKCEUtil.getCodeChallenge());

        PKCEUtil.createCodeChallenge();
        // A second call must create a new verifier rather than reuse the stored one.
        assertNotEquals(verifier, PKCEUtil.getCodeVerifier());
    }
}
