/*
 * Holds one message of an RMA conversation: who sent it, the text, and when it was created, all
 * strings copied from the JSON by Gson.
 */
package com.lorvilia.mobikul.model.rma;

import com.google.gson.annotations.SerializedName;

/**
 * A message of an RMA conversation
 */
public class RmaConversationList {

    @SerializedName("sender")
    public String sender;
    @SerializedName("message")
    public String message;
    /**
     * A String as sent; nothing here parses it or sorts by it.
     */
    @SerializedName("createdAt")
    public String createdAt;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
