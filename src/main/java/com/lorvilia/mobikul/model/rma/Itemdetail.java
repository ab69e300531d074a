package com.lorvilia.mobikul.model.rma;

import h.h.f.a0.b;

/**
 * qty and price are kept as strings. Any arithmetic on them must parse them first and handle text
 * that is not a number.
 */
public class Itemdetail {

    @b("name")
    public String name;
    @b("reason")
    public String reason;
    @b("options")
    public String options;
    @b("qty")
    public String qty;
    @b("price")
    public String price;
    @b("sku")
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
