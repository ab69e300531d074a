/*
 * Holds one RMA status as an int id and a label; a missing id parses as 0, so 0 cannot be told
 * apart from an absent id.
 */
package com.lorvilia.mobikul.model.rma;

import com.google.gson.annotations.SerializedName;

/**
 * An RMA status the seller can set
 */
public class AllStatusList {

    @SerializedName("id")
    public int id;
    @SerializedName("label")
    public String label;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
