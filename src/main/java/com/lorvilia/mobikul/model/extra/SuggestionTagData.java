/*
 * Keeps one suggestion tag's label and count as Gson-read strings, and both getters turn a missing
 * value into an empty string.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.SerializedName;

public class SuggestionTagData {

    public static final String TAG = "SuggestionTagData";

    @SerializedName("label")
    public String label;
    @SerializedName("count")
    public String count;

    public String getCount() {
        return count == null ? "" : count;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

}
