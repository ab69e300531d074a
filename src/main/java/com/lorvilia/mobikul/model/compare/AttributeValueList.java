/*
 * Gson-mapped holder pairing one attribute name with a list of string values. Both fields are
 * public and also reachable through plain getters and setters, and value stays null until
 * deserialization or setValue fills it.
 */
package com.lorvilia.mobikul.model.compare;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttributeValueList {

    @SerializedName("attributeName")
    public String attributeName;
    @SerializedName("value")
    public ArrayList<String> value = null;

    public String getAttributeName() {
        return attributeName;
    }

    public ArrayList<String> getValue() {
        return value;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setValue(ArrayList<String> value) {
        this.value = value;
    }

}
