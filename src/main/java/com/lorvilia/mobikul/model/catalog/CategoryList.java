package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.SerializedName;

/**
 * A category offered as a filter of a product list
 */
public class CategoryList {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
