/*
 * One row of SellerTransactionListData; amount and date stay strings as sent, so no arithmetic or
 * date parsing happens here.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A payout to the seller. */
public class SellerTransaction {

    @SerializedName("transactionId")
    public String transactionId;

    @SerializedName("date")
    public String date;

    @SerializedName("amount")
    public String amount;

    @SerializedName("comment")
    public String comment;
}
