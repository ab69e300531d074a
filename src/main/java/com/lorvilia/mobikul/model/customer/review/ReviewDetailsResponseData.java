/*
 * Holds one review's detail as Gson decodes it: the product's id, name and image, the review date
 * and text, a dominant color string, a single float rating taken directly from the JSON, and a
 * list of ProductRatingData entries.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.List;

/**
 * Data model for review details
 */
public class ReviewDetailsResponseData extends BaseModel {
    @SerializedName("productId")
    public int productId;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("reviewDate")
    public String reviewDate;
    /**
     * Read as given, unlike ReviewListData, which computes its rating from ratingData; a missing
     * key leaves 0.
     */
    @SerializedName("rating")
    public float rating;
    /**
     * Kept as a raw string, with only a getter.
     */
    @SerializedName("dominantColor")
    public String dominantColor;
    @SerializedName("reviewDetail")
    public String reviewDetail;
    /**
     * Starts null, so a response without ratingData makes getRatingData return null rather than an
     * empty list.
     */
    @SerializedName("ratingData")
    public List<ProductRatingData> ratingData=null;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public List<ProductRatingData> getRatingData() {
        return ratingData;
    }

    public void setRatingData(List<ProductRatingData> ratingData) {
        this.ratingData = ratingData;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public String getReviewDetail() {
        return reviewDetail;
    }

    public void setReviewDetail(String reviewDetail) {
        this.reviewDetail = reviewDetail;
    }
}
