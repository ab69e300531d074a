package com.lorvilia.mobikulmp.model.landing;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.model.seller.SellerData;

import java.util.ArrayList;
import java.util.List;

/** Reply of the marketplace landing page: a heading and the featured sellers. */
public class MarketplaceLandingPageData extends BaseModel {

    @SerializedName("heading")
    public String heading;
    @SerializedName("sellersData")
    public List<SellerData> sellersList = new ArrayList<>();
}
