/*
 * Gson maps a seller's public profile: header text, two image addresses, and lists of
 * SellerProfileProduct and SellerReview.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of a seller's public profile. */
public class SellerProfileResponse extends BaseModel {

    @SerializedName("shopTitle")
    public String shopTitle;

    @SerializedName("bannerImage")
    public String bannerImage;

    @SerializedName("logo")
    public String logo;

    @SerializedName("location")
    public String location;

    @SerializedName("description")
    public String description;

    /**
     * Both lists start empty, so a reply without products or reviews still yields empty lists.
     */
    @SerializedName("productList")
    public List<SellerProfileProduct> productList = new ArrayList<>();

    @SerializedName("reviewList")
    public List<SellerReview> reviewList = new ArrayList<>();
}
