/*
 * Holds the full detail of one order as Gson decodes it: customer contact fields, order
 * identifiers, status and dates, payment, shipping and billing text, flags for cancelling and
 * reordering, delivery-vehicle details, and a nested OrderData with the items and totals. Several
 * string fields start as empty strings, so a missing key yields an empty value rather than null.
 * getOrderDate also turns null and the literal text null into an empty string. Only some fields
 * have setters, but every field is public and can be written directly.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

public class OrderDetailResponseData extends BaseModel {
    /**
     * Null when the response has no orderData key; getOrderData returns it as is.
     */
    @SerializedName("orderData")
    public OrderData orderData;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("email")
    public String email;
    @SerializedName("adminAddress")
    public String adminAddress;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("name")
    public String name;
    /**
     * Three separate identifiers come from id, incrementId and order_id, and nothing here ties
     * them together.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("incrementId")
    public String incrementId;
    @SerializedName("paymentMethod")
    public String paymentMethod;
    /**
     * These empty-string defaults survive only when the key is missing; under Gson's default
     * reflection, an explicit JSON null replaces them with null.
     */
    @SerializedName("orderDate")
    public String orderDate = "";
    @SerializedName("statusLabel")
    public String statusLabel = "";
    @SerializedName("state")
    public String state;
    @SerializedName("order_id")
    public String orderid;
    /**
     * Primitive booleans default to false when the key is absent, so a missing flag reads as
     * false.
     */
    @SerializedName("can_cancel_order")
    public boolean can_cancel_order;
    @SerializedName("canReorder")
    public boolean canReorder;
    @SerializedName("shippingMethod")
    public String shippingMethod = "";
    @SerializedName("shippingAddress")
    public String shippingAddress = "";
    @SerializedName("billingAddress")
    public String billingAddress = "";
    @SerializedName("isEligibleForDeliveryBoy")
    public boolean isEligibleForDeliveryBoy;
    @SerializedName("vehicleType")
    public String vehicleType;
    @SerializedName("vehicleNumber")
    public String vehicleNumber;
    @SerializedName("otp")
    public String otp;

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getOtp() {
        return otp;
    }

    public boolean isEligibleForDeliveryBoy() {
        return isEligibleForDeliveryBoy;
    }

    public boolean isCan_cancel_order() {
        return can_cancel_order;
    }

    public void setCan_cancel_order(boolean can_cancel_order) {
        this.can_cancel_order = can_cancel_order;
    }

    public boolean isCanReorder() {
        return canReorder;
    }

    public void setCanReorder(boolean canReorder) {
        this.canReorder = canReorder;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getAdminAddress() {
        return adminAddress;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    public String getMobile() {
        return mobile;
    }


    public String getEmail() {
        return email;
    }


    public String getAvatar() {
        return avatar;
    }


    public String getName() {
        return name;
    }


    public String getId() {
        return id;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getState() {
        return state;
    }

    /**
     * Checking null first keeps equals from throwing. Both a real null and the four-character text
     * null give an empty string; for example, "null" returns "", while "abc" returns unchanged.
     */
    public String getOrderDate() {
        return (orderDate == null || orderDate.equals("null")) ? "" : orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

}
