/*
 * Describes one line of a return request as Gson parses it: name, SKU, options, reason, quantity
 * and price, all kept as text.
 */
package com.lorvilia.mobikul.model.rma;

import com.google.gson.annotations.SerializedName;

public class Itemdetail {

    @SerializedName("name")
    public String name;
    @SerializedName("reason")
    public String reason;
    @SerializedName("options")
    public String options;
    /**
     * qty and price stay Strings, so any arithmetic needs a parse first. That parse throws
     * NumberFormatException on non-numeric text and fails on null.
     */
    @SerializedName("qty")
    public String qty;
    @SerializedName("price")
    public String price;
    @SerializedName("sku")
    public String sku;

    public String getName() {
        return name;
    }

    public String getOptions() {
        return options;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public String getReason() {
        return reason;
    }

    public String getSku() {
        return sku;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

}
