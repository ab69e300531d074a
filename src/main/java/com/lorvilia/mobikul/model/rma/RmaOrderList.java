/*
 * Holds one order that a return can be requested for: incrementId, orderId and a label, all
 * strings from Gson.
 */
package com.lorvilia.mobikul.model.rma;

import com.google.gson.annotations.SerializedName;

/**
 * An order that a return can be requested for
 */
public class RmaOrderList {

    @SerializedName("incrementId")
    public String incrementId;
    /**
     * Unlike the int id in RmaList, orderId is a String here, so comparing the two needs a
     * conversion.
     */
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("label")
    public String label;

    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
