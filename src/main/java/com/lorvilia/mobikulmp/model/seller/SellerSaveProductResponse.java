/*
 * Gson maps a product save reply, carrying the saved product's id as a string.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of a product save. */
public class SellerSaveProductResponse extends BaseModel {

    @SerializedName("productId")
    public String productId;
}
