package com.ixtatia.mm.android.debug;

import android.content.Context;

import com.ixtatia.mm.android.util.BuildConfiguration;

import org.pmw.tinylog.Configurator;
import org.pmw.tinylog.Level;

/**
 * Debug set-up done once at application start: development builds log at debug level, all
 * others from info up.
 */
public final class DebugUtils {

    private static BuildConfiguration buildConfiguration;
    private static Context applicationContext;

    private DebugUtils() {
    }

    public static void initWithConfiguration(BuildConfiguration configuration) {
        buildConfiguration = configuration;
        final boolean development = configuration != null && configuration.isDevelopmentMode();
        Configurator.currentConfig().level(development ? Level.DEBUG : Level.INFO).activate();
    }

    public static void initWithContext(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }
}
