package com.lorvilia.mobikulmp.model.seller;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

/** A product of the seller's list; it can be selected for mass delete. */
public class SellerProductItem extends BaseObservable {

    @SerializedName("productId")
    public String productId;
    @SerializedName("name")
    public String name;
    @SerializedName("sku")
    public String sku;
    @SerializedName("price")
    public String price;
    @SerializedName("status")
    public String status;
    @SerializedName("image")
    public String image;
    /** True while the list is in selection mode. */
    public boolean isEligible;
    public boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }
}
