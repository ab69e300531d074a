package com.lorvilia.mobikul.model.extra;

import h.h.f.a0.b;

public class SuggestionTagData {

    public static final String TAG = "SuggestionTagData";

    @b("label")
    public String label;
    @b("count")
    public String count;

    /**
     * Both getters turn null into "", so callers never receive null.
     */
    public String getCount() {
        return count == null ? "" : count;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

}
