package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.SerializedName;

/**
 * A saved address offered at checkout: its id and its one-line text
 */
public class BillingShippingAddress {

    @SerializedName("id")
    public int id;
    @SerializedName("value")
    public String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
