/*
 * Wraps ReviewListData entries with a total count read from its own totalCount key, not taken from
 * the list. reviewList stays null when its key is absent, and both fields have getters and
 * setters.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class ReviewListResponseData extends BaseModel {
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("reviewList")
    public List<ReviewListData> reviewList = null;

    public List<ReviewListData> getReviewList() {
        return reviewList;
    }

    public void setReviewList(List<ReviewListData> reviewList) {
        this.reviewList = reviewList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
