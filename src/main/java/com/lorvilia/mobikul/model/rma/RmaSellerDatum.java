package com.lorvilia.mobikul.model.rma;

import h.h.f.a0.b;

import java.util.List;

public class RmaSellerDatum {

    @b("shipmentStatus")
    public boolean shipmentStatus;
    @b("name")
    public String name;
    @b("deliveredStatus")
    public boolean deliveredStatus;
    @b("id")
    public String id;
    /**
     * resolutions starts as null rather than empty, so check it before iterating. The two status
     * flags are primitive and read false when unset.
     */
    @b("resolutions")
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
