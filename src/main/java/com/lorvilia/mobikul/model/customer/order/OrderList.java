/*
 * Holds one summary row of an order list as Gson decodes it: identifiers, date, status text,
 * recipient, total, an item count, a product name and an image reference. Most fields have only
 * getters.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.SerializedName;

public class OrderList {

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("date")
    public String date;

    @SerializedName("status")
    public String status;

    @SerializedName("state")
    public String state;

    /**
     * This numeric id is read separately from the string order_id; it and countorder_items default
     * to 0 when their keys are absent.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("ship_to")
    public String shipTo;

    @SerializedName("order_total")
    public String orderTotal;

    /**
     * A boxed Boolean, so a missing key leaves it null and getCanReorder returns null; unboxing
     * that straight into a boolean throws a NullPointerException.
     */
    @SerializedName("canReorder")
    public Boolean canReorder;

    @SerializedName("countorder_items")
    public int countorder_items;

    @SerializedName("product_name")
    public String productName;

    @SerializedName("order_image")
    public String order_image;

    public String getOrder_image() {
        return order_image;
    }

    public void setOrder_image(String order_image) {
        this.order_image = order_image;
    }

    public int getCountorder_items() {
        return countorder_items;
    }

    public void setCountorder_items(int countorder_items) {
        this.countorder_items = countorder_items;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderId() {
        return orderId;
    }

    public Boolean getCanReorder() {
        return canReorder;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public int getId() {
        return id;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getOrderTotal() {
        return orderTotal;
    }
}
