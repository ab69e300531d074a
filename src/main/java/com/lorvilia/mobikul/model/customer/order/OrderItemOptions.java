/*
 * Pairs an option label with its chosen values, kept as a list of strings so one option can carry
 * several values.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A chosen option of an ordered item
 */
public class OrderItemOptions {

    @SerializedName("label")
    public String label;
    /**
     * Null if the key is absent; an empty list if the JSON sends an empty array.
     */
    @SerializedName("value")
    public List<String> value;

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
