/*
 * Holds one entry of a customer's review list and derives a single rating from its ratingData
 * list. getRating averages each entry's getRatingValue and divides the result by 20. The other
 * members are plain accessors over values Gson reads from the keys named in the annotations.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.ArrayList;
import java.util.List;

public class ReviewListData {

    /**
     * Static, so Gson skips it when reading or writing JSON; it holds the simple class name.
     */
    public static final String TAG = ReviewListData.class.getSimpleName();

    @SerializedName("id")
    public int id;
    @SerializedName("date")
    public String date;
    @SerializedName("productId")
    public String productId;
    @SerializedName("proName")
    public String proName;
    @SerializedName("thumbNail")
    public String thumbNail;
    @SerializedName("details")
    public String details;
    @SerializedName("typeId")
    public String typeId;
    /**
     * Starts as an empty list, so a missing key gives an empty list rather than null; an explicit
     * JSON null or setRatingData(null) makes getRating throw.
     */
    @SerializedName("ratingData")
    public List<ProductRatingData> ratingData=new ArrayList<>();
    @SerializedName("dominantColor")
    public String dominantColor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public float getRating() {

        double ratingSum = 0;

        for (int i=0;i<ratingData.size();i++) {
            ratingSum += ratingData.get(i).getRatingValue();
        }

        // Sums in double, averages, then divides by 20: values 80 and 100 sum to 180, average 90,
        // and return 4.5. An empty list divides 0 by 0 and returns NaN.
        return (float) (ratingSum / (double) ratingData.size()) / 20;
    }

    public List<ProductRatingData> getRatingData() {
        return ratingData;
    }

    public void setRatingData(List<ProductRatingData> ratingData) {
        this.ratingData = ratingData;
    }

    public String getDominantColor() {
        return dominantColor;
    }
}
