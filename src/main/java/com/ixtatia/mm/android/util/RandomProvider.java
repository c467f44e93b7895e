package com.ixtatia.mm.android.util;

import java.util.UUID;

public class RandomProvider {
    /**
     * @return UUID as a string
     */
    public String generateUuid() {
        // Each call returns a new random UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }
}
