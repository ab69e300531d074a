/*
 * Describes one custom option of a product as Gson reads it: option_id, title, type, is_require,
 * price and price_type from snake_case keys, plus a list of option values under optionValues.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * A custom option of a product
 */
public class ProductCustomOption {

    @SerializedName("option_id")
    public int optionId;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    /**
     * An int as sent, not a boolean; a missing key leaves 0.
     */
    @SerializedName("is_require")
    public int isRequire;
    /**
     * The price and price_type stay as strings; this class computes nothing from them.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("price_type")
    public String priceType;
    /**
     * Written with the full java.util.List name because the file does not import List; null when
     * the key is absent.
     */
    @SerializedName("optionValues")
    public java.util.List<ProductCustomOptionValues> optionValues;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsRequire() {
        return isRequire;
    }

    public void setIsRequire(int isRequire) {
        this.isRequire = isRequire;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }
}
