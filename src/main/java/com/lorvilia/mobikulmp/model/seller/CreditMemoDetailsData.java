package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of one credit memo: its refunded items and total. */
public class CreditMemoDetailsData extends BaseModel {

    @SerializedName("items")
    public List<CreditMemoItem> items = new ArrayList<>();
    @SerializedName("grandTotal")
    public String grandTotal;
}
