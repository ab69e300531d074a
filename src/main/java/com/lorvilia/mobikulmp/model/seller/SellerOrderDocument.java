package com.lorvilia.mobikulmp.model.seller;

import com.google.gson.annotations.SerializedName;

/** An invoice, shipment or credit memo of a seller order: its id, date and total, and the address of its PDF. */
public class SellerOrderDocument {

    @SerializedName("id")
    public String id;

    @SerializedName("date")
    public String date;

    @SerializedName("grandTotal")
    public String grandTotal;

    @SerializedName("pdfUrl")
    public String pdfUrl;

    @SerializedName("fileName")
    public String fileName;
}
