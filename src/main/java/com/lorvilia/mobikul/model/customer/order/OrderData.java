/*
 * Groups an order's line items and its totals rows; unlike the response classes, it does not
 * extend BaseModel.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderData {

    @SerializedName("totals")
    public List<TotalItem> totals;

    /**
     * The Java name differs from the JSON key: Gson fills this field from itemList.
     */
    @SerializedName("itemList")
    public List<OrderItem> items = null;

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public List<TotalItem> getTotals() {
        return totals;
    }

    public void setTotals(List<TotalItem> totals) {
        this.totals = totals;
    }

}
