package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.SerializedName;

/**
 * Messages the server attaches to a cart item (e.g. out of stock)
 */
public class Message {

    @SerializedName("type")
    public String type;
    @SerializedName("text")
    public String text;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
