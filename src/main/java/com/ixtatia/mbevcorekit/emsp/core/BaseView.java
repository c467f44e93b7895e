/*
 * Lets a view receive its presenter, whose type is T.
 */
package com.ixtatia.mbevcorekit.emsp.core;

public interface BaseView<T> {

    void setPresenter(T presenter);

}
