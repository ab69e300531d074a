package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of one seller order: status and items. */
public class SellerOrderDetailResponse extends BaseModel {

    @SerializedName("incrementId")
    public String incrementId;

    @SerializedName("status")
    public String status;

    @SerializedName("orderDate")
    public String orderDate;

    @SerializedName("grandTotal")
    public String grandTotal;

    @SerializedName("items")
    public List<SellerOrderDetailItem> items = new ArrayList<>();
}
