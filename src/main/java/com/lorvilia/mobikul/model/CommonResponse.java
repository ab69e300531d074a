/*
 * Gson-mapped reply holding an error flag and a message, with plain getters and setters.
 */
package com.lorvilia.mobikul.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the order and item cancel calls (custom/notification/index)
 */
public class CommonResponse {

    /**
     * Defaults to false when the reply has no error key, as Gson leaves missing primitives at
     * their field defaults.
     */
    @SerializedName("error")
    public boolean error;
    @SerializedName("message")
    public String message;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
