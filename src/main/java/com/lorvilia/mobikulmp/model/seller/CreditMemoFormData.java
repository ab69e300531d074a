package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of the credit memo form: the order's items that can be refunded. */
public class CreditMemoFormData extends BaseModel {

    @SerializedName("items")
    public List<CreditMemoItem> items = new ArrayList<>();
}
