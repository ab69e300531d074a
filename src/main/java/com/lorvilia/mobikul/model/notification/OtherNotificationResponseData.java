package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply of extra/otherNotificationData: a notification of the "other" type shown as a page
 */
public class OtherNotificationResponseData extends BaseModel {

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
