package com.lorvilia.mobikul.model.product;

import android.media.Rating;

import h.h.f.a0.b;

import java.util.List;

/**
 * One review entry. The fields are public and also have accessors, so either path can change them.
 */
public class RelatedProductListdata {

    /**
     * ratings starts as null, not as an empty list, so callers must check it before iterating.
     */
    @b("ratings")
    public List<Rating> ratings = null;
    @b("reviewBy")
    public String reviewBy;
    @b("details")
    public String details;
    @b("title")
    public String title;
    @b("reviewOn")
    public String reviewOn;

    public String getDetails() {
        return details;
    }

    public List<Rating> getRatings() {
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

    public void setRatings(List<Rating> ratings) {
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
