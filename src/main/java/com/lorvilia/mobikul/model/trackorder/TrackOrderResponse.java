/*
 * Gson model of the order tracking reply, holding the reply's status and message strings and its
 * tracking payload under data, each with a plain getter and setter.
 */
package com.lorvilia.mobikul.model.trackorder;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of appApi.php?type=trackOrder
 */
public class TrackOrderResponse {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    /**
     * Gson fills this from the JSON data object and leaves it null when the reply has no data key,
     * so callers should check it before use.
     */
    @SerializedName("data")
    public TrackOrderModel data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TrackOrderModel getData() {
        return data;
    }

    public void setData(TrackOrderModel data) {
        this.data = data;
    }
}
