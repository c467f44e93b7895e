package com.ixtatia.mm.android.settings;

/**
 * Turns the digests that sign the accepted terms (and other hashed preference values) into text.
 */
public final class TosSignatureProvider {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private TosSignatureProvider() {
    }

    /** Lower-case hex, two digits a byte. */
    public static String toHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX_DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
