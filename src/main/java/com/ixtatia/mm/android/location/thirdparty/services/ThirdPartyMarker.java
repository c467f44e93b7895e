/*
 * Map marker for one third-party POI, always typed EVCHARGING. Its title is the POI id, its
 * position comes from the POI coordinates or 0,0 when there is no item, and its icon depends on
 * whether the marker is selected.
 */
package com.ixtatia.mm.android.location.thirdparty.services;

import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyPois;
import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public class ThirdPartyMarker extends BaseMarker<ThirdPartyPois> {

  protected BitmapDescriptorFactoryWrapper bitmapFactory;

  public ThirdPartyMarker(ThirdPartyPois thirdPartyPois) {
    super(thirdPartyPois);
    this.type = Type.EVCHARGING;
  }

  @Override
  public String getTitle() {
    return item != null ? item.getId() : null;
  }

  @Override
  public BitmapDescriptor getIcon() {
    // Created lazily on the first icon request and reused after.
    if (bitmapFactory == null) {
      bitmapFactory = new BitmapDescriptorFactoryWrapper();
    }
    return bitmapFactory.fromResourceId(this.iconHelper.getIconResId(isSelected()));
  }

  @Override
  public LatLng getPosition() {
    return item != null ? new LatLng(item.getLatitude(), item.getLongitude()) : new LatLng(0, 0);
  }
}
