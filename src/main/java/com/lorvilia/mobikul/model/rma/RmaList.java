/*
 * Describes one return of the RMA list as parsed by Gson: an int id, an incrementId, the order
 * reference, status, date and customer name. Each getter and setter only reads or writes its
 * field.
 */
package com.lorvilia.mobikul.model.rma;

import com.google.gson.annotations.SerializedName;

/**
 * A return of the RMA list
 */
public class RmaList {

    /**
     * The numeric id is an int, while incrementId is a separate String, so the two are distinct
     * identifiers.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("incrementId")
    public String incrementId;
    @SerializedName("orderRef")
    public String orderRef;
    /**
     * The status and date stay as the text the server sent.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("date")
    public String date;
    @SerializedName("customerName")
    public String customerName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
