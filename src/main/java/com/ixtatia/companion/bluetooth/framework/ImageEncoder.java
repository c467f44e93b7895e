package com.ixtatia.companion.bluetooth.framework;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checksums of the image bytes sent to the head unit (MD5, upper-case hex), which the head unit
 * compares with the bytes it received.
 */
public class ImageEncoder {

    private static ImageEncoder instance;

    public static synchronized ImageEncoder getInstance() {
        if (instance == null) {
            instance = new ImageEncoder();
        }
        return instance;
    }

    public String getChecksum(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return LibUtils.convertByteArrayToStringOfHexChars(digest.digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
