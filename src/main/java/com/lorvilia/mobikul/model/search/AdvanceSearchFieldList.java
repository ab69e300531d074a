/*
 * Gson maps each public field from the JSON key in its @SerializedName to describe one
 * advanced-search input field; the getters and setters only read and write those same fields, so
 * reading a field directly gives the same value as its getter.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceSearchFieldList {

    @SerializedName("attributeCode")
    public String attributeCode;
    @SerializedName("inputType")
    public String inputType;
    @SerializedName("label")
    public String label;
    @SerializedName("maxQueryLength")
    public String maxQueryLength;
    @SerializedName("options")
    public List<AdvanceSearchFieldOption> options = null;
    @SerializedName("title")
    public String title;

    public String getAttributeCode() {
        return attributeCode;
    }

    public void setAttributeCode(String attributeCode) {
        this.attributeCode = attributeCode;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMaxQueryLength() {
        return maxQueryLength;
    }

    public void setMaxQueryLength(String maxQueryLength) {
        this.maxQueryLength = maxQueryLength;
    }

    public List<AdvanceSearchFieldOption> getOptions() {
        return options;
    }

    public void setOptions(List<AdvanceSearchFieldOption> options) {
        this.options = options;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
