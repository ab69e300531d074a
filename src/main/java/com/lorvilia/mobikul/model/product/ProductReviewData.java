/*
 * Holds one review for the product page: title, details, reviewer, review date text and its list
 * of ratings, each rating a ProductRatingData. Gson fills all five from keys of the same names.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A review shown on the product page
 */
public class ProductReviewData {

    @SerializedName("title")
    public String title;
    @SerializedName("details")
    public String details;
    @SerializedName("reviewBy")
    public String reviewBy;
    /**
     * The date stays a String as sent; nothing here parses it.
     */
    @SerializedName("reviewOn")
    public String reviewOn;
    /**
     * Null when the review has no ratings key, so a loop over it needs a null check.
     */
    @SerializedName("ratings")
    public List<ProductRatingData> ratings;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getReviewBy() {
        return reviewBy;
    }

    public void setReviewBy(String reviewBy) {
        this.reviewBy = reviewBy;
    }

    public String getReviewOn() {
        return reviewOn;
    }

    public void setReviewOn(String reviewOn) {
        this.reviewOn = reviewOn;
    }

    public List<ProductRatingData> getRatings() {
        return ratings;
    }

    public void setRatings(List<ProductRatingData> ratings) {
        this.ratings = ratings;
    }
}
