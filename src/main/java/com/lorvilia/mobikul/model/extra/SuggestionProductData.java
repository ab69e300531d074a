/*
 * Holds one search suggestion as Gson reads it: the product's id and name, a price and a
 * thumbnail, each exposed through a getter and setter that do nothing else.
 */
package com.lorvilia.mobikul.model.extra;

import com.google.gson.annotations.SerializedName;

/**
 * A product suggested while typing a search
 */
public class SuggestionProductData {

    /**
     * An int, so a missing productId becomes 0 rather than null.
     */
    @SerializedName("productId")
    public int productId;
    @SerializedName("productName")
    public String productName;
    /**
     * The price arrives as text and is stored as is, with no parsing.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("thumbNail")
    public String thumbNail;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }
}
