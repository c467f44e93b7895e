/*
 * Callback that reports a click on a list item by its position.
 */
package com.ixtatia.mbevcorekit.mytransaction.controller;

public interface IEvCoreItemClickListener {
    public void onItemClick(int position);
}
