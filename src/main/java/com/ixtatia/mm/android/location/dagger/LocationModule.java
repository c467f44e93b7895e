/*
 * Supplies three small location helpers, each cached once per LocationComponent through
 * @LocationScope.
 */
package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.mapapis.MapsInstallationChecker;
import com.ixtatia.mm.android.location.util.ClusterIconHelper;
import com.ixtatia.mm.android.location.util.GooglePlayServicesUtilWrapper;
import com.google.android.gms.common.GooglePlayServicesUtil;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationModule {

    @LocationScope
    @Provides
    public MapsInstallationChecker provideMapsInstallationChecker() {
        return new MapsInstallationChecker();
    }

    @LocationScope
    @Provides
    public GooglePlayServicesUtilWrapper provideGooglePlayServicesUtilWrapper() {
        // The lambda implements GooglePlayServicesUtilWrapper by passing the context to the static
        // Play services availability check and returning its status code.
        return context -> GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    }

    @LocationScope
    @Provides
    public ClusterIconHelper provideClusterIconHelper() {
        return new ClusterIconHelper();
    }
}
