/*
 * Carries the sample block that Gson parses for a product: a heading, a hasSample flag and a list
 * of sample links.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Samples {

    @SerializedName("title")
    public String title;
    @SerializedName("hasSample")
    public boolean hasSample;
    /**
     * Null when the key is absent. hasSample is parsed separately, so a true flag does not by
     * itself guarantee that this list is non-null.
     */
    @SerializedName("linkSampleData")
    public List<LinksSampleData> linkSampleData = null;

    public List<LinksSampleData> getLinkSampleData() {
        return linkSampleData;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasSample() {
        return hasSample;
    }

    public void setHasSample(boolean hasSample) {
        this.hasSample = hasSample;
    }

    public void setLinkSampleData(List<LinksSampleData> linkSampleData) {
        this.linkSampleData = linkSampleData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
