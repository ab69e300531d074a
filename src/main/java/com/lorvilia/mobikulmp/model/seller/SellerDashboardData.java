package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of the seller dashboard: totals, the four sales graphs (image URLs) and the recent orders. */
public class SellerDashboardData extends BaseModel {

    @SerializedName("lifetimeSale")
    public String lifetimeSale;

    @SerializedName("totalPayout")
    public String totalPayout;

    @SerializedName("remainingAmount")
    public String remainingAmount;

    @SerializedName("averageSale")
    public String averageSale;

    @SerializedName("graphImages")
    public List<String> graphImages = new ArrayList<>();

    @SerializedName("recentOrderList")
    public List<SellerOrderData> recentOrderList = new ArrayList<>();
}
