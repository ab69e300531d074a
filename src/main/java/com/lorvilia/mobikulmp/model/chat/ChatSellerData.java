package com.lorvilia.mobikulmp.model.chat;

import com.google.gson.annotations.SerializedName;

/** A seller the admin can chat with; the chat is kept under the seller's customer token. */
public class ChatSellerData {

    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("customerToken")
    public String customerToken;
    @SerializedName("profileImage")
    public String profileImage;
}
