/*
 * An Application subclass that sets up app-wide services when the process starts. onCreate stores
 * itself in a static field, builds the Dagger OscarComponent and injects its own
 * BuildConfiguration and AppPreferences. It then sets up, in this order, debug tools, default
 * fonts, GemaltoFacade, notification channels and the recorded install date. Other classes reach
 * the component through the static getInstance, so they depend on onCreate having run first. The
 * location subcomponent is created lazily from the main component and can be dropped to force a
 * new one.
 */
package com.ixtatia.mm.android;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixtatia.mm.android.debug.DebugUtils;
import com.ixtatia.mm.android.location.dagger.LocationComponent;
import com.ixtatia.mm.android.location.dagger.LocationModule;
import com.ixtatia.mm.android.pushnotifications.CommandNotifications;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.dagger.DaggerOscarComponent;
import com.ixtatia.mm.android.util.dagger.OscarComponent;
import com.ixtatia.mm.android.util.dagger.OscarModule;
import com.ixtatia.mm.android.util.dagger.RepositoryModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class OscarApplication extends Application {

    @Inject
    protected BuildConfiguration buildConfiguration;

    /**
     * Set in onCreate and null before that, so callers of getInstance, such as
     * OscarLegalFileProvider, must run afterwards.
     */
    private static OscarApplication instance;

    @Inject
    AppPreferences appPreferences;

    public static void setInstance(final OscarApplication mainApplication) {
        instance = mainApplication;
    }

    public static OscarApplication getInstance() {
        return instance;
    }

    private void registerCrashReporting() {

        // Only register when the running application is exactly this class, not a subclass
        if (!OscarApplication.getInstance().getClass().toString().equals(OscarApplication.class.toString())) {
            return;
        }

        // skip HockeyApp in release builds
        if (!"release".equals("release")) {
            try {
                Class cls = Class.forName("net.hockeyapp.android.CrashManager");
                Method m = cls.getDeclaredMethod("register", Context.class);

                m.invoke(null, OscarApplication.getInstance().getApplicationContext());
            } catch (ClassNotFoundException
                     | IllegalAccessException
                     | InvocationTargetException
                     | NoSuchMethodException e) {
                Logger.error("HockeyAppSDK could not be registered", e);
            }
        }
    }

    protected void setupCalligraphy() {
        // The default font comes from the font_oscar_default string resource, and views choose
        // other fonts through the fontPath attribute.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_oscar_default))
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    private OscarComponent oscarComponent;
    private LocationComponent locationComponent;

    public OscarComponent getOscarComponent() {
        return oscarComponent;
    }

    /** The same component under the names some screens ask for it. */
    public OscarComponent getAppComponent() {
        return oscarComponent;
    }

    public OscarComponent getComponent() {
        return oscarComponent;
    }

    public OscarComponent getActivityComponent() {
        return oscarComponent;
    }

    public LocationComponent getLocationComponent() {
        // Created on the first call from oscarComponent and reused until resetLocationComponent.
        // Calling this before onCreate dereferences a null component and throws.
        if (locationComponent == null) {
            locationComponent =
                    oscarComponent.createLocationComponent(new LocationModule());
        }
        return locationComponent;
    }

    public void resetLocationComponent() {
        // The next getLocationComponent call builds a fresh LocationModule and a new subcomponent.
        locationComponent = null;
    }

    /**
     * Whether the app runs under an instrumented test that replaces the sign-in; false here, and
     * a test application may override it.
     */
    public boolean isTestMode() {
        return false;
    }

    public boolean isDevelopmentMode() {
        return false;
    }

    @Override public void onCreate() {
        super.onCreate();
        // Set first so that the code below, including registerCrashReporting, can use getInstance.
        OscarApplication.setInstance(this);
        registerCrashReporting();

        oscarComponent = DaggerOscarComponent.builder()
                .oscarModule(new OscarModule(this))
                .repositoryModule(new RepositoryModule(this))
                .build();
        // Fills buildConfiguration and appPreferences, which the debug setup and the install-date
        // step below both use.
        this.oscarComponent.inject(this);

        DebugUtils.initWithConfiguration(buildConfiguration);
        DebugUtils.initWithContext(getApplicationContext());

        setupCalligraphy();
        try {
              // Any exception from the facade setup is logged and startup continues.
              GemaltoFacade.getInstance().initialize(this);
              GemaltoFacade.getInstance().activate();
        }
        catch (Exception e) {
            Logger.error("Failed to initialize Gemalto Framework", e);
        }

            // Notification channels are created after the font and facade setup and before the
            // install date is saved.
            CommandNotifications.createChannels(this);

        try {
            final PackageInfo packageInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            // firstInstallTime is in milliseconds since the epoch, as PackageManager reports it. A
            // failed package lookup is only logged.
            appPreferences.saveAppInstallationDate(packageInfo.firstInstallTime);
        } catch (final PackageManager.NameNotFoundException e) {
            Logger.error("NameNotFoundException thrown in BaseOscarActivity " + e);
        }
    }

}
