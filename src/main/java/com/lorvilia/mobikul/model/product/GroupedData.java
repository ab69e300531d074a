/*
 * Describes one member product of a grouped product as parsed by Gson: id, name, thumbnail, a
 * formatted price, a range flag and a default quantity.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * A product of a grouped product
 */
public class GroupedData {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("thumbNail")
    public String thumbNail;
    /**
     * The JSON key is spelled foramtedPrice, and the annotation must keep that spelling for Gson
     * to fill this field.
     */
    @SerializedName("foramtedPrice")
    public String foramtedPrice;
    @SerializedName("isInRange")
    public boolean isInRange;
    /**
     * The default quantity comes as a String; callers needing a number must parse it.
     */
    @SerializedName("defaultQty")
    public String defaultQty;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public String getForamtedPrice() {
        return foramtedPrice;
    }

    public void setForamtedPrice(String foramtedPrice) {
        this.foramtedPrice = foramtedPrice;
    }

    /**
     * The getter name repeats the is prefix because the field itself is called isInRange.
     */
    public boolean isIsInRange() {
        return isInRange;
    }

    public void setIsInRange(boolean isInRange) {
        this.isInRange = isInRange;
    }

    public String getDefaultQty() {
        return defaultQty;
    }

    public void setDefaultQty(String defaultQty) {
        this.defaultQty = defaultQty;
    }
}
