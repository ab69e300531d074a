/*
 * Holds one option value, with its title, prices, default quantity and flags, as Gson fills it
 * from JSON; it only exposes the fields through getters and setters.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

public class OptionDetails {

    @SerializedName("defaultQty")
    public int defaultQty;
    /**
     * The key is spelled "foramtedPrice" to match the incoming JSON, and correcting the spelling
     * in the annotation would stop this field from being filled.
     */
    @SerializedName("foramtedPrice")
    public String foramtedPrice;
    @SerializedName("isDefault")
    public String isDefault;
    /**
     * This is an int rather than a boolean, so it is left at 0 when the key is missing and must be
     * compared as a number.
     */
    @SerializedName("isQtyUserDefined")
    public int isQtyUserDefined;
    @SerializedName("isSingle")
    public boolean isSingle;
    @SerializedName("optionId")
    public String optionId;
    @SerializedName("optionValueId")
    public int optionValueId;
    /**
     * The price is boxed, so it stays null when the JSON has no price, while the int and boolean
     * fields fall back to 0 and false. Unboxing it without a check would throw.
     */
    @SerializedName("price")
    public Double price;
    @SerializedName("title")
    public String title;

    public int getDefaultQty() {
        return defaultQty;
    }

    public String getForamtedPrice() {
        return foramtedPrice;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public int getIsQtyUserDefined() {
        return isQtyUserDefined;
    }

    public boolean isIsSingle() {
        return isSingle;
    }

    public String getOptionId() {
        return optionId;
    }

    public int getOptionValueId() {
        return optionValueId;
    }

    public Double getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setDefaultQty(int defaultQty) {
        this.defaultQty = defaultQty;
    }

    public void setForamtedPrice(String foramtedPrice) {
        this.foramtedPrice = foramtedPrice;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsQtyUserDefined(int isQtyUserDefined) {
        this.isQtyUserDefined = isQtyUserDefined;
    }

    public void setIsSingle(boolean isSingle) {
        this.isSingle = isSingle;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionValueId(int optionValueId) {
        this.optionValueId = optionValueId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
