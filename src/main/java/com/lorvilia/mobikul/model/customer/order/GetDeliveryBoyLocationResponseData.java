/*
 * Holds a delivery location as latitude and longitude strings read by Gson, with no setters; the
 * values stay strings, so any numeric use needs parsing first.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class GetDeliveryBoyLocationResponseData extends BaseModel {

    @SerializedName("latitude")
    public String latitude;
    
    @SerializedName("longitude")
    public String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
