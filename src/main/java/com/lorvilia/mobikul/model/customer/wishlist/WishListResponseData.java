/*
 * Gson maps the JSON "totalCount" integer and the "wishList" array onto this BaseModel subclass,
 * turning each array element into a WishlistItemData.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WishListResponseData extends BaseModel {

    @SerializedName("totalCount")
    public int totalCount;
    /**
     * Stays null when the key is absent, so getWishlistItemData can return null rather than an
     * empty list.
     */
    @SerializedName("wishList")
    public List<WishlistItemData> mWishlistItemData = null;


    public int getTotalCount() {
        return totalCount;
    }

    public List<WishlistItemData> getWishlistItemData() {
        return mWishlistItemData;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWishlistItemData(List<WishlistItemData> wishlistItemData) {
        this.mWishlistItemData = wishlistItemData;
    }

}
