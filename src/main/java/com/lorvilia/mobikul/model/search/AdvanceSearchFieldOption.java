/*
 * Holds one choice of an advanced-search select field as a value string and a label string, read
 * by Gson from keys of the same names.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.SerializedName;

/**
 * A choice of an advanced-search select field
 */
public class AdvanceSearchFieldOption {

    @SerializedName("value")
    public String value;
    @SerializedName("label")
    public String label;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
