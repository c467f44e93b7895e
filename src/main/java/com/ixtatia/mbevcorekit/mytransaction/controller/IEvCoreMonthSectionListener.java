/*
 * Callback that reports a chosen month as separate year and month strings.
 */
package com.ixtatia.mbevcorekit.mytransaction.controller;

public interface IEvCoreMonthSectionListener {
    public void onMonthSelected(String year, String month);
}
