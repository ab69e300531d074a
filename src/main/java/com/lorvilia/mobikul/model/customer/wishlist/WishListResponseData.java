package com.lorvilia.mobikul.model.customer.wishlist;

import com.lorvilia.mobikul.model.BaseModel;

import h.h.f.a0.b;

import java.util.List;

public class WishListResponseData extends BaseModel {

    /**
     * totalCount is stored separately and need not match the size of the list.
     */
    @b("totalCount")
    public int totalCount;
    /**
     * Stays null until set, unlike the suggestion models, so callers must null-check
     * getWishlistItemData.
     */
    @b("wishList")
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
