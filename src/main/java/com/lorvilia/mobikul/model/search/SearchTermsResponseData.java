/*
 * Gson model of the search term list reply: the JSON key termList fills the public termList, and
 * the getter and setter read and replace it directly.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import java.util.List;

/**
 * Reply of catalog/searchTermList
 */
public class SearchTermsResponseData extends BaseModel {

    @SerializedName("termList")
    public List<TermList> termList;

    public List<TermList> getTermList() {
        return termList;
    }

    public void setTermList(List<TermList> termList) {
        this.termList = termList;
    }
}
