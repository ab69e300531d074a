/*
 * Holds four int counts of an ordered item, one each for ordered, shipped, canceled and refunded
 * units, read from the JSON by Gson.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.SerializedName;

/**
 * Quantities of an ordered item by state
 */
public class Qty {

    /**
     * The JSON keys start with a capital letter; Gson matches them exactly, so a lowercase key
     * would leave the count at 0.
     */
    @SerializedName("Ordered")
    public int ordered;
    @SerializedName("Shipped")
    public int shipped;
    @SerializedName("Canceled")
    public int canceled;
    @SerializedName("Refunded")
    public int refunded;

    public int getOrdered() {
        return ordered;
    }

    public void setOrdered(int ordered) {
        this.ordered = ordered;
    }

    public int getShipped() {
        return shipped;
    }

    public void setShipped(int shipped) {
        this.shipped = shipped;
    }

    public int getCanceled() {
        return canceled;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }

    public int getRefunded() {
        return refunded;
    }

    public void setRefunded(int refunded) {
        this.refunded = refunded;
    }
}
