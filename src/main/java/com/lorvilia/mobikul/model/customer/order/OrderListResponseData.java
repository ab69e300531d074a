/*
 * Wraps OrderList rows with a total count read from its own key, not taken from the list's size;
 * orderList stays null if its key is absent.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class OrderListResponseData extends BaseModel {

    @SerializedName("orderList")
    public List<OrderList> orderList = null;
    @SerializedName("totalCount")
    public int totalCount;

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
