/*
 * Holds the base, final and old price of a product as Gson fills them from JSON. It does not
 * implement Parcelable, so it cannot be passed as a Parcelable extra as it is.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

public class Prices {
    @SerializedName("basePrice")
    public BasePrice basePrice;
    @SerializedName("finalPrice")
    public FinalPrice finalPrice;
    @SerializedName("oldPrice")
    public OldPrice oldPrice;

    public BasePrice getBasePrice() {
        return basePrice;
    }

    public FinalPrice getFinalPrice() {
        return finalPrice;
    }

    public OldPrice getOldPrice() {
        return oldPrice;
    }

    public void setBasePrice(BasePrice basePrice) {
        this.basePrice = basePrice;
    }

    public void setFinalPrice(FinalPrice finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setOldPrice(OldPrice oldPrice) {
        this.oldPrice = oldPrice;
    }
}
