/*
 * Declares a single start() entry point shared by every presenter contract.
 */
package com.ixtatia.mbevcorekit.emsp.core;

public interface BasePresenter {

    void start();

}
