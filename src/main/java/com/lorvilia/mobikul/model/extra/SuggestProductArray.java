/*
 * Holds the tag and product lists of a suggestion reply, which Gson reads from "tags" and
 * "products"; both getters return a new empty ArrayList when a key was missing.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SuggestProductArray {

    public static final String TAG = "SuggestProductArray";

    @SerializedName("tags")
    public List<SuggestionTagData> tags = null;
    @SerializedName("products")
    public List<SuggestionProductData> products = null;

    public List<SuggestionProductData> getProducts() {
        // The empty list is not kept in the field, so anything added to it is discarded.
        return products == null ? new ArrayList<>() : products;
    }

    public List<SuggestionTagData> getTags() {
        return tags == null ? new ArrayList<>() : tags;
    }
}
