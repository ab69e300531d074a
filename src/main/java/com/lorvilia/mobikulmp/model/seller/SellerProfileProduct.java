/*
 * One product on a seller's public profile; unlike SellerProductItem, its productId is an int and
 * it carries no selection state.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A product shown on a seller's profile. */
public class SellerProfileProduct {

    @SerializedName("productId")
    public int productId;

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public String price;

    @SerializedName("image")
    public String image;
}
