/*
 * Extends BaseModel with the list of notification entries that Gson builds from the
 * notificationList key.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import java.util.List;

/**
 * Reply of extra/notificationList
 */
public class NotificationResponseData extends BaseModel {

    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("notificationList")
    public List<NotificationList> notificationList;

    public List<NotificationList> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(List<NotificationList> notificationList) {
        this.notificationList = notificationList;
    }
}
