/*
 * Gson-mapped pair of coordinates read from the lat and lng keys.
 */
package com.lorvilia.mobikul.model;

import com.google.gson.annotations.SerializedName;

/**
 * Latitude and longitude of a geocode result
 */
public class MapLocation {

    /**
     * Both default to 0.0 when a key is absent, so a missing value reads the same as a zero
     * coordinate.
     */
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
