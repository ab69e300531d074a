/*
 * Describes one seller in a return-items response: its id, its name, shipment and delivery flags,
 * and its resolutions. All of these are filled by Gson.
 */
package com.lorvilia.mobikul.model.rma;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RmaSellerDatum {

    /**
     * Both status booleans read false when their keys are missing, the same as an explicit false.
     */
    @SerializedName("shipmentStatus")
    public boolean shipmentStatus;
    @SerializedName("name")
    public String name;
    @SerializedName("deliveredStatus")
    public boolean deliveredStatus;
    @SerializedName("id")
    public String id;
    /**
     * Null when the key is omitted. Each Resolution in turn holds its own item list.
     */
    @SerializedName("resolutions")
    public List<Resolution> resolutions = null;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Resolution> getResolutions() {
        return resolutions;
    }

    public boolean isDeliveredStatus() {
        return deliveredStatus;
    }

    public boolean isShipmentStatus() {
        return shipmentStatus;
    }

    public void setDeliveredStatus(boolean deliveredStatus) {
        this.deliveredStatus = deliveredStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResolutions(List<Resolution> resolutions) {
        this.resolutions = resolutions;
    }

    public void setShipmentStatus(boolean shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

}
