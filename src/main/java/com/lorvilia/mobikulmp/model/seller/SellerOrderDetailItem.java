/*
 * One line item of SellerOrderDetailResponse; price stays a string, while qty must arrive as a
 * number Gson can read into an int.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** An item of a seller order. */
public class SellerOrderDetailItem {

    @SerializedName("name")
    public String name;

    @SerializedName("sku")
    public String sku;

    @SerializedName("price")
    public String price;

    @SerializedName("qty")
    public int qty;
}
