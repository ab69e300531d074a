package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

/** An order item on a credit memo, with the quantity to refund. */
public class CreditMemoItem {

    @SerializedName("itemId")
    public String itemId;
    @SerializedName("name")
    public String name;
    @SerializedName("sku")
    public String sku;
    @SerializedName("price")
    public String price;
    @SerializedName("qty")
    public int qty;
}
