package com.lorvilia.mobikul.model;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of extra/cmsData: the title and the HTML content of one CMS page
 */
public class CMSPageDataResponse extends BaseModel {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
