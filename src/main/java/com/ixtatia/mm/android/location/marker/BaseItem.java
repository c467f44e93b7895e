package com.ixtatia.mm.android.location.marker;

/*
Marker interface for the items wrapped by BaseMarker.
*/
public interface BaseItem {
}
