/*
 * Gson fills this shipment tracking record from JSON, and the accessors read and write the same
 * public fields. Implementing Serializable lets a whole record be passed through Java
 * serialization, such as an Intent extra, without re-parsing the JSON.
 */
package com.lorvilia.mobikul.model.trackorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrackOrderModel implements Serializable {
    /**
     * trackingUrl is declared first, but its getter and setter come last in the class.
     */
    @SerializedName("trackingUrl")
    public String trackingUrl;
    /**
     * carrier_code keeps the JSON's underscore spelling, while the later fields drop the
     * underscore from the key, so customerid is read from "customer_id".
     */
    @SerializedName("carrier_code")
    public String carrier_code;
    /**
     * Gson finds each value by its annotated key, so renaming a Java field does not break parsing.
     * It does change the Java-serialized form, and no serialVersionUID is declared.
     */
    @SerializedName("customer_id")
    public String customerid;
    @SerializedName("description")
    public String description;
    @SerializedName("increment_id")
    public String incrementid;
    @SerializedName("order_id")
    public String orderid;
    @SerializedName("parent_id")
    public String parentid;
    @SerializedName("title")
    public String title;
    @SerializedName("track_number")
    public String tracknumber;

    public String getCarrier_code() {
        return carrier_code;
    }

    public void setCarrier_code(String carrier_code) {
        this.carrier_code = carrier_code;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIncrementid() {
        return incrementid;
    }

    public void setIncrementid(String incrementid) {
        this.incrementid = incrementid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTracknumber() {
        return tracknumber;
    }

    public void setTracknumber(String tracknumber) {
        this.tracknumber = tracknumber;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }
}
