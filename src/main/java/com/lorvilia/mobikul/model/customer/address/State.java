/*
 * Carries one region of a country as Gson maps it from region_id, code and name; the setters store
 * values unchanged.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.SerializedName;

/**
 * A state (region) of a country
 */
public class State {

    /**
     * An int, so a missing region_id reads as 0 rather than null.
     */
    @SerializedName("region_id")
    public int regionId;
    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
