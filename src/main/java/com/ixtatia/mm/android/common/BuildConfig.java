package com.ixtatia.mm.android.common;

public final class BuildConfig {
}
