/*
 * Describes one downloadable link of a product as Gson reads it: an int id, the link title, a raw
 * price and a formatted price, a sample indicator with its title, and a url. Each accessor only
 * reads or writes its field.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * A downloadable link of a product
 */
public class LinkData {

    @SerializedName("id")
    public int id;
    @SerializedName("linkTitle")
    public String linkTitle;
    @SerializedName("price")
    public String price;
    /**
     * The key is spelled formatedPrice with one t, unlike GroupedData's foramtedPrice; each
     * annotation must match the key of its own reply.
     */
    @SerializedName("formatedPrice")
    public String formatedPrice;
    /**
     * Kept as the int that is sent rather than a boolean; an absent key means 0.
     */
    @SerializedName("haveLinkSample")
    public int haveLinkSample;
    @SerializedName("linkSampleTitle")
    public String linkSampleTitle;
    @SerializedName("url")
    public String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public int getHaveLinkSample() {
        return haveLinkSample;
    }

    public void setHaveLinkSample(int haveLinkSample) {
        this.haveLinkSample = haveLinkSample;
    }

    public String getLinkSampleTitle() {
        return linkSampleTitle;
    }

    public void setLinkSampleTitle(String linkSampleTitle) {
        this.linkSampleTitle = linkSampleTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
