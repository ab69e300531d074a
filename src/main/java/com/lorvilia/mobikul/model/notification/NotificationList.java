/*
 * Models one entry of the notification list as Gson fills it: an id, title and content, a
 * notificationType string, a banner, the product and category it points at by id and name, and a
 * dominantColor. Fields are public, and each getter or setter reads or writes one field with no
 * checks, so any field the JSON leaves out keeps its Java default.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.SerializedName;

/**
 * One notification of the list
 */
public class NotificationList {

    /**
     * The id is a String here, unlike the int productId and categoryId below.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    /**
     * Free text; nothing in this class checks it against a fixed set of types.
     */
    @SerializedName("notificationType")
    public String notificationType;
    @SerializedName("banner")
    public String banner;
    /**
     * Stays 0 when the entry has no productId, the same default a missing categoryId gets.
     */
    @SerializedName("productId")
    public int productId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("categoryId")
    public int categoryId;
    @SerializedName("categoryName")
    public String categoryName;
    /**
     * Held as the raw string sent by the server; nothing here parses it into a color value.
     */
    @SerializedName("dominantColor")
    public String dominantColor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDominantColor() {
        return dominantColor;
    }

    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }
}
