package com.ixtatia.mm.android.location.locationmap.presenter;

/**
 * Search box callbacks; a selection reports the text view's bottom edge and the box's padding.
 */
public interface ILocationMapSearchBoxListener {
    void onSearchSelected(int yPosition, int paddingBottom);

    void onSearchFocused();

    void onSearchCleared();
}
