/*
 * Gson maps the JSON key "itemId" straight onto the public int field, and the getter and setter
 * only read or overwrite it.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class CatalogProductAddToWishlistResponse extends BaseModel {
    @SerializedName("itemId")
    public int itemId;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

}
