/*
 * Holds one value of a product custom option. Gson fills it from snake_case JSON keys, and each
 * annotation maps a key onto a camelCase field. Price data comes in three forms: the default and
 * store prices as doubles, the plain price as a String, and formatted strings ready to show. The
 * class has only getters and setters and no logic of its own.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductCustomOptionValues {

    /**
     * A double, so a missing key reads as 0.0 and cannot be told apart from a real zero price.
     */
    @SerializedName("default_price")
    public double defaultPrice;
    @SerializedName("default_price_type")
    public String defaultPriceType;
    @SerializedName("default_title")
    public String defaultTitle;
    @SerializedName("formated_default_price")
    public String formatedDefaultPrice;
    @SerializedName("formated_price")
    public String formatedPrice;
    /**
     * Both identifiers are Strings, so compare them with equals, not ==.
     */
    @SerializedName("option_id")
    public String optionId;
    @SerializedName("option_type_id")
    public String optionTypeId;
    /**
     * Kept as a String, unlike the default and store prices, so any arithmetic needs parsing
     * first, and a missing key leaves it null.
     */
    @SerializedName("price")
    public String price;
    @SerializedName("price_type")
    public String priceType;
    @SerializedName("sku")
    public String sku;
    /**
     * Stored as text, so ordering by it as a string puts "10" before "9", and sorting by number
     * needs parsing first.
     */
    @SerializedName("sort_order")
    public String sortOrder;
    /**
     * Typed like the default price, so it also reads as 0.0 when the key is absent.
     */
    @SerializedName("store_price")
    public double storePrice;
    @SerializedName("store_price_type")
    public String storePriceType;
    @SerializedName("store_title")
    public String storeTitle;
    @SerializedName("title")
    public String title;

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public String getDefaultPriceType() {
        return defaultPriceType;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public String getFormatedDefaultPrice() {
        return formatedDefaultPrice;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionTypeId() {
        return optionTypeId;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getSku() {
        return sku;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public double getStorePrice() {
        return storePrice;
    }

    public String getStorePriceType() {
        return storePriceType;
    }

    public String getStoreTitle() {
        return storeTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setDefaultPrice(double defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setDefaultPriceType(String defaultPriceType) {
        this.defaultPriceType = defaultPriceType;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public void setFormatedDefaultPrice(String formatedDefaultPrice) {
        this.formatedDefaultPrice = formatedDefaultPrice;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionTypeId(String optionTypeId) {
        this.optionTypeId = optionTypeId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setStorePrice(double storePrice) {
        this.storePrice = storePrice;
    }

    public void setStorePriceType(String storePriceType) {
        this.storePriceType = storePriceType;
    }

    public void setStoreTitle(String storeTitle) {
        this.storeTitle = storeTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
