package com.ixtatia.mm.android.warninglamp.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.util.BasePresenter;

import org.pmw.tinylog.Logger;

import rx.Observable;

/**
 * Keeps the profile badge of WarninglampActivity's toolbar at the number of unread inbox
 * messages.
 */
public class WarninglampPresenter extends BasePresenter<IWarninglampListener> {

    public WarninglampPresenter(Context context, IWarninglampListener view) {
        super(context, view);
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * Shows the stored count at once, then each later change of it on the main thread.
     */
    public void bindUnreadCount(int currentCount, Observable<Integer> countUpdates) {
        view.onUnreadCountFetched(currentCount);
        clearSubscriptions();
        addSubscription(countUpdates
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(count -> view.onUnreadCountFetched(count),
                        error -> Logger.error("the number of unread messages could not be fetched", error)));
    }
}
