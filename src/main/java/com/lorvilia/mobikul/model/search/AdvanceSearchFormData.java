/*
 * Gson model of the advanced search form reply: Gson fills the public fieldList from the JSON key
 * fieldList, and the getter and setter read and replace that same list.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import java.util.List;

/**
 * Reply of catalog/advancedSearchFormData
 */
public class AdvanceSearchFormData extends BaseModel {

    @SerializedName("fieldList")
    public List<AdvanceSearchFieldList> fieldList;

    public List<AdvanceSearchFieldList> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<AdvanceSearchFieldList> fieldList) {
        this.fieldList = fieldList;
    }
}
