/*
 * Wraps a suggestion reply whose getters never return null: a missing query becomes a stored empty
 * string, and a missing suggestProductArray becomes a new empty SuggestProductArray.
 */
package com.lorvilia.mobikul.model.extra;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class SearchSuggestionResponse extends BaseModel {

    @SerializedName("suggestProductArray")
    public SuggestProductArray suggestProductArray = null;
    public String query = null;

    public String getQuery() {
        if (query == null) {
            query = "";
        }
        return query;
    }

    public SuggestProductArray getSuggestProductArray() {
        // The fallback is not stored, so each call builds a fresh object and changes made to it
        // are lost.
        return suggestProductArray == null ? new SuggestProductArray() : suggestProductArray;
    }

    public void setQuery(String query) {
        this.query = query;
    }

}
