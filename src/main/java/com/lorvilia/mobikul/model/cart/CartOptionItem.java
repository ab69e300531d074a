/*
 * Gson model of one option on a cart item: a label and its list of values, read from "label" and
 * "value". value is null when the key is missing.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartOptionItem {

    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public List<String> value = null;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

}
