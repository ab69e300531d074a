/*
 * One order row, used both in SellerOrderListResponse pages and in SellerDashboardData's recent
 * orders; all five values are kept as strings.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** An order of the seller's store as listed. */
public class SellerOrderData {

    @SerializedName("incrementId")
    public String incrementId;

    @SerializedName("customerName")
    public String customerName;

    @SerializedName("status")
    public String status;

    @SerializedName("grandTotal")
    public String grandTotal;

    @SerializedName("date")
    public String date;
}
