/*
 * Gson maps one page of the seller's orders, with a count read separately from the page's list.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of one page of the seller's orders. */
public class SellerOrderListResponse extends BaseModel {

    @SerializedName("orderList")
    public List<SellerOrderData> orderList = new ArrayList<>();

    /**
     * Zero when the key is absent, since an int field keeps its default.
     */
    @SerializedName("totalCount")
    public int totalCount;
}
