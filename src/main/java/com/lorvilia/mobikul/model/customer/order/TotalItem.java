/*
 * Carries one totals row: a code naming the row, a label to show, the raw value and a
 * formattedValue ready for display, all as strings from Gson.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.SerializedName;

/**
 * A totals row of an order (subtotal, shipping, discount, tax, grand total)
 */
public class TotalItem {

    @SerializedName("code")
    public String code;
    @SerializedName("label")
    public String label;
    /**
     * Kept as a String, not a number, so callers that do arithmetic must parse it and handle null
     * or non-numeric text themselves.
     */
    @SerializedName("value")
    public String value;
    @SerializedName("formattedValue")
    public String formattedValue;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public String getFormattedValue() {
        return formattedValue;
    }

    public void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }
}
