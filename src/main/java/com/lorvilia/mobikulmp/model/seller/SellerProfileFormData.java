/*
 * Gson maps the profile form: shop text fields, two image addresses and the countries to choose
 * from.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of the seller profile form: the shop fields and the countries. */
public class SellerProfileFormData extends BaseModel {

    @SerializedName("shopTitle")
    public String shopTitle;

    @SerializedName("contactNumber")
    public String contactNumber;

    @SerializedName("country")
    public String country;

    @SerializedName("description")
    public String description;

    @SerializedName("bannerImage")
    public String bannerImage;

    @SerializedName("logoImage")
    public String logoImage;

    /**
     * Empty rather than null when the key is absent, so it can be iterated without a null check.
     */
    @SerializedName("countryList")
    public List<CountryItem> countryList = new ArrayList<>();
}
