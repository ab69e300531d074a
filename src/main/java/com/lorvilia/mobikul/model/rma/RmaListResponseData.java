/*
 * Gson-parsed list of return requests, with a reported total count, plus the fields inherited from
 * BaseModel.
 */
package com.lorvilia.mobikul.model.rma;

import com.lorvilia.mobikul.model.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RmaListResponseData extends BaseModel {

    /**
     * Taken from the JSON rather than counted from rmaList, so it may differ from rmaList.size().
     */
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("rmaList")
    public List<RmaList> rmaList = null;

    public List<RmaList> getRmaList() {
        return rmaList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setRmaList(List<RmaList> rmaList) {
        this.rmaList = rmaList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
