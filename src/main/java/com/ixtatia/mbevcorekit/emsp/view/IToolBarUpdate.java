/*
 * Callbacks for the toolbar's left and right buttons and its title text.
 */
package com.ixtatia.mbevcorekit.emsp.view;

public interface IToolBarUpdate {
    void onRightButtonPressed();
    void onLeftButtonPressed();
    void setToolBarText(String text);
}
