/*
 * A Subscriber that sets completed on either a normal end or an error, and passes each item, cast
 * to Location, to onLocation, which does nothing unless overridden.
 */
package com.ixtatia.mm.android.util;

import android.location.Location;

import rx.Subscriber;

public class CompletionTracker extends Subscriber {
    public boolean completed;

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void onCompleted() {
        completed = true;
    }

    @Override
    public void onError(Throwable e) {
        completed = true;
    }

    @Override
    public void onNext(Object o) {
        onLocation((Location) o);
    }

    public void onLocation(Location location) {}
}
