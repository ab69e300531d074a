package com.lorvilia.mobikul.model.product;

import h.h.f.a0.b;

import java.util.List;

public class Samples {

    @b("title")
    public String title;
    @b("hasSample")
    public boolean hasSample;
    /**
     * linkSampleData starts as null rather than empty. Check it before iterating: nothing here
     * keeps it consistent with hasSample.
     */
    @b("linkSampleData")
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
