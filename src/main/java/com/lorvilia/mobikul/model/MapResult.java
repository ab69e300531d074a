/*
 * Gson-mapped geocode result: the formatted address text and its geometry object, read from the
 * formatted_address and geometry keys.
 */
package com.lorvilia.mobikul.model;

import com.google.gson.annotations.SerializedName;

/**
 * One result of a Google geocode reply
 */
public class MapResult {

    @SerializedName("formatted_address")
    public String formattedAddress;
    /**
     * The geometry type is named in full rather than imported. It stays null when the reply has no
     * geometry key.
     */
    @SerializedName("geometry")
    public com.lorvilia.mobikul.model.MapGeometry geometry;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public com.lorvilia.mobikul.model.MapGeometry getGeometry() {
        return geometry;
    }

    public void setGeometry(com.lorvilia.mobikul.model.MapGeometry geometry) {
        this.geometry = geometry;
    }
}
