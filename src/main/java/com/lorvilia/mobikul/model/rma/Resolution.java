/*
 * Describes one resolution option for a seller: its id, its value text and the items that fall
 * under it, all filled by Gson.
 */
package com.lorvilia.mobikul.model.rma;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Resolution {

    @SerializedName("value")
    public String value;
    @SerializedName("id")
    public String id;
    /**
     * Null when the key is absent from the JSON.
     */
    @SerializedName("items")
    public List<RmaItem> items = null;

    public String getId() {
        return id;
    }

    public List<RmaItem> getItems() {
        return items;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<RmaItem> items) {
        this.items = items;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
