/*
 * Gson maps one order's reply: its header fields, the line items, and three lists of
 * SellerOrderDocument that share one shape for invoices, shipments and credit memos.
 */
package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/** Reply of one seller order: status, items, and its invoices, shipments and credit memos. */
public class SellerOrderDetailResponse extends BaseModel {

    @SerializedName("incrementId")
    public String incrementId;

    @SerializedName("status")
    public String status;

    @SerializedName("orderDate")
    public String orderDate;

    @SerializedName("grandTotal")
    public String grandTotal;

    /**
     * All four lists start empty, so an absent key yields an empty list rather than null.
     */
    @SerializedName("items")
    public List<SellerOrderDetailItem> items = new ArrayList<>();

    @SerializedName("invoiceList")
    public List<SellerOrderDocument> invoiceList = new ArrayList<>();

    @SerializedName("shipmentList")
    public List<SellerOrderDocument> shipmentList = new ArrayList<>();

    @SerializedName("creditMemoList")
    public List<SellerOrderDocument> creditMemoList = new ArrayList<>();
}
