package com.ixtatia.mm.android.custom.view;

public final class BuildConfig {}
