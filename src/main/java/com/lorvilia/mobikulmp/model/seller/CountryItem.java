/*
 * Gson fills one entry of SellerProfileFormData's countryList with a code and a display name.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A country of the profile form. */
public class CountryItem {

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("name")
    public String name;
}
