/*
 * Maps one rating of a review from ratingCode and ratingValue; the value is a float, so a missing
 * key gives 0.0 and fractional values keep their decimals.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * One rating of a review, in percent
 */
public class ProductRatingData {

    @SerializedName("ratingCode")
    public String ratingCode;
    @SerializedName("ratingValue")
    public float ratingValue;

    public String getRatingCode() {
        return ratingCode;
    }

    public void setRatingCode(String ratingCode) {
        this.ratingCode = ratingCode;
    }

    public float getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(float ratingValue) {
        this.ratingValue = ratingValue;
    }
}
