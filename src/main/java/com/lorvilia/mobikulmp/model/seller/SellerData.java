package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

/** A seller as listed on the landing page and in the seller list. */
public class SellerData {

    @SerializedName("sellerId")
    public int sellerId;
    @SerializedName("shopTitle")
    public String shopTitle;
    @SerializedName("logo")
    public String logo;
    @SerializedName("productCount")
    public int productCount;
}
