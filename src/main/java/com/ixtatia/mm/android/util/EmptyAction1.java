/*
 * Action1 that ignores its argument, for subscribers needing no callback.
 */
package com.ixtatia.mm.android.util;

import rx.functions.Action1;

public class EmptyAction1<T> implements Action1<T> {
    @Override
    public void call(T t) {
        // don't do anything
    }
}
