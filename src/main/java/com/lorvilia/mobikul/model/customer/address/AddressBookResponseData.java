/*
 * Holds a customer's address book as Gson maps it from a response. It has one billing address, one
 * shipping address and a list of further addresses, all of type BillingShippingAddress, read and
 * replaced through plain getters and setters.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressBookResponseData extends BaseModel {
    @SerializedName("billingAddress")
    public BillingShippingAddress billingAddress;
    @SerializedName("shippingAddress")
    public BillingShippingAddress shippingAddress;
    @SerializedName("additionalAddress")
    public List<BillingShippingAddress> additionalAddress = null;

    public List<BillingShippingAddress> getAdditionalAddress() {
        return additionalAddress;
    }

    public BillingShippingAddress getBillingAddress() {
        return billingAddress;
    }

    public BillingShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setAdditionalAddress(List<BillingShippingAddress> additionalAddress) {
        this.additionalAddress = additionalAddress;
    }

    public void setBillingAddress(BillingShippingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setShippingAddress(BillingShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
