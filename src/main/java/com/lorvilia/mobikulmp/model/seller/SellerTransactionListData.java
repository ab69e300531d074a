/*
 * Gson maps one page of payouts into transactionList, with totalCount read separately from that
 * list's size.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of one page of the seller's transactions. */
public class SellerTransactionListData extends BaseModel {

    @SerializedName("transactionList")
    public List<SellerTransaction> transactionList = new ArrayList<>();

    /**
     * Zero when the key is absent.
     */
    @SerializedName("totalCount")
    public int totalCount;
}
