/*
 * Holds one label and value pair of a product's additional information, both strings read by Gson
 * from the keys of the same names.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * A row of a product's additional information
 */
public class AdditionalInformationData {

    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
