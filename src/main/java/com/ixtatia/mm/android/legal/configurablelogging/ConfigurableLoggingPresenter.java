/*
 * Loads the stored user once and reports it to the logging screen through onUserLoaded, passing
 * null when loading fails.
 */
package com.ixtatia.mm.android.legal.configurablelogging;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.BasePresenter;

import javax.inject.Inject;

public class ConfigurableLoggingPresenter extends BasePresenter<IConfigurableLoggingContract.IConfigurableLoggingListener> implements IConfigurableLoggingContract.IConfigurableLoggingPresenter {

    /**
     * Set only by the injection in onInitialize; loadUser needs it to be in place before it is
     * called.
     */
    @Inject CompositeDataStore dataStore;

    ConfigurableLoggingPresenter(final Context context, final IConfigurableLoggingContract.IConfigurableLoggingListener view) {
        super(context, view);
    }

    private void notifyListener(final CompositeUser compositeUser) {
        view.onUserLoaded(compositeUser);
    }

    private void onError(Throwable e) {
        clearUser();
    }

    /**
     * The lookup runs on the io scheduler and delivers on the main one; first() takes one emission
     * and ends the subscription. Errors, including a stream that completes empty, go to clearUser,
     * so the view still gets a callback, with null.
     */
    @Override
    public void loadUser() {
        addSubscription(dataStore.observeCompositeUser()
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .first()
                .subscribe(user -> notifyListener(user),
                        e -> onError(e)));
    }

    public void clearUser() {
        view.onUserLoaded(null);
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }
}
