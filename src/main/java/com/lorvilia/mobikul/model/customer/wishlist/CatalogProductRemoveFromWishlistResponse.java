/*
 * Gson fills the public alreadyDeleted flag from the JSON boolean of the same name; if the key is
 * absent, it stays false, the Java default.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class CatalogProductRemoveFromWishlistResponse extends BaseModel {

    @SerializedName("alreadyDeleted")
    public boolean alreadyDeleted;


    public boolean getAlreadyDeleted() {
        return alreadyDeleted;
    }

    public void setAlreadyDeleted(boolean alreadyDeleted) {
        this.alreadyDeleted = alreadyDeleted;
    }

}
