package com.ixtatia.mm.android.util;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The base class for presenter implementations.
 *
 * @param <T> the type of the view attached to the presenter
 */
public abstract class BasePresenter<T> extends SubscriptionHelper {

    /**
     * Null when the context-free constructor is used.
     */
    @Nullable
    protected Context context;

    protected T view;

    protected Scheduler mainScheduler = AndroidSchedulers.mainThread();
    protected Scheduler ioScheduler = Schedulers.io();
    protected Scheduler computationScheduler = Schedulers.computation();

    /**
     * @deprecated context should no longer be trasmitted to the presenter
     */
    @Deprecated
    public BasePresenter(@Nullable Context context) {
        // onInitialize runs from these constructors, before subclass field initializers run, so it
        // must not rely on subclass fields.
        this.context = context;
        initialize();
    }

    /**
     * @deprecated context and view should no longer be trasmitted to the presenter
     */
    @Deprecated
    public BasePresenter(@Nullable Context context, T view) {
        this.context = context;
        this.view = view;
        initialize();
    }

    public BasePresenter() {
        initialize();
    }

    private void initialize() {
        // onInitialize is skipped when there is no application instance.
        if (OscarApplication.getInstance() != null) {
            onInitialize();
        } else {
            // Without a running application all work runs on the calling thread
            mainScheduler = Schedulers.immediate();
            ioScheduler = Schedulers.immediate();
            computationScheduler = Schedulers.immediate();
        }

    }

    /**
     * Method invoked when the presenter is created.
     */
    protected abstract void onInitialize();

    public void setView(T view) {
        this.view = view;
    }

    /** The same as setView (the name some screens call). */
    public void attachView(T view) {
        setView(view);
    }

    /** The same as cancel: the presenter's work stops and the view is let go. */
    public void detachView() {
        cancel();
    }

    public boolean isAttributeValid(VehicleAttribute attribute) {
        return attribute != null && attribute.isValidAndNotNull();
    }

    /**
     * After this the view is null until setView is called again.
     */
    public void cancel() {
        clearSubscriptions();
        view = null;
    }
}
