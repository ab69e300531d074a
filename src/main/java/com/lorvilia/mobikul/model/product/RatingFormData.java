/*
 * Describes one rating the review form asks for: its id and name as strings and the list of value
 * strings offered for it.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A rating asked for by the review form
 */
public class RatingFormData {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * Null if the JSON has no values key; empty if it sends an empty array.
     */
    @SerializedName("values")
    public List<String> values;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
