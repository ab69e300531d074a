/*
 * Gson maps the public seller list reply; each entry is a SellerData.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of the public seller list. */
public class SellerListData extends BaseModel {

    /**
     * Stays empty, not null, when the reply lacks this key.
     */
    @SerializedName("sellersList")
    public List<SellerData> sellersList = new ArrayList<>();
}
