/*
 * Gson-mapped reply that adds a customer name to the success flag, message and cart count of
 * BaseModel.
 */
package com.lorvilia.mobikul.model.customer.accountInfo;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of customer/saveAccountInfo
 */
public class SaveAccountInfoResponseData extends BaseModel {

    /**
     * Null when the reply has no customerName key.
     */
    @SerializedName("customerName")
    public String customerName;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
