/*
 * Holds a waypoint as plain strings for GPXD XML, with value equality over the position, name,
 * device name and link. The vendor extension is left out of that equality. Java serialization lets
 * an instance be passed as a whole.
 */
package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.models.WptExtension;

import java.io.Serializable;

/**
 * One GPX waypoint: position as text (as written to and read from the GPXD XML), name, the
 * sending device's name, an optional deep link and the vendor extension.
 */
public class GpxWpt implements Serializable {

    /**
     * A fixed id, so serialized instances stay readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as text, so equality is textual: "48.1" and "48.10" are different waypoints.
     */
    private String lat;
    private String lng;
    private String destinationName;
    private String deviceName;
    private String link;
    /**
     * Not part of equals or hashCode, so two waypoints that differ only here are equal.
     */
    private WptExtension wptExtension;

    /**
     * Leaves every field null; the setters fill them in later.
     */
    public GpxWpt() {
    }

    public GpxWpt(String lat, String lng, String destinationName, String deviceName) {
        this.lat = lat;
        this.lng = lng;
        this.destinationName = destinationName;
        this.deviceName = deviceName;
    }

    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLng() { return lng; }
    public void setLng(String lng) { this.lng = lng; }
    public String getDestinationName() { return destinationName; }
    public void setDestinationName(String destinationName) { this.destinationName = destinationName; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public WptExtension getWptExtension() { return wptExtension; }
    public void setWptExtension(WptExtension wptExtension) { this.wptExtension = wptExtension; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a subclass instance is never equal to a plain GpxWpt.
        if (o == null || getClass() != o.getClass()) return false;
        GpxWpt other = (GpxWpt) o;
        return eq(lat, other.lat) && eq(lng, other.lng) && eq(destinationName, other.destinationName)
                && eq(deviceName, other.deviceName) && eq(link, other.link);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, with null counting as 0, so equal
        // waypoints get equal hashes.
        int result = 1;
        for (String s : new String[]{lat, lng, destinationName, deviceName, link}) {
            result = 31 * result + (s == null ? 0 : s.hashCode());
        }
        return result;
    }

    /**
     * Null-safe: two nulls are equal, while null and any string are not.
     */
    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
