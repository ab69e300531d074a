/*
 * Gson-mapped filter choice: a string id, a display label and a count.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.SerializedName;

/**
 * A choice of a layered-navigation filter
 */
public class LayeredDataOption {

    /**
     * Kept as a string, as read from the reply, not converted to a number.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("label")
    public String label;
    /**
     * Zero when the reply omits the count.
     */
    @SerializedName("count")
    public int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
