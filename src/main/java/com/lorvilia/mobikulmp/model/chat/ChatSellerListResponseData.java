/*
 * Gson maps the seller-list reply onto this object.
 */
package com.lorvilia.mobikulmp.model.chat;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of the chat seller list. */
public class ChatSellerListResponseData extends BaseModel {

    /**
     * Read from the key "sellerList", not "sellersList"; stays an empty list when the key is
     * absent.
     */
    @SerializedName("sellerList")
    public List<ChatSellerData> sellersList = new ArrayList<>();
}
