package com.ixtatia.mm.android.fobberauthentication;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
