/*
 * Holds one return reason as an int id and its text; Gson reads them from id and reason, leaving 0
 * and null when they are absent.
 */
package com.lorvilia.mobikul.model.rma;

import com.google.gson.annotations.SerializedName;

/**
 * A reason offered for a return
 */
public class ReasonList {

    @SerializedName("id")
    public int id;
    @SerializedName("reason")
    public String reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
