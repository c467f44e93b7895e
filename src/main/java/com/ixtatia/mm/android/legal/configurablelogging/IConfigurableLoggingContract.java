/*
 * Pairs the logging screen with its presenter: the screen calls loadUser, and the presenter
 * answers through onUserLoaded, possibly with null.
 */
package com.ixtatia.mm.android.legal.configurablelogging;

import com.ixtatia.mm.android.user.CompositeUser;

public interface IConfigurableLoggingContract {
    interface IConfigurableLoggingListener {
        void onUserLoaded(CompositeUser compositeUser);
    }

    interface IConfigurableLoggingPresenter {
        void loadUser();
    }
}
