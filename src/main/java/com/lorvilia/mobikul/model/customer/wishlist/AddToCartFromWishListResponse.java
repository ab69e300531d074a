package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of customer/wishlisttoCart
 */
public class AddToCartFromWishListResponse extends BaseModel {
}
