/*
 * Gson model holding one location object, read from the JSON key "location".
 */
package com.lorvilia.mobikul.model;

import com.google.gson.annotations.SerializedName;

public class MapGeometry {

    @SerializedName("location")
    public MapLocation location;

    public MapLocation getLocation() {
        return location;
    }

    public void setLocation(MapLocation location) {
        this.location = location;
    }

}
