/*
 * Holds a hot news push setting as an integer: 1 means enabled, 0 means disabled, and -1 marks an
 * invalid value. Any other integer counts as valid but not enabled.
 */
package com.ixtatia.mm.android.news.model;

public class PjPushHotnewsToggle {

    private int value;

    public PjPushHotnewsToggle(int value) {
        this.value = value;
    }

    public PjPushHotnewsToggle(boolean value) {
        this.value = toInt(value);
    }

    private static int toInt(boolean bool) {
        return bool ? 1 : 0;
    }

    public boolean isValid() {
        return value != -1;
    }

    public int getValue() {
        return value;
    }

    public boolean isEnabled() {
        return value == 1;
    }
}
