/*
 * Holds the app preferences, a feature status repository and a connectivity change receiver, each
 * set once by the constructor and kept in private fields.
 */
package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.settings.AppPreferences;

public class ConnectivityChangeReceiverUtil {
    private AppPreferences preferences;
    private FeatureStatusRepository featureStatusRepository;
    private ConnectivityChangeReceiver receiver;

    /**
     * The arguments are stored as given, with no null checks.
     */
    public ConnectivityChangeReceiverUtil(final AppPreferences preferences,
                                          FeatureStatusRepository featureStatusRepository,
                                          ConnectivityChangeReceiver receiver) {
        this.preferences = preferences;
        this.featureStatusRepository = featureStatusRepository;
        this.receiver = receiver;
    }
}
