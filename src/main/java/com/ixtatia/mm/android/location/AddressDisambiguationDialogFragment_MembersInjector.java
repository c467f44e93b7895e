package com.ixtatia.mm.android.location;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.maps.LocationService;

import dagger.MembersInjector;

import javax.annotation.Generated;
import javax.inject.Provider;

@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://google.github.io/dagger"
)
public final class AddressDisambiguationDialogFragment_MembersInjector
        implements MembersInjector<AddressDisambiguationDialogFragment> {
    private final Provider<LocationService> locationServiceProvider;
    private final Provider<OmnitureAnalytics> analyticsProvider;

    public AddressDisambiguationDialogFragment_MembersInjector(
            Provider<LocationService> locationServiceProvider,
            Provider<OmnitureAnalytics> analyticsProvider) {
        assert locationServiceProvider != null;
        this.locationServiceProvider = locationServiceProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<AddressDisambiguationDialogFragment> create(
            Provider<LocationService> locationServiceProvider,
            Provider<OmnitureAnalytics> analyticsProvider) {
        return new AddressDisambiguationDialogFragment_MembersInjector(
                locationServiceProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(AddressDisambiguationDialogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.locationService = locationServiceProvider.get();
        instance.analytics = analyticsProvider.get();
    }
}
