/*
 * One review in SellerProfileResponse.reviewList.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A customer's review of a seller. */
public class SellerReview {

    @SerializedName("name")
    public String name;

    @SerializedName("summary")
    public String summary;

    @SerializedName("description")
    public String description;

    /**
     * Parsed as a float, so a fractional rating such as 4.5 is kept; zero when absent.
     */
    @SerializedName("rating")
    public float rating;

    @SerializedName("date")
    public String date;
}
