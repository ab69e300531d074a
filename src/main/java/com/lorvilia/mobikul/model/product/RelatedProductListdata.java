/*
 * Holds one review entry that Gson parses from JSON. It carries a title, text, author, date string
 * and a list of rating entries, and each field is matched to the key in its @SerializedName.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedProductListdata {

    /**
     * Stays null when the JSON omits the key, so callers must check for null before iterating.
     * When the key is present, Gson fills this with a parsed list.
     */
    @SerializedName("ratings")
    public List<ProductRatingData> ratings = null;
    @SerializedName("reviewBy")
    public String reviewBy;
    @SerializedName("details")
    public String details;
    @SerializedName("title")
    public String title;
    @SerializedName("reviewOn")
    public String reviewOn;

    public String getDetails() {
        return details;
    }

    public List<ProductRatingData> getRatings() {
        return ratings;
    }

    public String getReviewBy() {
        return reviewBy;
    }

    public String getReviewOn() {
        return reviewOn;
    }

    public String getTitle() {
        return title;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setRatings(List<ProductRatingData> ratings) {
        this.ratings = ratings;
    }

    public void setReviewBy(String reviewBy) {
        this.reviewBy = reviewBy;
    }

    public void setReviewOn(String reviewOn) {
        this.reviewOn = reviewOn;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
