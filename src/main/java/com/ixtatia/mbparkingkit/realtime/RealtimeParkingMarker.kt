/*
 * Chooses the map icon for a realtime parking marker from two inputs. `position` picks one of
 * three drawable families (0, 1, or any other value), and `isSelected` picks the selected or plain
 * variant. `icon` and `drawableId` apply the same mapping, one as a `BitmapDescriptor` and the
 * other as a raw resource id. `getMarkerOptions` writes the current icon into the wrapped options.
 */
package com.ixtatia.mbparkingkit.realtime

import com.ixtatia.mbparkingkit.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

class RealtimeParkingMarker(internal var markerOptions: MarkerOptions, var isSelected: Boolean, var position: Int) {

    // Applies the icon for the current position and selection state to the marker options
    fun getMarkerOptions(): MarkerOptions {
        // This changes the stored `MarkerOptions` and returns that same instance. Changing
        // `isSelected` or `position` later needs another call to refresh the icon.
        markerOptions.icon(icon)
        return markerOptions
    }

    val icon: BitmapDescriptor
        get() = when (position) {
            0 -> if (isSelected) BitmapDescriptorFactory.fromResource(R.drawable.parking_realtime_annotation_step2_selected) else BitmapDescriptorFactory.fromResource(R.drawable.parking_realtime_annotation_step2)
            1 -> if (isSelected) BitmapDescriptorFactory.fromResource(R.drawable.parking_realtime_annotation_step3_selected) else BitmapDescriptorFactory.fromResource(R.drawable.parking_realtime_annotation_step3)
            else -> if (isSelected) BitmapDescriptorFactory.fromResource(R.drawable.parking_realtime_annotation_selected) else BitmapDescriptorFactory.fromResource(R.drawable.parking_realtime_annotation)
        }

    val drawableId: Int
        get() = when (position) {
            0 -> if (isSelected) R.drawable.parking_realtime_annotation_step2_selected else R.drawable.parking_realtime_annotation_step2
            1 -> if (isSelected) R.drawable.parking_realtime_annotation_step3_selected else R.drawable.parking_realtime_annotation_step3
            else -> if (isSelected) R.drawable.parking_realtime_annotation_selected else R.drawable.parking_realtime_annotation
        }
}
