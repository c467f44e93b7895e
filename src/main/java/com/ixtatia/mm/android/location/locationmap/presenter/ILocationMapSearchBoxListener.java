package com.ixtatia.mm.android.location.locationmap.presenter;

/**
 * Search box callbacks; a selection reports the chosen position and the typed input length.
 */
public interface ILocationMapSearchBoxListener {
    void onSearchSelected(int position, int inputLength);

    void onSearchFocused();

    void onSearchCleared();
}
